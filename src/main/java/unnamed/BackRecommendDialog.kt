/*
 * Shows recommended dramas in a banner over the drama detail activity and logs each tap with the
 * shown drama and the number of the title on show. onBindingReady fills the banner from
 * recommendList and starts it near the middle. It then wires the cover-tap callback and the
 * buttons, and last picks a title by rotating a stored show count. The host sets backAction and
 * detailCallback, which the buttons and the cover tap invoke. The companion helpers take the
 * dialog as a parameter: tag label widths, a database read of the latest chapter index, and the
 * favourite button's look.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.viewbinding.ViewBinding

import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse
import com.zenvovia.happy.look.ui.views.LabelLayout
import com.teltavik.estory.free.reader.dreame.gp.us.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class BackRecommendDialog(
    mActivity: DramaDetailActivityForB,
    mRecommendTopNList: List<TopNResponse?>,
    mCurShowDramaId: String,
) : BaseBindingDialog<ViewBinding>(mActivity) {

    companion object {


        /**
         * Each tag is its text width plus 20dp, at least 40dp, plus 8dp spacing. For example, 30dp
         * of text gives 50dp, then 58dp. The label lays them out in lines as wide as it is.
         */
        fun fillTagLabels(dialog: BackRecommendDialog, response: TopNResponse, label: LabelLayout) {
            val subTags = response.tags
            val tagViews = subTags.map {
                val view = LayoutInflater.from(dialog.mActivity)
                    .inflate(R.layout.sub_tag_label_layout, null, false)
                val subBinding = SubTagLabelBinding.bind(view)
                subBinding.labelView.text = it
                val paint = subBinding.labelView.paint
                val width = (paint.measureText(it) + AppConfig.dpToPx(20)).coerceAtLeast(AppConfig.dpToPx(40))
                val newWidth = width + AppConfig.dpToPx(8)
                // Each pair holds the tag's view and its reserved width in pixels, and setSubTags
                // gets them as a list in tag order.
                view to newWidth.toFloat()
            }

            // Posted so the tags are set after the current UI pass, when the label has its width.
            label.post {
                label.setSubTags(tagViews)
            }
        }

        /**
         * Reads the history record for dramaId on the IO dispatcher and returns its
         * latestChapterIndex, or 1 when no record is found.
         */
        suspend fun loadDramaIndex(dialog: BackRecommendDialog,
                                   dramaId: String): Int {
            val index = AppDatabase.getInstance(dialog.mActivity).historyDao()
            val episode = withContext(Dispatchers.IO) { index.getDramaChapterCount(dramaId) }
            return episode?.latestChapterIndex ?: 1
        }

        /**
         * Icon and text switch together: collected shows the filled icon with the favorited text,
         * otherwise the gray icon with the add text.
         */
        fun updateCollectState(dialog: BackRecommendDialog, binding: BackRecommendBinding, collected: Boolean) {
            val ctx = dialog.mActivity
            if (collected) {
                binding.ivCollect.setImageResource(R.drawable.ic_collected)
                binding.tvCollect.text = ctx.getString(R.string.favorited)
            } else {
                binding.ivCollect.setImageResource(R.drawable.ic_gray_collect)
                binding.tvCollect.text = ctx.getString(R.string.add_to_my_list)
            }
        }

    }

    val recommendList = mRecommendTopNList

    private val curDramaId = mCurShowDramaId

    val activity = mActivity

    var backAction: DramaDetailAction? = null

    var detailCallback: DramaDetailLambda? = null

    /**
     * -1 means no position, so reportClick finds no list entry and, when no media item is set,
     * logs nothing.
     */
    var currentIndex = -1

    /**
     * Reported as title_index; 0 until onBindingReady picks a title, then 1 to 3.
     */
    private var titleIndex = 0

    /**
     * True while layoutMore is shown; starts false to match the visibilities set in
     * bindClickListeners.
     */
    private var isCollapsed: Boolean = false

    private var rotateAnimation: Animation? = null

    /** The favourite button's state before the shown drama's state is read. */
    private val favorState = MutableStateFlow(false)

    /**
     * Uses the current media item's title and id when there is one; otherwise the entry at
     * currentIndex, and a null or out-of-range entry logs nothing.
     */
    fun reportClick(clickType: String) {
        val play = AppUtils2.getDefaultInstance().mediaItem
        if (play != null) {
            EventTracker.getInstance().logEventWithParams(
                "back_recommend_dialog", mapOf(
                    "click_type" to clickType,
                    "name" to play.drama_title,
                    "title_index" to titleIndex.toString(),
                    "id" to play.drama_id
                )
            )
        } else {
            val recommendEntity = recommendList.getOrNull(currentIndex)
            if (recommendEntity != null) {
                EventTracker.getInstance().logEventWithParams(
                    "back_recommend_dialog", mapOf(
                        "click_type" to clickType,
                        "name" to recommendEntity.dramaTitle,
                        "title_index" to titleIndex.toString(),
                        "id" to recommendEntity.dramaId
                    )
                )
            }
        }
    }

    /**
     * Back runs the same steps as the close button: backAction first, then a close event.
     */
    override fun onBackPressed() {
        backAction?.invoke()
        reportClick("close")
    }

    override fun createBinding(): ViewBinding {
        return BackRecommendBinding.inflate(mActivity.layoutInflater)
    }

    /** Whether the drama at each position is a favourite, once read. */
    val tagCache = hashMapOf<Int, Boolean>()

    override fun onBindingReady(_binding: ViewBinding) {
        val binding = _binding as BackRecommendBinding
        rotateAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_infinite)
        binding.banner.refreshData(recommendList.map {
            // Null entries still get a page, with an empty cover and a null label, so page
            // positions match recommendList indices.
            PlayItem(it?.dramaCover ?: "", it?.label)
        })
        binding.banner.setonPageSelectedListener(BackRecommendPageListener(this, binding))
        // A tap on the playing cover plays that drama on the detail screen.
        PlaybackFlows.getDefaultInstance().playCallback = object : ItemActionListener {
            override fun onItemClick(info: DetailItemForPlay) {
                // The item's source is set before it reaches the host, and the tap is logged
                // after; this listener replaces any callback set before on the shared instance.
                info.from = "back_recommend_dialog"
                detailCallback?.invoke(info)
                reportClick("play_img")
            }
        }
        // Starts near the middle: with 5 entries it starts at 1, and with 0 or 1 entries -1 is
        // raised to 0.
        binding.banner.skip((recommendList.size / 2 - 1).coerceAtLeast(0))

        bindClickListeners(binding)
        // 按展示次数轮换标题
        try {
            val sharedPreferences =
                AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, 0)
            // This local shadows the field: it is the raw stored show count, while the field gets
            // the 1-based pick.
            val titleIndex = sharedPreferences.getInt("recommend_back_title", 0)
            // Only the first three titles rotate: a stored count of 4 gives index 1 and field
            // value 2, and 5 is stored.
            val availableIndex = titleIndex % 3
            this.titleIndex = availableIndex + 1

            val trackTitles =
                context.resources.getStringArray(R.array.recommend_title_1).toMutableList()
            // The second modulo keeps the index in range if the array holds fewer than three
            // titles.
            binding.tvTitle.text = trackTitles[availableIndex % trackTitles.size]
            val sharedPreferences1 =
                AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, 0)
            sharedPreferences1.edit().putInt("recommend_back_title", titleIndex + 1).apply()
            // Runs after bindClickListeners, so the collapse button ends GONE rather than
            // INVISIBLE; if a line above throws, these two are skipped.
            binding.btnCollapse.visibility = View.GONE
            binding.layoutMore.visibility = View.GONE
        } catch (_: Exception) {
        }
    }

    override fun dismissIfAlive(activity: Activity?) {
        // 关闭
        AppUtils2.getDefaultInstance().releaseResources()
        super.dismissIfAlive(activity)
    }

    ////////////////////////////////////////
    /// region 添加点击回调
    ////////////////////////////////////////
    private fun bindClickListeners(binding: BackRecommendBinding) {

        // Play and close both invoke backAction and differ only in the click type they log.
        binding.btnPlay.setOnClickListener {
            backAction?.invoke()
            reportClick("play")
        }

        binding.btnClose.setOnClickListener {
            backAction?.invoke()
            reportClick("close")
        }

        binding.layoutCollect.setOnClickListener(ItemClickListener(this, favorState, 6, binding))

        binding.btnExpand.visibility = View.VISIBLE
        binding.btnCollapse.visibility = View.INVISIBLE
        // Start state: only the expand button shows and the extra content is hidden.
        binding.layoutMore.visibility = View.GONE

        binding.btnExpand.setOnClickListener {
            //点击按钮 收起/展开 所有内容
            if (isCollapsed) {
                binding.btnExpand.visibility = View.VISIBLE
                binding.btnCollapse.visibility = View.INVISIBLE
                binding.layoutMore.visibility = View.GONE
            } else {
                binding.btnExpand.visibility = View.INVISIBLE
                binding.btnCollapse.visibility = View.VISIBLE
                binding.layoutMore.visibility = View.VISIBLE
            }
            // Flipped after the visibilities change, so each tap switches to the other state.
            isCollapsed = !isCollapsed
        }
    }

}
