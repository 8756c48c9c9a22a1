/*
 * Holds direct references to the views of one recommend card, so an adapter can fill them without
 * repeated lookups. inflate creates the layout, attaches it to the parent if asked, and gives the
 * constructor only the title, cover and root; it passes every other constructor view as null. Ten
 * further views are then assigned to public fields after construction. The binding has no
 * variables or observed fields, so it never has pending work, and setVariable accepts any id.
 */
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
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * Data binding for item_home_recommend_layout, the Recommend channel's card (DramaListAdapter4). It
 * finds its views itself, as the mapper's generated subclass would (no DataBinderMapperImpl is built).
 */
public class DramaItemBinding extends ViewDataBinding {
    /**
     * Of the eleven final view fields, inflate sets only titleText, coverImage and rootLayout; the
     * other eight stay null, so code using them must check for null.
     */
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
     * These non-final fields are filled by inflate after construction, so a binding built with the
     * constructor alone leaves them null.
     */
    public View clickArea;
    public AppCompatImageView labelIcon;
    public LinearLayout statsLayout;
    public AppCompatImageView statsIcon;
    public AppCompatTextView statsText;
    public LinearLayout hotInfoLayout;
    public AppCompatTextView hotText;
    public AppCompatImageView hotIndicator;
    public AppCompatTextView watchedText;
    public LinearLayout subTagLayout;

    public DramaItemBinding(DataBindingComponent component, View root, AppCompatImageView iconImage, LinearLayout firstRow, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView thumbnailImage, LinearLayout secondRow, AppCompatTextView tagText, ConstraintLayout rootLayout, LinearLayout footerLayout, RoundedImageView coverImage, AppCompatTextView authorText) {
        // Passes zero as the number of observed local fields, which matches onFieldChange
        // returning false.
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
        // When attachToParent is true the root is added to parent.
        View root = inflater.inflate(R.layout.item_home_recommend_layout, parent, false);
        // Passing a null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflating with attach false keeps root as the layout's own top view, which the
        // ConstraintLayout cast needs. findViewById returns null for any id the layout lacks, and
        // that field is then left null.
        DramaItemBinding binding = new DramaItemBinding(null, root, null, null, root.findViewById(R.id.title_text), null, null, null,
                null, (ConstraintLayout) root, null, root.findViewById(R.id.cover_image), null);
        // A missing id leaves its field null rather than failing.
        binding.clickArea = root.findViewById(R.id.click_area);
        binding.labelIcon = root.findViewById(R.id.label_icon);
        binding.statsLayout = root.findViewById(R.id.stats_layout);
        binding.statsIcon = root.findViewById(R.id.stats_icon);
        binding.statsText = root.findViewById(R.id.stats_text);
        binding.hotInfoLayout = root.findViewById(R.id.hot_info_layout);
        binding.hotText = root.findViewById(R.id.hot_text);
        binding.hotIndicator = root.findViewById(R.id.hot_indicator);
        binding.watchedText = root.findViewById(R.id.watched_text);
        binding.subTagLayout = root.findViewById(R.id.sub_tag_layout);
        return binding;
    }

    @NonNull
    public static DramaItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to build LayoutParams from,
        // so the root comes back without them.
        return inflate(inflater, null, false);
    }

    /**
     * Empty: the binding writes nothing to its views, so callers fill them through the fields.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings finds nothing to run.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id without storing the value.
        return true;
    }
}
