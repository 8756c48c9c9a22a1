/*
 * The constructor chosen fixes the role, and the three Any? fields are cast to match it. Calling a
 * method meant for another role fails with a ClassCastException. safeIsReturn is shared by all
 * roles. As a monitor, it records whether a network was active when the callback was registered;
 * as a cache editor, it marks the editor as committed or closed. The editor methods synchronize on
 * the owning cache object, so their checks and flag updates run under that object's lock.
 */
package unnamed

import android.net.ConnectivityManager
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.Reader
import java.io.StringWriter

// Depending on the constructor this acts either as a disk cache editor or as a connectivity monitor.
class NetworkStateMonitor : NetworkMonitor{

    /**
     * Set in registerCallback for the monitor role. For editors it is set by commit and
     * commitWithResult, which makes later calls to abortUnlessCommitted, commitWithResult and
     * newSource skip or throw.
     */
    var safeIsReturn: Boolean = false

    /**
     * Holds the per-value written flags (a BooleanArray), or the ContextHolder in the monitor
     * role, or null for an already readable DiskCacheEntry.
     */
    val mState:Any?
    val mEntry:Any?
    val mCallback:Any?

    constructor(mOwner:DiskCacheEditorOwner,mEntry:DiskLruCacheEntry){
        // This editor always gets two written flags, so newSource accepts only index 0 or 1.
        mCallback = mOwner
        this.mEntry = mEntry
        mState = BooleanArray(2)
    }

    constructor(mHelper:DiskCache2,mEntry:DiskCacheEntry){
        mCallback = mHelper
        this.mEntry = mEntry
        // A readable entry gets no flag array; getFile touches the flags only when the entry is
        // not readable, so the null is never indexed there.
        mState = if (mEntry.readable) null else BooleanArray(mHelper.valueCount)
    }

    constructor(mContext: ContextHolder,mIgnore:NetworkListener){
        // The adapter is given this monitor and the value 1, mState keeps the context holder and
        // mEntry keeps the listener.
        mCallback = NetworkCallbackAdapter(this, 1)
        mState = mContext
        mEntry = mIgnore
    }

    /**
     * Records whether an active network exists before registering. It returns true once the
     * default network callback is registered, or false if registration throws a RuntimeException.
     */
    override fun registerCallback(): Boolean {
        val contextHolder = mState as ContextHolder
        safeIsReturn = (contextHolder.get() as ConnectivityManager).activeNetwork != null
        try {
            val connectivityManager = contextHolder.get() as ConnectivityManager
            val networkCallback = mCallback as NetworkCallbackAdapter
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
            return true
        } catch (ex: RuntimeException) {
            Log.isLoggable("ConnectivityMonitor", Log.WARN)
            return false
        }
    }

    override fun unregister() {
        val connectivityManager = (mState as ContextHolder).get() as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(mCallback as NetworkCallbackAdapter)
    }

    /**
     * safeIsReturn is set only after completeEdit returns, so if completeEdit throws,
     * abortUnlessCommitted will still abort the edit.
     */
    fun commit() {
        (mCallback as DiskCache2).completeEdit(this, true)
        safeIsReturn = true
    }

    /**
     * An IOException from the aborting completeEdit is swallowed.
     */
    fun abortUnlessCommitted() {
        // A committed editor is skipped; any other edit is discarded.
        if (this.safeIsReturn) {
            return
        }
        try {
            (mCallback as DiskCache2).completeEdit(this, false)
        } catch (ignored: IOException) {
        }

    }

    /**
     * A second call throws "editor is closed". If the entry has moved on to another editor, this
     * one is marked closed without calling completeEdit.
     */
    fun commitWithResult(success: Boolean) {
        (mCallback as DiskCacheEditorOwner).run {
            synchronized(this) {
                if (this@NetworkStateMonitor.safeIsReturn) {
                    throw IllegalStateException("editor is closed")
                }
                if ((mEntry as DiskLruCacheEntry).currentEditor == this@NetworkStateMonitor) {
                    completeEdit(this@NetworkStateMonitor, success)
                }
                this@NetworkStateMonitor.safeIsReturn = true
            }
        }
    }

    /**
     * Marks the value index as written and creates an empty dirty file if none exists yet, then
     * returns that file. An index beyond the flag array, such as 2, throws.
     */
    fun newSource(index: Int): CacheFile {
        return (mCallback as DiskCacheEditorOwner).run {
            synchronized(this) {
                if (this@NetworkStateMonitor.safeIsReturn) {
                    throw IllegalStateException("editor is closed")
                }
                (mState as BooleanArray)[index] = true
                val dirtyFile = (mEntry as DiskLruCacheEntry).dirtyFiles[index]
                val fileSystem = this.fileSystem
                if (!fileSystem.exists(dirtyFile)) {
                    fileSystem.sink(dirtyFile).closeQuietly()
                }
                dirtyFile
            }
        }
    }

    /**
     * Throws IllegalStateException unless this is still the entry's current editor. Value 0 is
     * marked written only for entries that are not yet readable, and the cache directory is
     * created before the dirty file is returned.
     */
    fun getFile(): File {
        return ((mCallback as DiskCache2)).run {
            synchronized(this) {
                val entry = mEntry as DiskCacheEntry
                if (entry.currentEditor !== this@NetworkStateMonitor) {
                    throw IllegalStateException()
                }
                if (!entry.readable) {
                    (mState as BooleanArray)[0] = true
                }
                val dirtyFile = entry.dirtyFiles[0]
                directory.mkdirs()
                dirtyFile
            }
        }
    }

    /**
     * Returns null when the entry is not readable or its clean file is missing. The stream is
     * opened under the cache lock, but it is read after the lock is released.
     */
    @Throws(IOException::class)
    fun readString(): String? {
        val inputStream: InputStream? = ((mCallback as DiskCache2)).run {
            synchronized(this) {
                val entry = mEntry as DiskCacheEntry
                if (entry.currentEditor !== this@NetworkStateMonitor) {
                    throw IllegalStateException()
                }
                if (!entry.readable) {
                      null
                } else {
                    try {
                        FileInputStream(entry.cleanFiles[0])
                    } catch (e: FileNotFoundException) {
                        null
                    }
                }
            }
        }
        if (inputStream == null) {
            return null
        }
        val reader: Reader = InputStreamReader(inputStream, DiskCacheUtil.CHARSET)
        try {
            val writer = StringWriter()
            val buffer = CharArray(1024)
            // The text is read in 1024-char chunks until read returns -1: 2500 chars take reads of
            // 1024, 1024 and 452.
            while (true) {
                val read = reader.read(buffer)
                if (read == -1) {
                    break
                }
                writer.write(buffer, 0, read)
            }
            return writer.toString()
        } finally {
            // Closing the reader also closes the underlying file stream.
            reader.close()
        }
    }

    fun writeString(str: String) {
        var writer: OutputStreamWriter? = null
        try {
            // Goes through getFile, so it has the same current-editor check. FileOutputStream
            // truncates any earlier content in the dirty file.
            writer = OutputStreamWriter(FileOutputStream(getFile()), DiskCacheUtil.CHARSET)
            writer.write(str)
        } finally {
            if (writer != null) {
                try {
                    writer.close()
                } catch (e: RuntimeException) {
                    // Runtime and I/O errors from close propagate.
                    throw e
                } catch (e: IOException) {
                    throw e
                }
            }
        }
    }
}
