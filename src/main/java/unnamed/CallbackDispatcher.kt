/*
 * Bundles many unrelated one-argument callbacks into one function object, and its integer kind
 * picks the branch. The branches cover Room SQL work on a connection or statement, serializer
 * lookups by class, string padding, and WebView teardown and settings. Callers build it with a
 * kind and then invoke it with the argument that branch expects.
 */
package unnamed

import android.webkit.WebResourceError
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.room.TransactorKt
import androidx.room.TriggerBasedInvalidationTracker
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * kind is fixed for each instance, and p1 is cast to the type its branch expects, so a wrong
 * argument type throws ClassCastException; nullable casts accept null.
 */
class CallbackDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val c = p1 as SQLiteConnection
                // Deletes every row of search_history_info, and the finally block closes the
                // statement even if step throws.
                val _stmt = c.prepare("DELETE FROM search_history_info")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            // Returns a Boolean that is true only for a null argument.
            1 -> return (p1 == null)
            2 -> {
                p1 as SerialDescriptorBuilder
            }
            3 -> {
                p1 as SerialDescriptorBuilder
            }
            4 -> {
                val targetType = p1 as KClass<*>
                // Uses the serializer from getEventStream when there is one; otherwise it builds a
                // ClassSerializer only when the class is an interface, and returns null if not.
                return getEventStream(targetType) ?: if (targetType.isInterface())
                    ClassSerializer(targetType) else null
            }
            5 -> {
                val targetClass = p1 as KClass<*>
                val fixed: KSerializer<*>? = getEventStream(targetClass) ?: if (targetClass.isInterface())
                    ClassSerializer(targetClass) else null
                // Does the same lookup as kind 4, then passes a non-null result through
                // AppLogger.wrap; null stays null.
                return fixed?.let { AppLogger.wrap(it) }
            }
            6 -> {
                val originalCategory = p1 as String
                // Worked cases: "" and "  " become four spaces, a blank string of four or more
                // characters comes back unchanged, and "abc" becomes "    abc".
                val paddedCategory = if (originalCategory.isBlank()) {
                    if (originalCategory.length < 4) "    " else originalCategory
                } else "    $originalCategory"
                return paddedCategory
            }
            7 -> {
                val st = p1 as SQLiteStatement
                return TransactorKt.a(st)
            }
            8 -> {
                val it = p1 as SQLiteStatement
                return TriggerBasedInvalidationTracker.c(it)
            }
            9 -> {
                val connection = p1 as SQLiteConnection
                // Sums watchedTime per drama_id and keeps ids whose total reaches 600000, e.g.
                // rows of 400000 and 250000 (650000) qualify while a single 599999 does not.
                val statement = connection.prepare("SELECT drama_id FROM watched GROUP BY drama_id HAVING SUM(watchedTime) >= 600000")
                try {
                    val dramaIds = mutableListOf<String>()
                    while (statement.step()) {
                        dramaIds.add(statement.getText(0))
                    }
                    return dramaIds
                } finally {
                    statement.close()
                }
            }
            10 -> {
                val connection = p1 as SQLiteConnection
                // 执行 SQL 查询
                val sql = "SELECT * FROM watched LIMIT 11"
                
                // LIMIT 11 caps the list at eleven beans, in whatever order SQLite returns the
                // rows.
                val statement = connection.prepare(sql)
                try {
                    // 获取列索引
                    val dramaIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drama_id")
                    // Each lookup throws if the column is absent, before any row is read.
                    val chapterIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chapter_id")
                    val isWatchIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isWatch")
                    val isUnlockIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isUnLock")
                    val watchedTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watchedTime")
                    
                    val results = mutableListOf<WatchedBean>()
                    
                    // 遍历结果
                    while (statement.step()) {
                        // isWatch and isUnLock are stored as integers; any non-zero value maps to
                        // true and 0 maps to false.
                        val bean = WatchedBean(
                            dramaId = statement.getText(dramaIdIndex),
                            chapterId = statement.getText(chapterIdIndex),
                            isWatch = statement.getLong(isWatchIndex).toInt() != 0,
                            isUnLock = statement.getLong(isUnlockIndex).toInt() != 0,
                            watchedTime = statement.getLong(watchedTimeIndex)
                        )
                        results.add(bean)
                    }
                    
                    return results
                } finally {
                    statement.close()
                }
            }
            11 -> {
                p1 as Int
            }
            12 -> {
                p1 as WebSettings?
            }
            13 -> {
                p1 as WebResourceError?
            }
            14 -> {
                val webView = p1 as WebView
                webView.destroy()
            }
            15 -> {
                // A null WebSettings skips every change below.
                val settings = p1 as WebSettings?
                settings?.let {
                    it.javaScriptEnabled = false
                    
                    it.useWideViewPort = true  // 适配宽屏
                    it.loadWithOverviewMode = true  // 自适应屏幕
                    it.setSupportZoom(false)  // 禁止缩放
                    it.setBuiltInZoomControls(true)  // 显示缩放控件
                    it.displayZoomControls = true  // 显示缩放按钮
                    
                    it.javaScriptCanOpenWindowsAutomatically = true  // 允许 JS 自动打开窗口
                    
                    it.cacheMode = WebSettings.LOAD_NO_CACHE  // 不使用缓存
                }
            }
            else -> {
                p1 as WebResourceError?
            }
        }
        // Every branch without an early return ends here, including the cast-only branches, so
        // their result is Unit.
        return Unit
    }
}
