/*
 * Writes a fully filled DramaPreview into an Android Parcel and reads it back through its CREATOR.
 * It compares the copy with equals, so every field and the nested lists must come back in order.
 */
package com.zenvovia.happy.look.utils.dramapreview

import android.os.Parcel
import com.zenvovia.happy.look.net.entity.SubListItem
import com.zenvovia.happy.look.net.entity.SubTag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DramaPreviewTest {
    @Test
    fun parcelKeepsEveryFieldAndTheNestedListsInOrder() {
        val preview = DramaPreview(
            "c7", 7, 40, "desc", "cover.png", "d1", "101", "Title", "frame.png", 1, 99, "play.m3u8",
            listOf(SubTag(3, "Romance"), SubTag(5, "CEO")),
            listOf(SubListItem(url = "en.srt", language = "en", index = 1)),
            listOf("hot", "new"), "coin", 1_700_000_000_000L, 1
        )
        val parcel = Parcel.obtain()
        preview.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(preview, DramaPreview.CREATOR.createFromParcel(parcel))
        // Reading must use up exactly what writing produced. A field written but not read, or read
        // twice, leaves the position off the data size.
        assertEquals(parcel.dataSize(), parcel.dataPosition())
        parcel.recycle()
    }
}
