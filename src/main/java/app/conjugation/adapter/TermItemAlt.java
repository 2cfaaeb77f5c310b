/*
 * Grid card showing one term on a colored card with the item_fancy layout; bind attaches a
 * TermClickListenerAlt that sends the term to the view model's termSelected.
 */
package app.conjugation.adapter;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.verbs.conjugation.viewmodel.ConjugationViewModel;
import com.valvivio.englishverbconjugator.R;

public final class TermItemAlt extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final int cardColor;
    /**
     * Final, so the term reported on a tap is fixed when the item is built.
     */
    public final String term;
    public ConjugationViewModel viewModel;

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder holder, int position) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) holder;
        ((CardView) viewHolder._$_findCachedViewById(R.id.item_fancy_cardView)).setCardBackgroundColor(this.cardColor);
        TextView view = (TextView) viewHolder._$_findCachedViewById(R.id.tv_gray);
        view.setText(this.term);
        // A new listener per bind keeps a reused view tied to the item bound to it now.
        viewHolder.itemView.setOnClickListener(new TermClickListenerAlt(this));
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

    public TermItemAlt(int cardColor, String _term, ConjugationViewModel _viewModel) {
        this.cardColor = cardColor;
        this.term = _term;
        this.viewModel = _viewModel;
    }
}
