/*
 * On a tap, publishes a DurumModel of 1 and the item's term to the view model's termSelected, the
 * LiveData MeaningTermClickListener also feeds.
 */
package app.conjugation.adapter;

import android.view.View;

import app.data.DurumModel;

public final class TermClickListener implements View.OnClickListener {
    public final TermItem item;

    @Override
    public final void onClick(View view) {
        this.item.viewModel.termSelected.setValue(new DurumModel(1, this.item.term));
    }

    public TermClickListener(TermItem termItem) {
        this.item = termItem;
    }
}
