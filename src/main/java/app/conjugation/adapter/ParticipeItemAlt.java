/*
 * Grid card that shows the tense name from its ConjTenseModel on a colored card. bind attaches a
 * ParticipeClickListener, which on a tap hands this item's tense data to the view model and
 * navigates to the tense detail screen.
 */
package app.conjugation.adapter;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.data.ConjTenseModel;
import app.verbs.conjugation.viewmodel.ConjugationViewModel;
import com.valvivio.englishverbconjugator.R;

public final class ParticipeItemAlt extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final int cardColor;
    /**
     * Read by bind for the label and by the listener on a tap; both need it non-null.
     */
    public ConjTenseModel conjugations;
    public ConjugationViewModel viewModel;

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder holder, int position) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) holder;
        ((CardView) viewHolder._$_findCachedViewById(R.id.item_fancy_cardView)).setCardBackgroundColor(this.cardColor);
        TextView view = (TextView) viewHolder._$_findCachedViewById(R.id.tv_gray);
        view.setText(this.conjugations.tense);
        // A new listener per bind keeps a reused view tied to its current item.
        viewHolder.itemView.setOnClickListener(new ParticipeClickListener(this));
    }

    @Override
    public int getLayout() {
        return R.layout.item_fancy;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Half the span count, rounded down: 4 gives 2 and 3 gives 1.
        return spanCount / 2;
    }

    public ParticipeItemAlt(int cardColor, ConjTenseModel conjugations, ConjugationViewModel _viewModel) {
        this.cardColor = cardColor;
        this.conjugations = conjugations;
        this.viewModel = _viewModel;
    }
}
