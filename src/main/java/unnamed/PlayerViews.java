/*
 * Inflates detail_play_page_item and looks up seven required children by id, failing with the
 * resource name of the first one that is missing. inflate inflates detached and adds the root to
 * parent itself when attachToParent is set, so bind always starts from the layout's root, which
 * must be a FrameLayout. PlayerViewViewHolder keeps one of these per pager page, and
 * PlayViewPageAdapter loads covers into its cover view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * Typed references to the views of one detail player page, detail_play_page_item: the container
 * the shared player view moves into, the cover shown before it plays, the placeholder, the
 * content group, the subtitles, the play/pause (collect) button and the buffering spinner.
 */
public final class PlayerViews implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are its children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final View placeholder;

  @NonNull
  public final FrameLayout content;

  /**
   * A media3 SubtitleView, so cues can be set on it directly.
   */
  @NonNull
  public final SubtitleView subtitle;

  @NonNull
  public final AppCompatImageView collectButton;

  @NonNull
  public final ProgressBar loadingView;

  private PlayerViews(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull AppCompatImageView cover, @NonNull View placeholder, @NonNull FrameLayout content,
      @NonNull SubtitleView subtitle, @NonNull AppCompatImageView collectButton,
      @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.container = container;
    this.cover = cover;
    this.placeholder = placeholder;
    this.content = content;
    this.subtitle = subtitle;
    this.collectButton = collectButton;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the returned root is this layout and not parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.detail_play_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViews bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id on the child that
    // was not found. The lookups run in field order.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SubtitleView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.collectButton;
      AppCompatImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new PlayerViews((FrameLayout) rootView, container, cover, placeholder, content,
          subtitle, collectButton, loadingView);
    }
    // getResourceName turns the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
