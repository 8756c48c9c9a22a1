package com.zenvovia.happy.look.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import unnamed.WatchedBean

class WatchedDao_Impl(private val __db: RoomDatabase) : WatchedDao {
    private val __insertAdapterOfWatchedBean = object : EntityInsertAdapter<WatchedBean>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `watched` (`drama_id`,`chapter_id`,`isWatch`,`isUnLock`,`watchedTime`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: WatchedBean) {
            statement.bindText(1, entity.drama_id)
            statement.bindText(2, entity.chapter_id)
            statement.bindLong(3, if (entity.isWatch) 1L else 0L)
            statement.bindLong(4, if (entity.isUnLock) 1L else 0L)
            statement.bindLong(5, entity.watchedTime)
        }
    }

    override fun saveHistory(bean: WatchedBean) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfWatchedBean.insert(_connection, bean)
        }
    }

    override fun queryByDrama(dramaId: String): List<WatchedBean> =
        performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM watched WHERE drama_id = ?")
            try {
                _stmt.bindText(1, dramaId)
                val _result = mutableListOf<WatchedBean>()
                while (_stmt.step()) {
                    _result.add(
                        WatchedBean(
                            _stmt.getText(getColumnIndexOrThrow(_stmt, "drama_id")),
                            _stmt.getText(getColumnIndexOrThrow(_stmt, "chapter_id")),
                            _stmt.getLong(getColumnIndexOrThrow(_stmt, "isWatch")) != 0L,
                            _stmt.getLong(getColumnIndexOrThrow(_stmt, "isUnLock")) != 0L,
                            _stmt.getLong(getColumnIndexOrThrow(_stmt, "watchedTime")),
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    override fun queryByChapter(dramaId: String, chapterId: String): WatchedBean? =
        performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM watched WHERE drama_id = ? AND chapter_id = ?")
            try {
                _stmt.bindText(1, dramaId)
                _stmt.bindText(2, chapterId)
                // Only the first matching row is read; no match returns null.
                if (_stmt.step()) WatchedBean(
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "drama_id")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "chapter_id")),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "isWatch")) != 0L,
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "isUnLock")) != 0L,
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "watchedTime")),
                ) else null
            } finally {
                _stmt.close()
            }
        }

    override fun getWatchStats(watchedTime: Long): unnamed.WatchStats =
        performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(
                "SELECT SUM(CASE WHEN watchedTime >= ? THEN 1 ELSE 0 END) AS total, SUM(CASE WHEN isUnLock = 1 THEN 1 ELSE 0 END) AS unlocked FROM watched"
            )
            try {
                _stmt.bindLong(1, watchedTime)
                // One row always comes back; both sums are narrowed from Long to Int.
                _stmt.step()
                unnamed.WatchStats(_stmt.getLong(0).toInt(), _stmt.getLong(1).toInt())
            } finally {
                _stmt.close()
            }
        }
}
