// Stand-in for Groupie's ExpandableGroup (library not available here): a header row and children shown when expanded.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExpandableGroup extends NestedGroup {
    private final Group header;
    private final List<Group> children = new ArrayList<>();
    private boolean expanded;

    public ExpandableGroup(Group expandableItem) { this(expandableItem, false); }

    public ExpandableGroup(Group expandableItem, boolean isExpanded) {
        header = expandableItem;
        expanded = isExpanded;
        header.registerGroupDataObserver(this);
        // A header that is not an ExpandableItem is accepted here, whereas Groupie casts it and so
        // throws.
        if (header instanceof ExpandableItem) ((ExpandableItem) header).setExpandableGroup(this);
    }

    @Override protected List<Group> visibleGroups() {
        if (!expanded) return Collections.singletonList(header);
        List<Group> all = new ArrayList<>(children.size() + 1);
        all.add(header);
        all.addAll(children);
        return all;
    }

    public void add(Group child) {
        int start = getItemCount();
        child.registerGroupDataObserver(this);
        children.add(child);
        if (expanded) notifyItemRangeInserted(start, child.getItemCount());
    }

    public boolean isExpanded() { return expanded; }

    public void setExpanded(boolean isExpanded) { expanded = isExpanded; }
}
