/*
 * Runs one of many unrelated jobs chosen by an integer fixed when the instance is built, so the
 * same object can be passed wherever a one-argument function is expected. Most branches read a
 * table through a SQLite connection and map each row by column name into CollectBean, HistoryBean,
 * RecommendDramaBean or SearchHistoryEntity values. Other branches post text to
 * LiveEvents.textEvent, build a search-suggestion request through the shared RetrofitManager,
 * describe or print JSON elements, log an analytics event, or save launch times. Build the
 * instance once, then call invoke with the argument type that kind expects. The instance holds no
 * mutable state, but some branches touch shared singletons.
 */
package unnamed

import com.zenvovia.happy.look.database.CollectBean
import com.zenvovia.happy.look.database.HistoryBean
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService

import java.util.Date

/**
 * One callable whose behaviour is picked by kind, from 0 to 27, with any other value falling to
 * the search-history query at the end. Each branch casts p1 to the type it needs, so passing the
 * wrong type for a kind throws ClassCastException. Database branches read through the given
 * connection and close their statement before returning, even when a read throws.
 */
class QueryDispatcher(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The activity is never read, so every instance built this way runs the kind 9 branch.
     */
    constructor(activity: android.app.Activity) : this(9)

    /**
     * The result type depends on kind: null, Unit, Boolean, Int, Int?, Double, String, a single
     * bean or null, a list of beans, or the value returned by the network call. Callers must cast
     * the result to match. Some branches end with a bare return, which leaves invoke directly.
     * Others yield the last expression of their when arm. Both give the caller the same value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
        // Only checks that the argument is a SupportSQLiteDatabase and then returns null. Any
        // other argument fails the cast.
        0 -> { p1 as SupportSQLiteDatabase; null }
        // Sums today's coin awards of type 1. strftime('%s', 'now', 'start of day') gives midnight
        // in epoch seconds. SQLite's 'now' is UTC and no localtime modifier is applied, so this is
        // UTC midnight. With midnight at S seconds, the range is S*1000 through (S+86400-1)*1000,
        // which is S*1000+86_399_000, so getMs must hold epoch milliseconds.
        1 -> {
            (p1 as SQLiteConnection).prepare("""
    SELECT SUM(coin) 
    FROM award 
    WHERE type = 1
    AND getMs BETWEEN strftime('%s', 'now', 'start of day') * 1000
            AND (strftime('%s', 'now', 'start of day', '+1 day') - 1) * 1000
    """).use {
                // SUM over zero matching rows returns SQL NULL, not 0. The isNull check turns that
                // into a Kotlin null, so no awards today gives null. toInt keeps only the low 32
                // bits, so a sum above Int.MAX_VALUE would wrap.
                if (it.step() && !it.isNull(0)) it.getLong(0).toInt() else null
            }
        }

        // Returns the four collect rows with the latest last_play_time, newest first, or fewer if
        // the table is smaller.
        2 -> {
            (p1 as SQLiteConnection).prepare("SELECT * FROM collect ORDER BY last_play_time DESC LIMIT ?").use {
                // Parameter indexes are 1-based. The limit must be bound before the first step,
                // because step runs the query with whatever values are bound at that moment.
                it.bindLong(1, 4L)
                // Columns are found by name, so SELECT * keeps working if the table's column order
                // changes. A missing column throws here, before any row is read, and the statement
                // is still closed.
                val _columnIndexOfDramaId = getColumnIndexOrThrow(it, "drama_id")
                val _columnIndexOfChapterId = getColumnIndexOrThrow(it, "chapter_id")
                val _columnIndexOfDramaTitle = getColumnIndexOrThrow(it, "drama_title")
                val _columnIndexOfDramaCover = getColumnIndexOrThrow(it, "drama_cover")
                val _columnIndexOfChapterName = getColumnIndexOrThrow(it, "chapter_name")
                val _columnIndexOfChapters = getColumnIndexOrThrow(it, "chapters")
                val _columnIndexOfChapterIndex = getColumnIndexOrThrow(it, "chapter_index")
                val _columnIndexOfProgress = getColumnIndexOrThrow(it, "progress")
                val _columnIndexOfLastPlayTime = getColumnIndexOrThrow(it, "last_play_time")
                val _columnIndexOfMinChapterIndex = getColumnIndexOrThrow(it, "min_chapter_index")
                // An empty table gives an empty list, never null.
                val _result = mutableListOf<CollectBean>()
                while (it.step()) {
                    val _item: CollectBean
                    val _tmpDramaId: String
                    // Each field is declared as a non-null type, so these reads assume the text
                    // columns hold values.
                    _tmpDramaId = it.getText(_columnIndexOfDramaId)
                    val _tmpChapterId: String
                    _tmpChapterId = it.getText(_columnIndexOfChapterId)
                    val _tmpDramaTitle: String
                    _tmpDramaTitle = it.getText(_columnIndexOfDramaTitle)
                    val _tmpDramaCover: String
                    _tmpDramaCover = it.getText(_columnIndexOfDramaCover)
                    val _tmpChapterName: String
                    _tmpChapterName = it.getText(_columnIndexOfChapterName)
                    val _tmpChapters: Int
                    // SQLite returns integers as 64-bit values. toInt keeps the low 32 bits, which
                    // is exact for any chapter count inside Int range.
                    _tmpChapters = it.getLong(_columnIndexOfChapters).toInt()
                    val _tmpChapterIndex: Int
                    _tmpChapterIndex = it.getLong(_columnIndexOfChapterIndex).toInt()
                    val _tmpProgress: Long
                    _tmpProgress = it.getLong(_columnIndexOfProgress)
                    val _tmpLastPlayTime: Long
                    _tmpLastPlayTime = it.getLong(_columnIndexOfLastPlayTime)
                    val _tmpMinChapterIndex: Int
                    _tmpMinChapterIndex = it.getLong(_columnIndexOfMinChapterIndex).toInt()
                    // The arguments are positional, so their order must match CollectBean's
                    // constructor. Swapping two String columns would compile but store the wrong
                    // values.
                    _item =
                        CollectBean(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpLastPlayTime, _tmpMinChapterIndex)
                    _result.add(_item)
                }
                _result
            }
        }

        // Returns the most recently played collect row whose chapter_index is still below
        // chapters. A drama with 60 chapters at chapter_index 59 qualifies; at chapter_index 60 it
        // does not. Returns null when no row qualifies.
        3 -> {
            (p1 as SQLiteConnection).prepare("SELECT * FROM collect WHERE chapter_index < chapters ORDER BY last_play_time DESC LIMIT 1").use {
                val _columnIndexOfDramaId = getColumnIndexOrThrow(it, "drama_id")
                val _columnIndexOfChapterId = getColumnIndexOrThrow(it, "chapter_id")
                val _columnIndexOfDramaTitle = getColumnIndexOrThrow(it, "drama_title")
                val _columnIndexOfDramaCover = getColumnIndexOrThrow(it, "drama_cover")
                val _columnIndexOfChapterName = getColumnIndexOrThrow(it, "chapter_name")
                val _columnIndexOfChapters = getColumnIndexOrThrow(it, "chapters")
                val _columnIndexOfChapterIndex = getColumnIndexOrThrow(it, "chapter_index")
                val _columnIndexOfProgress = getColumnIndexOrThrow(it, "progress")
                val _columnIndexOfLastPlayTime = getColumnIndexOrThrow(it, "last_play_time")
                val _columnIndexOfMinChapterIndex = getColumnIndexOrThrow(it, "min_chapter_index")
                val _result: CollectBean?
                if (it.step()) {
                    val _tmpDramaId: String
                    _tmpDramaId = it.getText(_columnIndexOfDramaId)
                    val _tmpChapterId: String
                    _tmpChapterId = it.getText(_columnIndexOfChapterId)
                    val _tmpDramaTitle: String
                    _tmpDramaTitle = it.getText(_columnIndexOfDramaTitle)
                    val _tmpDramaCover: String
                    _tmpDramaCover = it.getText(_columnIndexOfDramaCover)
                    val _tmpChapterName: String
                    _tmpChapterName = it.getText(_columnIndexOfChapterName)
                    val _tmpChapters: Int
                    _tmpChapters = it.getLong(_columnIndexOfChapters).toInt()
                    val _tmpChapterIndex: Int
                    _tmpChapterIndex = it.getLong(_columnIndexOfChapterIndex).toInt()
                    val _tmpProgress: Long
                    _tmpProgress = it.getLong(_columnIndexOfProgress)
                    val _tmpLastPlayTime: Long
                    _tmpLastPlayTime = it.getLong(_columnIndexOfLastPlayTime)
                    val _tmpMinChapterIndex: Int
                    _tmpMinChapterIndex = it.getLong(_columnIndexOfMinChapterIndex).toInt()
                    _result =
                        CollectBean(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpLastPlayTime, _tmpMinChapterIndex)
                } else {
                    // No matching row gives null rather than an exception.
                    _result = null
                }
                _result
            }
        }

        // Unlike kind 3, this has no chapter_index filter, so finished dramas can also be returned
        // as the latest entry.
        4 -> {
            (p1 as SQLiteConnection).prepare("SELECT * FROM collect ORDER BY last_play_time DESC LIMIT 1").use {
                val _columnIndexOfDramaId = getColumnIndexOrThrow(it, "drama_id")
                val _columnIndexOfChapterId = getColumnIndexOrThrow(it, "chapter_id")
                val _columnIndexOfDramaTitle = getColumnIndexOrThrow(it, "drama_title")
                val _columnIndexOfDramaCover = getColumnIndexOrThrow(it, "drama_cover")
                val _columnIndexOfChapterName = getColumnIndexOrThrow(it, "chapter_name")
                val _columnIndexOfChapters = getColumnIndexOrThrow(it, "chapters")
                val _columnIndexOfChapterIndex = getColumnIndexOrThrow(it, "chapter_index")
                val _columnIndexOfProgress = getColumnIndexOrThrow(it, "progress")
                val _columnIndexOfLastPlayTime = getColumnIndexOrThrow(it, "last_play_time")
                val _columnIndexOfMinChapterIndex = getColumnIndexOrThrow(it, "min_chapter_index")
                // The result is nullable, so callers must handle an empty collect table.
                val _result: CollectBean?
                if (it.step()) {
                    val _tmpDramaId: String
                    _tmpDramaId = it.getText(_columnIndexOfDramaId)
                    val _tmpChapterId: String
                    _tmpChapterId = it.getText(_columnIndexOfChapterId)
                    val _tmpDramaTitle: String
                    _tmpDramaTitle = it.getText(_columnIndexOfDramaTitle)
                    val _tmpDramaCover: String
                    _tmpDramaCover = it.getText(_columnIndexOfDramaCover)
                    val _tmpChapterName: String
                    _tmpChapterName = it.getText(_columnIndexOfChapterName)
                    val _tmpChapters: Int
                    _tmpChapters = it.getLong(_columnIndexOfChapters).toInt()
                    val _tmpChapterIndex: Int
                    _tmpChapterIndex = it.getLong(_columnIndexOfChapterIndex).toInt()
                    val _tmpProgress: Long
                    _tmpProgress = it.getLong(_columnIndexOfProgress)
                    val _tmpLastPlayTime: Long
                    _tmpLastPlayTime = it.getLong(_columnIndexOfLastPlayTime)
                    val _tmpMinChapterIndex: Int
                    _tmpMinChapterIndex = it.getLong(_columnIndexOfMinChapterIndex).toInt()
                    _result =
                        CollectBean(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpLastPlayTime, _tmpMinChapterIndex)
                } else {
                    _result = null
                }
                _result
            }
        }

        // Reads every collect row. There is no ORDER BY, so callers should not rely on the order
        // of the list.
        5 -> {
            (p1 as SQLiteConnection).prepare("SELECT * FROM collect").use {
                val _columnIndexOfDramaId = getColumnIndexOrThrow(it, "drama_id")
                val _columnIndexOfChapterId = getColumnIndexOrThrow(it, "chapter_id")
                val _columnIndexOfDramaTitle = getColumnIndexOrThrow(it, "drama_title")
                val _columnIndexOfDramaCover = getColumnIndexOrThrow(it, "drama_cover")
                val _columnIndexOfChapterName = getColumnIndexOrThrow(it, "chapter_name")
                val _columnIndexOfChapters = getColumnIndexOrThrow(it, "chapters")
                val _columnIndexOfChapterIndex = getColumnIndexOrThrow(it, "chapter_index")
                val _columnIndexOfProgress = getColumnIndexOrThrow(it, "progress")
                val _columnIndexOfLastPlayTime = getColumnIndexOrThrow(it, "last_play_time")
                val _columnIndexOfMinChapterIndex = getColumnIndexOrThrow(it, "min_chapter_index")
                // Rows are appended in the order SQLite returns them.
                val _result = mutableListOf<CollectBean>()
                while (it.step()) {
                    val _item: CollectBean
                    val _tmpDramaId: String
                    _tmpDramaId = it.getText(_columnIndexOfDramaId)
                    val _tmpChapterId: String
                    _tmpChapterId = it.getText(_columnIndexOfChapterId)
                    val _tmpDramaTitle: String
                    _tmpDramaTitle = it.getText(_columnIndexOfDramaTitle)
                    val _tmpDramaCover: String
                    _tmpDramaCover = it.getText(_columnIndexOfDramaCover)
                    val _tmpChapterName: String
                    _tmpChapterName = it.getText(_columnIndexOfChapterName)
                    val _tmpChapters: Int
                    _tmpChapters = it.getLong(_columnIndexOfChapters).toInt()
                    val _tmpChapterIndex: Int
                    _tmpChapterIndex = it.getLong(_columnIndexOfChapterIndex).toInt()
                    val _tmpProgress: Long
                    _tmpProgress = it.getLong(_columnIndexOfProgress)
                    val _tmpLastPlayTime: Long
                    _tmpLastPlayTime = it.getLong(_columnIndexOfLastPlayTime)
                    val _tmpMinChapterIndex: Int
                    _tmpMinChapterIndex = it.getLong(_columnIndexOfMinChapterIndex).toInt()
                    _item =
                        CollectBean(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpLastPlayTime, _tmpMinChapterIndex)
                    _result.add(_item)
                }
                _result
            }
        }

        // Runs the same query and row mapping as kind 5.
        6 -> {
            (p1 as SQLiteConnection).prepare("SELECT * FROM collect").use {
                val _columnIndexOfDramaId = getColumnIndexOrThrow(it, "drama_id")
                val _columnIndexOfChapterId = getColumnIndexOrThrow(it, "chapter_id")
                val _columnIndexOfDramaTitle = getColumnIndexOrThrow(it, "drama_title")
                val _columnIndexOfDramaCover = getColumnIndexOrThrow(it, "drama_cover")
                val _columnIndexOfChapterName = getColumnIndexOrThrow(it, "chapter_name")
                val _columnIndexOfChapters = getColumnIndexOrThrow(it, "chapters")
                val _columnIndexOfChapterIndex = getColumnIndexOrThrow(it, "chapter_index")
                val _columnIndexOfProgress = getColumnIndexOrThrow(it, "progress")
                val _columnIndexOfLastPlayTime = getColumnIndexOrThrow(it, "last_play_time")
                val _columnIndexOfMinChapterIndex = getColumnIndexOrThrow(it, "min_chapter_index")
                // An empty table gives an empty list.
                val _result = mutableListOf<CollectBean>()
                while (it.step()) {
                    val _item: CollectBean
                    val _tmpDramaId: String
                    _tmpDramaId = it.getText(_columnIndexOfDramaId)
                    val _tmpChapterId: String
                    _tmpChapterId = it.getText(_columnIndexOfChapterId)
                    val _tmpDramaTitle: String
                    _tmpDramaTitle = it.getText(_columnIndexOfDramaTitle)
                    val _tmpDramaCover: String
                    _tmpDramaCover = it.getText(_columnIndexOfDramaCover)
                    val _tmpChapterName: String
                    _tmpChapterName = it.getText(_columnIndexOfChapterName)
                    val _tmpChapters: Int
                    _tmpChapters = it.getLong(_columnIndexOfChapters).toInt()
                    val _tmpChapterIndex: Int
                    _tmpChapterIndex = it.getLong(_columnIndexOfChapterIndex).toInt()
                    val _tmpProgress: Long
                    _tmpProgress = it.getLong(_columnIndexOfProgress)
                    val _tmpLastPlayTime: Long
                    _tmpLastPlayTime = it.getLong(_columnIndexOfLastPlayTime)
                    val _tmpMinChapterIndex: Int
                    _tmpMinChapterIndex = it.getLong(_columnIndexOfMinChapterIndex).toInt()
                    _item =
                        CollectBean(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpLastPlayTime, _tmpMinChapterIndex)
                    _result.add(_item)
                }
                _result
            }
        }

        // Posts the argument as text and returns Unit. A non-String argument, including null,
        // fails the cast before anything is posted.
        7 -> {
            LiveEvents.textEvent.postValue(p1 as String)
            Unit
        }
        // True for any string with at least one character, so " " gives true and "" gives false.
        8 -> (p1 as String).length > 0
        // Builds the search-suggestion call for the given query text.
        9 -> {
            val query = p1 as String
            // create the shared network client on first use
            if (RetrofitManager.instance == null) {
                // The second null check inside the lock matters. Two threads can both see null
                // above, and this stops the second one from replacing the instance the first just
                // created.
                synchronized(RetrofitManager::class.java) {
                    if (RetrofitManager.instance == null) {
                        RetrofitManager.instance = RetrofitManager()
                    }
                }
            }
            // The non-null assertion relies on the block above having assigned instance.
            val manager = RetrofitManager.instance!!
            // A service proxy is created on every call, then the stream is passed through
            // RxTransformer.instance() and returned. invoke itself never subscribes, so the caller
            // decides when the request runs.
            manager.apiRetrofit.create(BookService::class.java).searchLenovoWords(query)
                .compose(RxTransformer.instance())
        }
        // Does nothing and casts nothing, so any argument, including null, is accepted.
        10 -> Unit
        // The inner query finds each drama's latest last_play_time, and the join keeps only the
        // history rows at that time. With drama A at times 100 and 300 and drama B at 200, the
        // join keeps A@300 and B@200, and LIMIT 1 returns A@300. Two rows of one drama with the
        // same latest time would both survive the join.
        11 -> {
            (p1 as SQLiteConnection).prepare(
                """
        SELECT h.* FROM history h
        INNER JOIN (
            SELECT drama_id, MAX(last_play_time) as max_time 
            FROM history 
            GROUP BY drama_id
        ) m ON h.drama_id = m.drama_id AND h.last_play_time = m.max_time
        ORDER BY h.last_play_time DESC LIMIT 1
    """
            ).use {
                // History rows carry three more columns than collect rows: total_progress,
                // chapter_desc and preview_end_time. All thirteen must exist, or this throws.
                val _columnIndexOfDramaId = getColumnIndexOrThrow(it, "drama_id")
                val _columnIndexOfChapterId = getColumnIndexOrThrow(it, "chapter_id")
                val _columnIndexOfDramaTitle = getColumnIndexOrThrow(it, "drama_title")
                val _columnIndexOfDramaCover = getColumnIndexOrThrow(it, "drama_cover")
                val _columnIndexOfChapterName = getColumnIndexOrThrow(it, "chapter_name")
                val _columnIndexOfChapters = getColumnIndexOrThrow(it, "chapters")
                val _columnIndexOfChapterIndex = getColumnIndexOrThrow(it, "chapter_index")
                val _columnIndexOfProgress = getColumnIndexOrThrow(it, "progress")
                val _columnIndexOfTotalProgress = getColumnIndexOrThrow(it, "total_progress")
                val _columnIndexOfLastPlayTime = getColumnIndexOrThrow(it, "last_play_time")
                val _columnIndexOfChapterDesc = getColumnIndexOrThrow(it, "chapter_desc")
                val _columnIndexOfPreviewEndTime = getColumnIndexOrThrow(it, "preview_end_time")
                val _columnIndexOfMinChapterIndex = getColumnIndexOrThrow(it, "min_chapter_index")
                // The result is nullable, so an empty history table gives null.
                val _result: HistoryBean?
                if (it.step()) {
                    val _tmpDramaId: String
                    _tmpDramaId = it.getText(_columnIndexOfDramaId)
                    val _tmpChapterId: String
                    _tmpChapterId = it.getText(_columnIndexOfChapterId)
                    val _tmpDramaTitle: String
                    _tmpDramaTitle = it.getText(_columnIndexOfDramaTitle)
                    val _tmpDramaCover: String
                    _tmpDramaCover = it.getText(_columnIndexOfDramaCover)
                    val _tmpChapterName: String
                    _tmpChapterName = it.getText(_columnIndexOfChapterName)
                    val _tmpChapters: Int
                    _tmpChapters = it.getLong(_columnIndexOfChapters).toInt()
                    val _tmpChapterIndex: Int
                    _tmpChapterIndex = it.getLong(_columnIndexOfChapterIndex).toInt()
                    val _tmpProgress: Long
                    _tmpProgress = it.getLong(_columnIndexOfProgress)
                    val _tmpTotalProgress: Long
                    _tmpTotalProgress = it.getLong(_columnIndexOfTotalProgress)
                    val _tmpLastPlayTime: Long
                    _tmpLastPlayTime = it.getLong(_columnIndexOfLastPlayTime)
                    val _tmpChapterDesc: String
                    _tmpChapterDesc = it.getText(_columnIndexOfChapterDesc)
                    val _tmpPreviewEndTime: Long
                    _tmpPreviewEndTime = it.getLong(_columnIndexOfPreviewEndTime)
                    val _tmpMinChapterIndex: Int
                    _tmpMinChapterIndex = it.getLong(_columnIndexOfMinChapterIndex).toInt()
                    // All thirteen arguments are positional and must follow HistoryBean's
                    // constructor order.
                    _result =
                        HistoryBean(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpTotalProgress, _tmpLastPlayTime, _tmpChapterDesc, _tmpPreviewEndTime, _tmpMinChapterIndex)
                } else {
                    _result = null
                }
                _result
            }
        }

        // For each drama, the subquery picks the chapter_id of its most recent row whose
        // chapter_index lies between chapters*0.05 and chapters*0.8, each truncated by CAST. For
        // 60 chapters that range is 3..48; for 10 chapters it is 0..8. A drama with no row in
        // range gets NULL, which equals nothing, so it drops out. GROUP BY leaves one row per
        // drama, and the four latest are returned.
        12 -> {
            (p1 as SQLiteConnection).prepare(
                """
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
    """
            ).use {
                // Same thirteen-column mapping as the other history reads.
                val _columnIndexOfDramaId = getColumnIndexOrThrow(it, "drama_id")
                val _columnIndexOfChapterId = getColumnIndexOrThrow(it, "chapter_id")
                val _columnIndexOfDramaTitle = getColumnIndexOrThrow(it, "drama_title")
                val _columnIndexOfDramaCover = getColumnIndexOrThrow(it, "drama_cover")
                val _columnIndexOfChapterName = getColumnIndexOrThrow(it, "chapter_name")
                val _columnIndexOfChapters = getColumnIndexOrThrow(it, "chapters")
                val _columnIndexOfChapterIndex = getColumnIndexOrThrow(it, "chapter_index")
                val _columnIndexOfProgress = getColumnIndexOrThrow(it, "progress")
                val _columnIndexOfTotalProgress = getColumnIndexOrThrow(it, "total_progress")
                val _columnIndexOfLastPlayTime = getColumnIndexOrThrow(it, "last_play_time")
                val _columnIndexOfChapterDesc = getColumnIndexOrThrow(it, "chapter_desc")
                val _columnIndexOfPreviewEndTime = getColumnIndexOrThrow(it, "preview_end_time")
                val _columnIndexOfMinChapterIndex = getColumnIndexOrThrow(it, "min_chapter_index")
                // At most four entries, because the query's LIMIT is written into the SQL.
                val _result = mutableListOf<HistoryBean>()
                while (it.step()) {
                    val _item: HistoryBean
                    val _tmpDramaId: String
                    _tmpDramaId = it.getText(_columnIndexOfDramaId)
                    val _tmpChapterId: String
                    _tmpChapterId = it.getText(_columnIndexOfChapterId)
                    val _tmpDramaTitle: String
                    _tmpDramaTitle = it.getText(_columnIndexOfDramaTitle)
                    val _tmpDramaCover: String
                    _tmpDramaCover = it.getText(_columnIndexOfDramaCover)
                    val _tmpChapterName: String
                    _tmpChapterName = it.getText(_columnIndexOfChapterName)
                    val _tmpChapters: Int
                    _tmpChapters = it.getLong(_columnIndexOfChapters).toInt()
                    val _tmpChapterIndex: Int
                    _tmpChapterIndex = it.getLong(_columnIndexOfChapterIndex).toInt()
                    val _tmpProgress: Long
                    _tmpProgress = it.getLong(_columnIndexOfProgress)
                    val _tmpTotalProgress: Long
                    _tmpTotalProgress = it.getLong(_columnIndexOfTotalProgress)
                    val _tmpLastPlayTime: Long
                    _tmpLastPlayTime = it.getLong(_columnIndexOfLastPlayTime)
                    val _tmpChapterDesc: String
                    _tmpChapterDesc = it.getText(_columnIndexOfChapterDesc)
                    val _tmpPreviewEndTime: Long
                    _tmpPreviewEndTime = it.getLong(_columnIndexOfPreviewEndTime)
                    val _tmpMinChapterIndex: Int
                    _tmpMinChapterIndex = it.getLong(_columnIndexOfMinChapterIndex).toInt()
                    _item =
                        HistoryBean(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpTotalProgress, _tmpLastPlayTime, _tmpChapterDesc, _tmpPreviewEndTime, _tmpMinChapterIndex)
                    _result.add(_item)
                }
                _result
            }
        }

        // For each drama, adds up progress/total_progress over its rows, counting 0 when
        // total_progress is 0 or less, then divides by MAX(chapters). The query then averages
        // those per-drama rates. Rows at 30/60 and 60/60 in a 10-chapter drama give (0.5+1.0)/10 =
        // 0.15. CAST to REAL is needed because integer 30/60 would be 0. SQLite division by zero
        // chapters gives NULL, and AVG skips NULLs.
        13 -> {
            (p1 as SQLiteConnection).prepare(
                """
    SELECT 
        AVG(drama_completion_rate) AS overall_completion_rate
    FROM (
        SELECT 
            drama_id,
            SUM(
                CASE 
                    WHEN total_progress > 0 
                    THEN CAST(progress AS REAL) / total_progress
                    ELSE 0
                END
            ) / MAX(chapters) AS drama_completion_rate
        FROM history
        GROUP BY drama_id
    )
"""
            ).use {
                // An aggregate query with no GROUP BY always returns exactly one row, so the 0.0
                // branch is only a guard.
                val _result: Double
                if (it.step()) {
                    _result = it.getDouble(0)
                } else {
                    _result = 0.0
                }
                _result
            }
        }

        // Same latest-row-per-drama join as kind 11, but returns up to 15 dramas as a list, newest
        // first.
        14 -> {
            (p1 as SQLiteConnection).prepare(
                """
        SELECT h.* FROM history h
        INNER JOIN (
            SELECT drama_id, MAX(last_play_time) as max_time 
            FROM history 
            GROUP BY drama_id
        ) m ON h.drama_id = m.drama_id AND h.last_play_time = m.max_time
        ORDER BY h.last_play_time DESC LIMIT 15
    """
            ).use {
                val _columnIndexOfDramaId = getColumnIndexOrThrow(it, "drama_id")
                val _columnIndexOfChapterId = getColumnIndexOrThrow(it, "chapter_id")
                val _columnIndexOfDramaTitle = getColumnIndexOrThrow(it, "drama_title")
                val _columnIndexOfDramaCover = getColumnIndexOrThrow(it, "drama_cover")
                val _columnIndexOfChapterName = getColumnIndexOrThrow(it, "chapter_name")
                val _columnIndexOfChapters = getColumnIndexOrThrow(it, "chapters")
                val _columnIndexOfChapterIndex = getColumnIndexOrThrow(it, "chapter_index")
                val _columnIndexOfProgress = getColumnIndexOrThrow(it, "progress")
                val _columnIndexOfTotalProgress = getColumnIndexOrThrow(it, "total_progress")
                val _columnIndexOfLastPlayTime = getColumnIndexOrThrow(it, "last_play_time")
                val _columnIndexOfChapterDesc = getColumnIndexOrThrow(it, "chapter_desc")
                val _columnIndexOfPreviewEndTime = getColumnIndexOrThrow(it, "preview_end_time")
                val _columnIndexOfMinChapterIndex = getColumnIndexOrThrow(it, "min_chapter_index")
                // Fewer than 15 dramas in history simply gives a shorter list.
                val _result = mutableListOf<HistoryBean>()
                while (it.step()) {
                    val _item: HistoryBean
                    val _tmpDramaId: String
                    _tmpDramaId = it.getText(_columnIndexOfDramaId)
                    val _tmpChapterId: String
                    _tmpChapterId = it.getText(_columnIndexOfChapterId)
                    val _tmpDramaTitle: String
                    _tmpDramaTitle = it.getText(_columnIndexOfDramaTitle)
                    val _tmpDramaCover: String
                    _tmpDramaCover = it.getText(_columnIndexOfDramaCover)
                    val _tmpChapterName: String
                    _tmpChapterName = it.getText(_columnIndexOfChapterName)
                    val _tmpChapters: Int
                    _tmpChapters = it.getLong(_columnIndexOfChapters).toInt()
                    val _tmpChapterIndex: Int
                    _tmpChapterIndex = it.getLong(_columnIndexOfChapterIndex).toInt()
                    val _tmpProgress: Long
                    _tmpProgress = it.getLong(_columnIndexOfProgress)
                    val _tmpTotalProgress: Long
                    _tmpTotalProgress = it.getLong(_columnIndexOfTotalProgress)
                    val _tmpLastPlayTime: Long
                    _tmpLastPlayTime = it.getLong(_columnIndexOfLastPlayTime)
                    val _tmpChapterDesc: String
                    _tmpChapterDesc = it.getText(_columnIndexOfChapterDesc)
                    val _tmpPreviewEndTime: Long
                    _tmpPreviewEndTime = it.getLong(_columnIndexOfPreviewEndTime)
                    val _tmpMinChapterIndex: Int
                    _tmpMinChapterIndex = it.getLong(_columnIndexOfMinChapterIndex).toInt()
                    _item =
                        HistoryBean(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpTotalProgress, _tmpLastPlayTime, _tmpChapterDesc, _tmpPreviewEndTime, _tmpMinChapterIndex)
                    _result.add(_item)
                }
                _result
            }
        }

        // Same join again, but the limit is a bound parameter rather than written into the SQL.
        15 -> {
            (p1 as SQLiteConnection).prepare(
                """
        SELECT h.* FROM history h
        INNER JOIN (
            SELECT drama_id, MAX(last_play_time) as max_time 
            FROM history 
            GROUP BY drama_id
        ) m ON h.drama_id = m.drama_id AND h.last_play_time = m.max_time
        ORDER BY h.last_play_time DESC LIMIT ?
    """
            ).use {
                // Binding 1 means the list holds at most one HistoryBean, unlike kind 11, which
                // returns the bean itself or null.
                it.bindLong(1, 1L)
                val _columnIndexOfDramaId = getColumnIndexOrThrow(it, "drama_id")
                val _columnIndexOfChapterId = getColumnIndexOrThrow(it, "chapter_id")
                val _columnIndexOfDramaTitle = getColumnIndexOrThrow(it, "drama_title")
                val _columnIndexOfDramaCover = getColumnIndexOrThrow(it, "drama_cover")
                val _columnIndexOfChapterName = getColumnIndexOrThrow(it, "chapter_name")
                val _columnIndexOfChapters = getColumnIndexOrThrow(it, "chapters")
                val _columnIndexOfChapterIndex = getColumnIndexOrThrow(it, "chapter_index")
                val _columnIndexOfProgress = getColumnIndexOrThrow(it, "progress")
                val _columnIndexOfTotalProgress = getColumnIndexOrThrow(it, "total_progress")
                val _columnIndexOfLastPlayTime = getColumnIndexOrThrow(it, "last_play_time")
                val _columnIndexOfChapterDesc = getColumnIndexOrThrow(it, "chapter_desc")
                val _columnIndexOfPreviewEndTime = getColumnIndexOrThrow(it, "preview_end_time")
                val _columnIndexOfMinChapterIndex = getColumnIndexOrThrow(it, "min_chapter_index")
                val _result = mutableListOf<HistoryBean>()
                while (it.step()) {
                    val _item: HistoryBean
                    val _tmpDramaId: String
                    _tmpDramaId = it.getText(_columnIndexOfDramaId)
                    val _tmpChapterId: String
                    _tmpChapterId = it.getText(_columnIndexOfChapterId)
                    val _tmpDramaTitle: String
                    _tmpDramaTitle = it.getText(_columnIndexOfDramaTitle)
                    val _tmpDramaCover: String
                    _tmpDramaCover = it.getText(_columnIndexOfDramaCover)
                    val _tmpChapterName: String
                    _tmpChapterName = it.getText(_columnIndexOfChapterName)
                    val _tmpChapters: Int
                    _tmpChapters = it.getLong(_columnIndexOfChapters).toInt()
                    val _tmpChapterIndex: Int
                    _tmpChapterIndex = it.getLong(_columnIndexOfChapterIndex).toInt()
                    val _tmpProgress: Long
                    _tmpProgress = it.getLong(_columnIndexOfProgress)
                    val _tmpTotalProgress: Long
                    _tmpTotalProgress = it.getLong(_columnIndexOfTotalProgress)
                    val _tmpLastPlayTime: Long
                    _tmpLastPlayTime = it.getLong(_columnIndexOfLastPlayTime)
                    val _tmpChapterDesc: String
                    _tmpChapterDesc = it.getText(_columnIndexOfChapterDesc)
                    val _tmpPreviewEndTime: Long
                    _tmpPreviewEndTime = it.getLong(_columnIndexOfPreviewEndTime)
                    val _tmpMinChapterIndex: Int
                    _tmpMinChapterIndex = it.getLong(_columnIndexOfMinChapterIndex).toInt()
                    _item =
                        HistoryBean(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpTotalProgress, _tmpLastPlayTime, _tmpChapterDesc, _tmpPreviewEndTime, _tmpMinChapterIndex)
                    _result.add(_item)
                }
                _result
            }
        }

        // Same SQL and mapping as kind 11, written with an explicit try/finally instead of use.
        16 -> {
            val connection = p1 as SQLiteConnection
            val _sql: String = """
        SELECT h.* FROM history h
        INNER JOIN (
            SELECT drama_id, MAX(last_play_time) as max_time 
            FROM history 
            GROUP BY drama_id
        ) m ON h.drama_id = m.drama_id AND h.last_play_time = m.max_time
        ORDER BY h.last_play_time DESC LIMIT 1
    """
            // The statement is prepared before the try. If prepare throws, nothing was opened, and
            // the finally block never runs on an unassigned statement.
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                val _columnIndexOfDramaId: Int = getColumnIndexOrThrow(_stmt, "drama_id")
                val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
                val _columnIndexOfDramaTitle: Int = getColumnIndexOrThrow(_stmt, "drama_title")
                val _columnIndexOfDramaCover: Int = getColumnIndexOrThrow(_stmt, "drama_cover")
                val _columnIndexOfChapterName: Int = getColumnIndexOrThrow(_stmt, "chapter_name")
                val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
                val _columnIndexOfChapterIndex: Int = getColumnIndexOrThrow(_stmt, "chapter_index")
                val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _columnIndexOfTotalProgress: Int = getColumnIndexOrThrow(_stmt, "total_progress")
                val _columnIndexOfLastPlayTime: Int = getColumnIndexOrThrow(_stmt, "last_play_time")
                val _columnIndexOfChapterDesc: Int = getColumnIndexOrThrow(_stmt, "chapter_desc")
                val _columnIndexOfPreviewEndTime: Int = getColumnIndexOrThrow(_stmt, "preview_end_time")
                val _columnIndexOfMinChapterIndex: Int = getColumnIndexOrThrow(_stmt, "min_chapter_index")
                val _result: HistoryBean?
                if (_stmt.step()) {
                    val _tmpDramaId: String
                    _tmpDramaId = _stmt.getText(_columnIndexOfDramaId)
                    val _tmpChapterId: String
                    _tmpChapterId = _stmt.getText(_columnIndexOfChapterId)
                    val _tmpDramaTitle: String
                    _tmpDramaTitle = _stmt.getText(_columnIndexOfDramaTitle)
                    val _tmpDramaCover: String
                    _tmpDramaCover = _stmt.getText(_columnIndexOfDramaCover)
                    val _tmpChapterName: String
                    _tmpChapterName = _stmt.getText(_columnIndexOfChapterName)
                    val _tmpChapters: Int
                    _tmpChapters = _stmt.getLong(_columnIndexOfChapters).toInt()
                    val _tmpChapterIndex: Int
                    _tmpChapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt()
                    val _tmpProgress: Long
                    _tmpProgress = _stmt.getLong(_columnIndexOfProgress)
                    val _tmpTotalProgress: Long
                    _tmpTotalProgress = _stmt.getLong(_columnIndexOfTotalProgress)
                    val _tmpLastPlayTime: Long
                    _tmpLastPlayTime = _stmt.getLong(_columnIndexOfLastPlayTime)
                    val _tmpChapterDesc: String
                    _tmpChapterDesc = _stmt.getText(_columnIndexOfChapterDesc)
                    val _tmpPreviewEndTime: Long
                    _tmpPreviewEndTime = _stmt.getLong(_columnIndexOfPreviewEndTime)
                    val _tmpMinChapterIndex: Int
                    _tmpMinChapterIndex = _stmt.getLong(_columnIndexOfMinChapterIndex).toInt()
                    _result =
                        HistoryBean(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpTotalProgress, _tmpLastPlayTime, _tmpChapterDesc, _tmpPreviewEndTime, _tmpMinChapterIndex)
                } else {
                    _result = null
                }
                // This return leaves invoke at once. The finally block below still runs before the
                // value reaches the caller.
                return _result
            } finally {
                // Closing here runs on the normal return and on any exception from a column lookup
                // or read.
                _stmt.close()
            }
        }

        // Same latest-row-per-drama join as kind 14, with the limit raised to 40.
        17 -> {
                val connection = p1 as SQLiteConnection
                val _sql: String = """
        SELECT h.* FROM history h
        INNER JOIN (
            SELECT drama_id, MAX(last_play_time) as max_time 
            FROM history 
            GROUP BY drama_id
        ) m ON h.drama_id = m.drama_id AND h.last_play_time = m.max_time
        ORDER BY h.last_play_time DESC LIMIT 40
    """
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    val _columnIndexOfDramaId: Int = getColumnIndexOrThrow(_stmt, "drama_id")
                    val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
                    val _columnIndexOfDramaTitle: Int = getColumnIndexOrThrow(_stmt, "drama_title")
                    val _columnIndexOfDramaCover: Int = getColumnIndexOrThrow(_stmt, "drama_cover")
                    val _columnIndexOfChapterName: Int = getColumnIndexOrThrow(_stmt, "chapter_name")
                    val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
                    val _columnIndexOfChapterIndex: Int = getColumnIndexOrThrow(_stmt, "chapter_index")
                    val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                    val _columnIndexOfTotalProgress: Int = getColumnIndexOrThrow(_stmt, "total_progress")
                    val _columnIndexOfLastPlayTime: Int = getColumnIndexOrThrow(_stmt, "last_play_time")
                    val _columnIndexOfChapterDesc: Int = getColumnIndexOrThrow(_stmt, "chapter_desc")
                    val _columnIndexOfPreviewEndTime: Int = getColumnIndexOrThrow(_stmt, "preview_end_time")
                    val _columnIndexOfMinChapterIndex: Int = getColumnIndexOrThrow(_stmt, "min_chapter_index")
                    // One entry per surviving history row, newest first.
                    val _result: MutableList<HistoryBean> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: HistoryBean
                        val _tmpDramaId: String
                        _tmpDramaId = _stmt.getText(_columnIndexOfDramaId)
                        val _tmpChapterId: String
                        _tmpChapterId = _stmt.getText(_columnIndexOfChapterId)
                        val _tmpDramaTitle: String
                        _tmpDramaTitle = _stmt.getText(_columnIndexOfDramaTitle)
                        val _tmpDramaCover: String
                        _tmpDramaCover = _stmt.getText(_columnIndexOfDramaCover)
                        val _tmpChapterName: String
                        _tmpChapterName = _stmt.getText(_columnIndexOfChapterName)
                        val _tmpChapters: Int
                        _tmpChapters = _stmt.getLong(_columnIndexOfChapters).toInt()
                        val _tmpChapterIndex: Int
                        _tmpChapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt()
                        val _tmpProgress: Long
                        _tmpProgress = _stmt.getLong(_columnIndexOfProgress)
                        val _tmpTotalProgress: Long
                        _tmpTotalProgress = _stmt.getLong(_columnIndexOfTotalProgress)
                        val _tmpLastPlayTime: Long
                        _tmpLastPlayTime = _stmt.getLong(_columnIndexOfLastPlayTime)
                        val _tmpChapterDesc: String
                        _tmpChapterDesc = _stmt.getText(_columnIndexOfChapterDesc)
                        val _tmpPreviewEndTime: Long
                        _tmpPreviewEndTime = _stmt.getLong(_columnIndexOfPreviewEndTime)
                        val _tmpMinChapterIndex: Int
                        _tmpMinChapterIndex = _stmt.getLong(_columnIndexOfMinChapterIndex).toInt()
                        _item =
                            HistoryBean(_tmpDramaId, _tmpChapterId, _tmpDramaTitle, _tmpDramaCover, _tmpChapterName, _tmpChapters, _tmpChapterIndex, _tmpProgress, _tmpTotalProgress, _tmpLastPlayTime, _tmpChapterDesc, _tmpPreviewEndTime, _tmpMinChapterIndex)
                        _result.add(_item)
                    }
                    // Returns straight out of invoke; the finally block closes the statement
                    // first.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

        // Adds five named elements to the descriptor builder passed in. Each element is a
        // DeferredDescriptor built over ProviderFactory with kinds 8 to 12. The order of these
        // calls sets the order of the elements in the built descriptor, so reordering them changes
        // each element's index.
        18 -> {
            p1 as SerialDescriptorBuilder
            SerialDescriptorBuilder.element(
                p1,
                "JsonPrimitive",
                DeferredDescriptor(ProviderFactory(8))
            )
            SerialDescriptorBuilder.element(
                p1,
                "JsonNull",
                DeferredDescriptor(ProviderFactory(9))
            )
            SerialDescriptorBuilder.element(
                p1,
                "JsonLiteral",
                DeferredDescriptor(ProviderFactory(10))
            )
            SerialDescriptorBuilder.element(
                p1,
                "JsonObject",
                DeferredDescriptor(ProviderFactory(11))
            )
            SerialDescriptorBuilder.element(
                p1,
                "JsonArray",
                DeferredDescriptor(ProviderFactory(12))
            )
            // Returns Unit; the work is done through the builder.
            Unit
        }

        19 -> {
            // Only the Map.Entry part of this cast is checked at run time. The key and value are
            // checked by the casts that follow.
            p1 as Map.Entry<String, kotlinx.serialization.json.JsonElement>
            val key = p1.key as String
            val value = p1.value as kotlinx.serialization.json.JsonElement
            // Wrapping the key in JsonPrimitive makes its text quoted and escaped. The entry ("n",
            // JsonPrimitive(1)) becomes "n":1, and a key containing a quote mark gets that quote
            // backslash-escaped. The value is appended through its own toString.
            StringBuilder()
                .append(kotlinx.serialization.json.JsonPrimitive(key))
                .append(':')
                .append(value)
                .toString()
        }

        // Does the same work as kind 7: posts the string and returns Unit.
        20 -> {
            LiveEvents.textEvent.postValue(p1 as String)
            Unit
        }

        // Reads every new_recommend_drama row as a pair of text fields. With no ORDER BY, the list
        // order is not defined.
        21 -> {
            val _sql: String = "SELECT * FROM new_recommend_drama"
            val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
            try {
                val _columnIndexOfRecommendDramaDate: Int = getColumnIndexOrThrow(_stmt, "recommend_drama_date")
                val _columnIndexOfDramaId: Int = getColumnIndexOrThrow(_stmt, "drama_id")
                val _result: MutableList<RecommendDramaBean> = mutableListOf()
                while (_stmt.step()) {
                    val _item: RecommendDramaBean
                    val _tmpRecommendDramaDate: String
                    _tmpRecommendDramaDate = _stmt.getText(_columnIndexOfRecommendDramaDate)
                    val _tmpDramaId: String
                    _tmpDramaId = _stmt.getText(_columnIndexOfDramaId)
                    _item = RecommendDramaBean(_tmpRecommendDramaDate, _tmpDramaId)
                    _result.add(_item)
                }
                // The list is returned straight out of invoke, after the finally block has closed
                // the statement.
                return _result
            } finally {
                _stmt.close()
            }
        }

        22 -> {
            // The cast accepts null, so a missing item is allowed here, unlike the String
            // branches.
            val play = p1 as DetailItemForPlay?
            if (play != null) {
                // Logs a close click with the drama's title and id before the callback runs. The
                // callback therefore always sees the event already logged.
                EventTracker.getInstance().logEventWithParams(
                    "new_drama_recommend",
                    mapOf(
                        Pair("click_type", "close"),
                        Pair("name", play.drama_title),
                        Pair("id", play.drama_id),
                    )
                )
                // Both paths notify with "next_show". The safe call skips the notification when no
                // callback is registered.
                PopularRecommendManager.nextShowCallback?.invoke("next_show")
            } else {
                PopularRecommendManager.nextShowCallback?.invoke("next_show")
            }
            // Returns Unit whichever path ran.
            Unit
        }
        // COUNT(*) always returns one row, so the 0 branch is only a guard. toInt keeps the low 32
        // bits of the count.
        23 -> {
            val _sql: String = "SELECT COUNT(*) FROM notify_recommend"
            val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
            try {
                val _result: Int
                if (_stmt.step()) {
                    _result = _stmt.getLong(0).toInt()
                } else {
                    _result = 0
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Keeps every path whose last name segment does not end in ".class", ignoring case. "a.kt"
        // gives true; "A.CLASS" gives false.
        24 -> !(p1 as okio.Path).name.endsWith(".class", ignoreCase = true)
        // Only checks that the argument is a SQLiteStatement and returns Unit. Nothing is bound or
        // run.
        25 -> { p1 as SQLiteStatement; Unit }
        // The argument is epoch milliseconds, as Date(Long) expects. It is formatted with the
        // shared dateTimeFormat and saved under the first-launch key.
        26 -> {
            AppUtils4.saveString("sp_first_launched_time", DateFormats.dateTimeFormat.format(Date(p1 as Long)))
            Unit
        }
        // Same as kind 26, but saves under the last-launch key. Calling it again overwrites the
        // earlier value.
        27 -> {
            AppUtils4.saveString("sp_last_launched_time", DateFormats.dateTimeFormat.format(Date(p1 as Long)))
            Unit
        }
        else -> run {
                // Any kind not listed above lands here, including negative values and values above
                // 27. It returns up to 20 search-history entries, most recently updated first.
                val _sql: String = "SELECT * FROM search_history_info ORDER BY update_time DESC LIMIT 20"
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
                try {
                    val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                    val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
                    // An empty table gives an empty list.
                    val _result: MutableList<SearchHistoryEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: SearchHistoryEntity
                        val _tmpText: String
                        _tmpText = _stmt.getText(_columnIndexOfText)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                        _item = SearchHistoryEntity(_tmpText, _tmpUpdateTime)
                        _result.add(_item)
                    }
                    // Returns from invoke after the finally block has closed the statement.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
