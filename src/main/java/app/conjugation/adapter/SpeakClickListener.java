package app.conjugation.adapter;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.data.CtxDrmModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener type serves the two speak buttons of an example card; kind selects which side of
 * the card's translation is posted, so a single class replaces two lambdas.
 */
public final class SpeakClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * The card is read on each click, so the sentences and labels are whatever it holds at that
     * moment.
     */
    public final TranslateItem target;

    public SpeakClickListener(int kind, TranslateItem target) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 posts the source sentence, kind 1 the target sentence
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MutableLiveData<CtxDrmModel> liveData = target.viewModel.ctxDrmLive;
                String sourceSentence = target.translateModel.sourceSentence;
                // checkNotNull throws a NullPointerException on a missing sentence or label, so
                // nothing half-filled is posted.
                Intrinsics.checkNotNull(sourceSentence);

                String sourceLanguage = target.sourceLabel;
                Intrinsics.checkNotNull(sourceLanguage);
                // Each click posts a fresh CtxDrmModel to the view model's ctxDrmLive, so
                // observers see every request, even repeated ones.
                liveData.setValue(new CtxDrmModel(1, sourceSentence, sourceLanguage));
                break;
            case 1:
                // Same steps as kind 0, but with the target sentence and target label.
                liveData = target.viewModel.ctxDrmLive;
                String targetSentence = target.translateModel.targetSentence;

                Intrinsics.checkNotNull(targetSentence);
                String targetLanguage = target.targetLabel;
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
