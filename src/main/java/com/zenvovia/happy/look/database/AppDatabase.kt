package com.zenvovia.happy.look.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.AppDatabaseMigration

/**
 * The app's Room database (schema version 4; AppDatabaseSchemaDelegate creates and checks its
 * tables). AppDatabase_Impl is its hand-written generated half.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun historyDao(): unnamed.HistoryDao

    abstract fun cacheDao(): unnamed.CacheDao

    abstract fun watchedDao(): WatchedDao

    companion object {
        @Volatile
        private var db: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            db ?: synchronized(this) {
                db ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "drama_database")
                    .addMigrations(
                        AppDatabaseMigration(1, 2, 0),
                        AppDatabaseMigration(2, 3, 1),
                        AppDatabaseMigration(3, 4, 2),
                    )
                    .build()
                    .also { db = it }
            }
    }

    /** The award table: the coins and prizes won and spent. */
    abstract fun historyRepository(): AwardDao
    /** The user_behavior table: per day, the app's opens and the watch time. */
    abstract fun userBehaviorDao(): unnamed.UserBehaviorDao
    /** The search_history_info table: the keywords the drama search ran. */
    abstract fun searchHistoryDao(): unnamed.RoomEntityDao
}
