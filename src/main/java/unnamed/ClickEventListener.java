package unnamed;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.conjugation.adapter.TranslateItem;
import app.data.CtxDrmModel;
import app.data.TranslateModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener type serves two buttons; kind selects which side of the adapter's translation is
 * posted, so a single class replaces two lambdas.
 */
public final class ClickEventListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 posts the source sentence, kind 1 the target sentence
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // target must be a TranslateItem for kinds 0 and 1, or the cast throws
                // ClassCastException on click.
                TranslateItem adapter = (TranslateItem) target;
                MutableLiveData<CtxDrmModel> liveData = adapter.viewModel.ctxDrmLive;
                String sourceSentence = adapter.translateModel.sourceSentence;
                Intrinsics.checkNotNull(sourceSentence);

                String sourceLanguage = ((TranslateItem) target).sourceLabel;
                Intrinsics.checkNotNull(sourceLanguage);
                // Each click posts a fresh CtxDrmModel to the view model's ctxDrmRequest, so
                // observers see every request, even repeated ones.
                liveData.setValue(new CtxDrmModel(1, sourceSentence, sourceLanguage));
                break;
            case 1:
                adapter = (TranslateItem) target;
                liveData = adapter.viewModel.ctxDrmLive;
                TranslateModel model = adapter.translateModel;
                String targetSentence = model.targetSentence;

                Intrinsics.checkNotNull(targetSentence);
                String targetLanguage = ((TranslateItem) target).targetLabel;
                Intrinsics.checkNotNull(targetLanguage);
                liveData.setValue(new CtxDrmModel(1, targetSentence, targetLanguage));
                break;
            default:
                // Any kind other than 0 or 1 throws, because throwing null raises a
                // NullPointerException.
                throw null;
        }
    }
}
