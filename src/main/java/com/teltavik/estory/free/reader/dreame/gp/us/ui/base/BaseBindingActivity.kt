/*
 * Gives activities a view binding made by reflection: onCreate reads the subclass's type argument,
 * calls that binding class's inflate(LayoutInflater), sets the result of getLayout on its root as
 * content, then passes the binding to initView.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import com.zenvovia.happy.look.ui.base.BaseActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseBindingActivity<T : ViewBinding>:BaseActivity() {
    lateinit var mBinding: T
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses must extend this class directly with a concrete binding type; otherwise
        // mBinding stays unassigned and reading mBinding.root below throws.
        val tType = if (javaClass.genericSuperclass != null && javaClass.genericSuperclass is ParameterizedType) {
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        } else {
            null
        }
        if (tType != null) {
             // inflate is a static method on the binding class, so invoke gets null as its target.
             val method = (tType as Class<*>).getMethod("inflate", LayoutInflater::class.java)
            mBinding = method.invoke(null, layoutInflater) as T
        }
        setContentView(getLayout(mBinding.root))
        initView(mBinding)
    }

    abstract fun initView(binding: T)

    /** The screen's content is in: it shows in place of a waiting state. */
    open fun onShowDataView() {}

    /**
     * True once the activity is finishing or already destroyed.
     */
    fun isUIFinish(): Boolean = isFinishing || isDestroyed
}
