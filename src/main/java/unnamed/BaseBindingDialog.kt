/*
 * Dialog base whose subclasses supply a view binding, which becomes the content of a full-screen,
 * transparent, centred window when the dialog is created. Because onCreate is final, subclasses
 * hook in through createBinding and then onBindingReady, in that order. When the host is an
 * AppCompatActivity, a DialogLifecycleObserver is added to its lifecycle. showIfAlive and
 * dismissIfAlive act only while the activity is neither finishing nor destroyed.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseBindingDialog<VB : ViewBinding>(val mActivity: Activity) :
    Dialog(mActivity, 0) {

    /**
     * Set only in onCreate, which runs on the first show, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB


    fun showIfAlive(activity: Activity?) {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            show()
        }
    }

    abstract fun createBinding(): VB
    abstract fun onBindingReady(binding: VB)

    open fun onShowing() {
    }

    open fun onHidden() {
    }

    open fun dismissIfAlive(activity: Activity?) {
        // Also requires isShowing, so dismissing a dialog that was never shown does nothing.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && isShowing) {
            super.dismiss()
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mBinding = this.createBinding()
        setContentView(this.mBinding.root)
        // Window attributes are changed after setContentView and before onBindingReady, so
        // subclasses see the final full-screen size.
        val window = this.window
        window?.let {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = attributes
            window.setGravity(Gravity.CENTER)
        }
        onBindingReady(this.mBinding)
        if (this.mActivity is AppCompatActivity) {
            this.mActivity.lifecycle.addObserver(DialogLifecycleObserver(this))
        }
    }
}
