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
}
