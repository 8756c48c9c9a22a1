package unnamed

import android.graphics.Bitmap
import com.teltavik.estory.free.reader.dreame.gp.us.R
import java.io.File
import java.io.InputStream
import java.security.MessageDigest

/**
 * The library parts that stood merged in AdManager under its name: a bitmap pool that pools
 * nothing, a disk cache that stores nothing, a model-loader factory and a load-more view's hide.
 * kind picks the variant only in createLoader (6).
 */
class NoOpCachePool(val kind: Int) : BitmapPool, Headers3, DiskCache, CompletableMapper {

    /**
     * Always builds kind 7 and ignores both arguments.
     */
    constructor(lazyHolder: LazyHolder, owner: HolderOwner?) : this(7)

    companion object {
        var sdkListener: SdkListener? = null
    }

    /**
     * Hides all three load-more states, leaving none of them visible.
     */
    fun hideLoadMore(holder: SimpleViewHolder) {
        holder.setVisible(R.id.load_more_loading_view, false)
        holder.setVisible(R.id.load_more_load_fail_view, false)
        holder.setVisible(R.id.load_more_load_end_view, false)
    }

    /**
     * No pooling: every call allocates a new bitmap, and getDirty behaves the same.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Nothing is held, so trimming and clear have nothing to drop.
     */
    override fun trimMemory(level: Int) {
    }

    override fun release(bitmap: Bitmap?) {
        // Recycles at once, so the bitmap must not be drawn after release. A null argument throws
        // NullPointerException.
        bitmap!!.recycle()
    }

    override fun clear() {
    }

    /**
     * Adds no bytes to the digest, so this key part does not change cache keys.
     */
    override fun updateDigest(bytes: ByteArray, obj: Any?, digest: MessageDigest?) {}

    /**
     * Kind 6 uses DefaultModelLoader. Every other kind wraps the loader the registry builds for
     * ImageUrl to InputStream.
     */
    override fun createLoader(factory: LoaderRegistry): ModelLoader {
        return when (kind) {
            6 -> DefaultModelLoader(1)
            else -> ModelLoaderWrapper(
                factory.build(
                    ImageUrl::class.java,
                    InputStream::class.java
                ), 1
            )
        }
    }

    override fun clearDisk() {
    }

    /**
     * This disk cache stores nothing: lookups always miss and put discards the value.
     */
    override fun getFile(key: DigestUpdater?): File? {
        return null
    }

    override fun put(key: DigestUpdater, value: AppSupportHelper) {
    }
}
