package unnamed;

import android.view.View;

import c.p.r;

import app.conjugation.adapter.TranslationAdapter;
import app.data.CtxDrmModel;
import app.data.TranslateModel;

import e.h.b.f_2;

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
                // target must be a TranslationAdapter for kinds 0 and 1, or the cast throws
                // ClassCastException on click.
                TranslationAdapter adapter = (TranslationAdapter) target;
                r<CtxDrmModel> liveData = adapter.viewModel.ctxDrmRequest;
                String sourceSentence = adapter.translation.sourceSentence;
                f_2.c(sourceSentence);

                String sourceLanguage = ((TranslationAdapter) target).sourceLanguage;
                f_2.c(sourceLanguage);
                // Each click posts a fresh CtxDrmModel to the view model's ctxDrmRequest, so
                // observers see every request, even repeated ones.
                liveData.i(new CtxDrmModel(1, sourceSentence, sourceLanguage));
                break;
            case 1:
                adapter = (TranslationAdapter) target;
                liveData = adapter.viewModel.ctxDrmRequest;
                TranslateModel model = adapter.translation;
                String targetSentence = model.targetSentence;

                f_2.c(targetSentence);
                String targetLanguage = ((TranslationAdapter) target).targetLanguage;
                f_2.c(targetLanguage);
                liveData.i(new CtxDrmModel(1, targetSentence, targetLanguage));
                break;
            default:
                // Any kind other than 0 or 1 throws, because throwing null raises a
                // NullPointerException.
                throw null;
        }
    }
}
