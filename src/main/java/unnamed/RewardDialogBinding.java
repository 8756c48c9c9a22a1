/*
 * Abstract binding base for the dialog_reward_starmobi_layout layout. Both inflate overloads use
 * the default binding component: one inflates with no parent and does not attach, and the other
 * uses the caller's parent and attach flag.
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

public abstract class RewardDialogBinding extends ViewDataBinding {
	@NonNull
	public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return (RewardDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reward_starmobi_layout, null, false, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return (RewardDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reward_starmobi_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * localFieldCount is passed straight through; DialogRewardBinding passes 0.
	 */
	public RewardDialogBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
