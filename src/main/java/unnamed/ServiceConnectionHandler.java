/*
 * Relays Android bound-service connections to one of several holder objects, with the branch fixed
 * by type at construction. On connect, each branch turns the IBinder into something the holder
 * stores: a billing interface found by reflection, a wrapper, a local or proxy interface for an
 * OAID or OpenID service, or the raw binder put on a LinkedBlockingQueue for another thread to
 * take. On disconnect, the branches that stored an interface clear it, and the billing branch also
 * resets a static connection state shared by all billing holders. The same holder field is read as
 * a wrapper by type 1 and as a queue by type 2, so a holder must be paired with the matching type.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceConnectionHandler implements ServiceConnection {

    /**
     * Selects the branch in both callbacks; any value other than 0 to 4 uses the default queue
     * branch.
     */
    public final int type;
    public final Object target;

    public ServiceConnectionHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    private final void releaseBinding(ComponentName name) {
    }

    private final void clearBinding(ComponentName name) {
    }

    private final void resetBinding(ComponentName name) {
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.type) {
            case 0:
                BillingServiceHolder billingServiceHolder = (BillingServiceHolder) this.target;
                try {
                    // Locate the static Stub method that takes a single IBinder
                    Method[] methods = Class.forName("com.android.vending.billing.IInAppBillingService$Stub").getMethods();
                    // The loop takes the first public method whose only parameter is an IBinder,
                    // and getMethods returns methods in no particular order, so the result depends
                    // on the Stub having just one such method.
                    int length = methods.length;
                    Method method = null;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        Method candidate = methods[i];
                        Class<?>[] parameterTypes = candidate.getParameterTypes();
                        if (parameterTypes.length == 1 && parameterTypes[0] == IBinder.class) {
                            method = candidate;
                            break;
                        }
                        i++;
                    }
                    // If no method matched, method is still null here, and the resulting exception
                    // goes to the catch, which leaves service unchanged.
                    method.setAccessible(true);
                    // Invoked with a null receiver because the method is static; the returned
                    // interface becomes the holder's service.
                    billingServiceHolder.service = method.invoke(null, iBinder);
                    // A new thread running RunnableTask for this holder starts only when the
                    // holder is not already bound, so a reconnect of a bound holder just replaces
                    // service.
                    if (!billingServiceHolder.bound) {
                        new Thread(new RunnableTask(billingServiceHolder, 28)).start();
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 1:
                RemoteBinderWrapper binderWrapper = new RemoteBinderWrapper(iBinder);
                ImpressionTracker impressionTracker = (ImpressionTracker) this.target;
                // Stores the wrapped binder; unlike case 2, nothing here hands it to another
                // thread.
                impressionTracker.secondary = binderWrapper;
                return;
            case 2:
                // secondary must already hold a LinkedBlockingQueue. put passes the binder to any
                // thread taking from it, and on a full bounded queue it would block this
                // main-thread callback.
                try {
                    ((LinkedBlockingQueue) ((ImpressionTracker) this.target).secondary).put(iBinder);
                    return;
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    return;
                }
            case 3:
                int oaidChannel = OaidConstants.channel;
                Object openDeviceIdentifier = null;
                // A null binder leaves service null and skips everything below, so neither a
                // result nor an error reaches the callback.
                if (iBinder != null) {
                    // queryLocalInterface returns the implementation directly when the service
                    // runs in this process; otherwise a proxy is made so calls go across
                    // processes.
                    IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    if (queryLocalInterface2 != null && (queryLocalInterface2 instanceof IOpenDeviceIdentifier)) {
                        openDeviceIdentifier = (IOpenDeviceIdentifier) queryLocalInterface2;
                    } else {
                        openDeviceIdentifier = new OpenDeviceIdentifierProxy(iBinder);
                    }
                }
                AdViewHolder adViewHolder = (AdViewHolder) this.target;
                adViewHolder.service = openDeviceIdentifier;
                if (openDeviceIdentifier != null) {
                    try {
                        try {
                            OaidResultCallback oaidResultCallback2 = (OaidResultCallback) adViewHolder.callback;
                            if (oaidResultCallback2 != null) {
                                // The OAID and the tracking flag are always read through a proxy,
                                // so a local interface is wrapped in a new proxy over the same
                                // binder.
                                OpenDeviceIdentifierProxy oaidProxy = openDeviceIdentifier instanceof OpenDeviceIdentifierProxy ? (OpenDeviceIdentifierProxy) openDeviceIdentifier : new OpenDeviceIdentifierProxy(iBinder);
                                String oaid = oaidProxy.getOAID();
                                oaidResultCallback2.notifyResult(oaidProxy.isLimitAdTrackingEnabled(), oaid);
                            }
                        } catch (RemoteException remoteException) {
                            Log.e("OaidAidlUtil", "getChannelInfo RemoteException");
                            OaidResultCallback oaidResultCallback4 = (OaidResultCallback) adViewHolder.callback;
                            if (oaidResultCallback4 != null) {
                                oaidResultCallback4.onOaidResult(remoteException.getMessage());
                            }
                        } catch (Exception exception) {
                            Log.e("OaidAidlUtil", "getChannelInfo Excepition");
                            OaidResultCallback oaidResultCallback3 = (OaidResultCallback) adViewHolder.callback;
                            if (oaidResultCallback3 != null) {
                                oaidResultCallback3.onOaidResult(exception.getMessage());
                            }
                        }
                    } finally {
                        // Runs after success or either failure, whenever an interface was
                        // obtained.
                        AdViewHolder.release(adViewHolder);
                    }
                }
                return;
            case 4:
                int heytapChannel = HeytapOpenIdConstants.channel;
                Object heytapOpenId = null;
                if (iBinder != null) {
                    try {
                        // Any exception from the lookup is printed and leaves heytapOpenId null,
                        // so the value stored in the target's c field is then cleared.
                        IInterface queryLocalInterface3 = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                        if (queryLocalInterface3 != null && (queryLocalInterface3 instanceof IHeytapOpenId)) {
                            heytapOpenId = (IHeytapOpenId) queryLocalInterface3;
                        } else {
                            heytapOpenId = new HeytapOpenIdProxy(iBinder);
                        }
                    } catch (Throwable th4) {
                        th4.printStackTrace();
                    }
                }
                ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.g) this.target).c = heytapOpenId;
                return;
            default:
                // The target's c field must hold a LinkedBlockingQueue; the binder is queued for
                // whichever thread takes it, and a failed put is only printed.
                try {
                    ((LinkedBlockingQueue) ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.g) this.target).c).put(iBinder);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.type) {
            case 0:
                // connectionState is static, so the value -99 is seen by every billing holder, not
                // only this target.
                BillingServiceHolder.connectionState = -99;
                ((BillingServiceHolder) this.target).service = null;
                return;
            case 1:
            case 2:
                // Types 1 and 2 keep their wrapper or queued binder after a disconnect.
                return;
            case 3:
                AdViewHolder adViewHolder = (AdViewHolder) this.target;
                // Clears the stored interface only; the OAID callback is not notified of the
                // disconnect.
                adViewHolder.service = null;
                return;
            case 4:
                ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.g) this.target).c = null;
                return;
            default:
                return;
        }
    }
}
