/*
 * A single Function1 that picks its behaviour from flags and applies it to the captured owner and
 * the call's argument, so one class can stand in for many different callbacks. Most branches cast
 * owner and p1 to the types they expect, so a mismatched pair fails with ClassCastException only
 * when invoked. The branches range from toString helpers for self-containing collections and maps,
 * through serial descriptor builders and Room callbacks, to UI updates such as tab selection,
 * Compose semantics and WebView back navigation. The secondary constructor uses flag 21, whose
 * branch calls the wrapped Function0 and ignores the argument.
 */
package unnamed

import android.webkit.WebView
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenvovia.happy.look.ui.activity.WebActivity
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import okhttp3.internal.cache.DiskLruCache
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable

class SwitchFunction(
    @JvmField val owner: Any?,
    @JvmField val flags: Int
) : Function1<Any?, Any?> {

    constructor(function: Function0<*>) : this(function, 21)

    override fun invoke(p1: Any?): Any? = when (flags) {
        // An element identical to the owner collection prints as a placeholder instead of
        // recursing. A null element prints as "null" through the nullable toString.
        0 -> if (p1 === owner) "(this Collection)" else p1.toString()
        1 -> {
            val node = p1 as kotlinx.serialization.json.b
            val sink = owner as JsonNodeSink
            // Stores the node under the innermost tag; last() throws NoSuchElementException if the
            // tag stack is empty.
            sink.putNode(sink.tagStack.last(), node)
            Unit
        }
        2 -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key
            val value = entry.value
            // Key and value are each checked by identity against owner, so a map that holds itself
            // does not recurse. For example, key "a" with the map as its value gives "a=(this
            // Map)".
            StringBuilder()
                .append(if (key === owner) "(this Map)" else key.toString())
                .append('=')
                .append(if (value !== owner) value.toString() else "(this Map)")
                .toString()
        }
        4 -> {
            (owner as ListCallback).invoke(p1 as List<String>)
            Unit
        }
        5 -> {
            val builder = p1 as SerialDescriptorBuilder
            // The owner is cast but not otherwise used; the cast still throws if the wrong object
            // was captured.
            owner as ObjectSerializer2
            builder.annotations = EmptyAnnotations
            Unit
        }
        3 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.m(owner as Locale, p1 as SupportSQLiteDatabase)
        14 -> {
            val builder = p1 as SerialDescriptorBuilder
            // Unlike branch 5, the annotations come from the serializer, and the cast throws
            // unless that list is an EmptyAnnotations.
            builder.annotations = (owner as ObjectSerializer2).annotationList as EmptyAnnotations
            Unit
        }
        20 -> RoomSQLiteQuery.d(owner as RoomSQLiteQuery, p1 as SQLiteStatement)
        6 -> CoroutinesRoom.Companion.a(owner as Callable<*>, p1 as SQLiteConnection)
        7 -> DiskLruCache.d(owner as DiskLruCache, p1 as IOException)
        17 -> RoomConnectionManager.a(owner as RoomConnectionManager, p1 as SupportSQLiteDatabase)
        12 -> {
            val index = p1 as Int
            val fragment = owner as ContentFragment
            // The index is stored before the title check, so it changes even when showsTitle is
            // false; tabs[index] throws for an index outside tabs.
            fragment.selectedIndex = index
            if (fragment.showsTitle) {
                fragment.binding.titleText.text = fragment.tabs[index].title
            }
            Unit
        }
        8 -> {
            val text = p1 as String
            (owner as LifecycleCoroutineScope).launch {
                showMessage(text)
            }
            Unit
        }
        27 -> {
            (owner as MutableIntState).intValue = p1 as Int
            Unit
        }
        9 -> (owner as PathResultHandler).onPathResult(p1 as CacheFile, "listRecursively")
        10 -> {
            (owner as ImageFlowTarget).error = p1 as Throwable?
            Unit
        }
        13 -> (owner as MatchResultCallback).valueAt(p1 as Int)
        22 -> {
            val index = p1 as Int
            val descriptor = owner as BuiltSerialDescriptor
            // Builds "name: " followed by the element descriptor's h() result for the index; the
            // index must be valid for both elementNames and elementDescriptors.
            descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].h()
        }
        15 -> {
            val index = p1 as Int
            val descriptor = owner as PluginGeneratedSerialDescriptor
            // Same shape as branch 22, but for plugin-generated descriptors.
            descriptor.e[index] + ": " + descriptor.d(index).h()
        }
        24 -> {
            val builder = p1 as SerialDescriptorBuilder
            val serializer = owner as PainterLoader
            // The elements are declared in the order first, second, third, which fixes their
            // element indices as 0, 1 and 2.
            builder.element("first", serializer.first.descriptor)
            builder.element("second", serializer.second.descriptor)
            builder.element("third", serializer.third.descriptor)
            Unit
        }
        21 -> (owner as Function0<*>).invoke()
        11 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = (owner as ImageOptions).contentDescription
            receiver.role = Role.Image
            Unit
        }
        16 -> {
            val builder = p1 as SerialDescriptorBuilder
            BuiltinSerializers.serializer(StringCompanion)
            builder.element("type", PrimitiveStringSerializer.descriptor)
            val serializer = owner as ClassSerializer
            // The value element is contextual and named after the base class; a base class Shape
            // gives "kotlinx.serialization.Polymorphic<Shape>". Because simpleName is nullable, an
            // anonymous class yields "Polymorphic<null>".
            builder.element(
                "value",
                DescriptorBuilders.descriptorOf(
                    "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                    SerialKinds.CONTEXTUAL,
                    arrayOf<SerialDescriptor>()
                )
            )
            builder.annotations = serializer.annotationList
            Unit
        }
        // Returns the owner itself and ignores the argument.
        23 -> owner as KSerializer<*>
        18 -> RoomDatabase.a(owner as Function0<*>, p1 as SQLiteConnection)
        19 -> RoomRawQuery.b(owner as Function1<*, *>, p1 as SQLiteStatement)
        25 -> {
            val projection = p1 as KTypeProjection
            owner as RenderedType
            // A null variance is the star projection.
            if (projection.variance == null) {
                "*"
            } else {
                val type = projection.type
                // A RenderedType argument renders through render(true), and any other type falls
                // back to toString. For example, an OUT projection of a type that prints as String
                // gives "out String".
                val rendered = (type as? RenderedType)?.render(true) ?: projection.type.toString()
                when (projection.variance) {
                    KVariance.INVARIANT -> rendered
                    KVariance.IN -> "in $rendered"
                    KVariance.OUT -> "out $rendered"
                    null -> throw NoWhenBranchMatchedException()
                }
            }
        }
        26 -> {
            val view = p1 as WebView?
            if (view != null && view.canGoBack()) {
                view.goBack()
            } else {
                (owner as WebActivity).finish()
            }
            Unit
        }
        else -> {
            // Every flag not matched above, including values that no branch names, ends up here
            // and needs a MetricsQuery argument.
            val query = p1 as MetricsQuery
            com.moloco.sdk.internal.publisher.j0.n(owner as com.moloco.sdk.acm.db.k, query)
        }
    }
}
