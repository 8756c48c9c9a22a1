package com.zenvovia.happy.look.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

class CollectDao_Impl(private val __db: RoomDatabase) : CollectDao {
    private val __insertAdapterOfCollectBean = object : EntityInsertAdapter<CollectBean>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `collect` (`drama_id`,`chapter_id`,`drama_title`,`drama_cover`,`chapter_name`,`chapters`,`chapter_index`,`progress`,`last_play_time`,`min_chapter_index`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: CollectBean) {
            statement.bindText(1, entity.dramaId)
            statement.bindText(2, entity.chapterId)
            statement.bindText(3, entity.dramaTitle)
            statement.bindText(4, entity.dramaCover)
            statement.bindText(5, entity.chapterName)
            statement.bindLong(6, entity.chapters.toLong())
            statement.bindLong(7, entity.chapterIndex.toLong())
            statement.bindLong(8, entity.progress)
            statement.bindLong(9, entity.lastPlayTime)
            statement.bindLong(10, entity.minChapterIndex.toLong())
        }
    }

    override fun upsertCollect(bean: CollectBean) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfCollectBean.insert(_connection, bean)
        }
    }

    override fun deleteCollect(dramaId: String) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM collect WHERE drama_id = ?")
            try {
                _stmt.bindText(1, dramaId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getCollect(dramaId: String): CollectBean? =
        query("SELECT * FROM collect WHERE drama_id = ?  LIMIT 1") { it.bindText(1, dramaId) }.firstOrNull()

    override fun queryCollectBeans(): List<CollectBean> = query("SELECT * FROM collect") {}

    override fun queryCollectByPage(offset: Int): List<CollectBean> =
        query("SELECT * FROM collect ORDER BY last_play_time DESC LIMIT 20 OFFSET ?") { it.bindLong(1, offset.toLong()) }

    override fun insertCachedItem(item: unnamed.NotifyRecommend) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(
                "INSERT OR REPLACE INTO `notify_recommend` (`drama_id`,`chapter_id`,`drama_title`,`chapter_desc`,`drama_cover`) VALUES (?,?,?,?,?)"
            )
            try {
                _stmt.bindText(1, item.dramaId)
                _stmt.bindText(2, item.chapterId)
                _stmt.bindText(3, item.dramaTitle)
                _stmt.bindText(4, item.chapterDesc)
                _stmt.bindText(5, item.dramaCover)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override fun count(): Int =
        performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT COUNT(*) FROM notify_recommend")
            try {
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }

    override fun findCachedItem(offset: Int): unnamed.NotifyRecommend? =
        performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM notify_recommend LIMIT 1 OFFSET ?")
            try {
                _stmt.bindLong(1, offset.toLong())
                if (_stmt.step()) {
                    unnamed.NotifyRecommend(
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "drama_id")),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "chapter_id")),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "drama_title")),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "chapter_desc")),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "drama_cover")),
                    )
                } else {
                    null
                }
            } finally {
                _stmt.close()
            }
        }

    private fun query(_sql: String, bindArgs: (SQLiteStatement) -> Unit): List<CollectBean> =
        performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                bindArgs(_stmt)
                val _result = mutableListOf<CollectBean>()
                while (_stmt.step()) {
                    _result.add(
                        CollectBean(
                            _stmt.getText(getColumnIndexOrThrow(_stmt, "drama_id")),
                            _stmt.getText(getColumnIndexOrThrow(_stmt, "chapter_id")),
                            _stmt.getText(getColumnIndexOrThrow(_stmt, "drama_title")),
                            _stmt.getText(getColumnIndexOrThrow(_stmt, "drama_cover")),
                            _stmt.getText(getColumnIndexOrThrow(_stmt, "chapter_name")),
                            _stmt.getLong(getColumnIndexOrThrow(_stmt, "chapters")).toInt(),
                            _stmt.getLong(getColumnIndexOrThrow(_stmt, "chapter_index")).toInt(),
                            _stmt.getLong(getColumnIndexOrThrow(_stmt, "progress")),
                            _stmt.getLong(getColumnIndexOrThrow(_stmt, "last_play_time")),
                            _stmt.getLong(getColumnIndexOrThrow(_stmt, "min_chapter_index")).toInt(),
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    override fun insertRecommendDrama(bean: unnamed.RecommendDramaBean) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("INSERT OR REPLACE INTO `new_recommend_drama` (`recommend_drama_date`,`drama_id`) VALUES (?,?)")
            try {
                _stmt.bindText(1, bean.recommendDate)
                _stmt.bindText(2, bean.dramaId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
