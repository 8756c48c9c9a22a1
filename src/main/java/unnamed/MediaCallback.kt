/*
 * Shows one of three dialog layouts, chosen by which constructor built it: kind 0 for the
 * keep-remind dialog, kind 1 for the notification prompt with a from string and a callback, and
 * kind 2 for the widget shortcut prompt with a type string. createBinding inflates the layout for
 * the kind. onBindingReady then wires the click listeners, picks text or an icon from data and
 * logs show events. The companion helpers close the dialog through the base dismissal, reached via
 * superDismissIfAlive.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.teltavik.estory.free.reader.dreame.gp.us.R

class MediaCallback: BaseBindingDialog<ViewBinding> {
    companion object {
        const val DEFAULT_KIND = 0

        @JvmStatic
        fun notifyAndDismiss(dialog: MediaCallback) {
            (dialog.callback as StringCallback?)?.invoke(dialog.data as String)
            dialog.superDismissIfAlive(dialog.activity)
        }

        @JvmStatic
        fun dismissDirectly(dialog: MediaCallback) {
            dialog.superDismissIfAlive(dialog.activity)
        }
    }

    private val activity: Activity
    var data: Any? = null
    var callback: DialogCallback? = null
    /**
     * Set once by the constructor to 0, 1 or 2, and used to pick the layout, the listeners and the
     * back and dismiss handling.
     */
    private val kind: Int

    constructor(mActivity: DramaDetailActivityForB) : super(mActivity) {
        this.kind = 0
        this.activity = mActivity
    }

    constructor(
        mActivity: Activity,
        mType: String,
    ) : super(mActivity) {
        this.kind = 2
        this.activity = mActivity
        this.data = mType
    }

    constructor(
        mActivity: Activity,
        from: String,
        callback: NotificationPermissionCallback,
    ) : super(mActivity) {
        this.kind = 1
        this.activity = mActivity
        this.data = from
        this.callback = callback
    }

    override fun createBinding(): ViewBinding =
        when (kind) {
            // The cast holds only when the DramaDetailActivityForB constructor was used, which is
            // the only one that sets kind 0.
            0 -> KeepRemindDialogBinding.inflate((activity as DramaDetailActivityForB).layoutInflater)
            1 -> DialogNotifyOpenBinding.bind(
                LayoutInflater.from(activity).inflate(R.layout.dialog_notify_open, null)
            )
            else -> WidgetShortcutBinding.inflate(activity.layoutInflater)
        }

    override fun onBindingReady(binding: ViewBinding) {
        when (kind) {
            0 -> {
                val vb = binding as KeepRemindDialogBinding
                vb.confirmButton.setOnClickListener(KeepRemindClickListener(this, 0))
                vb.cancelButton.setOnClickListener(KeepRemindClickListener(this, 1))
                vb.closeButton.setOnClickListener(KeepRemindClickListener(this, 2))
                EventTracker.getInstance().logEvent("keep_remind_collect_dialog_show")
            }
            1 -> {
                // Cancelling is turned off and taps outside do not close the notification prompt,
                // so its buttons are the way out.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                (mBinding as DialogNotifyOpenBinding).closeButton.setOnClickListener(NotifyClickListener(this, 0))
                (mBinding as DialogNotifyOpenBinding).enableNowView.setOnClickListener(NotifyClickListener(this, 1))
                // Only "shorts", "recommend" and "home" change the text; any other from value
                // keeps the layout's own content.
                when (data as String) {
                    "shorts" -> (mBinding as DialogNotifyOpenBinding).contentText.text = activity.getString(
                        R.string.notify_tip_shorts_content
                    )
                    "recommend", "home" -> (mBinding as DialogNotifyOpenBinding).contentText.text = activity.getString(
                        R.string.notify_tip_recommend_and_home_content
                    )
                }
                EventTracker.getInstance().logEventWithParams(
                    "notify_retention_popup_show",
                    mapOf("from" to (data as String))
                )
            }
            else -> {
                val vb = binding as WidgetShortcutBinding
                // The action button gets listener code 1 and the secondary button gets 0, the same
                // codes that enableNowView and closeButton use for kind 1.
                vb.actionButton.setOnClickListener(NotifyClickListener(this, 1))
                vb.secondaryButton.setOnClickListener(NotifyClickListener(this, 0))
                // "mylist" picks the list icon; null or any other type falls back to the history
                // icon.
                if ((data as String?) == "mylist") {
                    vb.iconView.setImageResource(R.drawable.ic_widget_mylist)
                } else {
                    vb.iconView.setImageResource(R.drawable.ic_widget_history)
                }
            }
        }
    }

    override fun onShowing() {
    }

    override fun onHidden() {
    }

    override fun dismissIfAlive(activity: Activity?) {
        when (kind) {
            2 -> throw NullPointerException()
            else -> super.dismissIfAlive(activity)
        }
    }

    override fun onBackPressed() {
        when (kind) {
            // For kind 0, back runs data as a no-argument callback if one is set; kind 2 ignores
            // back.
            0 -> (data as NoArgCallback?)?.invoke()
            2 -> { }
            else -> super.onBackPressed()
        }
    }

    private fun releaseResourcesA() {}

    private fun releaseResourcesC() {}

    private fun releaseResourcesB() {}

    // Reaches the base dismissal, bypassing the override above that throws for the widget kind
    private fun superDismissIfAlive(activity: Activity) {
        super.dismissIfAlive(activity)
    }
}
