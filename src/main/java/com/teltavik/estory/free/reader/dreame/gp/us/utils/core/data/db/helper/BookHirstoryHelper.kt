package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookHistoryBean

/** The books the user has read, the latest first, kept in the book database. */
class BookHirstoryHelper private constructor() {
    private val table = ReaderBookTable("book_history", BookHistoryBean::class.java)

    fun findBookById(bookId: String?): BookHistoryBean? = table.find(bookId)

    fun findAllHirstoryBooks(): MutableList<BookHistoryBean> = table.all()

    /** The ten books read last. */
    fun findAllHirstoryBooks10(): MutableList<BookHistoryBean> = table.all().take(10).toMutableList()

    fun saveBook(bean: BookHistoryBean) = table.save(bean.bookId, bean.readTime, bean)

    companion object {
        private val shared by lazy { BookHirstoryHelper() }

        @JvmStatic
        fun getsInstance(): BookHirstoryHelper = shared
    }
}
