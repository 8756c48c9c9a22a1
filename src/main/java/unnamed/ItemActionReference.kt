/*
 * Wraps a call to ItemDispatcher.handleItem as a three-argument suspend function reference, so a
 * row callback taking an item, a position and a type can be passed around as a value. invoke casts
 * the first argument to DramaInfoItem and the third to String, then calls the two-argument
 * handleItem on the receiver held by FunctionReferenceBase. caseIndex only chooses the branch.
 */
package unnamed

import com.zenvovia.happy.look.net.entity.DramaInfoItem

class ItemActionReference(
    arity: Int,
    owner: Any?,
    kClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceBase(arity, owner, kClass, name, signature, flags), SuspendFunction3 {
    // Every case forwards the item and its type to the bound ItemDispatcher
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The second argument is never read. A p1 that is not a DramaInfoItem, or a p3 that is not
        // a String, throws ClassCastException before handleItem runs.
        when (caseIndex) {
            0 -> {
                (receiver as ItemDispatcher).handleItem(p1 as DramaInfoItem, p3   as   String)
                return Unit
            }
            1 -> {
                (receiver as ItemDispatcher).handleItem(p1 as DramaInfoItem, p3   as   String)
                return Unit
            }
            2 -> {
                (receiver as ItemDispatcher).handleItem(p1 as DramaInfoItem, p3   as   String)
                return Unit
            }
            3 -> {
                (receiver as ItemDispatcher).handleItem(p1 as DramaInfoItem, p3   as   String)
                return Unit
            }
            4 -> {
                (receiver as ItemDispatcher).handleItem(p1 as DramaInfoItem, p3   as   String)
                return Unit
            }
            else -> {
                (receiver as ItemDispatcher).handleItem(p1 as DramaInfoItem, p3   as   String)
                return Unit
            }
        }
    }
}
