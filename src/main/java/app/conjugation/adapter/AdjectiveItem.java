package app.conjugation.adapter;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.conjugation.viewmodel.ConjugationViewModel;

import com.valvivio.englishverbconjugator.R;

import d.e.a.h_2;
import d.e.a.m.a;
import d.e.a.m.b_2;

import e.h.b.f_2;

/**
 * Card showing term in tv_gray on cardColor. Clicks go to a LanguageClickListener built with this
 * item and the position passed to that bind.
 */
public final class AdjectiveItem extends b_2 {

    public final String term;

    // Color of card view.
    public final int cardColor;


    @Override
    public int f() {
        return R.layout.item_fancy;
    }


    @Override
    public void b(h_2 viewHolder, int position) {
        f_2.e(viewHolder, "viewHolder");
        CardView cardView = ( CardView ) ( (a) viewHolder).w(R.id.item_fancy_cardView);

        cardView.setCardBackgroundColor(this.cardColor);
        TextView grayView = ( TextView ) ( (a) viewHolder).w(R.id.tv_gray);
        f_2.d(grayView, "viewHolder.tv_gray");
        grayView.setText((CharSequence) this.term);
        ((a) viewHolder).a_4.setOnClickListener(new LanguageClickListener(this, position));
    }

    /**
     * Integer division: 3 gives 1 and 1 gives 0.
     */
    @Override
    public int g(int positions, int maxSpanSize) {
        return positions / 2;
    }


    public ConjugationViewModel viewModel;

    // Constructor of AdjectiveItem.
    public AdjectiveItem(int cardColor, String _term, ConjugationViewModel _viewModel) {
        super();
        f_2.e(_term, "_term");
        f_2.e(_viewModel, "_viewModel");
        this.cardColor = cardColor;
        term = _term;
        viewModel = _viewModel;
    }
}
