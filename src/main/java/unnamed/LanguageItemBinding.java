/*
 * Base binding for a language list row, holding its check icon, leading icon, name text and root
 * container. inflate builds the concrete LanguageListItemLayoutBindingImpl by hand, finds each
 * view by id, and marks the binding invalid so that its bindings are scheduled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public abstract class LanguageItemBinding extends ViewDataBinding {

	public final ImageView checkView;
	public final ImageView iconView;
	public final RelativeLayout container;
	public final AppCompatTextView nameText;

	public LanguageItemBinding(DataBindingComponent bindingComponent, View view, ImageView checkView,
								  AppCompatTextView nameText, RelativeLayout container, ImageView iconView) {
		// The 0 tells ViewDataBinding that there are no observable local fields to track.
		super((Object) bindingComponent, view, 0);
		this.checkView = checkView;
		this.iconView = iconView;
		this.nameText = nameText;
		this.container = container;
	}

	@NonNull
	public static LanguageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	@NonNull
	public static LanguageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
		View view = layoutInflater.inflate(R.layout.language_list_item_layout, viewGroup, false);
		// The view is inflated unattached, and with z true it is then added to viewGroup. So z
		// true needs a non-null viewGroup.
		if (z) {
			viewGroup.addView(view);
		}
		// Views found by id, as the mapper's mapBindings would (no DataBinderMapperImpl is built).
		LanguageListItemLayoutBindingImpl binding = new LanguageListItemLayoutBindingImpl(null, view,
				view.findViewById(R.id.check_view), view.findViewById(R.id.name_text),
				(RelativeLayout) view, view.findViewById(R.id.icon_view));
		// The root cast above requires the layout root to be a RelativeLayout.
		binding.invalidateAll();
		return binding;
	}

}
