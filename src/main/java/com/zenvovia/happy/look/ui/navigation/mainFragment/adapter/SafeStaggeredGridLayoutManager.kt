package com.zenvovia.happy.look.ui.navigation.mainFragment.adapter

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * The Home feed's staggered grid. A layout pass that meets an adapter changed under it
 * (IndexOutOfBoundsException) is logged and skipped instead of ending the app.
 */
class SafeStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("SafeStaggeredGrid", "onLayoutChildren", e)
        }
    }
}
