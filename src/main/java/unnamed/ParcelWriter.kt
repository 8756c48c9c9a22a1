package unnamed

import android.os.Parcel

/** Writes a list's size to the parcel and hands back its items to be written inline after it. */
object ParcelWriter {
    @JvmStatic
    fun iterator(list: List<*>, dest: Parcel): Iterator<*> {
        dest.writeInt(list.size)
        return list.iterator()
    }
}
