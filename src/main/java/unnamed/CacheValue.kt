/*
 * Pairs a bitmap with an untyped extras map; toString prints both under the label Value.
 */
package unnamed

import android.graphics.Bitmap

data class CacheValue(val bitmap: Bitmap, val extras: Map<*, *>) {
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
