/*
 * Full-width Groupie card pairing a source sentence with its translation from a TranslateModel.
 * bind highlights sourceWord inside sourceSentence and targetWord inside targetSentence in bold
 * and underline. It does this only when all four strings are non-empty and both words are found;
 * otherwise, or if splitting throws, each sentence is shown whole. Tapping the source or target
 * area copies that sentence through ClickEventListener, using sourceLabel or targetLabel as the
 * clip label. The view model supplies the activity used for the clipboard service and the toast.
 */
package app.conjugation.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import app.verbs.conjugation.viewmodel.ConjugationViewModel;
import app.data.TranslateModel;

import com.valvivio.englishverbconjugator.R;

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TranslateItem extends Item{

    /**
     * Holds the four strings that bind splits. Any of them may be null, which the first branch of
     * bind handles.
     */
    public TranslateModel translateModel ;

    /**
     * Gives ClickEventListener the activity it needs, through common_activity_.
     */
    public ConjugationViewModel viewModel ;
    /**
     * Label of the clipboard clip when the source sentence is copied. The constructor does not
     * check it, so it may be null.
     */
    public String sourceLabel;
    /**
     * Label of the clipboard clip when the target sentence is copied. It may be null.
     */
    public String targetLabel;

    // Color of card view.
    public final int cardColor;

    @Override
    public int getLayout() {
        return R.layout.item_translate;
    }


    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {
        // Both spans are assigned on every path below, including the catch, before setText uses
        // them.
        Spanned spanSource;
        Spanned spanTarget;
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");

        // If any of the four strings is null or empty, neither side is split and both sentences
        // are shown whole. This also keeps null out of the StringsKt.indexOf calls below.
        if (translateModel.sourceSentence == null || translateModel.sourceSentence.length() == 0
                || translateModel.sourceWord == null || translateModel.sourceWord.length() == 0
                || translateModel.targetSentence == null || translateModel.targetSentence.length() == 0
                || translateModel.targetWord == null || translateModel.targetWord.length() == 0) {
            // In every branch, source text uses #4169E1 and target text uses #800000. Only a
            // highlighted word uses #4A235A.
            spanSource = HtmlCompat.fromHtml(
                    "<" + "font color=\"#4169E1\"" + ">" + "<m><u><strong>" + translateModel.sourceSentence + "</strong></u></m>" + "</" + "font>"
                    , HtmlCompat.FROM_HTML_MODE_LEGACY);
            spanTarget = HtmlCompat.fromHtml("<" + "font color=\"#800000\"" + ">" + "<m><u><strong>" + translateModel.targetSentence + "</strong></u></m>" + "</" + "font>"
                    , HtmlCompat.FROM_HTML_MODE_LEGACY);

        }else   if ((StringsKt.indexOf(translateModel.sourceSentence, translateModel.sourceWord, 0, false) != -1) &&
                (StringsKt.indexOf(translateModel.targetSentence, translateModel.targetWord, 0, false) != -1)) {

            // Reached only when neither StringsKt.indexOf result is -1; if just one side matches, neither is
            // highlighted. Both sides split the same way: text before, then the word in bold and
            // underline, then text after.
            try {
                // Worked example: sentence "She walked home" and word "walked" match at index 4,
                // so sourceStart is "She ". sourceEnd runs from 4 + 6 = 10 to the end, giving "
                // home".
                String sourceSentence = translateModel.sourceSentence;
                Intrinsics.checkNotNull(translateModel.sourceSentence);

                String sourceStart = sourceSentence.substring(0, StringsKt.indexOf(translateModel.sourceSentence, translateModel.sourceWord, 0, false));


                // The search runs again here rather than reusing the earlier index. It gives the
                // same position because the strings are unchanged.
                String sourceEnd = translateModel.sourceSentence
                        .substring((StringsKt.indexOf(translateModel.sourceSentence, translateModel.sourceWord, 0, false) +
                                translateModel.sourceWord.length()), translateModel.sourceSentence.length()
                        );

                // Three font runs, in order: text before, the word wrapped in m, u and strong
                // tags, then text after.
                spanSource = HtmlCompat.fromHtml("<" + "font color=\"#4169E1\"" + ">" + sourceStart + "</" + "font><" + "font color=\"#4A235A\"" + ">" + "<m><u><strong>" +
                        translateModel.sourceWord +
                        "</strong></u></m>" + "</" + "font><" + "font color=\"#4169E1\">" + sourceEnd + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY);
                String targetSentence = translateModel.targetSentence;
                Intrinsics.checkNotNull(translateModel.targetSentence);

                // The target side repeats the same split with targetWord, independently of where
                // the source word was found.
                String targetStart = targetSentence.substring(0, StringsKt.indexOf(translateModel.targetSentence, translateModel.targetWord, 0, false));


                String targetEnd = translateModel.targetSentence
                        .substring((StringsKt.indexOf(translateModel.targetSentence, translateModel.targetWord, 0, false) +
                                translateModel.targetWord.length()), translateModel.targetSentence.length()
                        );

                // The target runs use #800000 around the word, matching the whole-sentence target
                // color.
                spanTarget = HtmlCompat.fromHtml("<" + "font color=\"#800000\"" + ">" + targetStart + "</" + "font><" + "font color=\"#4A235A\"" + ">" + "<m><u><strong>" +
                        translateModel.targetWord +
                        "</strong></u></m>" + "</" + "font><" + "font color=\"#800000\">" + targetEnd + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY);

            } catch (Exception exception) {
                // An exception in either split or parse replaces both spans with whole sentences,
                // even if the source side had already succeeded.
                spanSource = HtmlCompat.fromHtml(
                        "<" + "font color=\"#4169E1\"" + ">" + "<m><u><strong>" + translateModel.sourceSentence + "</strong></u></m>" + "</" + "font>"
                        , HtmlCompat.FROM_HTML_MODE_LEGACY);
                spanTarget = HtmlCompat.fromHtml("<" + "font color=\"#800000\"" + ">" + "<m><u><strong>" + translateModel.targetSentence + "</strong></u></m>" + "</" + "font>"
                        , HtmlCompat.FROM_HTML_MODE_LEGACY);

            }


        } else {
            // Reached when at least one word is missing from its sentence. Both sides then show
            // whole sentences, so a one-sided highlight never appears.
            spanSource = HtmlCompat.fromHtml(
                    "<" + "font color=\"#4169E1\"" + ">" + "<m><u><strong>" + translateModel.sourceSentence + "</strong></u></m>" + "</" + "font>"
                    , HtmlCompat.FROM_HTML_MODE_LEGACY);
            spanTarget = HtmlCompat.fromHtml("<" + "font color=\"#800000\"" + ">" + "<m><u><strong>" + translateModel.targetSentence + "</strong></u></m>" + "</" + "font>"
                    , HtmlCompat.FROM_HTML_MODE_LEGACY);

        }

        // This layout also uses the id item_fancy_cardView. The cast has no null check, so
        // item_translate must contain it.
        CardView cardView = (CardView) ((GroupieViewHolder) viewHolder)._$_findCachedViewById(R.id.item_fancy_cardView);
        cardView.setCardBackgroundColor(this.cardColor);


        TextView sourceView = (TextView) ((GroupieViewHolder) viewHolder)._$_findCachedViewById(R.id.tv_source);
        Intrinsics.checkExpressionValueIsNotNull(sourceView, "viewHolder.tv_source");
        // Each setText replaces whatever text a recycled view showed for an earlier item.
        sourceView.setText(spanSource);
        TextView targetView = (TextView) ((GroupieViewHolder) viewHolder)._$_findCachedViewById(R.id.tv_target);
        Intrinsics.checkExpressionValueIsNotNull(targetView, "viewHolder.tv_target");
        // ClickEventListener below copies the source sentence for case 0 and the target sentence
        // for any other number. Listeners are set again on every bind.
        targetView.setText(spanTarget);
        ((ConstraintLayout) ((GroupieViewHolder) viewHolder)._$_findCachedViewById(R.id.layoutSource)).setOnClickListener(new ClickEventListener(0,this));
        ((ConstraintLayout) ((GroupieViewHolder) viewHolder)._$_findCachedViewById(R.id.layoutTarget)).setOnClickListener(new ClickEventListener(1,this));
        // The speak buttons play the source or the target sentence in its language.
        ((GroupieViewHolder) viewHolder)._$_findCachedViewById(R.id.btn_speakSource).setOnClickListener(new SpeakClickListener(0, this));
        ((GroupieViewHolder) viewHolder)._$_findCachedViewById(R.id.btn_speakTarget).setOnClickListener(new SpeakClickListener(1, this));
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Takes the whole row, so the two sentences get full width.
        return spanCount;
    }


    // Constructor of TranslateItem.
    public TranslateItem(int cardColor, TranslateModel _translateModel, ConjugationViewModel _viewModel, String sourceLabel, String targetLabel) {
        super();
        // Only the model and the view model are checked here. The two labels and cardColor are
        // stored as given.
        Intrinsics.checkParameterIsNotNull( _translateModel, "_translateModel");
        Intrinsics.checkParameterIsNotNull(_viewModel, "_viewModel");
        this.cardColor = cardColor;
        this.sourceLabel = sourceLabel;
        this.targetLabel = targetLabel;
        translateModel = _translateModel;
        viewModel = _viewModel;
    }

    /**
     * Copies one sentence of its TranslateItem to the system clipboard. caseNumber 0 copies
     * sourceSentence under sourceLabel and shows a short toast; any other value copies
     * targetSentence under targetLabel.
     */
    public static final class ClickEventListener implements View.OnClickListener {

        @Override
        public final void onClick(View it) {

            if (this.caseNumber == 0) {
                // The clipboard service comes from the activity held by the view model, so that
                // activity must be non-null when the area is tapped.
                ClipboardManager  clipboard = (ClipboardManager) item.viewModel.common_activity_.getSystemService( Context.CLIPBOARD_SERVICE);

                // The clip is built before the null check. If getSystemService returns null, the
                // method returns early, so nothing is copied and no toast shows.
                ClipData  clip = ClipData.newPlainText(item.sourceLabel, item.translateModel.sourceSentence );

                 if(clipboard== null) return;

                clipboard.setPrimaryClip(clip);

                // The toast uses the same activity as its context.
                Toast.makeText(item.viewModel.common_activity_ , "Copied", Toast.LENGTH_SHORT).show();


            } else {

                ClipboardManager  clipboard = (ClipboardManager) item.viewModel.common_activity_.getSystemService( Context.CLIPBOARD_SERVICE);

                // A null targetSentence or targetLabel goes into the clip as given.
                ClipData clip = ClipData.newPlainText(item.targetLabel, item.translateModel.targetSentence);

                if(clipboard == null) return;

                clipboard.setPrimaryClip(clip);
            }

        }

        public final TranslateItem item;

        public ClickEventListener(int caseNumber, TranslateItem item) {
            super();
            this.item = item;
            this.caseNumber = caseNumber;
        }
        /**
         * Fixed for the listener's lifetime; 0 selects the source side.
         */
        private final int caseNumber;
    }
}
