package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface PostMessageService extends IInterface {
	/**
	 * Binder descriptor for this interface. Each '$' becomes '.' when the class loads.
	 */
	public static final String DESCRIPTOR = "android$support$customtabs$IPostMessageService".replace('$', '.');

	void onMessageChannelReady(CustomTabsCallback callback, Bundle args) throws RemoteException;

	void onPostMessage(CustomTabsCallback callback, String message, Bundle args) throws RemoteException;
}
