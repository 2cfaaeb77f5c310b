package app.conjugation.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.conjugation.viewmodel.ConjugationViewModel;

import com.valvivio.englishverbconjugator.R;

import d.e.a.h_2;
import d.e.a.m.a;
import d.e.a.m.b_2;

import e.h.b.f_2;

/**
 * Card whose visible text is the Spanned given to the constructor; a click sends that text on
 * through DetailClickListener.
 */
public final class ConjugationGroup extends b_2 {

    public final String grayText;

    public final String term;

    public final Spanned spanned;

    // Color of card view.
    public final int cardColor;

    @Override
    public int f() {
        return R.layout.item_detay;
    }

    @Override
    public void b(h_2 viewHolder, int position) {
        f_2.e(viewHolder, "viewHolder");
        CardView cardView = (CardView) ((a) viewHolder).w(R.id.item_detay_cardView);

        cardView.setCardBackgroundColor(this.cardColor);
        String text = this.grayText + "\n" + this.term;

        (new SpannableString(text)).setSpan(new ForegroundColorSpan(-16711936), this.grayText.length(), (this.grayText + this.term).length(), 33);


        ((a) viewHolder).a_4.setOnClickListener(new DetailClickListener(this));

        TextView grayView = (TextView) ((a) viewHolder).w(R.id.tv_gray1);
        f_2.d(grayView, "viewHolder.tv_gray1");
        // Only spanned is displayed; grayText and term do not change what this view shows.
        grayView.setText((CharSequence) this.spanned);


    }

    /**
     * Integer division: 3 gives 1 and 1 gives 0.
     */
    @Override
    public int g(int positions, int maxSpanSize) {
        return positions / 2;
    }

    public  ConjugationViewModel viewModel;

    // Constructor of  ConjugationGroup.
    public ConjugationGroup(int cardColor, String _gray, String _term, Spanned spantex, ConjugationViewModel _viewModel) {
        super();
        f_2.e(_gray, "_gray");
        f_2.e(_term, "_term");
        f_2.e(spantex, "spantex");
        f_2.e(_viewModel, "_viewModel");
        this.cardColor = cardColor;
        grayText = _gray;
        term = _term;
        spanned = spantex;
        viewModel = _viewModel;
    }
}
