/*
 * Concrete data binding for a title row, whose image and text views go to
 * VideoListDividerItemBinding. It binds no variables, so setVariable accepts any id and field
 * changes are ignored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class TitleImageBinding extends VideoListDividerItemBinding {

	public static final SparseIntArray viewIdToIndex = new SparseIntArray();

	/**
	 * Set to 1 by invalidateAll and cleared by executeBindings. It is read and written only while
	 * holding this object's lock.
	 */
	public long dirtyFlags;

	static {
		viewIdToIndex.put(R.id.ll_title, 1);
		viewIdToIndex.put(R.id.iv, 2);
		viewIdToIndex.put(R.id.tvTitle, 3);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0) {
				return false;
			}
			return true;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int i, Object obj, int i2) {
		return false;
	}

	@Override
	public final boolean setVariable(int i, Object obj) {
		return true;
	}

	public TitleImageBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView) {
		super(dataBindingComponent, view, imageView, textView);
	}
}
