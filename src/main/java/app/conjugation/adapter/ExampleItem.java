/*
 * Full-width Groupie card that shows one example sentence from a MeaningModel with its meaning
 * phrase highlighted. bind finds the first exact, case-sensitive occurrence of meaning inside
 * example and splits the sentence around it. It then builds HTML that HtmlCompat turns into a
 * Spanned. If the phrase is absent, or splitting throws, the whole sentence is shown bold and
 * underlined instead. The result goes into tv_source1 on a card painted with cardColor.
 */
package app.conjugation.adapter;

import android.text.Spanned;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;

import app.verbs.conjugation.viewmodel.ConjugationViewModel;
import app.data.MeaningModel;

import com.valvivio.englishverbconjugator.R;

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ExampleItem extends Item {

    /**
     * Supplies example and meaning. Both must be non-null at bind time, or Intrinsics.checkNotNull
     * throws before any text is built.
     */
    public MeaningModel meaningModel;

    // Color of card view.
    public final int cardColor;

    @Override
    public int getLayout() {
        return R.layout.item_example;
    }


       @Override
       public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {
        // Assigned on every path below, including the catch, before setText uses it.
        Spanned spanex;
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");

        String example = meaningModel.example;
        Intrinsics.checkNotNull(example);
        String meaning = meaningModel.meaning;
        Intrinsics.checkNotNull(meaning);
        // A result of -1 from StringsKt.indexOf takes the whole-sentence branch below. Any other value splits
        // example into the text before, the meaning itself and the text after.
        if (StringsKt.indexOf(example, meaning, 0, false) != -1) {
            try{
                String startWord = example.substring( 0, StringsKt.indexOf( meaningModel.example,  meaningModel.meaning, 0, false)
                );


                // Starts right after the match, at index plus meaning length (2 + 3 = 5 in the
                // example above), giving " fast". The phrase itself is left out of both
                // surrounding parts.
                String ending_Word = meaningModel.example
                        .substring( (StringsKt.indexOf(meaningModel.example, meaningModel.meaning, 0, false) +
                                        meaningModel.meaning.length() ), meaningModel.example.length()
                        );

                // The sentence parts use #4169E1, and the meaning is wrapped in underline and bold.
                spanex = HtmlCompat.fromHtml("<" + "font color=\"#4169E1\"" + ">"  + startWord  + "</" + "font><" + "font color=\"#4A235A\"" + ">"  + "<m><u><strong>" +
                        meaningModel.meaning +
                        "</strong></u></m>" + "</" + "font><" + "font color=\"#4169E1\">" + ending_Word + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY);
            } catch (Exception exception){
                // Any exception while splitting or parsing falls back to the same whole-sentence
                // markup that the no-match branch uses.
                spanex = HtmlCompat.fromHtml(
                        "<" + "font color=\"#4169E1\"" + ">"  + "<m><u><strong>" + meaningModel.example + "</strong></u></m>" + "</" + "font>"
                        , HtmlCompat.FROM_HTML_MODE_LEGACY);
        }

        }  else {
            spanex = HtmlCompat.fromHtml(
                    "<" + "font color=\"#4169E1\"" + ">" + "<m><u><strong>" + meaningModel.example + "</strong></u></m>" + "</" + "font>"
                    , HtmlCompat.FROM_HTML_MODE_LEGACY);
        }
        // Cast and used without a null check, so item_example must hold item_fancy_cardView1.
        CardView cardView = (CardView)((GroupieViewHolder) viewHolder)._$_findCachedViewById(R.id.item_fancy_cardView1);
        cardView.setCardBackgroundColor(this.cardColor);
        TextView sourceView = (TextView)((GroupieViewHolder) viewHolder)._$_findCachedViewById(R.id.tv_source1);
        Intrinsics.checkExpressionValueIsNotNull(sourceView, "viewHolder.tv_source1");
        sourceView.setText(spanex);
    }

    /**
     * The card takes the whole row, unlike the items that take half of it.
     */
    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    // Constructor of ExampleItem.
    public ExampleItem(int cardColor, MeaningModel _meaningModel, ConjugationViewModel _viewModel) {
        super();
        // A null argument throws here, before cardColor or meaningModel is assigned.
        Intrinsics.checkParameterIsNotNull( _meaningModel, "_meaningModel");
        Intrinsics.checkParameterIsNotNull(_viewModel, "_viewModel");
        this.cardColor = cardColor;
        meaningModel = _meaningModel;
    }

}
