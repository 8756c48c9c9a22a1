package com.teltavik.estory.free.reader.dreame.gp.us.data.db.helper

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.SearchHistoryBean
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper.ReaderBookTable

/** The reader's search history in the book database: one row a keyword, the latest search first. */
class SearchHistoryHelper private constructor() {
    private val table = ReaderBookTable("search_history", SearchHistoryBean::class.java)

    val history: List<SearchHistoryBean>
        get() = table.all()

    fun saveHistory(bean: SearchHistoryBean) = table.save(bean.content, "%020d".format(bean.time), bean)

    fun clear() = table.clear()

    companion object {
        private val shared by lazy { SearchHistoryHelper() }

        @JvmStatic
        fun getsInstance(): SearchHistoryHelper = shared
    }
}
