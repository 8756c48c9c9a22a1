/*
 * Data-binding class for a book item layout that binds no variables. Its only state is dirtyFlags,
 * guarded by the instance lock: invalidateAll sets it and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class BookItemBinding extends BookItemBindingBase {

	/**
	 * Maps each layout view id to its slot index; filled once when the class loads.
	 */
	public static final SparseIntArray viewIdToIndex = new SparseIntArray();

	public long dirtyFlags;

	static {
		viewIdToIndex.put(R.id.root_layout, 1);
		viewIdToIndex.put(R.id.thumbnail_iv, 2);
		viewIdToIndex.put(R.id.index_iv, 3);
		viewIdToIndex.put(R.id.type_tv, 4);
		viewIdToIndex.put(R.id.title_tv, 5);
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

	public BookItemBinding(Object obj, View view, int index) {
		super(obj, view, index);
	}

}
