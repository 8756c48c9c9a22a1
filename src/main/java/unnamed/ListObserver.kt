/*
 * Observer whose kind picks the handling of each new value. Kind 0 treats the value as a nullable
 * list and checks it only when owner's resultLiveData is true. Any other kind casts to a non-null
 * Boolean, so null throws.
 */
package unnamed

class ListObserver(private val owner: MainViewModel, private val kind: Int): Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(kind){
            0 -> {
                value as List<*>?
                if (owner.resultLiveData.value==true && value!=null){
                    value.isEmpty()
                }
            }
            else -> {
                value as Boolean
                if(value){
                    val list = owner.loadingLiveData.value as List<*>?
                    if(list!=null){
                        list.isEmpty()
                    }
                } else {
                    val cache = CacheController.simpleCache
                }
            }
        }
    }
}
