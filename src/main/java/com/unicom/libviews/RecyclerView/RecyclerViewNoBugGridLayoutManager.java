package com.unicom.libviews.RecyclerView;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager that logs, instead of crashing on, the IndexOutOfBoundsException
 * ("Inconsistency detected") RecyclerView throws when the data changed without a notify.
 */
public class RecyclerViewNoBugGridLayoutManager extends GridLayoutManager {

    public RecyclerViewNoBugGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
