/*
 * Empty CreationExtras key type with no equals override, so each instance matches only itself when
 * used as a key.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelKey implements CreationExtras.Key {
}
