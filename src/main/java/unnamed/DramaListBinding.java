/*
 * Wraps an inflated fragment_drama_list in typed fields for the My List screen. Both inflate
 * overloads end in bind, which looks up nine views under the root in a fixed order. It builds the
 * binding only if all are present; otherwise it throws a NullPointerException with the resource
 * name of the first missing one. getRoot returns the root LinearLayout, and the fields are final,
 * so a binding always refers to the views of the one tree it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * Binds fragment_drama_list: the My List tab (My Like / History switch, the select-all box and
 * close icon of the selection mode, the refreshable list and its empty view).
 */
public final class DramaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbMyLike;

  @NonNull
  public final RadioButton rbHistory;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyLayout;

  private DramaListBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbMyLike, @NonNull RadioButton rbHistory, @NonNull ImageView closeIv, @NonNull CheckBox selectAllCheckBox, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.radioGroup = radioGroup;
    this.rbMyLike = rbMyLike;
    this.rbHistory = rbHistory;
    this.closeIv = closeIv;
    this.selectAllCheckBox = selectAllCheckBox;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DramaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only when asked, so bind always
    // receives the layout's own root rather than parent; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_drama_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramaListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break jumps to the error below with id still
    // naming the view that was not found; reaching the return means all nine exist.
    missingId: {
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_my_like;
      RadioButton rbMyLike = ViewBindings.findChildViewById(rootView, id);
      if (rbMyLike == null) {
        break missingId;
      }

      id = R.id.rb_history;
      RadioButton rbHistory = ViewBindings.findChildViewById(rootView, id);
      if (rbHistory == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.select_all_check_box;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      // The lookup assigns the found view to the declared type, so a view with this id of another
      // class fails with ClassCastException rather than with the missing-view error.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new DramaListBinding((LinearLayout) rootView, statusBarView, radioGroup, rbMyLike, rbHistory, closeIv, selectAllCheckBox, refreshLayout, recyclerView, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
