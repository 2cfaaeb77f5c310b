package app.conjugation.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.data.CtxDrmModel;
import com.valvivio.englishverbconjugator.R;

/**
 * Click handler for a meaning row. It logs the text size of the row's text view, then publishes
 * the example pair.
 */
public final class MeaningItemClickListener implements View.OnClickListener {
    public final MeaningItem item;
    public final d.e.a.m.a viewHolder;

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        StringBuilder builder = new StringBuilder(" : ");
        TextView textView = (TextView) this.viewHolder.w(R.id.tv_gray_1);
        builder.append(textView.getTextSize());
        Log.e("textsize", builder.toString());
        c.p.r<CtxDrmModel> contextSelected = this.item.viewModel.contextSelected;
        String meaningExample = this.item.meaningModel.example;
        String itemExample = this.item.example;
        // Sends the meaning model's example together with this item's own example, in that order,
        // with the value 1.
        contextSelected.i(new CtxDrmModel(1, meaningExample, itemExample));
    }

    public MeaningItemClickListener(MeaningItem meaningItem, d.e.a.m.a holder) {
        this.item = meaningItem;
        this.viewHolder = holder;
    }
}
