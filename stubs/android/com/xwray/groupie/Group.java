// Stand-in for Groupie's Group (library not available here): a block of adapter rows.
package com.xwray.groupie;

public interface Group {
    int getItemCount();
    Item getItem(int position);
    int getPosition(Item item);
    void registerGroupDataObserver(GroupDataObserver observer);
    void unregisterGroupDataObserver(GroupDataObserver observer);
}
