package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class ContentFragment(val keepAlive: Boolean = false) :
    Fragment(),
    CoroutineScope {

    /** The chosen row of the language list (switchFunction sets it; TaskThunk kind 5 applies it). */
    var tabIndex: Int = 0

    /**
     * MainScope backs this fragment's CoroutineScope, so launch runs on the main thread.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val initialized = true

    var items = mutableListOf<SelectableItem>()

    lateinit var binding: GuideLanguageChooseBinding
    /** Run once a language is applied (TaskThunk kind 5): the restart in it. */
    var pagerAdapter: BannerLazyInitializer? = null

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

        // The interstitials the OK button shows (AdLoadRunnable's kind 3, the interstitial preload).
        AdLoadRunnable(3).run()
        // BannerLazyInitializer's kind 19 on the host, LanguageActivity (the first commit built it
        // here with the list in place of the kind).
        pagerAdapter = BannerLazyInitializer(requireActivity(), 19)
        // The list, its back and OK buttons (RecyclerSetupCoroutine; nothing ran it).
        launch { RecyclerSetupCoroutine(this@ContentFragment)() }
    }

    override fun onDestroyView() {
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    /** A row was picked in the list. */
    fun switchFunction(index: Int) {
        tabIndex = index
    }

    fun backButtonAction() = ClickActionListener(this, 0).onClick(binding.backButton)

    fun chooseButtonAction() = ClickActionListener(this, 1).onClick(binding.chooseButton)
}
