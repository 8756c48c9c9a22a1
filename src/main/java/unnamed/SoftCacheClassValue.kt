/*
 * For each Class, ClassValue computes one SoftHolder whose reference starts out empty.
 */
package unnamed

import java.lang.ref.SoftReference

class SoftCacheClassValue : ClassValue<SoftHolder>() {
    override fun computeValue(type: Class<*>): SoftHolder {
        val holder = SoftHolder()
        holder.reference = SoftReference(null)
        return holder
    }
}
