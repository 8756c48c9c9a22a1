/*
 * Ad SDK load listener with no methods of its own, relying on the interface's default methods.
 */
package unnamed;

import sg.bigo.ads.api.AdLoadListener;

public final class BigoAdLoadListener implements AdLoadListener {
}
