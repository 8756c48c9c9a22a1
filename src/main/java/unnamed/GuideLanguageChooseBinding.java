/*
 * Builds a view binding for the language choice screen: inflate creates the layout, checks five
 * children by id in a fixed order, and returns a binding over the ConstraintLayout root and four
 * of them. The first missing child ends the checks with a NullPointerException that names its
 * resource. The title container is required even though no field keeps it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class GuideLanguageChooseBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatTextView chooseButton;

    @NonNull
    public final RecyclerView languageList;

    @NonNull
    public final TextView languageTitle;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the views unchecked; inflate does the existence checks before it calls this.
     */
    public GuideLanguageChooseBinding(@NonNull ConstraintLayout rootView,
           @NonNull AppCompatTextView chooseButton, @NonNull AppCompatImageView backButton,
           @NonNull RecyclerView languageList, @NonNull
            TextView languageTitle) {
        this.rootView = rootView;
        this.chooseButton = chooseButton;
        this.backButton = backButton;
        this.languageList = languageList;
        this.languageTitle = languageTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideLanguageChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideLanguageChooseBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, not by the inflater; a null parent with
        // attachToParent true throws there.
        View root = inflater.inflate(R.layout.guide_language_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Any break skips the return, and id then still holds the id that failed, which the throw
        // turns into a resource name.
        missingId: {
            id = R.id.choose;
            AppCompatTextView chooseButton = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (chooseButton == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.l_title;
            // Must exist but is not kept in the binding.
            LinearLayoutCompat lTitle = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
            if (lTitle == null) {
                break missingId;
            }

            id = R.id.language_recycleview;
            RecyclerView languageList = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (languageList == null) {
                break missingId;
            }

            id = R.id.language_title;
            TextView languageTitle = (TextView) ViewBindings.findChildViewById(root, id);
            if (languageTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast fails.
            return new GuideLanguageChooseBinding((ConstraintLayout) root, chooseButton,
                    backButton, languageList, languageTitle);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
