package com.zenvovia.happy.look.ui.activity

import androidx.viewbinding.ViewBinding
import com.teltavik.estory.free.reader.dreame.gp.us.ui.base.BaseBindingActivity

/**
 * Written by hand in the shape Hilt generates for `@AndroidEntryPoint SplashActivity`: the base that
 * injects the activity once its context is available. SplashActivity has no injected members.
 * (Kotlin, not Java: javac cannot load AppCompatActivity's supertypes against customview 1.0.0.)
 */
abstract class Hilt_SplashActivity<T : ViewBinding> internal constructor() : BaseBindingActivity<T>() {
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    protected open fun inject() {
        if (!injected) {
            injected = true
        }
    }
}
