/*
 * A dialog with two layouts, where the constructor that was used fixes the type. createBinding and
 * onBindingReady both branch on that type, so the cast in onBindingReady matches the binding class
 * that createBinding built. showAndAwait shows the dialog and suspends until its callback delivers
 * a Boolean result.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.teltavik.estory.free.reader.dreame.gp.us.R

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 继承自 BaseBindingDialog 的弹窗。
 * type 0 为删除账号弹窗；type 1 为解锁剧集弹窗，点击结果通过 callback 回传。
 */
class ConfirmDialog : BaseBindingDialog<ViewBinding> {
    val type: Int
    val activity: Activity
    var callback: ((Boolean) -> Unit)? = null

    /**
     * Sets type 0 and leaves callback null.
     */
    constructor(activity: Activity) : super(activity) {
        this.type = 0
        this.activity = activity
    }

    /**
     * Sets type 1 and keeps the given callback, although showAndAwait replaces it.
     */
    constructor(activity: Activity, callback: (Boolean) -> Unit) : super(activity) {
        this.type = 1
        this.activity = activity
        this.callback = callback
    }

    override fun createBinding(): ViewBinding {
        when (type) {
            0 -> {
                // Inflates with a null parent and then binds the view. The other branch uses the
                // dialog's own inflater.
                val binding = DialogDeleteAccountBinding.bind(
                    LayoutInflater.from(activity).inflate(R.layout.dialog_delete_account, null)
                )
                return binding
            }

            else -> {
                val binding = DialogRewardUnlockBinding.inflate(this.layoutInflater)
                return binding
            }
        }
    }

    override fun onBindingReady(binding: ViewBinding) {
        when (type) {
            0 -> {
                val dialogBinding = binding as DialogDeleteAccountBinding
                dialogBinding.deleteButton.setOnClickListener(DeleteAccountClickListener(this, 0))
                dialogBinding.cancelButton.setOnClickListener(DeleteAccountClickListener(this, 1))
                dialogBinding.closeButton.setOnClickListener(DeleteAccountClickListener(this, 2))
            }

            else -> {
                val dialogBinding = binding as DialogRewardUnlockBinding
                // The type 1 dialog cannot be closed with back or an outside touch, so only its
                // two buttons end it.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                dialogBinding.positiveButton.setOnClickListener(UnlockDialogClickListener(this, 1))
                dialogBinding.negativeButton.setOnClickListener(UnlockDialogClickListener(this, 0))
                // Logs the show event each time the binding is set up.
                EventTracker.getInstance().logEventWithValue("reward_unlock_drama_dialog", "show")
            }
        }
    }

    suspend fun showAndAwait(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            show()
            // This is assigned after show() and overwrites any callback from the constructor, so
            // the coroutine resumes with whatever result is passed to it.
            this.callback = { result ->
                continuation.resume(result)
            }
        }
    }
    companion object {
        /**
         * Equals the type that the single-argument constructor sets.
         */
        const val DEFAULT_TYPE: Int = 0
    }
}
