/*
 * On a tap, sets the view model's termSelected to a new DurumModel of 1 and the item's term;
 * setValue delivers it at once to active observers.
 */
package app.conjugation.adapter;

import android.view.View;

import app.data.DurumModel;

public final class MeaningTermClickListener implements View.OnClickListener {
    public final MeaningTermItem item;

    @Override
    public final void onClick(View view) {
        this.item.viewModel.termSelected.setValue(new DurumModel(1, this.item.term));
    }

    public MeaningTermClickListener(MeaningTermItem meaningTermItem) {
        this.item = meaningTermItem;
    }
}
