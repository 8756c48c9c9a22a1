package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The detail screen's state: the top dramas (getTopN) that the back-recommend
 * dialog and the coming-soon step offer, loaded once when the screen starts.
 */
class DramaDetailViewModel : ViewModel() {
    val recommendList = ArrayList<TopNResponse?>()

    init {
        viewModelScope.launch {
            val service = (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as AppComponent)
                .netServiceProvider.get() as NetService
            val response = try {
                withContext(Dispatchers.IO) { service.getTopN() }
            } catch (e: Exception) {
                return@launch
            }
            val data = response.data
            if (response.code == 0 && data != null) {
                data.list?.let { recommendList.addAll(it) }
            }
        }
    }
}
