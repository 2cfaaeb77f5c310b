// Stand-in for Groupie's GroupieViewHolder (library not available here): a row's views and the item bound to it.
package com.xwray.groupie;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    Item item;

    public GroupieViewHolder(View rootView) { super(rootView); }

    public Item getItem() { return item; }
}
