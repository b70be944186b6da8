/*
 * Adapts one MyRecyclerView to its ScrollController interface by forwarding each call to the
 * matching static accessor on MyRecyclerView with the wrapped view, and keeps no state beyond that
 * reference.
 */
package com.example.newkeyboardapi.utils;

public final class MyRecyclerViewBridge implements MyRecyclerView.ScrollController {
    public final MyRecyclerView recyclerView;

    public MyRecyclerViewBridge(MyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public long getScrollDuration() {
        return MyRecyclerView.getScrollDuration(recyclerView);
    }

    @Override
    public void setScrollSpeed(float value) {
        MyRecyclerView.setScrollSpeed(recyclerView, value);
    }

    @Override
    public float getScrollSpeed() {
        return MyRecyclerView.getScrollSpeed(recyclerView);
    }

    @Override
    public MyRecyclerView.ScrollState getScroller() {
        return MyRecyclerView.getScroller(recyclerView);
    }
}
