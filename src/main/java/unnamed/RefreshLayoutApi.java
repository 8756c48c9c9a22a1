/*
 * Refresh-layout contract: exposes its layout view, and both setters return the interface so calls
 * can be chained.
 */
package unnamed;

import android.view.ViewGroup;

public interface RefreshLayoutApi {
  ViewGroup getLayout();

  RefreshLayoutApi setEnableNestedScroll(boolean paramBoolean);

  RefreshLayoutApi setPrimaryColorsId(int... paramVarArgs);
}
