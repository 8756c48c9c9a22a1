/*
 * Abstract data binding for the video list divider item layout, exposing its image and title
 * views. Both inflate methods inflate that layout through ViewDataBinding with the default binding
 * component and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public abstract class VideoListDividerItemBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView titleView;

    public VideoListDividerItemBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView) {
        // Zero observable local fields are declared for this binding.
        super((Object) dataBindingComponent, view, 0);
        this.imageView = imageView;
        this.titleView = textView;
    }

    @NonNull
    public static VideoListDividerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach, so the root view's layout parameters are not set from a parent;
        // the caller must add the root itself.
        return (VideoListDividerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.video_list_divider_item_layout, (ViewGroup) null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoListDividerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When the flag is true the root is added to viewGroup; when false, viewGroup only
        // supplies the layout parameters.
        return (VideoListDividerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.video_list_divider_item_layout, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
