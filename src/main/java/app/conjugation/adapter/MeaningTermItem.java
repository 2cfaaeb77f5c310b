package app.conjugation.adapter;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.verbs.conjugation.viewmodel.ConjugationViewModel;
import com.valvivio.englishverbconjugator.R;

/**
 * Card that shows a single term. Tapping it selects the term through the view model.
 */
public final class MeaningTermItem extends d.e.a.m.b_2 {
    public final int cardColor;
    public final String term;
    public ConjugationViewModel viewModel;

    @Override
    public void b(d.e.a.h_2 holder, int position) {
        d.e.a.m.a viewHolder = (d.e.a.m.a) holder;
        ((CardView) viewHolder.w(R.id.item_fancy_cardView)).setCardBackgroundColor(this.cardColor);
        TextView view = (TextView) viewHolder.w(R.id.tv_gray);
        view.setText(this.term);
        viewHolder.a_4.setOnClickListener(new MeaningTermClickListener(this));
    }

    @Override  // d.e.a.m.b_2
    public int f() {
        return R.layout.item_fancy;
    }

    @Override  // d.e.a.m.b_2
    public int g(int position, int spanCount) {
        return position / 2;
    }

    public MeaningTermItem(int cardColor, String _gray, String _term, ConjugationViewModel _viewModel) {
        this.cardColor = cardColor;
        this.term = _term;
        this.viewModel = _viewModel;
    }
}
