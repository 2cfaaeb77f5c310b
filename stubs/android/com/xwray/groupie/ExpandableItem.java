// Stand-in for Groupie's ExpandableItem (library not available here): a header told its group.
package com.xwray.groupie;

public interface ExpandableItem {
    void setExpandableGroup(ExpandableGroup onToggleListener);
}
