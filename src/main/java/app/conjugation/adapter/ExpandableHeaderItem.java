package app.conjugation.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvivio.englishverbconjugator.R;

/**
 * Header row of an expandable group. The group is supplied later through setExpandableGroup, not
 * through the constructor.
 */
public final class ExpandableHeaderItem extends com.xwray.groupie.kotlinandroidextensions.Item implements com.xwray.groupie.ExpandableItem {
    public final String title;
    public com.xwray.groupie.ExpandableGroup expandableGroup;
    public final int backgroundColor;

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder holder, int position) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) holder;
        TextView view = (TextView) viewHolder._$_findCachedViewById(R.id.item_detay_header_title);
        view.setText(this.title);
        ((ImageView) viewHolder._$_findCachedViewById(R.id.item_expandable_header_icon)).setImageResource(getIconRes());
        ((RelativeLayout) viewHolder._$_findCachedViewById(R.id.item_expandable_header_root)).setBackgroundColor(this.backgroundColor);
        ((RelativeLayout) viewHolder._$_findCachedViewById(R.id.item_expandable_header_root)).setOnClickListener(new ExpandableHeaderClickListener(this, viewHolder));
    }

    @Override
    public void setExpandableGroup(com.xwray.groupie.ExpandableGroup expandableGroup) {
        this.expandableGroup = expandableGroup;
    }

    @Override
    public int getLayout() {
        return R.layout.item_expandable_header;
    }

    /**
     * The icon follows the group's flag, a down arrow when it is set and an up arrow when it is
     * not. Calling this before setExpandableGroup throws a NullPointerException.
     */
    public final int getIconRes() {
        return this.expandableGroup.isExpanded() ? R.drawable.ic_keyboard_arrow_down_black_24dp : R.drawable.ic_keyboard_arrow_up_black_24dp;
    }

    public ExpandableHeaderItem(String title, int backgroundColor) {
        this.title = title;
        this.backgroundColor = backgroundColor;
    }
}
