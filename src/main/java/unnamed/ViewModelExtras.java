/*
 * Returns the shared empty CreationExtras whatever the receiver is, so this helper never supplies
 * any default extras.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class ViewModelExtras {
    public static CreationExtras getDefaultViewModelCreationExtras(HasDefaultViewModelProviderFactory receiver) {
        return CreationExtras.Empty.INSTANCE;
    }
}
