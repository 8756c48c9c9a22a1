/*
 * A single View.OnTouchListener type that forwards touches to one of five kinds of target, chosen
 * by kind. The target must match the class that kind expects, or onTouch throws
 * ClassCastException.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.google.android.material.search.SearchView;
import com.taurusx.tax.ui.TaxWebViewActivity;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.vungle.ads.internal.ui.view.MRAIDAdWidget;

public final class TouchDispatcher implements View.OnTouchListener {

    public final Object target;

    /**
     * 0 web view container, 1 drag helper, 2 MRAID widget, 3 search view, anything else the web
     * view activity.
     */
    public final int kind;

    public TouchDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                AndroidWebViewContainer mraidAdWidget1 = (AndroidWebViewContainer) obj;
                return AndroidWebViewContainer.a(mraidAdWidget1, view, motionEvent);
            case 1:
                DragStartHelper dragStartHelper = (DragStartHelper) obj;
                return dragStartHelper.onTouch(view, motionEvent);
            case 2:
                MRAIDAdWidget mraidAdWidget = (MRAIDAdWidget) obj;
                return MRAIDAdWidget.a(mraidAdWidget, view, motionEvent);
            case 3:
                int i = SearchView.D;
                SearchView searchView = (SearchView) obj;
                // Clears focus and hides the keyboard only when the search view's check returns
                // true.
                if (searchView.b()) {
                    searchView.clearFocusAndHideKeyboard();
                }
                // Never consumes the touch, so the touched view still handles the event.
                return false;
            default:
                TaxWebViewActivity taxWebViewActivity = (TaxWebViewActivity) obj;
                return TaxWebViewActivity.a(taxWebViewActivity, view, motionEvent);
        }
    }
}
