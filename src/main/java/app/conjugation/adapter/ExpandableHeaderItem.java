package app.conjugation.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvivio.englishverbconjugator.R;

/**
 * Header row of an expandable group. The group is supplied later through a(), not through the
 * constructor.
 */
public final class ExpandableHeaderItem extends d.e.a.m.b_2 implements d.e.a.d_2 {
    public final String title;
    public d.e.a.c_2 expandableGroup;
    public final int backgroundColor;

    @Override
    public void b(d.e.a.h_2 holder, int position) {
        d.e.a.m.a viewHolder = (d.e.a.m.a) holder;
        TextView view = (TextView) viewHolder.w(R.id.item_detay_header_title);
        view.setText(this.title);
        ((ImageView) viewHolder.w(R.id.item_expandable_header_icon)).setImageResource(getIconRes());
        ((RelativeLayout) viewHolder.w(R.id.item_expandable_header_root)).setBackgroundColor(this.backgroundColor);
        ((RelativeLayout) viewHolder.w(R.id.item_expandable_header_root)).setOnClickListener(new ExpandableHeaderClickListener(this, viewHolder));
    }

    @Override // d.e.a.d_2
    public void a(d.e.a.c_2 onToggleListener) {
        this.expandableGroup = onToggleListener;
    }

    @Override  // d.e.a.m.b_2
    public int f() {
        return R.layout.item_expandable_header;
    }

    /**
     * The icon follows the group's flag, a down arrow when it is set and an up arrow when it is
     * not. Calling this before a() throws a NullPointerException.
     */
    public final int getIconRes() {
        d.e.a.c_2 expandableGroup = this.expandableGroup;
        return expandableGroup.b ? R.drawable.ic_keyboard_arrow_down_black_24dp : R.drawable.ic_keyboard_arrow_up_black_24dp;
    }

    public ExpandableHeaderItem(String title, int backgroundColor) {
        this.title = title;
        this.backgroundColor = backgroundColor;
    }
}
