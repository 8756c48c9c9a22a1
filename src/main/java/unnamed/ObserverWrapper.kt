/*
 * Wraps one of several function types as a LiveData Observer. The constructor used fixes kind, and
 * onChanged casts the stored function back to that type and calls it with the value. equals and
 * hashCode follow the wrapped function through FunctionAdapter, so removeObserver can match a new
 * wrapper built around the same function.
 */
package unnamed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper private constructor(private val kind: Int, private val function: Function1<*, *>) : Observer<Any?>, FunctionAdapter {

    constructor(function: IntroductionToggler) : this(1, function)

    /**
     * The marker argument is ignored; its type only selects kind 3 or 4.
     */
    constructor(function: IntroductionToggler, marker: Byte) : this(3, function)

    constructor(function: IntroductionToggler, marker: Char) : this(4, function)

    constructor(function: CollectRevodeFragment) : this(2, function)

    constructor(function: AnimationEndCallback) : this(0, function)

    constructor(function: DDPicCacheListener) : this(5, function)

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (function as AnimationEndCallback).invoke(value)
            1 -> (function as IntroductionToggler).invoke(value)
            2 -> (function as CollectRevodeFragment).invoke(value)
            3 -> (function as IntroductionToggler).invoke(value)
            4 -> (function as IntroductionToggler).invoke(value)
            else -> (function as DDPicCacheListener).invoke(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> = function
}
