/*
 * Applies one of three Room schema changes, chosen only by the flag argument and not by the
 * version pair passed to Migration. Flag 0 rebuilds history with drama_id plus chapter_id as its
 * key. Flag 1 adds min_chapter_index to history and collect. Any other value creates
 * notify_recommend.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class AppDatabaseMigration(currentVersion: Int, nextVersion: Int, val flag: Int) :
    Migration(currentVersion, nextVersion) {
    override fun migrate(connection: SQLiteConnection) {
        when (flag) {
            0 -> {

                connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_history` (`drama_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `drama_title` TEXT NOT NULL, `drama_cover` TEXT NOT NULL, `chapter_name` TEXT NOT NULL, `chapters` INTEGER NOT NULL, `chapter_index` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `total_progress` INTEGER NOT NULL, `last_play_time` INTEGER NOT NULL, `chapter_desc` TEXT NOT NULL DEFAULT '', `preview_end_time` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`drama_id`, `chapter_id`))" )
                // The copy names chapter_desc and preview_end_time, so the old history table must
                // already have both columns or the insert fails.
                connection.execSQL(
                    "INSERT INTO `_new_history` (`drama_id`,`chapter_id`,`drama_title`,`drama_cover`,`chapter_name`,`chapters`,`chapter_index`,`progress`,`total_progress`,`last_play_time`,`chapter_desc`,`preview_end_time`) SELECT `drama_id`,`chapter_id`,`drama_title`,`drama_cover`,`chapter_name`,`chapters`,`chapter_index`,`progress`,`total_progress`,`last_play_time`,`chapter_desc`,`preview_end_time` FROM `history`"
                )
                // The old table is dropped before the rename because the new name would otherwise
                // clash with it.
                connection.execSQL("DROP TABLE `history`" )
                connection.execSQL("ALTER TABLE `_new_history` RENAME TO `history`")
            }

            1 -> {
                // SQLite needs a default to add a NOT NULL column, so every existing row in both
                // tables gets 1.
                connection.execSQL("ALTER TABLE `history` ADD COLUMN `min_chapter_index` INTEGER NOT NULL DEFAULT 1")
                connection.execSQL("ALTER TABLE `collect` ADD COLUMN `min_chapter_index` INTEGER NOT NULL DEFAULT 1")
            }

            else -> {
              // Keyed by drama_id only, so it holds one row per drama; IF NOT EXISTS lets a rerun
              // pass without error.
              connection.execSQL("CREATE TABLE IF NOT EXISTS `notify_recommend` (`drama_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `drama_title` TEXT NOT NULL, `chapter_desc` TEXT NOT NULL, `drama_cover` TEXT NOT NULL, PRIMARY KEY(`drama_id`))" )
            }
        }
    }
}
