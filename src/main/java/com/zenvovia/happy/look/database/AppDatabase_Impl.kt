/*
 * Supplies the concrete half of AppDatabase. Each DAO accessor hands out one instance that is
 * built lazily on its first call and then kept. The open delegate comes from
 * AppDatabaseSchemaDelegate, and initInvalidationTracker lets that delegate reach the protected
 * tracker set-up. The same ten table names feed both the invalidation tracker and clearAllTables.
 */
package com.zenvovia.happy.look.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import unnamed.AppDatabaseSchemaDelegate

class AppDatabase_Impl : AppDatabase() {
    private val _historyDao: Lazy<unnamed.HistoryDao> = lazy { unnamed.HistoryDao(this) }

    private val _collectDao: Lazy<unnamed.CacheDao> = lazy { unnamed.CacheDao(this) }

    /**
     * WatchedDao is served by a BookshelfDao instance. Like the other lazies, it is built only if
     * watchedDao() is ever called.
     */
    private val _watchedDao: Lazy<WatchedDao> = lazy { unnamed.BookshelfDao(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = AppDatabaseSchemaDelegate(this)

    /**
     * Both maps are empty, so there are no shadow tables and no views. Observers can only watch
     * tables named here, so keep this list in step with the one in clearAllTables.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this, mutableMapOf(), mutableMapOf(),
            "history", "lock", "drama_preload_cache", "watched", "collect", "user_behavior",
            "new_recommend_drama", "award", "search_history_info", "notify_recommend",
        )

    override fun clearAllTables() {
        // false tells Room the schema has no foreign keys, so it does not defer foreign key checks
        // around the deletes. A table left out of this list keeps its rows.
        super.performClear(
            false,
            "history", "lock", "drama_preload_cache", "watched", "collect", "user_behavior",
            "new_recommend_drama", "award", "search_history_info", "notify_recommend",
        )
    }

    /** The open delegate is its own class, so it reaches the protected tracker set-up here. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun historyDao(): unnamed.HistoryDao = _historyDao.value

    override fun cacheDao(): unnamed.CacheDao = _collectDao.value

    override fun watchedDao(): WatchedDao = _watchedDao.value

    /**
     * AwardDao is served by a HistoryRepository instance. Being lazy, its place after the
     * accessors does not matter.
     */
    private val _awardDao: Lazy<AwardDao> = lazy { unnamed.HistoryRepository(this) }

    override fun historyRepository(): AwardDao = _awardDao.value
    private val _userBehaviorDao: Lazy<unnamed.UserBehaviorDao> = lazy { unnamed.UserBehaviorDao(this) }

    override fun userBehaviorDao(): unnamed.UserBehaviorDao = _userBehaviorDao.value
    private val _searchHistoryDao: Lazy<unnamed.RoomEntityDao> = lazy { unnamed.RoomEntityDao(this) }

    override fun searchHistoryDao(): unnamed.RoomEntityDao = _searchHistoryDao.value
}
