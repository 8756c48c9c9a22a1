/*
 * Data-binding class for a home list item that has no bindable variables. It registers the item's
 * view ids and keeps its binding state as one dirty flag. invalidateAll sets the flag and requests
 * a rebind, hasPendingBindings reports whether the flag is set, and executeBindings only clears
 * it, so a rebind writes nothing into the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class BookItemBinding2 extends ItemHomeDubbedBinding {
    /**
     * Dirty bits: 1 after invalidateAll and 0 after executeBindings. They are read and written
     * only under the instance lock.
     */
    public long bindingFlags;

    /**
     * Maps each layout view id to an integer from 1 to 8. The map is static, so all instances
     * share it, and it is filled once when the class loads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.root_layout, 1);
        VIEW_IDS.put(R.id.thumbnail_iv, 2);
        VIEW_IDS.put(R.id.episodeCountTv, 3);
        VIEW_IDS.put(R.id.title_tv, 4);
        VIEW_IDS.put(R.id.type_Layout, 5);
        VIEW_IDS.put(R.id.desc_tv, 6);
        VIEW_IDS.put(R.id.hotLabel_layout, 7);
        VIEW_IDS.put(R.id.hotLabel_Tv, 8);
    }

    public BookItemBinding2(DataBindingComponent bindingComponent, View root,
                            AppCompatTextView descTv, AppCompatTextView episodeCountTv,
                            LinearLayout hotLabelLayout, AppCompatTextView hotLabelTv,
                            ConstraintLayout rootLayout, RoundedImageView thumbnailIv,
                            AppCompatTextView titleTv, LinearLayout typeLayout) {
        super(bindingComponent, root, descTv, episodeCountTv, hotLabelLayout, hotLabelTv, rootLayout, thumbnailIv, titleTv, typeLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.bindingFlags = 1;
        }
        // requestRebind is called after the lock is released, so the flag is already set when the
        // rebind is requested.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.bindingFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object data) {
        // Accepts any variable id, ignores the data and reports success.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.bindingFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object source, int bitField) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
