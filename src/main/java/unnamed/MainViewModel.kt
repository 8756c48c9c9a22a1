/*
 * Keeps the state that screens share through one app-wide view model: LiveData and flows for
 * loading, results, errors and events. Construction starts a collection on the IO dispatcher and
 * attaches forever-observers to loadingLiveData and resultLiveData. fetchData fills
 * loadingLiveData from the network, reportAttributionIfNeeded starts a one-off job, and
 * recordBookVisit drops repeated book openings before emitting them on eventFlow.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService
import com.zenvovia.happy.look.login.UserResBean
import com.zenvovia.happy.look.model.DramaHomeListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : AndroidViewModel(application) {
    val loadingLiveData = MutableLiveData<Any?>()
    val resultLiveData = MutableLiveData<Any?>()
    val visibleFlow = MutableStateFlow(false)
    val errorLiveData = MutableLiveData<Pair<String, String>>()
    val messageLiveData = MutableLiveData<String>()
    val keywordFlow = MutableStateFlow("")
    val searchFlow = MutableStateFlow("")
    /**
     * With no replay and no buffer, an emit waits for the current collectors, and a value emitted
     * while none are collecting is lost.
     */
    val eventFlow = MutableSharedFlow<Any>()
    val actionFlow = MutableSharedFlow<Boolean>(replay = 0)
    val refreshFlow = MutableSharedFlow<Any>(replay = 1)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            collectSearchTitle()
        }

        val loadingHandler = ListObserver(this, 0)
        loadingLiveData.observeForever(LiveDataObserver(loadingHandler))
        val resultHandler = ListObserver(this, 1)
        resultLiveData.observeForever(LiveDataObserver(resultHandler))
    }

    var reportedFlag = false

    var lastSeenCount = 0

    val deeplinkFlow = MutableStateFlow<Any?>(null)

    fun fetchData() {
        // The reader's popular books (v1/recommend/pop) go to loadingLiveData; a failed request
        // leaves it as it was.
        viewModelScope.launch {
            try {
                val manager = RetrofitManager.instance ?: RetrofitManager().also { RetrofitManager.instance = it }
                val entity = manager.apiRetrofit.create(BookService::class.java).getRecommendBook()
                // Assigning value directly works because viewModelScope launches on the main
                // dispatcher, and a nonzero code is dropped like a failure.
                if (entity.code == 0) loadingLiveData.value = entity.data
            } catch (e: Exception) {
            }
        }
    }

    fun reportAttributionIfNeeded() {
        val sp = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
        val reported = sp.getBoolean("is_report_attr", false)
        if (reported) return

        val attr: UserResBean? = ServiceLocator.currentUser()
        // A missing user, or an id that is null or empty, also skips the job, so the report waits
        // until a user with an id is present.
        if (attr?.id.isNullOrEmpty()) return

        viewModelScope.launch(Dispatchers.IO, block = AttributionFetchJob())
    }

    fun recordBookVisit(entity: BookJumpEvent) {
        val channel = entity.sourceType
        // Every visit except sourceType 3 sets the deeplink preference, even a visit that the
        // duplicate check below then drops.
        if (channel != 3) {
            val sp = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
            sp.edit().putBoolean("SP_HasSetDeeplink", true).apply()
        }
        try {
            val now = System.currentTimeMillis()
            val current = AppPath.lastJump
            if (current != null) {
                // Example: if the last accepted open was at 10000 ms, the same book at 14500 gives
                // a gap of 4500 and is dropped, while at 15001 the gap is 5001 and the visit is
                // accepted.
                val isRecent = now - current.lastTime <= 5000L
                val source = current.deeplinkChannel
                val sameBook = current.bookId == entity.bookId

                // An opening of type 8 that follows a channel 1 or 2 opening of the same book is
                // dropped, whatever the time gap.
                if ((source == 2 || source == 1) && entity.sourceType == 8 && sameBook) {
                    return
                }

                // the same book was opened less than five seconds ago
                if (sameBook && isRecent) {
                    return
                }
            }

            // Only accepted visits replace lastJump, so the five-second window counts from the
            // last accepted opening, not from dropped repeats.
            AppPath.lastJump = JumpBean().apply {
                bookId = entity.bookId
                lastTime = now
                deeplinkChannel = entity.sourceType
            }
        } catch (e: Exception) {
        }

        // This is also reached when the duplicate check throws, because that exception is
        // swallowed.
        // The accepted visit goes to the screens that collect eventFlow.
        viewModelScope.launch {
            eventFlow.emit(entity)
        }
    }

    /** The Home list as last built (HomeListBuildJob posts a copy). */
    val homeListData = MutableLiveData<List<DramaHomeListBean>>()

}

/**
 * lazy builds the instance once, on first use, and the cast throws if the held context is not the
 * Application.
 */
private val shared by lazy { MainViewModel(AppContextHolder.getContext() as Application) }

/**
 * The one app-wide MainViewModel: the refresh and action events that screens share (Home's
 * channels, the reader's ranks) and the coin count.
 */
fun AppContextHolder.getMainViewModel(): MainViewModel = shared
