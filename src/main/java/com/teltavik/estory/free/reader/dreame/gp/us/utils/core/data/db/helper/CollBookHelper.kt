/*
 * Reads and writes the shelf's books in the shared book database through one lazily made instance.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookShelfDbBean

/** The books on the reader's shelf, kept in the book database. */
class CollBookHelper private constructor() {
    private val table = ReaderBookTable("book_shelf", BookShelfDbBean::class.java)

    fun findBookById(bookId: String?): BookShelfDbBean? = table.find(bookId)

    fun findAllBooks(): MutableList<BookShelfDbBean> = table.all()

    /**
     * Keys the row by _id and sorts it by sortlocaltime, replacing any row with the same _id.
     */
    fun saveBook(bean: BookShelfDbBean) = table.save(bean._id, bean.sortlocaltime, bean)

    /**
     * Each book is its own write with no transaction around them, so a failure partway leaves the
     * earlier books saved.
     */
    fun saveBooks(beans: List<BookShelfDbBean>) = beans.forEach { saveBook(it) }

    fun deleteBook(bookId: String?) = table.delete(bookId)

    companion object {
        private val shared by lazy { CollBookHelper() }

        @JvmStatic
        fun getsInstance(): CollBookHelper = shared
    }
}
