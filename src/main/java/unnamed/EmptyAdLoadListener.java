/*
 * Implements the Bigo ads AdLoadListener without adding any members.
 */
package unnamed;

import sg.bigo.ads.api.AdLoadListener;

public final class EmptyAdLoadListener implements AdLoadListener {}
