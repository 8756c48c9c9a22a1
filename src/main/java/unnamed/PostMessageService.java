/*
 * Binder interface for the Custom Tabs post-message service. DESCRIPTOR is built by turning each
 * '$' into '.', which gives the dotted interface name.
 */
package unnamed;

import android.os.Bundle;
import android.support.customtabs.ICustomTabsCallback;
import android.os.IInterface;
import android.os.RemoteException;

public interface PostMessageService extends IInterface {
	public static final String DESCRIPTOR = "android$support$customtabs$IPostMessageService".replace('$', '.');

	void onMessageChannelReady(ICustomTabsCallback callback, Bundle args) throws RemoteException;

	void onPostMessage(ICustomTabsCallback callback, String message, Bundle args) throws RemoteException;
}
