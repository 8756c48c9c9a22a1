/*
 * Holds the suspended state of a checkCanPlay call on the detail activity. When resumed,
 * invokeSuspend stores the delivered value in result, sets the top bit of state, and calls
 * checkCanPlay again with a null first argument and this continuation.
 */
package unnamed;

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB;
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB;

public final class DramaDetailContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final DramaDetailActivityForB activity;
    public DramaEpisodeInfoForB episodeInfo;

    public DramaDetailContinuation(final DramaDetailActivityForB activity, final CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.activity.checkCanPlay(null, this);
    }
}
