/*
 * Builds a data-access object on demand: invoking the factory switches on daoType and returns a
 * new instance on each call, most of them wrapping the held database. Codes 0 to 8 each pick one
 * class, and any other code falls to the default branch.
 */
package unnamed

import com.zenvovia.happy.look.database.AppDatabase_Impl

class DaoFactory(
    private val database: AppDatabase_Impl,
    private val daoType: Int
) : () -> Any {

    override fun invoke(): Any {

        val db: AppDatabase_Impl = database
        when (daoType) {
            0 -> {
                return IStatisticsRecordDao_Impl(db)
            }
            1 -> {
                val dao = AdConfigDao_Impl(0)
                DaoConverter(1)
                return dao
            }
            2 -> {
                val dao = LocalChapterCached_Dao_Impl(0)
                DaoConverter(4)
                return dao
            }
            3 -> {
                return ISearchRecordDao_Impl(db)
            }
            4 -> {
                return IBookCacheDao_Impl(db)
            }
            5 -> {
                return StatisticsDao_Impl(db)
            }
            6 -> {
                return EpisodeDao_Impl(db)
            }
            7 -> {
                return SearchHistoryDao_Impl(db)
            }
            8 -> {
                return IBookCacheDao_Room2_Impl(db)
            }
            else -> {
                // Negative codes and codes above 8 also land here, so an unknown code yields this
                // dao rather than an error.
                return IBookCacheDao_Room_Impl(db)
            }
        }
    }
}
