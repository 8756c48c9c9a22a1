/*
 * Implements the Room open delegate for schema version 4 of the app database. createAllTables
 * issues the DDL for ten tables plus room_master_table, and dropAllTables removes the ten.
 * onValidateSchema rebuilds an expected TableInfo for each table by hand and compares it with what
 * TableInfo.read finds on the connection. The DDL strings and the expected TableInfo objects
 * describe the same schema separately, so a column, default, key or index changed in one must be
 * changed in the other, or validation fails even on a freshly created file. The identity hash
 * written into room_master_table is the same literal passed as the second constructor argument.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.zenvovia.happy.look.database.AppDatabase_Impl

/**
 * [AppDatabaseSchemaDelegate] 是 [RoomOpenDelegate] 的具体实现，由 Room 在打开数据库时调用，
 * 负责管理 SQLite 表结构的创建、销毁和校验。
 *
 * 各回调方法说明：
 * - [createAllTables]：使用 DDL 语句（CREATE TABLE）建表，并写入 room_master_table。
 * - [dropAllTables]：使用 DROP TABLE 删除所有表。
 * - [onCreate]：空实现。
 * - [onOpen]：每次打开数据库时调用，此处初始化 InvalidationTracker。
 * - [onPreMigrate]：迁移前调用，删除 FTS 同步触发器。
 * - [onPostMigrate]：空实现。
 * - [onValidateSchema]：校验数据库实际表结构与期望结构是否一致，
 *   不一致时返回失败结果及差异说明。
 */
@SuppressLint("RestrictedApi")
class AppDatabaseSchemaDelegate(
    val database: AppDatabase_Impl,
) : RoomOpenDelegate(
    4,
    "b58b3ebb529bad3ff6b1727a5cce1817",
    "53d5ef30bf88593bcdaaaf9fa195a020",
) {
    /**
     * The body is empty, so this delegate adds nothing after the tables are created; any work on a
     * new file belongs in createAllTables.
     */
    override fun onCreate(connection: SQLiteConnection) {}

    /**
     * 每次数据库打开时调用。
     *
     * 初始化 InvalidationTracker，启用数据库表变更观察功能。
     */
    @SuppressLint("RestrictedApi")
    override fun onOpen(connection: SQLiteConnection) {
        // This is the only place the constructor's database field is read; the connection being
        // opened is passed straight to it.
        database.initInvalidationTracker(connection)
    }

    /**
     * 迁移前调用：删除 FTS（全文搜索）同步触发器。
     */
    @SuppressLint("RestrictedApi")
    override fun onPreMigrate(connection: SQLiteConnection) {
        // None of the DDL in createAllTables declares an FTS table, but the call still runs before
        // every migration, ahead of any migration step that touches the tables.
        dropFtsSyncTriggers(connection)
    }

    /**
     * 迁移后调用（目前为空实现）。
     */
    override fun onPostMigrate(connection: SQLiteConnection) {}

    /**
     * 全量建表。
     *
     * 按以下顺序创建所有 10 张业务表 + Room 内部元数据表（room_master_table）：
     * 1. history                —— 历史记录表
     * 2. lock                   —— 锁定状态表
     * 3. drama_preload_cache    —— 预加载时间记录表
     * 4. watched                —— 观看状态表（含解锁字段）
     * 5. collect                —— 收藏表
     * 6. user_behavior          —— 用户行为表
     * 7. new_recommend_drama    —— 新发剧推荐表
     * 8. award                  —— 奖励表（自增主键）
     * 9. search_history_info    —— 搜索历史表
     * 10. notify_recommend      —— 通知推荐表
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // Every statement here uses IF NOT EXISTS, so on a file where a table already exists its
        // old definition is kept unchanged and only onValidateSchema would show a mismatch.
        // history has a composite key, so there is one row per drama_id and chapter_id pair:
        // ("d1","c1") and ("d1","c2") are two rows, while inserting ("d1","c1") again breaks the
        // key. The three DEFAULT clauses fill in columns an insert leaves out, and each must match
        // the defaultValue string given for that column in onValidateSchema.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `history` (`drama_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `drama_title` TEXT NOT NULL, `drama_cover` TEXT NOT NULL, `chapter_name` TEXT NOT NULL, `chapters` INTEGER NOT NULL, `chapter_index` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `total_progress` INTEGER NOT NULL, `last_play_time` INTEGER NOT NULL, `chapter_desc` TEXT NOT NULL DEFAULT '', `preview_end_time` INTEGER NOT NULL DEFAULT 0, `min_chapter_index` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`drama_id`, `chapter_id`))",
        )
        // lock uses the same drama_id plus chapter_id composite key as history, and isLock has no
        // DEFAULT, so every insert must supply it.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `lock` (`drama_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `isLock` INTEGER NOT NULL, PRIMARY KEY(`drama_id`, `chapter_id`))",
        )
        // The key is drama_id alone, so the table holds at most one last_cache_time per drama.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `drama_preload_cache` (`drama_id` TEXT NOT NULL, `last_cache_time` INTEGER NOT NULL, PRIMARY KEY(`drama_id`))",
        )
        // isUnLock defaults to 1 and watchedTime to 0, so an insert that leaves out both stores a
        // row that counts as unlocked, with a time of 0.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `watched` (`drama_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `isWatch` INTEGER NOT NULL, `isUnLock` INTEGER NOT NULL DEFAULT 1, `watchedTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`drama_id`, `chapter_id`))",
        )
        // Unlike history, collect is keyed by drama_id only: if chapter "c1" of drama "d1" is
        // stored, storing "c2" of "d1" collides on the key. The table therefore holds at most one
        // chapter per drama. It also has no total_progress or chapter_desc column.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `collect` (`drama_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `drama_title` TEXT NOT NULL, `drama_cover` TEXT NOT NULL, `chapter_name` TEXT NOT NULL, `chapters` INTEGER NOT NULL, `chapter_index` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `last_play_time` INTEGER NOT NULL, `min_chapter_index` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`drama_id`))",
        )
        // The key is the TEXT date column, so each distinct date string maps to exactly one row of
        // app_enter_time and watch_time.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `user_behavior` (`user_behavior_date` TEXT NOT NULL, `app_enter_time` INTEGER NOT NULL, `watch_time` INTEGER NOT NULL, PRIMARY KEY(`user_behavior_date`))",
        )
        // The key is drama_id even though recommend_drama_date is declared first, so a drama can
        // be stored under only one date at a time.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `new_recommend_drama` (`recommend_drama_date` TEXT NOT NULL, `drama_id` TEXT NOT NULL, PRIMARY KEY(`drama_id`))",
        )
        // award is the only table whose key the caller need not supply. In SQLite an INTEGER
        // PRIMARY KEY column is the rowid, and AUTOINCREMENT keeps ids of deleted rows from being
        // handed out again; SQLite tracks this in its sqlite_sequence table.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `award` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `awardName` TEXT NOT NULL, `getMs` INTEGER NOT NULL, `coin` INTEGER NOT NULL, `type` INTEGER NOT NULL, `states` INTEGER NOT NULL)",
        )
        // Keyed by the search text itself, so repeating the same string maps to the existing row
        // instead of adding a second one.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `search_history_info` (`text` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`text`))",
        )
        // Keyed by drama_id alone, like collect. chapter_desc here has no DEFAULT, unlike the
        // column of the same name in history.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `notify_recommend` (`drama_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `drama_title` TEXT NOT NULL, `chapter_desc` TEXT NOT NULL, `drama_cover` TEXT NOT NULL, PRIMARY KEY(`drama_id`))",
        )
        // The metadata table is created after all entity tables. dropAllTables does not drop it.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
        )
        // INSERT OR REPLACE makes a repeated run overwrite the row with key 42 instead of failing
        // on the primary key. The hash literal must stay equal to the constructor's second
        // argument.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b58b3ebb529bad3ff6b1727a5cce1817')",
        )
    }

    /**
     * 删除所有业务表。
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        // IF EXISTS lets this run on a file where some tables are missing. No table here declares
        // a foreign key, so the drop order does not matter. room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `history`")
        connection.execSQL("DROP TABLE IF EXISTS `lock`")
        connection.execSQL("DROP TABLE IF EXISTS `drama_preload_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `watched`")
        connection.execSQL("DROP TABLE IF EXISTS `collect`")
        connection.execSQL("DROP TABLE IF EXISTS `user_behavior`")
        connection.execSQL("DROP TABLE IF EXISTS `new_recommend_drama`")
        connection.execSQL("DROP TABLE IF EXISTS `award`")
        connection.execSQL("DROP TABLE IF EXISTS `search_history_info`")
        connection.execSQL("DROP TABLE IF EXISTS `notify_recommend`")
    }

    /**
     * 校验数据库表结构是否与期望结构一致。
     *
     * 校验逻辑：
     * 1. 通过 TableInfo.read 读取数据库中实际的表结构
     * 2. 与此处构造的期望结构进行比较
     * 3. 不一致时返回 ValidationResult(false, 差异说明)
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Tables are checked in the same order createAllTables creates them, and the method
        // returns at the first mismatch, so a single call reports at most one table. Each map is
        // keyed by column name. primaryKeyPosition is the 1-based position of the column inside
        // the PRIMARY KEY clause, and 0 means the column is not part of the key. For history's
        // PRIMARY KEY(`drama_id`, `chapter_id`) that gives drama_id 1 and chapter_id 2.
        val _columnsHistory = mutableMapOf<String, TableInfo.Column>()
        _columnsHistory.put(
            "drama_id",
            TableInfo.Column(
                name = "drama_id",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsHistory.put(
            "chapter_id",
            TableInfo.Column(
                name = "chapter_id",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 2,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        // Columns outside the PRIMARY KEY clause take position 0. Each type string must equal the
        // declared type in the history DDL.
        _columnsHistory.put(
            "drama_title",
            TableInfo.Column(
                name = "drama_title",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsHistory.put(
            "drama_cover",
            TableInfo.Column(
                name = "drama_cover",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsHistory.put(
            "chapter_name",
            TableInfo.Column(
                name = "chapter_name",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsHistory.put(
            "chapters",
            TableInfo.Column(
                name = "chapters",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsHistory.put(
            "chapter_index",
            TableInfo.Column(
                name = "chapter_index",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsHistory.put(
            "progress",
            TableInfo.Column(
                name = "progress",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsHistory.put(
            "total_progress",
            TableInfo.Column(
                name = "total_progress",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsHistory.put(
            "last_play_time",
            TableInfo.Column(
                name = "last_play_time",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        // defaultValue holds the SQL text of the DEFAULT clause, not a parsed value: DEFAULT ''
        // becomes "''" (two quote characters) and DEFAULT 0 becomes "0". null means the DDL has no
        // DEFAULT clause.
        _columnsHistory.put(
            "chapter_desc",
            TableInfo.Column(
                name = "chapter_desc",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = "''",
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsHistory.put(
            "preview_end_time",
            TableInfo.Column(
                name = "preview_end_time",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = "0",
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsHistory.put(
            "min_chapter_index",
            TableInfo.Column(
                name = "min_chapter_index",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = "1",
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        // Both sets are empty because the history DDL declares no foreign keys and no indices.
        // Adding an index to the table without listing it here would make validation fail.
        val _foreignKeysHistory = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesHistory = mutableSetOf<TableInfo.Index>()
        val _infoHistory =
            TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory)
        // Reads the structure actually present on the connection under this table name; it is
        // compared with the expected TableInfo built above.
        val _existingHistory = TableInfo.read(connection, "history")
        // On mismatch the result is false, and the message carries the table name, the entity
        // class in parentheses, then the toString of the expected and the found TableInfo. The
        // return skips every later table.
        if (!_infoHistory.equals(_existingHistory)) {
            return ValidationResult(
                false,
                "history(com.zenvovia.happy.look.database.HistoryBean).\n" +
                        " Expected:\n" +
                        _infoHistory +
                        "\n" +
                        " Found:\n" +
                        _existingHistory,
            )
        }
        // lock repeats history's pattern: drama_id at key position 1, chapter_id at 2, and isLock
        // outside the key with no default.
        val _columnsLock = mutableMapOf<String, TableInfo.Column>()
        _columnsLock.put(
            "drama_id",
            TableInfo.Column(
                name = "drama_id",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsLock.put(
            "chapter_id",
            TableInfo.Column(
                name = "chapter_id",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 2,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsLock.put(
            "isLock",
            TableInfo.Column(
                name = "isLock",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        val _foreignKeysLock = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesLock = mutableSetOf<TableInfo.Index>()
        val _infoLock = TableInfo("lock", _columnsLock, _foreignKeysLock, _indicesLock)
        val _existingLock = TableInfo.read(connection, "lock")
        if (!_infoLock.equals(_existingLock)) {
            return ValidationResult(
                false,
                "lock(com.zenvovia.happy.look.database.LockBean).\n" +
                        " Expected:\n" +
                        _infoLock +
                        "\n" +
                        " Found:\n" +
                        _existingLock,
            )
        }
        // A single-column key, so drama_id takes position 1 and last_cache_time 0.
        val _columnsDramaPreloadCache = mutableMapOf<String, TableInfo.Column>()
        _columnsDramaPreloadCache.put(
            "drama_id",
            TableInfo.Column(
                name = "drama_id",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsDramaPreloadCache.put(
            "last_cache_time",
            TableInfo.Column(
                name = "last_cache_time",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        val _foreignKeysDramaPreloadCache = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesDramaPreloadCache = mutableSetOf<TableInfo.Index>()
        val _infoDramaPreloadCache =
            TableInfo(
                "drama_preload_cache",
                _columnsDramaPreloadCache,
                _foreignKeysDramaPreloadCache,
                _indicesDramaPreloadCache,
            )
        val _existingDramaPreloadCache = TableInfo.read(connection, "drama_preload_cache")
        if (!_infoDramaPreloadCache.equals(_existingDramaPreloadCache)) {
            return ValidationResult(
                false,
                "drama_preload_cache(com.zenvovia.happy.look.database.CacheBean).\n" +
                        " Expected:\n" +
                        _infoDramaPreloadCache +
                        "\n" +
                        " Found:\n" +
                        _existingDramaPreloadCache,
            )
        }
        val _columnsWatched = mutableMapOf<String, TableInfo.Column>()
        _columnsWatched.put(
            "drama_id",
            TableInfo.Column(
                name = "drama_id",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsWatched.put(
            "chapter_id",
            TableInfo.Column(
                name = "chapter_id",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 2,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsWatched.put(
            "isWatch",
            TableInfo.Column(
                name = "isWatch",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        // "1" mirrors the DEFAULT 1 of isUnLock in the watched DDL. Dropping either side alone
        // breaks the equality check.
        _columnsWatched.put(
            "isUnLock",
            TableInfo.Column(
                name = "isUnLock",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = "1",
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        // "0" mirrors DEFAULT 0 on watchedTime in the watched DDL.
        _columnsWatched.put(
            "watchedTime",
            TableInfo.Column(
                name = "watchedTime",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = "0",
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        val _foreignKeysWatched = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesWatched = mutableSetOf<TableInfo.Index>()
        val _infoWatched = TableInfo("watched", _columnsWatched, _foreignKeysWatched, _indicesWatched)
        val _existingWatched = TableInfo.read(connection, "watched")
        if (!_infoWatched.equals(_existingWatched)) {
            return ValidationResult(
                false,
                "watched(com.zenvovia.happy.look.database.WatchedBean).\n" +
                        " Expected:\n" +
                        _infoWatched +
                        "\n" +
                        " Found:\n" +
                        _existingWatched,
            )
        }
        // collect is checked fifth; a mismatch here means history, lock, drama_preload_cache and
        // watched have already passed.
        val _columnsCollect = mutableMapOf<String, TableInfo.Column>()
        _columnsCollect.put(
            "drama_id",
            TableInfo.Column(
                name = "drama_id",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        // Position 0 because collect's key is drama_id alone. Setting 2 here without changing the
        // DDL's PRIMARY KEY clause would fail validation.
        _columnsCollect.put(
            "chapter_id",
            TableInfo.Column(
                name = "chapter_id",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsCollect.put(
            "drama_title",
            TableInfo.Column(
                name = "drama_title",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsCollect.put(
            "drama_cover",
            TableInfo.Column(
                name = "drama_cover",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsCollect.put(
            "chapter_name",
            TableInfo.Column(
                name = "chapter_name",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsCollect.put(
            "chapters",
            TableInfo.Column(
                name = "chapters",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsCollect.put(
            "chapter_index",
            TableInfo.Column(
                name = "chapter_index",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsCollect.put(
            "progress",
            TableInfo.Column(
                name = "progress",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsCollect.put(
            "last_play_time",
            TableInfo.Column(
                name = "last_play_time",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        // "1" matches DEFAULT 1 in the collect DDL. It is the only collect column with a default.
        _columnsCollect.put(
            "min_chapter_index",
            TableInfo.Column(
                name = "min_chapter_index",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = "1",
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        val _foreignKeysCollect = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesCollect = mutableSetOf<TableInfo.Index>()
        val _infoCollect = TableInfo("collect", _columnsCollect, _foreignKeysCollect, _indicesCollect)
        val _existingCollect = TableInfo.read(connection, "collect")
        if (!_infoCollect.equals(_existingCollect)) {
            return ValidationResult(
                false,
                "collect(com.zenvovia.happy.look.database.CollectBean).\n" +
                        " Expected:\n" +
                        _infoCollect +
                        "\n" +
                        " Found:\n" +
                        _existingCollect,
            )
        }
        // user_behavior_date is the sole key column, at position 1.
        val _columnsUserBehavior = mutableMapOf<String, TableInfo.Column>()
        _columnsUserBehavior.put(
            "user_behavior_date",
            TableInfo.Column(
                name = "user_behavior_date",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsUserBehavior.put(
            "app_enter_time",
            TableInfo.Column(
                name = "app_enter_time",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsUserBehavior.put(
            "watch_time",
            TableInfo.Column(
                name = "watch_time",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        val _foreignKeysUserBehavior = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesUserBehavior = mutableSetOf<TableInfo.Index>()
        val _infoUserBehavior =
            TableInfo("user_behavior", _columnsUserBehavior, _foreignKeysUserBehavior, _indicesUserBehavior)
        val _existingUserBehavior = TableInfo.read(connection, "user_behavior")
        if (!_infoUserBehavior.equals(_existingUserBehavior)) {
            return ValidationResult(
                false,
                "user_behavior(com.zenvovia.happy.look.database.UserBehaviorBean).\n" +
                        " Expected:\n" +
                        _infoUserBehavior +
                        "\n" +
                        " Found:\n" +
                        _existingUserBehavior,
            )
        }
        val _columnsNewRecommendDrama = mutableMapOf<String, TableInfo.Column>()
        // Position 0 even though this column comes first: key positions follow the PRIMARY KEY
        // clause, where only drama_id appears.
        _columnsNewRecommendDrama.put(
            "recommend_drama_date",
            TableInfo.Column(
                name = "recommend_drama_date",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsNewRecommendDrama.put(
            "drama_id",
            TableInfo.Column(
                name = "drama_id",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        val _foreignKeysNewRecommendDrama = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesNewRecommendDrama = mutableSetOf<TableInfo.Index>()
        val _infoNewRecommendDrama =
            TableInfo(
                "new_recommend_drama",
                _columnsNewRecommendDrama,
                _foreignKeysNewRecommendDrama,
                _indicesNewRecommendDrama,
            )
        val _existingNewRecommendDrama = TableInfo.read(connection, "new_recommend_drama")
        if (!_infoNewRecommendDrama.equals(_existingNewRecommendDrama)) {
            return ValidationResult(
                false,
                "new_recommend_drama(com.zenvovia.happy.look.database.NewRecommendDramaBean).\n" +
                        " Expected:\n" +
                        _infoNewRecommendDrama +
                        "\n" +
                        " Found:\n" +
                        _existingNewRecommendDrama,
            )
        }
        val _columnsAward = mutableMapOf<String, TableInfo.Column>()
        // The Column constructor used here has no field for AUTOINCREMENT. For id only the name,
        // type, notNull and key position 1 are described.
        _columnsAward.put(
            "id",
            TableInfo.Column(
                name = "id",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsAward.put(
            "awardName",
            TableInfo.Column(
                name = "awardName",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsAward.put(
            "getMs",
            TableInfo.Column(
                name = "getMs",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsAward.put(
            "coin",
            TableInfo.Column(
                name = "coin",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsAward.put(
            "type",
            TableInfo.Column(
                name = "type",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsAward.put(
            "states",
            TableInfo.Column(
                name = "states",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        val _foreignKeysAward = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesAward = mutableSetOf<TableInfo.Index>()
        val _infoAward = TableInfo("award", _columnsAward, _foreignKeysAward, _indicesAward)
        val _existingAward = TableInfo.read(connection, "award")
        if (!_infoAward.equals(_existingAward)) {
            return ValidationResult(
                false,
                "award(com.zenvovia.happy.look.database.AwardBean).\n" +
                        " Expected:\n" +
                        _infoAward +
                        "\n" +
                        " Found:\n" +
                        _existingAward,
            )
        }
        // text is the sole key column, at position 1; update_time follows at position 0.
        val _columnsSearchHistoryInfo = mutableMapOf<String, TableInfo.Column>()
        _columnsSearchHistoryInfo.put(
            "text",
            TableInfo.Column(
                name = "text",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsSearchHistoryInfo.put(
            "update_time",
            TableInfo.Column(
                name = "update_time",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        val _foreignKeysSearchHistoryInfo = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesSearchHistoryInfo = mutableSetOf<TableInfo.Index>()
        val _infoSearchHistoryInfo =
            TableInfo(
                "search_history_info",
                _columnsSearchHistoryInfo,
                _foreignKeysSearchHistoryInfo,
                _indicesSearchHistoryInfo,
            )
        val _existingSearchHistoryInfo = TableInfo.read(connection, "search_history_info")
        if (!_infoSearchHistoryInfo.equals(_existingSearchHistoryInfo)) {
            return ValidationResult(
                false,
                "search_history_info(com.zenvovia.happy.look.database.SearchHistoryInfo).\n" +
                        " Expected:\n" +
                        _infoSearchHistoryInfo +
                        "\n" +
                        " Found:\n" +
                        _existingSearchHistoryInfo,
            )
        }
        val _columnsNotifyRecommend = mutableMapOf<String, TableInfo.Column>()
        _columnsNotifyRecommend.put(
            "drama_id",
            TableInfo.Column(
                name = "drama_id",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        // Position 0 because, as in collect, notify_recommend's key is drama_id alone.
        _columnsNotifyRecommend.put(
            "chapter_id",
            TableInfo.Column(
                name = "chapter_id",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsNotifyRecommend.put(
            "drama_title",
            TableInfo.Column(
                name = "drama_title",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        // defaultValue is null here, matching the notify_recommend DDL, which gives chapter_desc
        // no DEFAULT, unlike history.
        _columnsNotifyRecommend.put(
            "chapter_desc",
            TableInfo.Column(
                name = "chapter_desc",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        _columnsNotifyRecommend.put(
            "drama_cover",
            TableInfo.Column(
                name = "drama_cover",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY,
            ),
        )
        val _foreignKeysNotifyRecommend = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesNotifyRecommend = mutableSetOf<TableInfo.Index>()
        val _infoNotifyRecommend =
            TableInfo(
                "notify_recommend",
                _columnsNotifyRecommend,
                _foreignKeysNotifyRecommend,
                _indicesNotifyRecommend,
            )
        val _existingNotifyRecommend = TableInfo.read(connection, "notify_recommend")
        if (!_infoNotifyRecommend.equals(_existingNotifyRecommend)) {
            return ValidationResult(
                false,
                "notify_recommend(com.zenvovia.happy.look.database.NotifyRecommendBean).\n" +
                        " Expected:\n" +
                        _infoNotifyRecommend +
                        "\n" +
                        " Found:\n" +
                        _existingNotifyRecommend,
            )
        }
        // Reached only when all ten tables matched their expected structure. No message is needed
        // on success.
        return ValidationResult(true, null)
    }
}
