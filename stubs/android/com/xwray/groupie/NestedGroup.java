// Stand-in for Groupie's NestedGroup (library not available here): flattens child groups, relays their changes.
package com.xwray.groupie;

import app.util.ConnectionUtils;
import java.util.List;

public abstract class NestedGroup implements Group, GroupDataObserver {
    private GroupDataObserver parent;

    /** The child groups currently shown, in order. */
    protected abstract List<Group> visibleGroups();

    @Override public int getItemCount() { return ConnectionUtils.totalSize(visibleGroups()); }

    @Override public Item getItem(int position) { return ConnectionUtils.itemAt(visibleGroups(), position); }

    @Override public int getPosition(Item item) {
        int offset = 0;
        for (Group g : visibleGroups()) {
            int p = g.getPosition(item);
            if (p >= 0) return offset + p;
            offset += g.getItemCount();
        }
        return -1;
    }

    /** Offset of a shown child, or -1 when it is not shown. */
    protected int offsetOf(Group child) {
        int offset = 0;
        for (Group g : visibleGroups()) {
            if (g == child) return offset;
            offset += g.getItemCount();
        }
        return -1;
    }

    /**
     * Only one observer is kept and a later one replaces it, whereas Groupie's NestedGroup keeps a
     * list and notifies each.
     */
    @Override public void registerGroupDataObserver(GroupDataObserver observer) { parent = observer; }

    @Override public void unregisterGroupDataObserver(GroupDataObserver observer) {
        if (parent == observer) parent = null;
    }

    public void notifyChanged() { if (parent != null) parent.onChanged(this); }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (parent != null) parent.onItemRangeInserted(this, positionStart, itemCount);
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        if (parent != null) parent.onItemRangeRemoved(this, positionStart, itemCount);
    }

    @Override public void onChanged(Group group) { notifyChanged(); }

    @Override public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        int offset = offsetOf(group);
        if (offset >= 0) notifyItemRangeInserted(offset + positionStart, itemCount);
    }

    @Override public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        int offset = offsetOf(group);
        if (offset >= 0) notifyItemRangeRemoved(offset + positionStart, itemCount);
    }
}
