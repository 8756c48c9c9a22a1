/*
 * Passes its Context and Class unchanged to the ParameterizedHeader constructor.
 */
package unnamed;

import android.content.Context;

public final class ContextLoader extends ParameterizedHeader {

	public ContextLoader(Context context, Class clazz) {
		super(context, clazz);
	}
}
