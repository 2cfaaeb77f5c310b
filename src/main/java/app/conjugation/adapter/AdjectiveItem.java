/*
 * Groupie list item that renders one term as a half-width card. The library inflates item_fancy.
 * bind then paints the card with cardColor and writes term into tv_gray. It also attaches an
 * AdjectiveClickListener that receives this item, so the listener can reach term and viewModel
 * through it.
 */
package app.conjugation.adapter;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.verbs.conjugation.viewmodel.ConjugationViewModel;

import com.valvivio.englishverbconjugator.R;

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import kotlin.jvm.internal.Intrinsics;

/**
 * Card showing term in tv_gray on cardColor. Clicks go to an AdjectiveClickListener built with this
 * item.
 */
public final class AdjectiveItem extends Item {

    /**
     * Non-null, checked in the constructor, and shown in tv_gray on every bind.
     */
    public final String term;

    // Color of card view.
    public final int cardColor;


    @Override
    public int getLayout() {
        return R.layout.item_fancy;
    }


    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // The looked-up view is cast and used without a null check, so the layout must contain
        // item_fancy_cardView.
        CardView cardView = ( CardView ) ((GroupieViewHolder) viewHolder)._$_findCachedViewById(R.id.item_fancy_cardView);

        cardView.setCardBackgroundColor(this.cardColor);
        TextView grayView = ( TextView ) ((GroupieViewHolder) viewHolder)._$_findCachedViewById(R.id.tv_gray);
        Intrinsics.checkExpressionValueIsNotNull(grayView, "viewHolder.tv_gray");
        grayView.setText(this.term);
        ((GroupieViewHolder) viewHolder).itemView.setOnClickListener(new AdjectiveClickListener(this));
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Half the grid's span count. With 4 spans the card takes 2, so two cards share a row.
        // With 3 spans, integer division gives 1.
        return spanCount / 2;
    }


    /**
     * Not final; it reaches the click listener through this item.
     */
    public ConjugationViewModel viewModel;

    // Constructor of AdjectiveItem.
    public AdjectiveItem(int cardColor, String _term, ConjugationViewModel _viewModel) {
        super();
        // A null argument throws here with the parameter name in the message, before any field is
        // set.
        Intrinsics.checkParameterIsNotNull(_term, "_term");
        Intrinsics.checkParameterIsNotNull(_viewModel, "_viewModel");
        this.cardColor = cardColor;
        term = _term;
        viewModel = _viewModel;
    }
}
