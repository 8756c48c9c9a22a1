/*
 * Binds the detail drama screen layout to typed views. inflate inflates the layout without
 * attaching it, adds it to the parent if asked, then looks up each required child id in a fixed
 * order. The first lookup that finds nothing ends the search and throws an exception naming that
 * id. When every lookup succeeds, the found views go to the constructor, which stores them in
 * public final fields, and getRoot returns the layout root. The binding only holds references: it
 * sets no listeners or state on any view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenvovia.happy.look.ui.media3play.MaxHeightRecyclerView;
import com.zenvovia.happy.look.ui.media3play.detail.DetailMedia3PlayViewPage;
import com.zenvovia.happy.look.ui.views.VideoSeekBar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class DetailDramaBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every other field is a view found beneath
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout EpisodeLayout;

  @NonNull
  public final DetailMedia3PlayViewPage playViewPage;

  @NonNull
  public final ConstraintLayout awardActivityGroup;

  @NonNull
  public final LinearLayout backAndTitleGroup;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView closeAwardIv;

  @NonNull
  public final AppCompatImageView collectImg;

  @NonNull
  public final LinearLayout collectTipLayout;

  @NonNull
  public final AppCompatTextView comingSoonTipsTv;

  @NonNull
  public final AppCompatTextView currentProgressTv;

  @NonNull
  public final FrameLayout getMoreLayout;

  @NonNull
  public final ImageView ivVideoClose;

  @NonNull
  public final MaxHeightRecyclerView listRecyclerView;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final View osStatusBar;

  @NonNull
  public final FrameLayout playAdLayout;

  @NonNull
  public final LinearLayout rewardUnlockLayout;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final AppCompatTextView speedTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView tvEpisode;

  @NonNull
  public final TextView tvRefreshView;

  @NonNull
  public final TextView tvTitleDetail;

  @NonNull
  public final VideoSeekBar videoSeekBar;

  @NonNull
  public final FrameLayout videoSeekParent;

  @NonNull
  public final ConstraintLayout videoTableLayout;

  public DetailDramaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout EpisodeLayout, @NonNull DetailMedia3PlayViewPage PlayViewPage,
      @NonNull ConstraintLayout awardActivityGroup, @NonNull LinearLayout backAndTitleGroup,
      @NonNull AppCompatImageView backIv,
      @NonNull AppCompatImageView closeAwardIv, @NonNull AppCompatImageView collectImg,
      @NonNull LinearLayout collectTipLayout, @NonNull AppCompatTextView comingSoonTipsTv,
      @NonNull AppCompatTextView currentProgressTv, @NonNull FrameLayout getMoreLayout,
      @NonNull ImageView ivVideoClose, @NonNull MaxHeightRecyclerView listRecyclerView,
      @NonNull LottieAnimationView loadingView, @NonNull LinearLayout noDataLayout,
      @NonNull View osStatusBar, @NonNull FrameLayout playAdLayout,
      @NonNull LinearLayout rewardUnlockLayout, @NonNull LinearLayout speedLayout,
      @NonNull AppCompatTextView speedTv, @NonNull AppCompatTextView titleTv,
      @NonNull AppCompatTextView tvEpisode, @NonNull TextView tvRefreshView,
      @NonNull TextView tvTitleDetail, @NonNull VideoSeekBar videoSeekBar,
      @NonNull FrameLayout videoSeekParent, @NonNull ConstraintLayout videoTableLayout) {
    // Stores each view as given with no null checks, so the @NonNull guarantees hold only when the
    // constructor is called from inflate, which checks every view first.
    this.rootView = rootView;
    this.EpisodeLayout = EpisodeLayout;
    this.playViewPage = PlayViewPage;
    this.awardActivityGroup = awardActivityGroup;
    this.backAndTitleGroup = backAndTitleGroup;
    this.backIv = backIv;
    this.closeAwardIv = closeAwardIv;
    this.collectImg = collectImg;
    this.collectTipLayout = collectTipLayout;
    this.comingSoonTipsTv = comingSoonTipsTv;
    this.currentProgressTv = currentProgressTv;
    this.getMoreLayout = getMoreLayout;
    this.ivVideoClose = ivVideoClose;
    this.listRecyclerView = listRecyclerView;
    this.loadingView = loadingView;
    this.noDataLayout = noDataLayout;
    this.osStatusBar = osStatusBar;
    this.playAdLayout = playAdLayout;
    this.rewardUnlockLayout = rewardUnlockLayout;
    this.speedLayout = speedLayout;
    this.speedTv = speedTv;
    this.titleTv = titleTv;
    this.tvEpisode = tvEpisode;
    this.tvRefreshView = tvRefreshView;
    this.tvTitleDetail = tvTitleDetail;
    this.videoSeekBar = videoSeekBar;
    this.videoSeekParent = videoSeekParent;
    this.videoTableLayout = videoTableLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same root on every call, since the field is final.
    return rootView;
  }

  @NonNull
  public static DetailDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and takes no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return this layout's own root rather than parent,
    // which the later cast and getRoot need. parent is still passed so that its layout params are
    // applied to the root.
    View rootView = inflater.inflate(R.layout.activity_detail_drama_layout, parent, false);
    // Adding the view by hand gives the same attached result as inflating with attach true. A
    // caller that passes true with a null parent gets a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view. It is declared outside the labeled block so the code after the block can read it.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return at its end and
    // falling through to the throw below. Only a run in which every lookup succeeds reaches the
    // return.
    missingId: {
      id = R.id.EpisodeLayout;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. Lookups run in this order, so if awardActivityGroup and backIv were both gone,
      // the error would name awardActivityGroup.
      LinearLayout EpisodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (EpisodeLayout == null) {
        break missingId;
      }

      // The id is PlayViewPage while the field is playViewPage. The id, not the field name, must
      // match the layout.
      id = R.id.PlayViewPage;
      DetailMedia3PlayViewPage PlayViewPage = ViewBindings.findChildViewById(rootView, id);
      if (PlayViewPage == null) {
        break missingId;
      }

      id = R.id.awardActivityGroup;
      ConstraintLayout awardActivityGroup = ViewBindings.findChildViewById(rootView, id);
      if (awardActivityGroup == null) {
        break missingId;
      }

      // These views are searched for and must exist, or inflation fails, but no field keeps them.
      // This applies to awardProgress, coin_fly_Lottie, collect_tip_tx, count_down_tv,
      // getMoreTv and turntableView. Removing one from the layout breaks inflation, not just this
      // reference.
      id = R.id.awardProgress;
      CircularProgressIndicator awardProgress = ViewBindings.findChildViewById(rootView, id);
      if (awardProgress == null) {
        break missingId;
      }

      id = R.id.backAndTitleGroup;
      LinearLayout backAndTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (backAndTitleGroup == null) {
        break missingId;
      }

      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.closeAwardIv;
      AppCompatImageView closeAwardIv = ViewBindings.findChildViewById(rootView, id);
      if (closeAwardIv == null) {
        break missingId;
      }

      id = R.id.coin_fly_Lottie;
      LottieAnimationView coinFlyLottie = ViewBindings.findChildViewById(rootView, id);
      if (coinFlyLottie == null) {
        break missingId;
      }

      id = R.id.collectImg;
      AppCompatImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      // Snake-case ids map to camelCase names here, for example collect_tip_layout to
      // collectTipLayout and getMore_layout to getMoreLayout. Renaming the id in the layout needs
      // a change on this line.
      id = R.id.collect_tip_layout;
      LinearLayout collectTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectTipLayout == null) {
        break missingId;
      }

      id = R.id.collect_tip_tx;
      TextView collectTipTx = ViewBindings.findChildViewById(rootView, id);
      if (collectTipTx == null) {
        break missingId;
      }

      id = R.id.comingSoonTipsTv;
      AppCompatTextView comingSoonTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonTipsTv == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.currentProgressTv;
      AppCompatTextView currentProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (currentProgressTv == null) {
        break missingId;
      }

      id = R.id.getMore_layout;
      FrameLayout getMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (getMoreLayout == null) {
        break missingId;
      }

      id = R.id.getMoreTv;
      AppCompatTextView getMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (getMoreTv == null) {
        break missingId;
      }

      id = R.id.ivVideoClose;
      ImageView ivVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoClose == null) {
        break missingId;
      }

      id = R.id.list_recycler_view;
      MaxHeightRecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.os_status_bar;
      View osStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (osStatusBar == null) {
        break missingId;
      }

      id = R.id.play_ad_layout;
      FrameLayout playAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (playAdLayout == null) {
        break missingId;
      }

      id = R.id.rewardUnlockLayout;
      LinearLayout rewardUnlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardUnlockLayout == null) {
        break missingId;
      }

      id = R.id.speedLayout;
      LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.speedTv;
      AppCompatTextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.turntableView;
      AppCompatImageView turntableView = ViewBindings.findChildViewById(rootView, id);
      if (turntableView == null) {
        break missingId;
      }

      id = R.id.tvEpisode;
      AppCompatTextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R.id.tv_refresh_View;
      TextView tvRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshView == null) {
        break missingId;
      }

      id = R.id.tvTitleDetail;
      TextView tvTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetail == null) {
        break missingId;
      }

      id = R.id.videoSeekBar;
      VideoSeekBar videoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekBar == null) {
        break missingId;
      }

      id = R.id.videoSeekParent;
      FrameLayout videoSeekParent = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekParent == null) {
        break missingId;
      }

      id = R.id.videoTableLayout;
      ConstraintLayout videoTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTableLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even when every child was found.
      return new DetailDramaBinding((ConstraintLayout) rootView, EpisodeLayout, PlayViewPage,
          awardActivityGroup, backAndTitleGroup, backIv, closeAwardIv, collectImg, collectTipLayout,
          comingSoonTipsTv, currentProgressTv, getMoreLayout, ivVideoClose, listRecyclerView,
          loadingView, noDataLayout, osStatusBar, playAdLayout, rewardUnlockLayout, speedLayout,
          speedTv, titleTv, tvEpisode, tvRefreshView, tvTitleDetail, videoSeekBar, videoSeekParent,
          videoTableLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing backIv
    // gives a message ending in id/backIv. The name is built only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by this exception, never by a null binding, so callers get either
    // a complete binding or the throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
