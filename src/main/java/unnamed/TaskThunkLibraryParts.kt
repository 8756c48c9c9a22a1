/*
 * Runs one of several unrelated jobs picked by kind, casting arg1 and arg2 to whatever that kind
 * expects; a wrong argument type fails with ClassCastException. Kinds 1, 2, 3, 4 and the fallback
 * return a value. Kinds 6 and 7 return Unit, and kind 7 only launches a coroutine, so its list
 * fills after invoke has returned. Kind 5 and any unlisted kind fall through to the web-socket
 * branch.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.HistoryBean
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonException

import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.ws.RealWebSocket

/**
 * The kinds that stood merged in TaskThunk and cannot be built: kotlinx-serialization's enum
 * descriptor (1) and JSON-names map (4), okhttp's HTTP/2 reader (2, 3) and web-socket (else), the
 * history open from an ActivityHost (6) and a history load from an AppDao (7).
 */
internal class TaskThunkLibraryParts(private val kind: Int, private val arg1: Any?, private val arg2: Any?) : () -> Any? {
    override fun invoke(): Any {
        when (kind) {
            1 -> {
                val holder = arg1 as EnumEntriesHolder
                // Builds a descriptor named by arg2, sized to the entry count, and adds one
                // element per enum entry in the order of holder.enums.
                return NamedSerialDescriptor(arg2 as String, holder.enums.size).apply {
                    holder.enums.forEach { enumValue ->
                        addElement(enumValue.name, false)
                    }
                }
            }

            2 -> return Http2Connection.ReaderRunnable.b(arg1 as Http2Connection, arg2 as Http2Stream)
            3 -> return Http2Connection.ReaderRunnable.a(arg1 as Http2Connection, arg2 as DialogText)
            4 -> {
                val result = mutableMapOf<String, Int>()
                val value = arg2 as JsonTree
                val configuration = value.configuration
                val serialDesc = arg1 as SerialDescriptor
                // This check runs before any name is collected, so a failing check throws before
                // the map is built.
                AppUtils5.checkJsonKind(value, serialDesc)
                // Maps every alternative JSON name to the index of the element declaring it. Only
                // elements with exactly one JsonNames annotation count, since singleOrNull gives
                // null for none or several.
                repeat(serialDesc.elementsCount) { index ->
                    serialDesc.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()?.let { jsonNames ->
                        jsonNames.names?.forEach { name ->
                            val kindStr =
                                if (serialDesc.kind == SerialKinds.ENUM) "enum value" else "property"
                            // A name claimed twice throws with both element names. For example, if
                            // element 0 claims "id" and element 2 claims it again, the message
                            // names element 2 and then element 0.
                            if (result.containsKey(name)) {
                                val elementName = serialDesc.getElementName(index)
                                val error =
                                    "The suggested name '$name' for $kindStr $elementName is already one of the names for $kindStr ${
                                        serialDesc.getElementName(result.getValue(name))
                                    } in $serialDesc"
                                throw JsonException(error)
                            }
                            result[name] = index
                        }
                    }
                }
                // An empty result returns the shared empty map rather than the mutable one.
                return if (result.isEmpty()) emptyMap<String, Int>() else result
            }

            6 -> {
                val bean = arg1 as HistoryBean
                DramaDetailNavigator.openDetail(
                    (arg2 as ActivityHost)._activity,
                    DetailItemForPlay(
                        bean.dramaId, bean.dramaTitle, bean.dramaCover,
                        bean.chapterId, "", bean.chapters, bean.chapterIndex, null
                    ), "history"
                )
            }
            7 -> {
                (arg1 as CoroutineScope).launch {
                    // Histories are sorted newest edit first. Entries with a null editTime end up
                    // after all the others under sortedByDescending.
                    var result = ServiceLocator.getService(
                        AppContextHolder.getContext(),
                        AppDao::class.java
                    ).getAllHistoryDramaList().asIterable()
                        .sortedByDescending { it.editTime?.time }
                    arg2 as State<SnapshotStateList<HistoryBean>>
                    // The list is cleared before trimming and refilled only at the end of this
                    // coroutine.
                    arg2.value.clear()
                    val isAbMode = DramaApplication.sdkFlag
                    // At most three entries are kept with sdkFlag on and at most two with it off.
                    // For example, five entries give three or two, while two entries stay as they
                    // are either way.
                    if (result.size > 2) {
                        if (isAbMode) {
                            if (result.size > 3) {
                                result = result.take(3)
                            }
                        } else {
                            result = result.take(2)
                        }
                    }
                    arg2.value.addAll(  // 添加历史记录数据
                        result
                    )
                }
            }
             else -> return RealWebSocket.d(arg1 as DialogText, arg2 as DialogText)
        }
        // Reached only by kinds 6 and 7, since every other branch returns.
        return Unit
    }
}
