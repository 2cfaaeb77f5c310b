/*
 * Click handler for a ConjugationGroup card. It posts a CtxDrmModel built from 2, the item's
 * spanned text as a plain string and "en" to the view model's ctxDrmLive.
 */
package app.conjugation.adapter;

import android.view.View;

import app.data.CtxDrmModel;

public final class DetailClickListener implements View.OnClickListener {

    public final ConjugationGroup item;

    @Override
    public final void onClick(View it) {
        item.viewModel.ctxDrmLive.setValue(new CtxDrmModel(2, item.spanned.toString(), "en"));
    }

    public DetailClickListener(ConjugationGroup item) {
        this.item = item;
    }
}
