/*
 * Context wrapper that hands out its own LayoutInflater, cloned from the base context's inflater
 * and bound to this wrapper; every other system service comes straight from the base context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

public final class LayoutInflaterContextWrapper extends ContextWrapper {
    public LayoutInflater baseInflater;
    public LayoutInflater clonedInflater;

    public LayoutInflaterContextWrapper(Context context) {
        super(context);
    }

    @Override
    public final Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        // Both inflaters are created on first request and cached, so later calls return the same
        // clone.
        if (clonedInflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            // Passing this wrapper makes views built by the clone get the wrapper as their
            // context.
            clonedInflater = baseInflater.cloneInContext(this);
        }
        return clonedInflater;
    }
}
