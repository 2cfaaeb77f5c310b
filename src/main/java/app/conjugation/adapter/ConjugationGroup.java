/*
 * Groupie list item that shows a prepared Spanned text on a colored half-width card. bind paints
 * the card with cardColor and puts spanned into tv_gray1. It also attaches a DetailClickListener
 * holding this item, which reads spanned and viewModel from it when the card is tapped. grayText
 * and term are kept as public fields alongside.
 */
package app.conjugation.adapter;

import android.text.Spanned;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.verbs.conjugation.viewmodel.ConjugationViewModel;

import com.valvivio.englishverbconjugator.R;

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import kotlin.jvm.internal.Intrinsics;

public final class ConjugationGroup extends Item {

    public final String grayText;

    public final String term;

    /**
     * Styled text shown in tv_gray1. DetailClickListener also sends it, as plain text, on a click.
     */
    public final Spanned spanned;

    // Color of card view.
    public final int cardColor;

    @Override
    public int getLayout() {
        return R.layout.item_detay;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // Cast and used without a null check, so item_detay must contain item_detay_cardView.
        CardView cardView = (CardView) ((GroupieViewHolder) viewHolder)._$_findCachedViewById(R.id.item_detay_cardView);

        cardView.setCardBackgroundColor(this.cardColor);
        ((GroupieViewHolder) viewHolder).itemView.setOnClickListener(new DetailClickListener(this));

        TextView grayView = (TextView) ((GroupieViewHolder) viewHolder)._$_findCachedViewById(R.id.tv_gray1);
        Intrinsics.checkExpressionValueIsNotNull(grayView, "viewHolder.tv_gray1");
        grayView.setText(this.spanned);


    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Half the span count, so an even count fits two of these cards per row.
        return spanCount / 2;
    }

    public  ConjugationViewModel viewModel;

    // Constructor of  ConjugationGroup.
    public ConjugationGroup(int cardColor, String _gray, String _term, Spanned spantex, ConjugationViewModel _viewModel) {
        super();
        Intrinsics.checkParameterIsNotNull(_gray, "_gray");
        Intrinsics.checkParameterIsNotNull(_term, "_term");
        Intrinsics.checkParameterIsNotNull(spantex, "spantex");
        Intrinsics.checkParameterIsNotNull(_viewModel, "_viewModel");
        this.cardColor = cardColor;
        grayText = _gray;
        term = _term;
        spanned = spantex;
        viewModel = _viewModel;
    }
}
