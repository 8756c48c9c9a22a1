package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.shorts.wave.drama.ui.search.bean.SearchBean
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.search.SearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The drama search screen's list. Each SearchBean's headType picks its row: 1 the trending title,
 * 2 the no-result head, 3 the search history, 4 the hot search words, 5 a suggestion, 0 a drama
 * (trending, offered or found).
 */
class SearchResultAdapter(@JvmField val activity: SearchActivity, val scope: CoroutineScope) : RecyclerView.Adapter<DramaViewHolder>() {
    val items = ArrayList<SearchBean>()

    /** What the rows are (SearchItemClickListener reports a click by it). */
    @JvmField
    var mode = SearchMode.TRENDING

    var keyword = ""

    /** 2 keeps the history to two lines (the arrow on the second line opens it); any other value shows it whole. */
    var layoutType = 2

    val tagMaxLines: Int
        get() = if (layoutType == 2) 2 else Int.MAX_VALUE

    /** A history tag's click: its text is searched as history. */
    var onTagClick: ((String) -> Unit)? = SearchLabelClickHandler(activity, 1)

    /** The hot search words, and the first of the four shown (refresh shows the next four). */
    private var hotWords: List<String>? = null
    private var hotStart = 0

    fun setData(list: List<SearchBean>, mode: SearchMode, keyword: String) {
        items.clear()
        items.addAll(list)
        this.mode = mode
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].headType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return DramaViewHolder(
            when (viewType) {
                1 -> ItemSearchHeadTopSearchLayoutBinding.inflate(inflater, parent, false)
                2 -> ItemSearchHeadResultLayoutBindingBase.inflate(inflater, parent, false)
                3 -> SearchHistoryItemBinding.inflate(inflater, parent, false)
                4 -> ItemSearchHeadTrendingBinding.inflate(inflater, parent, false)
                else -> ItemSearchResultSuggestBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: DramaViewHolder, position: Int) {
        val bean = items[position]
        when (val binding = holder.binding) {
            is SearchHistoryItemBinding -> bindHistory(holder, binding)
            is ItemSearchHeadTrendingBinding -> bindHotWords(holder, binding)
            is ItemSearchResultSuggestBinding -> {
                binding.title.text = bean.title
                Glide.with(binding.coverIv).load(bean.cover).placeholder(R.drawable.video_place_holder_bg).into(binding.coverIv)
                // A suggestion opens its drama as "search_suggest"; any other drama as "search".
                binding.recyclerViewItem.setOnClickListener(SearchItemClickListener(bean, this, position, if (bean.headType == 5) 1 else 0))
            }
        }
    }

    /** The saved keywords as tags (the eye's choice kept in preferences); the bin clears them. */
    private fun bindHistory(holder: DramaViewHolder, binding: SearchHistoryItemBinding) {
        val shown = prefs().getBoolean("sp_history_eye_key", true)
        binding.flowLayout.visibility = if (shown) View.VISIBLE else View.GONE
        binding.iconView.setImageResource(if (shown) R.drawable.eye_open_ic else R.drawable.eye_close_ic)
        binding.iconView.setOnClickListener(EyeToggleClickListener(holder, 0))
        val dao = AppDatabase.getInstance(AppContextHolder.getContext()).searchHistoryDao()
        binding.deleteView.setOnClickListener {
            scope.launch {
                withContext(Dispatchers.IO) { dao.clear() }
                TagLabelPopulator(emptyList(), holder, this@SearchResultAdapter).populate()
            }
        }
        scope.launch {
            val tags = withContext(Dispatchers.IO) { dao.queryAll() }
            TagLabelPopulator(tags, holder, this@SearchResultAdapter).populate()
        }
    }

    /** Four hot search words (v1/search/hotplay through SearchHotLoader); a word's click searches it as trending. */
    private fun bindHotWords(holder: DramaViewHolder, binding: ItemSearchHeadTrendingBinding) {
        val shown = prefs().getBoolean("sp_trending_eye_key", true)
        binding.rootLayout.visibility = if (shown) View.VISIBLE else View.GONE
        binding.closeIcon.setImageResource(if (shown) R.drawable.eye_open_ic else R.drawable.eye_close_ic)
        binding.closeIcon.setOnClickListener(EyeToggleClickListener(holder, 1))
        binding.iconView.setOnClickListener {
            hotStart += 4
            showHotWords(binding)
        }
        if (hotWords != null) {
            showHotWords(binding)
            return
        }
        scope.launch {
            hotWords = suspendCancellableCoroutine { continuation ->
                scope.launch { SearchHotLoader(continuation).load() }
            }
            showHotWords(binding)
        }
    }

    private fun showHotWords(binding: ItemSearchHeadTrendingBinding) {
        val words = hotWords.orEmpty()
        val labels = listOf<TextView>(binding.countView, binding.subtitleView, binding.tagView, binding.titleView)
        labels.forEachIndexed { i, label ->
            // The words go round: past the last one the list starts again. Fewer than four words
            // leave the other labels hidden.
            val word = if (i < words.size) words[(hotStart + i) % words.size] else null
            label.text = word
            label.visibility = if (word == null) View.GONE else View.VISIBLE
            label.setOnClickListener { SearchLabelClickHandler(activity, 0).invoke(word.orEmpty()) }
        }
    }

    private fun prefs() = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, 0)

    companion object {
        /** Which list a drama came from, as the click events report it. */
        @JvmStatic
        fun contentLabel(bean: SearchBean): String = when (bean.contentAttr) {
            2 -> "no_result"
            4 -> "trending"
            5 -> "suggest"
            else -> "result"
        }
    }
}
