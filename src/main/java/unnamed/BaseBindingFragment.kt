/*
 * Builds a fragment's view from a ViewBinding subclass found by reflection. onCreate reads the
 * concrete type argument T from the direct generic superclass and looks up its static
 * inflate(LayoutInflater, ViewGroup, Boolean). onCreateView calls that method and hands the
 * binding to onBindingCreated. onDestroyView passes the binding to onBindingDestroyed and then
 * drops it. onCreate must run before onCreateView, because inflateMethod is lateinit.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<T : ViewBinding> : BaseFragment() {
    var binding: T?=null
    lateinit var inflateMethod: Method

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = javaClass.genericSuperclass
        // A ParameterizedType appears here only for a class that directly extends this one with a
        // concrete argument. Otherwise inflateMethod stays unset, and onCreateView throws
        // UninitializedPropertyAccessException.
        if (type != null && type is ParameterizedType) {
            val inflateType = type.actualTypeArguments[0]
                inflateMethod =
                (inflateType as Class<T>).getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The receiver is null because inflate is static. Passing false keeps the inflated root
        // out of container.
        val inflated = inflateMethod.invoke(null, inflater, container, false) as T
        binding = inflated
        val binding1 = createContainer(inflater, inflated.root)
        binding?.let { onBindingCreated(it) }
        return binding1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onBindingDestroyed(binding)
        binding = null
    }

    /** The view returned for the binding's root; a fragment that wraps its content overrides it. */
    open fun createContainer(inflater: LayoutInflater, content: View): View = content

    /** Each time the page comes to the front. */
    open fun onPageShow() {}

    override fun onResume() {
        super.onResume()
        onPageShow()
    }

    abstract fun onBindingCreated(binding: T)
    abstract fun onBindingDestroyed(binding: T?)
}
