/*
 * Sets up the fragment's language list. It reads the saved language index, builds the items on the
 * IO dispatcher, installs a vertical adapter wired to the fragment's switch action, and scrolls to
 * the saved index.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecyclerSetupCoroutine(val fragment: ContentFragment) {
    suspend operator fun invoke() {
        // Returns without touching any views if the fragment is detached and has no context.
        val ct = fragment.context ?: return
        val index = AppUtils2.getLanguageIndex(ct)
        fragment.tabIndex = index
        fragment.items = withContext(Dispatchers.IO) { languageList() }
        fragment.binding.languageList.layoutManager = LinearLayoutManager(ct, LinearLayoutManager.VERTICAL, false)
        val adapter = LanguageAdapter(ct, fragment.items, fragment.initialized, { fragment.switchFunction(it) })
        fragment.binding.languageList.adapter = adapter
        // Unless keepAlive is set, the back button keeps its layout-default visibility and gets no
        // click listener.
        if (fragment.keepAlive) {
            fragment.binding.backButton.visibility = View.VISIBLE
            fragment.binding.backButton.setOnClickListener { fragment.backButtonAction() }
        }
        fragment.binding.chooseButton.setOnClickListener { fragment.chooseButtonAction() }
        fragment.binding.languageList.scrollToPosition(index)
    }
}
