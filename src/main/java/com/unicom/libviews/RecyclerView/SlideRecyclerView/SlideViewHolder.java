/*
 * Holds one row view and caches child views by id, so repeated binds of a recycled row skip
 * findViewById after the first lookup.
 */
package com.unicom.libviews.RecyclerView.SlideRecyclerView;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class SlideViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    SlideViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<View>();
    }

    View findCachedView(int viewId) {

        View findView = views.get(viewId);

        // A lookup that finds nothing stores null, so that id is searched again on every later
        // call.
        if (findView == null) {

            findView = itemView.findViewById(viewId);

            views.put(viewId, findView);
        }

        return findView;
    }
}
