/*
 * Tap handler for TermItemAlt that sets termSelected to a DurumModel of 1 and the item's term, as
 * TermClickListener does for TermItem.
 */
package app.conjugation.adapter;

import android.view.View;

import app.data.DurumModel;

public final class TermClickListenerAlt implements View.OnClickListener {
    public final TermItemAlt item;

    @Override
    public final void onClick(View view) {
        this.item.viewModel.termSelected.setValue(new DurumModel(1, this.item.term));
    }

    public TermClickListenerAlt(TermItemAlt termItemAlt) {
        this.item = termItemAlt;
    }
}
