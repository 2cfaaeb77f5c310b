// Stand-in for Groupie's Item (library not available here): one adapter row with its layout and binding.
package com.xwray.groupie;

import android.view.View;

public abstract class Item<VH extends GroupieViewHolder> implements Group {
    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position);

    public int getSpanSize(int spanCount, int position) { return spanCount; }

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) { return (VH) new GroupieViewHolder(itemView); }

    @Override public int getItemCount() { return 1; }

    @Override public Item getItem(int position) {
        if (position != 0) throw new IndexOutOfBoundsException("Wanted item at " + position + " but an item has 1");
        return this;
    }

    @Override public int getPosition(Item item) { return item == this ? 0 : -1; }

    /**
     * Observers are dropped here; Groupie's Item keeps one so notifyChanged can refresh its row.
     */
    @Override public void registerGroupDataObserver(GroupDataObserver observer) { }

    @Override public void unregisterGroupDataObserver(GroupDataObserver observer) { }
}
