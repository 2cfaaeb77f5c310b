// Stand-in for Groupie's GroupAdapter (library not available here): a RecyclerView adapter over groups.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.util.ConnectionUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    private int spanCount = 1;
    private Item lastItemForViewType;
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        // An out-of-range position throws here; Groupie catches that and returns the full span
        // count.
        @Override public int getSpanSize(int position) { return getItem(position).getSpanSize(spanCount, position); }
    };

    public GroupAdapter() { }

    public int getSpanCount() { return spanCount; }

    public void setSpanCount(int spanCount) { this.spanCount = spanCount; }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() { return spanSizeLookup; }

    public Item getItem(int position) { return ConnectionUtils.itemAt(groups, position); }

    @Override public int getItemCount() { return ConnectionUtils.totalSize(groups); }

    @Override public int getItemViewType(int position) {
        lastItemForViewType = getItem(position);
        return lastItemForViewType.getLayout();
    }

    @Override @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Item item = lastItemForViewType;
        if (item == null || item.getLayout() != viewType) {
            // When no item has this view type, the last item scanned is used here, whereas Groupie
            // throws an IllegalStateException.
            for (int i = 0, n = getItemCount(); i < n; i++) {
                item = getItem(i);
                if (item.getLayout() == viewType) break;
            }
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    @Override @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position) {
        Item item = getItem(position);
        holder.item = item;
        item.bind(holder, position);
    }

    public void add(Group group) {
        int start = getItemCount();
        group.registerGroupDataObserver(this);
        groups.add(group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void addAll(Collection<? extends Group> newGroups) {
        int start = getItemCount();
        for (Group g : newGroups) g.registerGroupDataObserver(this);
        groups.addAll(newGroups);
        notifyItemRangeInserted(start, getItemCount() - start);
    }

    public void clear() {
        for (Group g : groups) g.unregisterGroupDataObserver(this);
        groups.clear();
        notifyDataSetChanged();
    }

    private int offsetOf(Group group) {
        int offset = 0;
        for (Group g : groups) {
            if (g == group) return offset;
            offset += g.getItemCount();
        }
        return -1;
    }

    @Override public void onChanged(Group group) { notifyDataSetChanged(); }

    @Override public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        int offset = offsetOf(group);
        if (offset >= 0) notifyItemRangeInserted(offset + positionStart, itemCount);
    }

    @Override public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        int offset = offsetOf(group);
        if (offset >= 0) notifyItemRangeRemoved(offset + positionStart, itemCount);
    }
}
