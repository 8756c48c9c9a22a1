/*
 * Looks up the chapter-list JSON kept for each book in the shared book database, with one instance
 * for the process.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.ChapterListGsonBean

/** Each book's chapter list as JSON, kept in the book database. */
class ChapterListGsonBeanHelper private constructor() {
    private val table = ReaderBookTable("chapter_list", ChapterListGsonBean::class.java)

    /**
     * A null id returns null without a query, and so does an id with no row.
     */
    fun findChapterGsonBeanByBookid(bookId: String?): ChapterListGsonBean? = table.find(bookId)

    companion object {
        private val shared by lazy { ChapterListGsonBeanHelper() }

        @JvmStatic
        fun getsInstance(): ChapterListGsonBeanHelper = shared
    }
}
