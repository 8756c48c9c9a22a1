/*
 * Handles window insets for a SearchView through two listener interfaces, and both return the
 * insets unchanged.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Forwards the insets to SearchView.a without consuming any of them.
        SearchView.a(this.searchView, windowInsetsCompat);
        return windowInsetsCompat;
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        View paddedView = this.searchView.g;
        boolean isLayoutRtl = ViewUtils.isLayoutRtl(paddedView);
        // Start and end padding are turned into left and right, and they swap in RTL. For example,
        // start 8 and end 4 give left 4 and right 8.
        int left = relativePadding.start;
        if (isLayoutRtl) {
            left = relativePadding.end;
        }
        int right = relativePadding.end;
        if (isLayoutRtl) {
            right = relativePadding.start;
        }
        // Only the horizontal sides add the system window insets, while top and bottom keep the
        // relative padding. For example, left 8 plus an inset of 24 becomes 32.
        paddedView.setPadding(windowInsetsCompat.getSystemWindowInsetLeft() + left, relativePadding.top, windowInsetsCompat.getSystemWindowInsetRight() + right, relativePadding.bottom);
        return windowInsetsCompat;
    }
}
