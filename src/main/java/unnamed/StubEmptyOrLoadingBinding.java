/*
 * Wraps an inflated view and its three required children. bind looks each child up by id in a
 * fixed order. It either returns a binding holding all of them or throws, naming the first id it
 * could not find.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * Binds stub_empty_or_loading_layout, the loading and empty states a list screen includes
 * (FragmentHomeBinding's stubView): the loading layout, the empty layout and its message.
 */
public final class StubEmptyOrLoadingBinding implements ViewBinding {
  /**
   * Kept as a plain View, since bind accepts any root type without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView messageText;

  private StubEmptyOrLoadingBinding(@NonNull View rootView, @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout emptyLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.emptyLayout = emptyLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StubEmptyOrLoadingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error path. Reaching the
    // return means all three views were found.
    missingId: {
      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new StubEmptyOrLoadingBinding(rootView, loadingLayout, emptyLayout, messageText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. The
    // NullPointerException stands in for returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
