/*
 * On a tap, sends a DurumModel of 1 and the item's term to secondaryTermSelected, a LiveData
 * separate from the termSelected that the other term listeners feed.
 */
package app.conjugation.adapter;

import android.view.View;

import app.data.DurumModel;

public final class TermSecondaryClickListener implements View.OnClickListener {
    public final TermSecondaryItem item;

    @Override
    public final void onClick(View view) {
        this.item.viewModel.secondaryTermSelected.setValue(new DurumModel(1, this.item.term));
    }

    public TermSecondaryClickListener(TermSecondaryItem termSecondaryItem) {
        this.item = termSecondaryItem;
    }
}
