/*
 * Serves as the DubbedTabFragment result callback, where caseIndex picks the handling. Cases 0, 2
 * and any unlisted index append the DramaInfo list to owner.items and resubmit it. Case 3 replaces
 * the items and posts a follow-up on the content view. Case 1 ignores its argument and reloads
 * with a case-2 callback.
 */
package unnamed

class ListUpdateAction(val owner:DubbedTabFragment, val caseIndex:Int):Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when(caseIndex) {
            0->{
                val list = it as List<DramaInfo>
                owner.items.addAll(list)
                owner.adapter.submitList(owner.items)
            }
            // No reload is started while binding is null.
            1->if(owner.binding != null) {
                owner.loadData(true, ListUpdateAction(owner, 2))
            }
            2->{
                val list = it as List<DramaInfo>
                owner.items.addAll(list)
                owner.adapter.submitList(owner.items)
            }
            3->{
                val list = it as List<DramaInfo>
                // Clearing first makes this a full replacement rather than an append.
                owner.items.clear()
                owner.items.addAll(list)
                owner.adapter.submitList(owner.items)
                (owner.binding as DubbedTabBinding?)?.contentView?.post(UpdateRunnable(owner, 12))
            }
            else->{
                val list = it as List<DramaInfo>
                owner.items.addAll(list)
                owner.adapter.submitList(owner.items)
            }
        }
    }
}
