/*
 * On a tap, logs the card text's size under the tag textsize, then sets the view model's
 * ctxDrmLive to a new CtxDrmModel carrying 1, the meaning model's example and the item's own
 * example.
 */
package app.conjugation.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.data.CtxDrmModel;
import com.valvivio.englishverbconjugator.R;

public final class MeaningItemClickListener implements View.OnClickListener {
    public final MeaningItem item;
    public final com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        StringBuilder builder = new StringBuilder(" : ");
        TextView textView = (TextView) this.viewHolder._$_findCachedViewById(R.id.tv_gray_1);
        // getTextSize returns pixels as a float, so the log reads like " : 42.0".
        builder.append(textView.getTextSize());
        Log.e("textsize", builder.toString());
        MutableLiveData<CtxDrmModel> contextSelected = this.item.viewModel.ctxDrmLive;
        String meaningExample = this.item.meaningModel.example;
        String itemExample = this.item.example;
        // setValue must run on the main thread, which a click handler does.
        contextSelected.setValue(new CtxDrmModel(1, meaningExample, itemExample));
    }

    public MeaningItemClickListener(MeaningItem meaningItem, com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder holder) {
        this.item = meaningItem;
        this.viewHolder = holder;
    }
}
