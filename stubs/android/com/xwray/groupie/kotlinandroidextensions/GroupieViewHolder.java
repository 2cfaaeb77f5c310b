// Stand-in for Groupie's kotlin-android-extensions GroupieViewHolder (library not available here): caches looked-up views.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;
import java.util.HashMap;
import java.util.Map;

public class GroupieViewHolder extends com.xwray.groupie.GroupieViewHolder {
    private final View containerView;
    private final Map<Integer, View> viewCache = new HashMap<>();

    public GroupieViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    public View getContainerView() { return containerView; }

    public View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = containerView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
