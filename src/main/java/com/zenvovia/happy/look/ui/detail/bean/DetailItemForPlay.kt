/*
 * Carries one episode's playback data between Android components through a Parcel. writeToParcel
 * writes the fields in a fixed order, and CREATOR rebuilds the object by reading them back in that
 * same order, so adding or reordering a field means changing both sides together. The three var
 * fields keep defaults when omitted and can be changed after construction.
 */
package com.zenvovia.happy.look.ui.detail.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 播放页的集数数据，该数据需要继承于Parcelable
 * @param drama_id : 短剧ID
 * @param drama_title : 短剧标题
 * @param drama_cover : 短剧封面
 * @param chapter_id : 集数ID
 * @param chapter_name : 集数名称
 * @param chapters : 集数
 * @param chapter_index : 集数索引
 * @param play_url : 视频播放链接
 * @param from : 来源
 * @param preview_end_time : 预览结束时间
 * @param current_position : 当前播放位置
 */
data class DetailItemForPlay(
    val drama_id: String,
    val drama_title: String,
    val drama_cover: String,
    val chapter_id: String,
    val chapter_name: String,
    val chapters: Int,
    val chapter_index: Int,
    val play_url: String?,
    var from: String = "",
    var preview_end_time: Long = 0,
    var current_position: Long = 0
) : Parcelable{
    companion object{
        // Reads the fields in the same order writeToParcel writes them
        @JvmField val CREATOR: Parcelable.Creator<DetailItemForPlay> = object : Parcelable.Creator<DetailItemForPlay> {
            override fun createFromParcel(parcel: Parcel): DetailItemForPlay {
                // Null strings read back for the non-null fields become empty strings, while
                // play_url stays nullable, so a null URL round-trips as null.
                return DetailItemForPlay(
                    drama_id = parcel.readString() ?: "",
                    drama_title = parcel.readString() ?: "",
                    drama_cover = parcel.readString() ?: "",
                    chapter_id = parcel.readString() ?: "",
                    chapter_name = parcel.readString() ?: "",
                    chapters = parcel.readInt(),
                    chapter_index = parcel.readInt(),
                    play_url = parcel.readString(),
                    from = parcel.readString() ?: "",
                    preview_end_time = parcel.readLong(),
                    current_position = parcel.readLong()
                )
            }

            // Required by Parcelable.Creator for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<DetailItemForPlay?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The order is five strings, two ints, play_url, from, then two longs; any mismatch with
     * createFromParcel shifts every later read. The flags argument is ignored.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(drama_id)
        dest.writeString(drama_title)
        dest.writeString(drama_cover)
        dest.writeString(chapter_id)
        dest.writeString(chapter_name)
        dest.writeInt(chapters)
        dest.writeInt(chapter_index)
        dest.writeString(play_url)
        dest.writeString(from)
        dest.writeLong(preview_end_time)
        dest.writeLong(current_position)
    }

    /**
     * Zero declares that no file descriptors are in the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }
}
