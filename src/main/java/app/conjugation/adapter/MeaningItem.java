/*
 * Card that shows an example sentence followed, when present, by its meaning in braces, each in
 * its own color via HTML. A tap goes to MeaningItemClickListener, which publishes both this item's
 * example and the model's example to the view model.
 */
package app.conjugation.adapter;

import android.text.Spanned;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;

import app.data.MeaningModel;
import app.verbs.conjugation.viewmodel.ConjugationViewModel;
import com.valvivio.englishverbconjugator.R;

public final class MeaningItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final int cardColor;
    /**
     * Kept apart from meaningModel.example, which is the text shown; this one only travels to the
     * click listener.
     */
    public String example;
    public MeaningModel meaningModel;
    public ConjugationViewModel viewModel;

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder holder, int position) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) holder;
        ((CardView) viewHolder._$_findCachedViewById(R.id.item_fancy_cardView_1)).setCardBackgroundColor(this.cardColor);
        String meaning = this.meaningModel.meaning;
        String meaningSuffix = meaning == null || meaning.length() == 0
                ? ""
                : new StringBuilder(" {").append(this.meaningModel.meaning).append("}").toString();
        // Each part sits in its own font tag; FROM_HTML_MODE_LEGACY turns the markup into a styled
        // Spanned for the TextView.
        Spanned spanned = HtmlCompat.fromHtml(new StringBuilder("<font color=\"#050803\">").append(this.meaningModel.example).append("</font>")
                .append("<font color=\"#4169E1\">").append(meaningSuffix).append("</font>").toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
        // Bound again per bind so the listener sees the current item and holder.
        viewHolder.itemView.setOnClickListener(new MeaningItemClickListener(this, viewHolder));
        TextView textView = (TextView) viewHolder._$_findCachedViewById(R.id.tv_gray_1);
        textView.setText(spanned);
    }

    @Override
    public int getLayout() {
        return R.layout.item_meaning;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanCount / 2;
    }

    public MeaningItem(int cardColor, MeaningModel _meaningModel, ConjugationViewModel _viewModel, String example) {
        this.cardColor = cardColor;
        this.meaningModel = _meaningModel;
        this.viewModel = _viewModel;
        this.example = example;
    }
}
