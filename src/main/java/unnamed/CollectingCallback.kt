/*
 * Appends every string it is invoked with to target; both kind branches do the same.
 */
package unnamed

import java.util.ArrayList

class CollectingCallback(target: ArrayList<String>, kind: Int) : (String) -> Unit {
    private val kind = kind

    private val target = target

    override fun invoke(s: String) {
        when (kind) {
            0 ->
                target.add(s)
            else ->
                target.add(s)
        }
    }
}
