/*
 * Handles a tap on an expandable header: flips its group's expanded flag, reports the change in
 * row count, then resets the arrow icon, which must come after the toggle because getIconRes reads
 * that flag.
 */
package app.conjugation.adapter;

import android.view.View;
import android.widget.ImageView;

import com.valvivio.englishverbconjugator.R;

public final class ExpandableHeaderClickListener implements View.OnClickListener {
    public final ExpandableHeaderItem item;
    public final com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        com.xwray.groupie.ExpandableGroup expandableGroup = this.item.expandableGroup;
        // Counts taken before and after the toggle give the changed rows: going from 4 to 1
        // reports 3 rows removed at position 1, and from 1 to 4 reports 3 inserted at position 1.
        int oldCount = expandableGroup.getItemCount();
        expandableGroup.setExpanded(!expandableGroup.isExpanded());
        int newCount = expandableGroup.getItemCount();
        // Tell the parent which rows collapsing removed or expanding added
        if (oldCount > newCount) {
            expandableGroup.notifyItemRangeRemoved(newCount, oldCount - newCount);
        } else {
            // Equal counts also land here, with zero rows.
            expandableGroup.notifyItemRangeInserted(oldCount, newCount - oldCount);
        }
        ((ImageView) this.viewHolder._$_findCachedViewById(R.id.item_expandable_header_icon)).setImageResource(this.item.getIconRes());
    }

    public ExpandableHeaderClickListener(ExpandableHeaderItem expandableHeaderItem, com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder holder) {
        this.item = expandableHeaderItem;
        this.viewHolder = holder;
    }
}
