/*
 * Runs one library action, chosen by id, against target when invoked as a Function0. Id 0 lists
 * the class loader's class-path roots: file directories first, then jars found through their
 * manifests. Each jar is opened by readZipEntries, which finds the zip end record (and the zip64
 * record when a locator sits before it) and reads the central directory into an index. Ids 2 to 10
 * hand target to Room, SavedState or descriptor-hash helpers.
 */
package unnamed

import android.text.TextUtils
import androidx.lifecycle.SavedStateHandlesProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.reward.activity.RewardActivity
import com.zenvovia.happy.look.ui.activity.WebActivity
import com.zenvovia.happy.look.ui.search.SearchActivity
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Callable
import kotlin.reflect.KType

/**
 * FunctionDispatcher's ids that stood for library internals: Okio's class-path roots over zip file
 * systems (ClassLoaderContext, FileSystem, ZipArchiveFileSystem... in no file), Room's and
 * SavedState's renamed members, kotlinx-serialization's descriptor hash. Left out of the build;
 * FunctionDispatcher keeps the app's ids. Each id selects one action, and target must have the type that action casts it to, or a
 * ClassCastException follows.
 */
class FunctionDispatcherKinds(@JvmField val target: Any?, @JvmField val id: Int)
    : Function0<Any?> {
    /**
     * Ids 1, 6, 7, 9 and any id above 10 fall to else and return Unit without touching target.
     */
    override operator fun invoke(): Any? {
        return when (id) {
            0 -> run {
                // Roots on the class path: plain directories, then jars found through their manifests.
                val context = target as ClassLoaderContext
                val loader = context.classLoader
                val dirs = ArrayList<Pair<FileSystem, CacheFile>>()
                // getResources("") yields the class-path directory roots. Only file: URLs become
                // entries, so roots with any other protocol are dropped.
                for (url in Collections.list(loader.getResources(""))) {
                    val item = if (url.protocol != "file") null else Pair(context.systemFileSystem, ReaderUtils.fromFile(File(url.toURI())))
                    if (item != null) dirs.add(item)
                }
                val jars = ArrayList<Pair<Any, CacheFile>>()
                for (url in Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
                    val s = url.toString()
                    // A manifest URL such as jar:file:/a/b.jar!/META-INF/MANIFEST.MF gives
                    // substring(4, bangIndex) = file:/a/b.jar, the jar's own file URL. URLs that
                    // do not start with jar:file:, or that have no '!', are skipped.
                    val item = if (!s.startsWith("jar:file:")) null else {
                        val bangIndex = s.indexOf("!")
                        if (bangIndex == -1) null else Pair(
                            readZipEntries(
                                ReaderUtils.fromFile(File(URI.create(s.substring(4, bangIndex)))),
                                context.systemFileSystem,
                                Function1Dispatcher(24)
                            ),
                            ClassLoaderContext.rootPath
                        )
                    }
                    if (item != null) jars.add(item)
                }
                // Directory roots come ahead of jar roots in the returned list, each paired with
                // what reads it.
                dirs + jars
            }
            2 -> run {
                RoomDatabase.d(target as Runnable)
            }
            3 -> run {
                RoomDatabase.b(target as Callable<*>)
            }
            4 -> run {
                SavedStateHandlesProvider.a(target as ViewModelStoreOwner)
            }
            5 -> run {
                SavedStateRegistryController.Companion.a(target as SavedStateRegistryOwner)
            }
            8 -> run {
                val descriptor = target as GeneratedSerialDescriptor
                DescriptorSupport.compute(descriptor, descriptor.parameters)
            }
            10 -> run {
                SharedSQLiteStatement.a(target as SharedSQLiteStatement)
            }
            else -> Unit
        }
    }

    /**
     * Opens zipPath read-only and returns a ZipArchiveFileSystem over the central-directory
     * entries that predicate accepts. The file handle is closed whether parsing succeeds or fails.
     */
    private fun readZipEntries(zipPath: CacheFile, fileSystem: FileSystem, predicate: Function1Dispatcher): ZipArchiveFileSystem {
        val fileHandle = fileSystem.openReadOnly(zipPath)
        val result = try {
            // 22 bytes is the smallest end of central directory record (signature and fixed fields
            // with an empty comment), so a shorter file is refused. Example: a 1000-byte zip
            // without a comment has its record at offset 978.
            var scanOffset = fileHandle.size() - 22
            if (scanOffset < 0L) {
                throw IOException("not a zip: size=${fileHandle.size()}")
            }

            // Scan backwards for the end of central directory record.
            val stopOffset = maxOf(scanOffset - 65536L, 0L)
            // stopOffset comes from the first scan offset and bounds the backward scan to 65536
            // bytes, which covers the longest possible zip comment. commentLength is kept for the
            // zip64 record, which has no comment field of its own.
            var commentLength = 0
            lateinit var record: ZipEndRecord
            while (true) {
                val found = ArrayIterators.buffer(fileHandle.openSource(scanOffset)).use { source ->
                    if (source.readIntLe() == 0x06054b50) {
                        val diskNumber = source.readShortLe().toInt() and 0xffff
                        val diskWithDirectory = source.readShortLe().toInt() and 0xffff
                        val entriesOnDisk = (source.readShortLe().toInt() and 0xffff).toLong()
                        val totalEntries = (source.readShortLe().toInt() and 0xffff).toLong()
                        // Only single-disk archives are read: a disk number other than 0, or
                        // different per-disk and total entry counts, ends in IOException.
                        if (entriesOnDisk != totalEntries || diskNumber != 0 || diskWithDirectory != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        // Skips the 4-byte central directory size. The directory offset after it
                        // is read as unsigned, so values up to 0xffffffff stay positive.
                        source.skip(4L)
                        val directoryOffset = source.readIntLe().toLong() and 0xffffffffL
                        commentLength = source.readShortLe().toInt() and 0xffff
                        record = ZipEndRecord(entriesOnDisk, directoryOffset, commentLength)
                        // Reads past the comment without keeping it.
                        source.readUtf8(commentLength.toLong())
                        true
                    } else {
                        false
                    }
                }
                if (found) break
                // Each miss moves the scan back by one byte. With a 10-byte comment, the record is
                // found at size minus 32 after 10 misses.
                scanOffset--
                if (scanOffset < stopOffset) {
                    throw IOException("not a zip: end of central directory signature not found")
                }
            }

            // A zip64 locator, if present, sits just before the end record and points to the zip64 record.
            val locatorOffset = scanOffset - 20
            // The 20-byte zip64 locator is checked only when it would start after offset 0.
            if (locatorOffset > 0L) {
                ArrayIterators.buffer(fileHandle.openSource(locatorOffset)).use { locator ->
                    if (locator.readIntLe() == 0x07064b50) {
                        val diskWithRecord = locator.readIntLe()
                        val recordOffset = locator.readLongLe()
                        // The locator's disk count must be 1 and the zip64 record must sit on disk
                        // 0, the same single-disk rule as for the plain record.
                        if (locator.readIntLe() != 1 || diskWithRecord != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        ArrayIterators.buffer(fileHandle.openSource(recordOffset)).use { zip64 ->
                            val signature = zip64.readIntLe()
                            if (signature != 0x06064b50) {
                                throw IOException(
                                    "bad zip: expected ${ZipArchives.toHexString(0x06064b50)} but was ${ZipArchives.toHexString(signature)}"
                                )
                            }
                            // Skips the 8-byte record size and the two 2-byte version fields to
                            // reach the disk numbers.
                            zip64.skip(12L)
                            val diskNumber = zip64.readIntLe()
                            val diskWithDirectory = zip64.readIntLe()
                            val entryCount = zip64.readLongLe()
                            if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithDirectory != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            // Skips the 8-byte directory size. The 64-bit count and offset then
                            // replace the plain record's 16- and 32-bit values, and the comment
                            // length is kept.
                            zip64.skip(8L)
                            val directoryOffset = zip64.readLongLe()
                            record = ZipEndRecord(entryCount, directoryOffset, commentLength)
                        }
                    }
                }
            }

            val entries = ArrayList<ArchiveEntry>()
            // Entries are read back to back from the central directory offset, record.entryCount
            // times.
            ArrayIterators.buffer(fileHandle.openSource(record.centralDirectoryOffset)).use { directory ->
                for (entryIndex in 0L until record.entryCount) {
                    val entry = ZipArchives.readEntry(directory)
                    // A local header offset at or past the start of the central directory is
                    // refused with IOException.
                    if (entry.offset >= record.centralDirectoryOffset) {
                        throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    // Entries that predicate rejects are still read, so the stream stays aligned,
                    // but they are left out of the index.
                    if (predicate.invoke(entry) as Boolean) {
                        entries.add(entry)
                    }
                }
            }

            ZipArchiveFileSystem(zipPath, fileSystem, ZipArchives.buildIndex(entries))
        } catch (error: Throwable) {
            // On any failure the handle is closed before rethrowing. A failure to close is
            // attached as a suppressed exception, so the first error is still the one reported.
            try {
                fileHandle.close()
            } catch (closeError: Throwable) {
                error.addSuppressed(closeError)
            }
            throw error
        }
        try {
            fileHandle.close()
        } catch (ignored: Throwable) {
            // Close failures after a successful read are ignored.
        }
        return result
    }
}
