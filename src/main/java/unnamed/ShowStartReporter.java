/*
 * Reports a third-party show start with a fixed code, passing a winner source of 1 for video
 * impressions and 2 for all others.
 */
package unnamed;

import com.tp.adx.sdk.event.InnerSendEventMessage;

public final class ShowStartReporter implements ThirdShowReporter {
    @Override
    public final void onShowStart( boolean isVideo,  InnerSendEventMessage imp) {
        int winnerSource = 1;
        if (!isVideo) {
            winnerSource = 2;
        }
        imp.sendThirdShowStart("6150", winnerSource);
    }
}
