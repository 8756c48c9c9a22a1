package unnamed

import androidx.lifecycle.MutableLiveData
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide state that screens share. [otherPageResumed] tells whether a page other than Home and
 * Shorts was resumed last (BaseFragment posts it on every resume).
 */
object AppContext {
    @JvmStatic
    fun getInstance(): AppContext = this

    val otherPageResumed = MutableLiveData<Boolean>()

    /** Episode updates for the Shorts page's list and player (its EventCollector collects them). */
    val flow = MutableSharedFlow<PlayMediaItem>()

    fun flowHolder(): AppContext = this

    /** The search box's hint: the first trending title the search screen loaded. */
    val searchHint = MutableStateFlow("")

    fun appViewModel(): AppContext = this

    /**
     * The deep link MainActivity is to follow next (AppPath sets it, DeepLinkHandler2 clears it);
     * the Application holds it, so it lives as long as the process's app.
     */
    val deepLinkState: MutableStateFlow<DeepLinkState?>
        get() = com.zenvovia.happy.look.DramaApplication.instance.deepLinkState

    /** Set once the screen's bar settings are known; the reader screens then lay out under the status bar. */
    val holder = MutableLiveData<Any?>()

    /** Set once the reader has been opened in this process. */
    @JvmStatic
    var readerOpened = false

    /** Set when the Mine tab's hidden debug info was opened. */
    @JvmStatic
    var isGotoRedeem = false
}
