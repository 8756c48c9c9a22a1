package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * Data binding for item_home_recommend_layout. The generated subclass supplies each view.
 */
public abstract class DramaItemBinding extends ViewDataBinding {
    public final AppCompatTextView authorText;
    public final RoundedImageView coverImage;
    public final LinearLayout footerLayout;
    public final LinearLayout firstRow;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final LinearLayout secondRow;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView tagText;
    public final AppCompatImageView thumbnailImage;
    public final AppCompatTextView titleText;

    /**
     * Parameter order differs from field order. Views must be passed in the order the parameters
     * list them, or the wrong view lands in a field.
     */
    public DramaItemBinding(DataBindingComponent component, View root, AppCompatImageView iconImage, LinearLayout firstRow, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView thumbnailImage, LinearLayout secondRow, AppCompatTextView tagText, ConstraintLayout rootLayout, LinearLayout footerLayout, RoundedImageView coverImage, AppCompatTextView authorText) {
        // The 0 means this binding tracks no observable local fields.
        super((Object) component, root, 0);
        this.iconImage = iconImage;
        this.firstRow = firstRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbnailImage = thumbnailImage;
        this.secondRow = secondRow;
        this.tagText = tagText;
        this.rootLayout = rootLayout;
        this.footerLayout = footerLayout;
        this.coverImage = coverImage;
        this.authorText = authorText;
    }

    @NonNull
    public static DramaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added to parent. The default binding component
        // is used.
        return (DramaItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_recommend_layout, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DramaItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from XML get no LayoutParams until it is
        // attached somewhere.
        return (DramaItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_recommend_layout, null, false, DataBindingUtil.getDefaultComponent());
    }
}
