package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ContentFragment(private val keepAlive: Boolean = false) :
    Fragment(),
    CoroutineScope {

    private var tabIndex: Int = 0

    private var context: Context? = null

    /**
     * MainScope backs this fragment's CoroutineScope, so launch runs on the main thread.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val initialized = true

    private var items = mutableListOf<Fragment>()

    private lateinit var binding: GuideLanguageChooseBinding
    private var pagerAdapter: BannerLazyInitializer? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is inflated without a parent; the fragment manager adds it to the container.
        binding = GuideLanguageChooseBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdDataBuilder.prepare()
        // Launch posts to the main dispatcher, so pagerAdapter is still null when onViewCreated
        // returns.
        launch {
            pagerAdapter = BannerLazyInitializer(this@ContentFragment, items)
        }
    }
}
