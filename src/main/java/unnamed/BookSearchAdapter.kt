/*
 * Binds search-result book rows: for view type 0 it loads a cover image, colors the search keyword
 * in the name and description, and fills a flow layout with tag chips. View types come from each
 * item's getItemType and are mapped to layouts through layoutIds, which must be set before any
 * holder is created. The keyword must be assigned before convert runs, because reading it earlier
 * throws. highlightKeyword colors the matches and can trim the description, and createTagView
 * builds a chip styled by comparing the keyword with the tag.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.ui.views.FlowLayout
import com.teltavik.estory.free.reader.dreame.gp.us.ui.views.RobotMediumTextView
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookEntity
import java.util.Locale
import java.util.regex.Pattern

class BookSearchAdapter(layoutResId: Int, data: MutableList<*>?) :
    BaseItemAdapter(layoutResId, data) {
    /**
     * Maps a view type to a layout resource id; onCreateDefaultViewHolder reads it with !!, so it
     * must be non-null by then.
     */
    var layoutIds: SparseIntArray? = null
    lateinit var keyword: String

    override fun convert(helper: SimpleViewHolder, item: Any?) {

        // A null item leaves the row unbound; a non-null item that is not a BookEntity throws a
        // ClassCastException here.
        val bookEntity = item as BookEntity? ?: return

        // Only type 0 is bound, so rows of any other type keep whatever their views already show.
        when (helper.itemViewType) {
            0 -> {
                val cover = helper.getView(R.id.book_cover_iv) as ImageView
                val target = "https://s.reader.example/images/${bookEntity.cover}"

                Glide.with(helper.itemView.context)
                    .load(target)
                    .apply(RequestOptions().placeholder(R.drawable.ic_book_loading_v))
                    .into(cover)

                helper.setText2(R.id.name, highlightKeyword(bookEntity.name,keyword,false))
                helper.setText2(R.id.author, bookEntity.author)
                helper.setText2(R.id.desc, highlightKeyword(bookEntity.description,keyword,true))
                val tagFlowLayout = helper.getView<View>(R.id.flowLayout) as FlowLayout
                tagFlowLayout.removeAllViews()
                // Each tag is tested case-insensitively against the whole keyword, so keyword
                // "war" matches tag "Warrior".
                val tagMatch=bookEntity.tags.filterIndexed { index, s ->
                    s.contains(keyword,true)
                }
                if (bookEntity.tags != null && bookEntity.tags.size > 0) {

                    // With matches, every matching tag is shown followed by one non-matching tag;
                    // otherwise only the first two tags are shown. For tags [A, War, B] and
                    // keyword "war", the chips are War, then A.
                    if (keyword != null && keyword.isNotEmpty() && tagMatch.isNotEmpty()) {
                        val restTags = bookEntity.tags.toMutableList()
                        for(tag in tagMatch){
                            // This shrinks a copy of the tag list, so the chip added after the
                            // loop is the first tag that did not match.
                            restTags.remove(tag)
                            tagFlowLayout.addView(
                                createTagView(
                                    helper.itemRoot.context,
                                    tag,
                                    keyword
                                )
                            )
                        }
                        if(restTags.isNotEmpty()){
                            tagFlowLayout.addView(
                                createTagView(
                                    helper.itemRoot.context,
                                    restTags.first(),
                                    keyword
                                )
                            )
                        }


                    }else{

                        for(i in 0 until bookEntity.tags.size){
                            if(i<2){
                                tagFlowLayout.addView(
                                    createTagView(
                                        helper.itemRoot.context,
                                        bookEntity.tags[i],
                                        keyword
                                    )
                                )
                            }

                        }

                    }


                }

            }

        }
    }


    override fun getDefaultItemViewType(position: Int): Int {
        // Every item must implement MultiItemEntity or this cast throws; a null item gets type
        // -255.
        val entity: MultiItemEntity? = dataList.get(position) as MultiItemEntity?

        return entity?.let { it.getItemType() }
            ?: -255

    }

    override fun onCreateDefaultViewHolder(parent: ViewGroup?, viewType: Int): SimpleViewHolder {
        // A view type with no entry yields -404, which is then passed to inflate as the layout id.
        val layoutId = layoutIds!!.get(viewType, -404)

        return createHolder(layoutInflater.inflate(layoutId, parent, false))
    }
    fun highlightKeyword(
        content: String?,
        keyword: String?,
        remove: Boolean
    ): SpannableStringBuilder {


        val keywords: Array<String>
        // A keyword with spaces is highlighted word by word, so "dark night" becomes ["dark",
        // "night"].
        if(keyword!!.contains(" ")){
             keywords =keyword.split(" ").toTypedArray()
        }else{
            keywords= arrayOf(keyword)
        }
        val text = SpannableStringBuilder(content)
        var ss:Int=-1
        for (i in keywords.indices) {
            //\\b 匹配单词边界
            val p: Pattern = if (i != keywords.size - 1) {
                // Every word except the last must end on a word boundary, while the last may be a
                // prefix, so "dark ni" colors "dark " and the "ni" of "night". The trailing \s*
                // makes each colored span include the spaces after the match, and (?i) ignores
                // case.
                Pattern.compile("(((?i)\\b" + Pattern.quote(keywords[i]) + ")\\b\\s*)")
            } else {
                Pattern.compile("(((?i)\\b" + Pattern.quote(keywords[i]) + ")\\s*)")
            }


            val m = p.matcher(content)

            while (m.find()) {
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of a span takes its
                // color.
                text.setSpan(
                    ForegroundColorSpan(
                        Color.parseColor(
                            "#F32E57"
                        )
                    ),
                    m.start(),
                    m.end(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Only the first match sets this, so it ends as the start of the first word's
                // first match.
                if (i == 0&&remove&&ss < 0) {
                    ss = m.start()
                }
            }
        }
        //第一个关键字的匹配位置前只保留15个字符，其余替换为...

        if (remove && ss>15) {
            // When the first word's first match starts after index 15, only the last 15 characters
            // before it are kept, behind "...". For ss = 40, the range [0, 25) is replaced,
            // leaving "..." plus 15 characters before the match.
            text.replace(0, ss - 15, "...")
        }
        return text
    }

    companion object {
        @SuppressLint("PrivateResource")
        fun createTagView(
            context: Context?,
            name: String,
            keyword:String?
        ): RobotMediumTextView {
            // The context must be non-null, or this throws.
            val view = RobotMediumTextView(context!!)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                DimenUtil.dpToPx(22)
            )
            lp.setMargins(0, 0, DimenUtil.dpToPx(8), 0)
            view.gravity = Gravity.CENTER
            view.text = name
            view.setLines(1)
            // The chip stays on one line, at most 20 ems wide, and cuts long names with an
            // ellipsis at the end.
            view.setMaxEms(20)
            view.ellipsize = TextUtils.TruncateAt.END
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            view.setPadding(DimenUtil.dpToPx(8), 0, DimenUtil.dpToPx(8), 0)


            // The check runs the opposite way from the one in convert: here the keyword must
            // contain the tag. With keyword "war", the tag "Warrior" is listed first as a match in
            // convert but gets the plain style here.
            if(keyword!!.lowercase(Locale.ROOT).contains(name.lowercase(Locale.ROOT))){
                view.setTextColor(
                    Color.parseColor(
                        "#5AAEFF"
                    )
                )
                view.setBackgroundResource(R.drawable.round_14_33ff4394)
            }else{
                view.setTextColor(
                    Color.parseColor(
                        "#B4BAC1"
                    )
                )
                view.setBackgroundResource(R.drawable.round_14_33996eff)
            }

            view.layoutParams = lp
            return view
        }

    }

}
