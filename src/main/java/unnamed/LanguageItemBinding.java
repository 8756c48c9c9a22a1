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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * Abstract binding for language_list_item_layout with no observable fields, as the 0 passed to
 * ViewDataBinding shows.
 */
public abstract class LanguageItemBinding extends ViewDataBinding {

	public final ImageView checkView;
	public final ImageView iconView;
	public final RelativeLayout container;
	public final AppCompatTextView nameText;

	/**
	 * Argument order differs from field order: check view, name text, container, then icon view.
	 */
	public LanguageItemBinding(DataBindingComponent bindingComponent, View view, ImageView checkView,
								  AppCompatTextView nameText, RelativeLayout container, ImageView iconView) {
		super((Object) bindingComponent, view, 0);
		this.checkView = checkView;
		this.iconView = iconView;
		this.nameText = nameText;
		this.container = container;
	}

	@NonNull
	public static LanguageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return (LanguageItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.language_list_item_layout, null, false, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LanguageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
		return (LanguageItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.language_list_item_layout, viewGroup, z, DataBindingUtil.getDefaultComponent());
	}

}
