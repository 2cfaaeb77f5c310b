package app.conjugation.adapter;

import android.util.Log;
import android.view.View;

public final class LanguageClickListener2 implements View.OnClickListener {

    public final LanguageGroupItem item;

    @Override
    public final void onClick(View it) {
        // Logs the title, then passes this item's langModel to selectedTargetLang.
        Log.e("tvLangName", " : " + item.langModel.langTitle);

        item.viewModel.targetLangLive.setValue(item.langModel);
    }

    public LanguageClickListener2(LanguageGroupItem  item2) {
        this.item = item2;
    }
}
