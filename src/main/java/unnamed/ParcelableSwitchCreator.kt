/*
 * Rebuilds parcelled beans by kind. Besides kinds 2 and 3, kind 21 reads a PostBackBean and kind
 * 22 a PostBackRuleBean. Every value is read by position, so a field added, removed or reordered
 * on the writing side shifts all later reads. Strings come back non-null, and lists are rebuilt
 * through the nested bean's parcelize creator.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.stat.PostBackBean
import com.zenvovia.happy.look.stat.PostBackRuleBean
import com.zenvovia.happy.look.net.entity.DramaCollectInfoItem
import com.zenvovia.happy.look.net.entity.SubListItem
import com.zenvovia.happy.look.net.entity.SubTag
import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo
import kotlinx.parcelize.parcelableCreator

/**
 * The CREATOR of the hand-parcelled beans, switching on kind: 2 DramaChapterInfo, 3
 * DramaCollectInfoItem. Each reads the fields in the order its writeToParcel writes them; a list
 * is its size, then each item inline. An unknown kind throws AssertionError.
 */
@Suppress("UNCHECKED_CAST")
class ParcelableSwitchCreator<T>(val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(p: Parcel): T = when (kind) {
        2 -> DramaChapterInfo(
            drama_id = p.str(), drama_title = p.str(), drama_cover = p.str(), first_frame = p.str(),
            chapters = p.readInt(), chapter_id = p.str(), chapter_name = p.str(), chapter_index = p.readInt(),
            prev_chapter_id = p.str(), next_chapter_id = p.str(), is_completed = p.readInt(), price = p.readInt(),
            sublist = p.list(parcelableCreator<SubListItem>()), myAmount = p.readInt(), myAwardAmount = p.readInt(),
            play_url = p.str(), online = p.readInt(), drama_sub_tags = p.list(parcelableCreator<SubTag>()),
            chapter_duration = p.readInt(), drama_description = p.str(), drama_intid = p.readInt(),
            min_chapter_index = p.readInt()
        )
        3 -> DramaCollectInfoItem(
            drama_id = p.str(), drama_title = p.str(), description = p.str(), chapters = p.readInt(),
            unlockType = p.str(), is_completed = p.readInt(), drama_cover = p.str(), chapter_id = p.str(),
            chapter_index = p.readInt(), progress = p.readInt(), play_url = p.str(),
            sublist = p.list(parcelableCreator<SubListItem>()), updated_at = p.str(), min_chapter_index = p.readInt()
        )
        // A flag int comes first: 0 means no rule list. Otherwise a count follows; for example 1,
        // 2 is followed by two rules, each read by PostBackRuleBean.CREATOR.
        21 -> PostBackBean(if (p.readInt() == 0) null else List(p.readInt()) { PostBackRuleBean.CREATOR.createFromParcel(p) })
        // A rule is read as its string, then a double.
        22 -> PostBackRuleBean(p.str(), p.readDouble())
        else -> throw AssertionError(kind)
    } as T

    /**
     * Arrays are built as Object arrays and cast, because T is erased.
     */
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any>(size) as Array<T?>

    /**
     * A null string is read back as an empty one, so the beans never receive null here.
     */
    private fun Parcel.str(): String = readString() ?: ""

    /**
     * The leading int is the item count; 0 gives an empty list.
     */
    private fun <T> Parcel.list(creator: Parcelable.Creator<T>): List<T> = List(readInt()) { creator.createFromParcel(this) }
}
