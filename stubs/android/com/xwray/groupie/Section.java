// Stand-in for Groupie's Section (library not available here): a plain list of groups.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section extends NestedGroup {
    private final List<Group> children = new ArrayList<>();

    @Override protected List<Group> visibleGroups() { return children; }

    public void add(Group group) {
        int start = getItemCount();
        group.registerGroupDataObserver(this);
        children.add(group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void addAll(Collection<? extends Group> groups) {
        int start = getItemCount();
        for (Group g : groups) g.registerGroupDataObserver(this);
        children.addAll(groups);
        notifyItemRangeInserted(start, getItemCount() - start);
    }

    public void update(Collection<? extends Group> groups) {
        for (Group g : children) g.unregisterGroupDataObserver(this);
        children.clear();
        for (Group g : groups) g.registerGroupDataObserver(this);
        children.addAll(groups);
        // The whole section is reported changed here, whereas Groupie's Section diffs old and new
        // children and reports each change.
        notifyChanged();
    }

    public void clear() {
        int count = getItemCount();
        for (Group g : children) g.unregisterGroupDataObserver(this);
        children.clear();
        notifyItemRangeRemoved(0, count);
    }
}
