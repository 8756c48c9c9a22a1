package com.zenvovia.happy.look.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class AwardDao_Impl(private val __db: RoomDatabase) : AwardDao {
    override val db: RoomDatabase get() = __db

    private val __insertAdapterOfAwardBean = object : EntityInsertAdapter<AwardBean>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `award` (`id`,`awardName`,`getMs`,`coin`,`type`,`states`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: AwardBean) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.awardName)
            statement.bindLong(3, entity.getMs)
            statement.bindLong(4, entity.coin.toLong())
            statement.bindLong(5, entity.type.toLong())
            statement.bindLong(6, if (entity.states) 1L else 0L)
        }
    }

    override fun saveHistory(bean: AwardBean) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfAwardBean.insert(_connection, bean)
        }
    }

    override suspend fun getAwards(offset: Int): List<AwardBean> =
        performSuspending(__db, true, false) { _connection -> readAwards(_connection, offset) }

    override suspend fun getTodayCoin(): Int? =
        performSuspending(__db, true, false) { _connection -> readTodayCoin(_connection) }

    companion object {
        /** getAwards' statement on an open connection (DatabaseQueryBlock's kind 3 too). */
        @JvmStatic
        fun readAwards(connection: SQLiteConnection, offset: Int): List<AwardBean> {
                // Returns one page of 20 awards, newest getMs first. For example, offset 40
                // returns rows 41 to 60.
                val statement: SQLiteStatement =
                    connection.prepare("SELECT * FROM award ORDER BY getMs DESC LIMIT 20 OFFSET ?")
                // The finally block closes the statement even when a column lookup or step throws.
                try {
                    statement.bindLong(1, offset.toLong())
                    // getColumnIndexOrThrow throws when the table lacks a column, so a schema
                    // rename fails here rather than while reading rows.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val awardNameIndex = getColumnIndexOrThrow(statement, "awardName")
                    val getMsIndex = getColumnIndexOrThrow(statement, "getMs")
                    val coinIndex = getColumnIndexOrThrow(statement, "coin")
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val statesIndex = getColumnIndexOrThrow(statement, "states")
                    return ArrayList<AwardBean>().apply {
                        while (statement.step()) {
                            // states is stored as an integer, and any nonzero value reads as true.
                            // Ids and coins are read as Long and narrowed with toInt, which
                            // truncates values outside the Int range.
                            add(AwardBean(
                                id = statement.getLong(idIndex).toInt(),
                                awardName = statement.getText(awardNameIndex),
                                getMs = statement.getLong(getMsIndex),
                                coin = statement.getLong(coinIndex).toInt(),
                                type = statement.getLong(typeIndex).toInt(),
                                states = statement.getLong(statesIndex).toInt() != 0
                            ))
                        }
                    }
                } finally {
                    statement.close()
                }
        }

        /** getTodayCoin's statement on an open connection (QueryDispatcher's kind 1 too). */
        @JvmStatic
        fun readTodayCoin(_connection: SQLiteConnection): Int? =
            // The window runs from midnight to one second before the next midnight, both in seconds
            // and scaled to milliseconds, and without a 'localtime' modifier SQLite takes "start of
            // day" in UTC. If midnight is 86400 s, rows with getMs from 86,400,000 to 172,799,000
            // count, so a getMs of 172,799,500 in the day's last second is left out.
            _connection.prepare("""
    SELECT SUM(coin) 
    FROM award 
    WHERE type = 1
    AND getMs BETWEEN strftime('%s', 'now', 'start of day') * 1000
            AND (strftime('%s', 'now', 'start of day', '+1 day') - 1) * 1000
    """).use {
                // SUM over no matching rows gives one row holding NULL rather than zero rows, so a
                // day without awards returns null and not 0. A total beyond the Int range wraps
                // when narrowed by toInt.
                if (it.step() && !it.isNull(0)) it.getLong(0).toInt() else null
            }
    }
}
