/*
 * Binds item_rank_title_layout by hand, without the data binding mapper. inflate inflates the
 * layout, attaches it if asked, finds the title view by id and wraps it. The binding has no
 * variables or observed fields, so executeBindings does nothing and hasPendingBindings reports
 * false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public class ItemRankTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  public ItemRankTitleBinding(final DataBindingComponent _bindingComponent, final View _root,
      final AppCompatTextView titleText) {
    super((Object) _bindingComponent, _root, 0);
    this.titleText = titleText;
  }

  @NonNull
  public static ItemRankTitleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Inflated unattached so that the row itself is returned and not the parent; attaching is done
    // below. Passing attachToRoot true with a null root throws NullPointerException at addView.
    View view = inflater.inflate(R.layout.item_rank_title_layout, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // Views found by id, as the mapper's mapBindings would (no DataBinderMapperImpl is built).
    ItemRankTitleBinding binding = new ItemRankTitleBinding(null, view, view.findViewById(R.id.title_text));
    // invalidateAll only calls requestRebind, which schedules a pass that binds nothing.
    binding.invalidateAll();
    return binding;
  }

  @NonNull
  public static ItemRankTitleBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null root and no attaching, addView is never reached.
    return inflate(inflater, null, false);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id, reporting the variable as handled even though it is discarded.
    return true;
  }
}
