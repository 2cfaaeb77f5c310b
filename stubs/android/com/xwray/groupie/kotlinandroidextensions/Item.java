// Stand-in for Groupie's kotlin-android-extensions Item (library not available here): an item whose holder caches views.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

public abstract class Item extends com.xwray.groupie.Item<com.xwray.groupie.GroupieViewHolder> {
    public Item() { }

    @Override public com.xwray.groupie.GroupieViewHolder createViewHolder(View itemView) {
        return new GroupieViewHolder(itemView);
    }
}
