/*
 * Abstract data binding for the not-enough-coin unlock dialog layout. Both static inflate methods
 * build it through ViewDataBinding.inflateInternal with the default binding component. The
 * one-argument form uses no parent and does not attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public abstract class NotEnoughCoinUnlockBinding extends ViewDataBinding {
    /**
     * The int is the number of observable fields, passed on to the ViewDataBinding base.
     */
    public NotEnoughCoinUnlockBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @NonNull
    public static NotEnoughCoinUnlockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return (NotEnoughCoinUnlockBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_not_enough_coin_unlock_layout, (ViewGroup) null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotEnoughCoinUnlockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return (NotEnoughCoinUnlockBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_not_enough_coin_unlock_layout, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
