/*
 * Binds the search screen layout to typed views. inflate inflates the layout without attaching it,
 * adds it to the parent if asked, then looks up each required child id in order. The first lookup
 * that returns null ends the search and throws an exception naming that id. On success the
 * constructor stores the found views in public final fields, and getRoot returns the root
 * ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView clearSearchIv;

  @NonNull
  public final LinearLayout noResultDataLayout;

  @NonNull
  public final View osStatusBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final AppCompatImageView searchIv;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final AppCompatTextView searchTv;

  public SearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull AppCompatImageView clearSearchIv,
      @NonNull LinearLayout noResultDataLayout, @NonNull View osStatusBar,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEt,
      @NonNull AppCompatImageView searchIv, @NonNull ConstraintLayout searchLayout,
      @NonNull AppCompatTextView searchTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.clearSearchIv = clearSearchIv;
    this.noResultDataLayout = noResultDataLayout;
    this.osStatusBar = osStatusBar;
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the call returns this layout's root, not parent, and
    // attaches by hand below. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View rootView = inflater.inflate(R.layout.activity_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Each null lookup breaks out of this block, past the return, to the throw below.
    missingId: {
      // The id is back while the field is backIv, so renaming the id in the layout means changing
      // this line, not the field.
      id = R.id.back;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.clearSearchIv;
      AppCompatImageView clearSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIv == null) {
        break missingId;
      }

      // ll_top is required, since a missing view fails inflation, yet no field keeps it. Removing
      // it from the layout breaks inflate even though nothing reads it.
      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.noResultDataLayout;
      LinearLayout noResultDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultDataLayout == null) {
        break missingId;
      }

      id = R.id.os_status_bar;
      View osStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (osStatusBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      AppCompatImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchTv;
      AppCompatTextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException even after every child was found.
      return new SearchActivityBinding((ConstraintLayout) rootView, backIv, clearSearchIv,
          noResultDataLayout, osStatusBar, recyclerView, searchEt, searchIv, searchLayout, searchTv);
    }
    // id still holds the failed lookup, so a missing search_et gives a message ending in
    // id/search_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
