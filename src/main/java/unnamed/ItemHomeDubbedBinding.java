package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * Binding for item_home_dubbed_layout. Instances come only from inflateInternal through the
 * inflate methods, which use the default binding component.
 */
public abstract class ItemHomeDubbedBinding extends ViewDataBinding {
    public final RoundedImageView coverImage;

    public final AppCompatTextView durationView;

    public final LinearLayout infoLayout;

    public final LinearLayout contentLayout;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView tagView;

    public final AppCompatTextView titleView;

    /**
     * Parameter order differs from field order, so pass views in parameter order.
     */
    public ItemHomeDubbedBinding(DataBindingComponent component, View view, AppCompatTextView durationView, AppCompatTextView subtitleView, LinearLayout infoLayout, AppCompatTextView tagView, ConstraintLayout rootLayout, RoundedImageView coverImage, AppCompatTextView titleView, LinearLayout contentLayout) {
        // Local field count 0: this binding observes no observable variables.
        super((Object) component, view, 0);
        this.durationView = durationView;
        this.subtitleView = subtitleView;
        this.infoLayout = infoLayout;
        this.tagView = tagView;
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static ItemHomeDubbedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so no parent layout params apply.
        return (ItemHomeDubbedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_home_dubbed_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeDubbedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean root) {
        // When root is true and viewGroup is non-null, the inflated view is added to viewGroup. A
        // null viewGroup attaches nothing.
        return (ItemHomeDubbedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_home_dubbed_layout, viewGroup, root, DataBindingUtil.getDefaultComponent());
    }
}
