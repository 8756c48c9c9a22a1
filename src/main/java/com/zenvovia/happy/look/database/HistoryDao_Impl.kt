package com.zenvovia.happy.look.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class HistoryDao_Impl(private val __db: RoomDatabase) : HistoryDao {
    private val __insertAdapterOfHistoryBean = object : EntityInsertAdapter<HistoryBean>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `history` (`drama_id`,`chapter_id`,`drama_title`,`drama_cover`,`chapter_name`,`chapters`,`chapter_index`,`progress`,`total_progress`,`last_play_time`,`chapter_desc`,`preview_end_time`,`min_chapter_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: HistoryBean) {
            statement.bindText(1, entity.dramaId)
            statement.bindText(2, entity.chapterId)
            statement.bindText(3, entity.dramaTitle)
            statement.bindText(4, entity.dramaCover)
            statement.bindText(5, entity.chapterName)
            statement.bindLong(6, entity.chapters.toLong())
            statement.bindLong(7, entity.chapterIndex.toLong())
            statement.bindLong(8, entity.progress)
            statement.bindLong(9, entity.totalProgress)
            statement.bindLong(10, entity.lastPlayTime)
            statement.bindText(11, entity.chapterDesc)
            statement.bindLong(12, entity.previewEndTime)
            statement.bindLong(13, entity.minChapterIndex.toLong())
        }
    }

    override fun insert(bean: HistoryBean) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfHistoryBean.insert(_connection, bean)
        }
    }

    override fun queryHistory(): List<HistoryBean> = queryLatest("LIMIT 15", null)

    override fun queryHistoryByPage(offset: Int): List<HistoryBean> = queryLatest("LIMIT 10 OFFSET ?", offset)

    private fun queryLatest(limit: String, offset: Int?): List<HistoryBean> {
        val _sql = """
        SELECT h.* FROM history h
        INNER JOIN (
            SELECT drama_id, MAX(last_play_time) as max_time 
            FROM history 
            GROUP BY drama_id
        ) m ON h.drama_id = m.drama_id AND h.last_play_time = m.max_time
        ORDER BY h.last_play_time DESC $limit
    """
        return query(_sql, offset)
    }

    private fun query(_sql: String, offset: Int?): List<HistoryBean> {
        return performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                if (offset != null) _stmt.bindLong(1, offset.toLong())
                val _result = mutableListOf<HistoryBean>()
                while (_stmt.step()) {
                    _result.add(
                        HistoryBean(
                            _stmt.getText(getColumnIndexOrThrow(_stmt, "drama_id")),
                            _stmt.getText(getColumnIndexOrThrow(_stmt, "chapter_id")),
                            _stmt.getText(getColumnIndexOrThrow(_stmt, "drama_title")),
                            _stmt.getText(getColumnIndexOrThrow(_stmt, "drama_cover")),
                            _stmt.getText(getColumnIndexOrThrow(_stmt, "chapter_name")),
                            _stmt.getLong(getColumnIndexOrThrow(_stmt, "chapters")).toInt(),
                            _stmt.getLong(getColumnIndexOrThrow(_stmt, "chapter_index")).toInt(),
                            _stmt.getLong(getColumnIndexOrThrow(_stmt, "progress")),
                            _stmt.getLong(getColumnIndexOrThrow(_stmt, "total_progress")),
                            _stmt.getLong(getColumnIndexOrThrow(_stmt, "last_play_time")),
                            _stmt.getText(getColumnIndexOrThrow(_stmt, "chapter_desc")),
                            _stmt.getLong(getColumnIndexOrThrow(_stmt, "preview_end_time")),
                            _stmt.getLong(getColumnIndexOrThrow(_stmt, "min_chapter_index")).toInt(),
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getAll(): List<HistoryBean> = queryLatest("", null)

    override fun queryContinueWatching(): List<HistoryBean> = query("""
    SELECT * FROM history h1
    WHERE h1.chapter_id = (
        SELECT h2.chapter_id
        FROM history h2
        WHERE h2.drama_id = h1.drama_id
          AND h2.chapter_index >= CAST(h2.chapters * 0.05 AS INTEGER)
          AND h2.chapter_index <= CAST(h2.chapters * 0.8 AS INTEGER)
        ORDER BY h2.last_play_time DESC
        LIMIT 1
    )
    AND h1.chapter_index >= CAST(h1.chapters * 0.05 AS INTEGER)
    AND h1.chapter_index <= CAST(h1.chapters * 0.8 AS INTEGER)
    GROUP BY h1.drama_id
    ORDER BY h1.last_play_time DESC
    LIMIT 4
    """, null)
    override fun getCompletionRate(): Float {
        val _sql = "SELECT AVG(CAST(progress AS REAL) / total_progress) FROM history WHERE total_progress > 0"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                if (_stmt.step() && !_stmt.isNull(0)) _stmt.getDouble(0).toFloat() else 0f
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getDramaChapterCount(dramaId: String): unnamed.DramaChapterCountBean? =
        performBlocking(__db, true, false) { _connection -> readDramaChapterCount(_connection, dramaId) }

    companion object {
        /** getDramaChapterCount's statement on an open connection (RoomQueryLambda's kind 5 too). */
        @JvmStatic
        fun readDramaChapterCount(_connection: SQLiteConnection, dramaId: String): unnamed.DramaChapterCountBean? {
            // The LEFT JOIN keeps a drama that has history but no watched rows, and COUNT(DISTINCT) of
            // the NULL chapter ids then gives 0. Both subqueries take the chapter of the newest
            // history row. A drama with no history rows yields no group.
            val _sql = "\n" +
                "        SELECT \n" +
                "            h.drama_id,\n" +
                "            COUNT(DISTINCT w.chapter_id) AS watched_chapter_count,\n" +
                "            MAX(h.last_play_time) AS latest_play_time,\n" +
                "            (\n" +
                "                SELECT h2.chapter_id\n" +
                "                FROM history h2\n" +
                "                WHERE h2.drama_id = h.drama_id\n" +
                "                ORDER BY h2.last_play_time DESC\n" +
                "                LIMIT 1\n" +
                "            ) AS latest_chapter_id,\n" +
                "            (\n" +
                "                SELECT h2.chapter_index\n" +
                "                FROM history h2\n" +
                "                WHERE h2.drama_id = h.drama_id\n" +
                "                ORDER BY h2.last_play_time DESC\n" +
                "                LIMIT 1\n" +
                "            ) AS latest_chapter_index,\n" +
                "            MAX(h.chapters) AS latest_chapters\n" +
                "        FROM history h\n" +
                "        LEFT JOIN watched w ON h.drama_id = w.drama_id\n" +
                "        WHERE h.drama_id = ?\n" +
                "        GROUP BY h.drama_id\n" +
                "    "
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, dramaId)
                return if (_stmt.step()) {
                    unnamed.DramaChapterCountBean(
                        dramaId = _stmt.getText(0),
                        watchedChapterCount = _stmt.getLong(1).toInt(),
                        latestPlayTime = _stmt.getLong(2),
                        latestChapterId = _stmt.getText(3),
                        latestChapterIndex = _stmt.getLong(4).toInt(),
                        latestChapters = _stmt.getLong(5).toInt()
                    )
                } else {
                    null
                }
            } finally {
                _stmt.close()
            }
        }
    }
}
