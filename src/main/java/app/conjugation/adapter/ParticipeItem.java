package app.conjugation.adapter;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.data.ConjTenseModel;
import app.verbs.conjugation.viewmodel.ConjugationViewModel;
import com.valvivio.englishverbconjugator.R;

/**
 * Card for one participe tense, showing its tense name and opening its detail screen when tapped.
 */
public final class ParticipeItem extends d.e.a.m.b_2 {
    public final int cardColor;
    public ConjTenseModel conjugations;
    public ConjugationViewModel viewModel;

    @Override
    public void b(d.e.a.h_2 holder, int position) {
        d.e.a.m.a viewHolder = (d.e.a.m.a) holder;
        ((CardView) viewHolder.w(R.id.item_fancy_cardView)).setCardBackgroundColor(this.cardColor);
        TextView view = (TextView) viewHolder.w(R.id.tv_gray);
        view.setText(this.conjugations.tense);
        viewHolder.a_4.setOnClickListener(new ParticipeNavClickListener(this));
    }

    @Override  // d.e.a.m.b_2
    public int f() {
        return R.layout.item_fancy;
    }

    @Override  // d.e.a.m.b_2
    public int g(int position, int spanCount) {
        return position / 2;
    }

    public ParticipeItem(int cardColor, ConjTenseModel conjuagtionList, ConjugationViewModel _viewModel) {
        this.cardColor = cardColor;
        this.conjugations = conjuagtionList;
        this.viewModel = _viewModel;
    }
}
