/*
 * Data-binding class for the horizontal video list item layout that exposes the layout's views as
 * final fields. Instances come from the two static inflate methods, which inflate the layout with
 * the default binding component and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

public abstract class VideoListHorizontalItemBinding extends ViewDataBinding {
    public final View bottomDivider;
    public final RoundedImageView coverImage;
    public final AppCompatTextView primaryTextView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleView;
    public final View topDivider;

    /**
     * Views arrive in a different order than the fields are declared: first text view, top
     * divider, bottom divider, root layout, cover image, then subtitle. Zero is passed as the
     * count of observed local fields.
     */
    public VideoListHorizontalItemBinding(DataBindingComponent dataBindingComponent, View view, AppCompatTextView appCompatTextView, View view2, View view3, ConstraintLayout constraintLayout, RoundedImageView roundedImageView, AppCompatTextView appCompatTextView2) {
        super((Object) dataBindingComponent, view, 0);
        this.primaryTextView = appCompatTextView;
        this.topDivider = view2;
        this.bottomDivider = view3;
        this.rootLayout = constraintLayout;
        this.coverImage = roundedImageView;
        this.subtitleView = appCompatTextView2;
    }

    @NonNull
    public static VideoListHorizontalItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return (VideoListHorizontalItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.video_list_horizontal_item_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoListHorizontalItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With a parent given, attachToParent decides whether the view is added to it; the parent
        // supplies layout params either way.
        return (VideoListHorizontalItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.video_list_horizontal_item_layout, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
