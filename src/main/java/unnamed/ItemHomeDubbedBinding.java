/*
 * View binding for a home list row. inflate builds the row from its layout and optionally attaches
 * it. bind looks up seven child views by id, fails on the first one that is absent, and otherwise
 * keeps them as fields beside the ConstraintLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * Binding for item_home_dubbed_layout, a drama row of the Dubbed and New channels.
 */
public final class ItemHomeDubbedBinding implements ViewBinding {
    public final RoundedImageView coverImage;

    public final AppCompatTextView durationView;

    public final LinearLayout infoLayout;

    public final LinearLayout contentLayout;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView tagView;

    public final AppCompatTextView titleView;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * present.
     */
    private ItemHomeDubbedBinding(ConstraintLayout rootLayout, AppCompatTextView durationView, AppCompatTextView subtitleView, LinearLayout infoLayout, AppCompatTextView tagView, RoundedImageView coverImage, AppCompatTextView titleView, LinearLayout contentLayout) {
        this.durationView = durationView;
        this.subtitleView = subtitleView;
        this.infoLayout = infoLayout;
        this.tagView = tagView;
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root is the view passed to bind, cast to ConstraintLayout.
        return rootLayout;
    }

    @NonNull
    public static ItemHomeDubbedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean root) {
        // attachToRoot is false so that the inflated row itself is returned; attaching is done by
        // hand below.
        View view = layoutInflater.inflate(R.layout.item_home_dubbed_layout, viewGroup, false);
        // When root is true, viewGroup must be non-null, or addView throws NullPointerException.
        if (root) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemHomeDubbedBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so the error message can name the missing view.
        int id;
        // Each failed lookup breaks out of this block to the error path; reaching the constructor
        // call means all seven views were found.
        missingId: {
            id = R.id.duration_view;
            AppCompatTextView durationView = ViewBindings.findChildViewById(rootView, id);
            if (durationView == null) {
                break missingId;
            }
            id = R.id.subtitle_view;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.tag_view;
            AppCompatTextView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }
            id = R.id.cover_image;
            RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.title_view;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemHomeDubbedBinding((ConstraintLayout) rootView, durationView, subtitleView, infoLayout, tagView, coverImage, titleView, contentLayout);
        }
        // For example, if the cover image is absent, id still holds R.id.cover_image, and its full
        // resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
