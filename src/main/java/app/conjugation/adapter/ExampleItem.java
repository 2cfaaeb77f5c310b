package app.conjugation.adapter;

import android.text.Spanned;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;

import app.conjugation.viewmodel.ConjugationViewModel;
import app.data.MeaningModel;

import com.valvivio.englishverbconjugator.R;

import d.e.a.h_2;
import d.e.a.m.a;
import d.e.a.m.b_2;

import e.h.b.f_2;
import e.k.e_2;

/**
 * Card showing meaningModel.example with meaning emphasised inside it, on cardColor.
 */
public final class ExampleItem extends b_2 {

    public MeaningModel meaningModel;

    // Color of card view.
    public final int cardColor;

    @Override
    public int f() {
        return R.layout.item_example;
    }


       @Override
       public void b(h_2 viewHolder, int position) {
        Spanned spanex;
        f_2.e(viewHolder, "viewHolder");

        String s =  meaningModel.example;
        f_2.c(s);
        String mean= meaningModel.meaning;
        f_2.c(mean);
        // A result of -1 from e_2.e takes the whole-sentence branch below. Any other value splits
        // example into the text before, the meaning itself and the text after.
        if (e_2.e(s, mean, 0, false, 6) != -1) {
            try{
                String s_example =  meaningModel.example;
                f_2.c(s_example);

                String startWord = (String) s_example.substring( 0, e_2.e((CharSequence)  meaningModel.example,  meaningModel.meaning, 0, false, 6)
                );
                f_2.d(startWord, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");


                String ending_Word = (String) (meaningModel.example)
                        .substring( (e_2.e((CharSequence) meaningModel.example, meaningModel.meaning, 0, false, 6) +
                                        meaningModel.meaning.length() ), meaningModel.example.length()
                        );
                f_2.d(ending_Word, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");

                // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY. The sentence parts use #4169E1, and
                // the meaning is wrapped in underline and bold.
                spanex = HtmlCompat.fromHtml("<" + "font color=\"#4169E1\"" + ">"  + startWord  + "</" + "font><" + "font color=\"##4A235A\"" + ">"  + "<m><u><strong>" +
                        meaningModel.meaning +
                        "</strong></u></m>" + "</" + "font><" + "font color=\"#4169E1\">" + ending_Word + "</font>", 0);
                f_2.d(spanex, "HtmlCompat.fromHtml(\n   \u2026_LEGACY\n                )");
            } catch (Exception exception){
                spanex = HtmlCompat.fromHtml(
                        "<" + "font color=\"#4169E1\"" + ">"  + "<m><u><strong>" + meaningModel.example + "</strong></u></m>" + "</" + "font>"
                        , 0);
                f_2.d(spanex, "HtmlCompat.fromHtml(\n   \u2026_LEGACY\n                )");
        }

        }  else {
            spanex = HtmlCompat.fromHtml(
                    "<" + "font color=\"#4169E1\"" + ">" + "<m><u><strong>" + meaningModel.example + "</strong></u></m>" + "</" + "font>"
                    , 0);
            f_2.d(spanex, "HtmlCompat.fromHtml(\n   \u2026MODE_LEGACY\n            )");
        }
        CardView cardView = (CardView)((a) viewHolder).w(R.id.item_fancy_cardView1);
        cardView.setCardBackgroundColor(this.cardColor);
        TextView sourceView = (TextView)((a) viewHolder).w(R.id.tv_source1);
        f_2.d(sourceView, "viewHolder.tv_source1");
        sourceView.setText((CharSequence)spanex);
    }

    /**
     * Divisor 1 returns the argument unchanged, unlike the items that halve it.
     */
    @Override
    public int g(int positions, int maxSpanSize) {
        return positions / 1;
    }

    // Constructor of ExampleItem.
    public ExampleItem(int cardColor, MeaningModel _meaningModel, ConjugationViewModel _viewModel) {
        super();
        f_2.e( _meaningModel, "_meaningModel");
        f_2.e(_viewModel, "_viewModel");
        this.cardColor = cardColor;
        meaningModel = _meaningModel;
    }

}
