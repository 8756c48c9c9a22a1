/*
 * Builds a view binding for the home fragment layout: inflate creates the view tree, looks up each
 * required child by id in a fixed order, and returns a binding that holds the root plus seven of
 * those views. The first lookup that comes back null stops the search and throws a
 * NullPointerException naming that id's resource. Every listed view must therefore exist in the
 * layout, even when the binding does not keep it. The stub child is wrapped in its own
 * StubEmptyOrLoadingBinding before the binding is built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout historyBottomBgLayout;

    @NonNull
    public final FrameLayout homeCdParentLayout;

    /**
     * Filled from the view with id lBottomTip, not from an id named after this field.
     */
    @NonNull
    public final LinearLayout bottomTipLayout;

    @NonNull
    public final RecyclerView listRecyclerView;

    /**
     * Built from the stubView child during inflate, so the stub's own views are reached through
     * this binding, not through fields here.
     */
    @NonNull
    public final StubEmptyOrLoadingBinding stubBinding;

    @NonNull
    public final SmartRefreshLayout swipeRefreshLayout;

    /**
     * Filled from the view with id tvBottomTip.
     */
    @NonNull
    public final TextView bottomTipView;

    /**
     * Stores the given views as they are, with no checks; inflate is the path that first checks
     * each one exists.
     */
    public FragmentHomeBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout historyBottomBgLayout, @NonNull FrameLayout homeCdParentLayout,
            @NonNull LinearLayout bottomTipLayout, @NonNull RecyclerView listRecyclerView,
            @NonNull StubEmptyOrLoadingBinding stubBinding,
            @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull TextView bottomTipView) {
        this.rootView = rootView;
        this.historyBottomBgLayout = historyBottomBgLayout;
        this.homeCdParentLayout = homeCdParentLayout;
        this.bottomTipLayout = bottomTipLayout;
        this.listRecyclerView = listRecyclerView;
        this.stubBinding = stubBinding;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.bottomTipView = bottomTipView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root can take layout params from it, but attaching is left
        // to the addView call below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws.
            parent.addView(root);
        }
        // Always holds the id of the lookup in progress, so after any break it names the view that
        // was missing.
        int id;
        // Any break out of this labeled block skips the return and falls through to the throw
        // below; only a run in which every lookup succeeds reaches the constructor call.
        missingId: {
            id = R.id.bottom_his_close;
            // Views such as this one are checked for presence but are not stored in the binding.
            ImageView bottomHisClose = ViewBindings.findChildViewById(root, id);
            if (bottomHisClose == null) {
                break missingId;
            }

            id = R.id.bottom_his_drama_desc;
            TextView bottomHisDramaDesc = ViewBindings.findChildViewById(root, id);
            if (bottomHisDramaDesc == null) {
                break missingId;
            }

            id = R.id.bottom_his_drama_title;
            TextView bottomHisDramaTitle = ViewBindings.findChildViewById(root, id);
            if (bottomHisDramaTitle == null) {
                break missingId;
            }

            id = R.id.bottom_his_img;
            RoundedImageView bottomHisImg = ViewBindings.findChildViewById(root, id);
            if (bottomHisImg == null) {
                break missingId;
            }

            id = R.id.bottom_his_play;
            ImageView bottomHisPlay = ViewBindings.findChildViewById(root, id);
            if (bottomHisPlay == null) {
                break missingId;
            }

            id = R.id.clVideo;
            ConstraintLayout clVideo = ViewBindings.findChildViewById(root, id);
            if (clVideo == null) {
                break missingId;
            }

            id = R.id.dismissCdIv;
            AppCompatImageView dismissCdIv = ViewBindings.findChildViewById(root, id);
            if (dismissCdIv == null) {
                break missingId;
            }

            id = R.id.history_bottom_bg_layout;
            FrameLayout historyBottomBgLayout = ViewBindings.findChildViewById(root, id);
            if (historyBottomBgLayout == null) {
                break missingId;
            }

            id = R.id.history_bottom_view;
            ConstraintLayout historyBottomView = ViewBindings.findChildViewById(root, id);
            if (historyBottomView == null) {
                break missingId;
            }

            id = R.id.home_cd_gray_laView;
            ConstraintLayout homeCdGrayLaView = ViewBindings.findChildViewById(root, id);
            if (homeCdGrayLaView == null) {
                break missingId;
            }

            id = R.id.home_cd_light_laView;
            LottieAnimationView homeCdLightLaView = ViewBindings.findChildViewById(root, id);
            if (homeCdLightLaView == null) {
                break missingId;
            }

            id = R.id.home_cd_parent_layout;
            FrameLayout homeCdParentLayout = ViewBindings.findChildViewById(root, id);
            if (homeCdParentLayout == null) {
                break missingId;
            }

            id = R.id.home_cd_tv;
            AppCompatTextView homeCdTv = ViewBindings.findChildViewById(root, id);
            if (homeCdTv == null) {
                break missingId;
            }

            id = R.id.ivCover;
            RoundedImageView ivCover = ViewBindings.findChildViewById(root, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivHisClose;
            ImageView ivHisClose = ViewBindings.findChildViewById(root, id);
            if (ivHisClose == null) {
                break missingId;
            }

            id = R.id.ivHisPlay;
            ImageView ivHisPlay = ViewBindings.findChildViewById(root, id);
            if (ivHisPlay == null) {
                break missingId;
            }

            id = R.id.lBottomTip;
            LinearLayout lBottomTip = ViewBindings.findChildViewById(root, id);
            if (lBottomTip == null) {
                break missingId;
            }

            id = R.id.list_recycler_view;
            RecyclerView listRecyclerView = ViewBindings.findChildViewById(root, id);
            if (listRecyclerView == null) {
                break missingId;
            }

            View stubView;
            id = R.id.stubView;
            stubView = ViewBindings.findChildViewById(root, id);
            if (stubView == null) {
                break missingId;
            }
            // The stub is bound as soon as it is found, ahead of the lookups for
            // swipeRefreshLayout, tvBottomTip, tvChapter and tvTitle.
            StubEmptyOrLoadingBinding stubBinding = StubEmptyOrLoadingBinding.bind(stubView);

            id = R.id.swipeRefreshLayout;
            SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tvBottomTip;
            TextView tvBottomTip = ViewBindings.findChildViewById(root, id);
            if (tvBottomTip == null) {
                break missingId;
            }

            id = R.id.tvChapter;
            TextView tvChapter = ViewBindings.findChildViewById(root, id);
            if (tvChapter == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The layout's root must be a RelativeLayout; any other root type makes this cast
            // throw ClassCastException.
            return new FragmentHomeBinding((RelativeLayout) root, historyBottomBgLayout,
                    homeCdParentLayout, lBottomTip, listRecyclerView, stubBinding,
                    swipeRefreshLayout, tvBottomTip);
        }
        // For example, if tvTitle is absent, id still holds R.id.tvTitle from the last assignment,
        // and its full resource name is appended to the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
