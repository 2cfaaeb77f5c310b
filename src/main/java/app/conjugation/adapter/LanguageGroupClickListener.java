/*
 * Click handler for a language row. It logs the chosen language title, then posts that row's
 * TargetLangModel to the view model's targetLangLive.
 */
package app.conjugation.adapter;

import android.util.Log;
import android.view.View;

public final class LanguageGroupClickListener implements View.OnClickListener {

    public final LanguageGroupItem item;

    @Override
    public final void onClick(View it) {
        Log.e("tvLangName", " : " + item.langModel.langTitle);

        item.viewModel.targetLangLive.setValue(item.langModel);
    }

    public LanguageGroupClickListener(LanguageGroupItem item) {
        this.item = item;
    }
}
