/*
 * View binding for a layout whose top view is a VeilLayout. inflate inflates it without attaching,
 * adds it to the parent if asked, and exposes that single view as both rootLayout and
 * contentLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.skydoves.androidveil.VeilLayout;

public final class RecyclerItemBinding implements ViewBinding {
    public final VeilLayout rootLayout;
    public final VeilLayout contentLayout;

    public RecyclerItemBinding(VeilLayout rootView, VeilLayout contentLayout) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static RecyclerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes have no parent to build LayoutParams from,
        // so the root comes back without them.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecyclerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_veiled_layout_androidveil_skydoves, parent, false);
        // Adding the view after inflating with attach false keeps inflate as the layout's own top
        // view rather than the parent; a null parent with z true throws NullPointerException here.
        if (z) {
            parent.addView(inflate);
        }
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's top view must be a VeilLayout, or this cast throws ClassCastException.
        VeilLayout veilLayout = (VeilLayout) inflate;
        return new RecyclerItemBinding(veilLayout, veilLayout);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
