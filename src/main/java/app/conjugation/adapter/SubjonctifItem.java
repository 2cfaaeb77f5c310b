/*
 * Grid card that shows the tense name from its ConjTenseModel on a card of the given color. bind
 * wires a SubjonctifNavClickListener, which on a tap publishes this item's tense data to the view
 * model and opens the tense detail screen.
 */
package app.conjugation.adapter;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.data.ConjTenseModel;
import app.verbs.conjugation.viewmodel.ConjugationViewModel;
import com.valvivio.englishverbconjugator.R;

public final class SubjonctifItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final int cardColor;
    /**
     * bind reads its tense field, so it must be set before the row is shown.
     */
    public ConjTenseModel conjugations;
    public ConjugationViewModel viewModel;

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder holder, int position) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) holder;
        ((CardView) viewHolder._$_findCachedViewById(R.id.item_fancy_cardView)).setCardBackgroundColor(this.cardColor);
        TextView view = (TextView) viewHolder._$_findCachedViewById(R.id.tv_gray);
        view.setText(this.conjugations.tense);
        // Set again at every bind, so a reused view always acts on the item bound last.
        viewHolder.itemView.setOnClickListener(new SubjonctifNavClickListener(this));
    }

    @Override
    public int getLayout() {
        return R.layout.item_fancy;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Integer division: 4 spans give 2, so two cards fit in a row.
        return spanCount / 2;
    }

    public SubjonctifItem(int cardColor, ConjTenseModel conjugations, ConjugationViewModel _viewModel) {
        this.cardColor = cardColor;
        this.conjugations = conjugations;
        this.viewModel = _viewModel;
    }
}
