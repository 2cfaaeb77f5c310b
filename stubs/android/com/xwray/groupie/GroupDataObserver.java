// Stand-in for Groupie's GroupDataObserver (library not available here): hears a group's row changes.
package com.xwray.groupie;

public interface GroupDataObserver {
    void onChanged(Group group);
    void onItemRangeInserted(Group group, int positionStart, int itemCount);
    void onItemRangeRemoved(Group group, int positionStart, int itemCount);
}
