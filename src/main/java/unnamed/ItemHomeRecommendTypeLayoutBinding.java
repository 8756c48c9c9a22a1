/*
 * Data-binding class for a recommendation row with a banner pager, an indicator, a play image and
 * a constraint-layout root. It declares no bindable variables: setVariable accepts any id and
 * returns true, field changes are ignored, and executeBindings only clears the dirty flag.
 * invalidateAll sets the flag and requests a rebind, so hasPendingBindings reports true until the
 * next executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class ItemHomeRecommendTypeLayoutBinding extends BannerItemBinding {
    /**
     * Maps the layout's view ids to slot numbers 1 to 4, starting with R.id.bg.
     */
    public static final SparseIntArray idIndexes;
    /**
     * Non-zero means a rebind is pending; every read and write is synchronized on this binding.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idIndexes = sparseIntArray;
        sparseIntArray.put(R.id.bg, 1);
        idIndexes.put(R.id.banner_view, 2);
        idIndexes.put(R.id.play, 3);
        idIndexes.put(R.id.indicator_view, 4);
    }

    public ItemHomeRecommendTypeLayoutBinding(DataBindingComponent dataBindingComponent, View view, BannerViewPager bannerViewPager, IndicatorView indicatorView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout) {
        super(dataBindingComponent, view, bannerViewPager, indicatorView, appCompatImageView, constraintLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The rebind is requested after the lock is released, once the flag is already set.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
