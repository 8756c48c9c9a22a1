package com.zenvovia.happy.look.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.ui.views.BottomBarItemView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Starts the app as a phone does: the manifest's launcher, then every activity it starts in turn. */
object StartPath {
    const val MAIN = "com.zenvovia.happy.look.ui.activity.MainActivity"

    /** The controller of each activity started here, so a test can send one behind as Android does (pause, stop). */
    val controllers = HashMap<Activity, ActivityController<out Activity>>()

    /** The user leaves [activity] (home button, or another app's screen over it): it is paused, then stopped. */
    fun toBack(activity: Activity) {
        controllers[activity]!!.pause().stop()
    }

    fun launcherIntent(): Intent {
        val app = ApplicationProvider.getApplicationContext<Application>()
        return Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    }

    /** The launcher activity's class name from the manifest. */
    fun launcherName(): String {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val info = app.packageManager.resolveActivity(launcherIntent(), 0)
            ?: error("the manifest names no MAIN/LAUNCHER activity")
        return info.activityInfo.name
    }

    /** Launches the launcher (or the activity that [first] resolves to, as Android opens a link) and steps the main looper, following started activities (and agreeing in the first start's permission dialog), until MainActivity is resumed. */
    @Suppress("UNCHECKED_CAST")
    fun startToMain(maxMillis: Long = 60_000, first: Intent = launcherIntent(), log: (String) -> Unit = {}): Activity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var name = app.packageManager.resolveActivity(first, 0)?.activityInfo?.name ?: error("nothing opens $first")
        var activity: Activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, Intent(first).setClassName(app, name)).setup().also { controllers[it.get()] = it }.get()
        log("started $name")
        var waited = 0L
        while (waited <= maxMillis) {
            if (activity.javaClass.name == MAIN && !activity.isFinishing) return activity
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                name = next.component!!.className
                activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, next).setup().also { controllers[it.get()] = it }.get()
                log("started $name after ${waited} ms")
                continue
            }
            // The first start asks for agreement in a dialog; a user taps agree.
            val agree = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.agree_btn)
            if (agree != null) {
                agree.performClick()
                log("agreed in the permission dialog after $waited ms")
                continue
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            waited += 100
        }
        error("no MainActivity after $maxMillis ms; last: ${activity.javaClass.name}")
    }

    /** Steps the main looper (loads run off it) until [done], for at most 10 s. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    fun tabs(activity: Activity): List<BottomBarItemView> =
        views(activity.window.decorView).filterIsInstance<BottomBarItemView>()

    fun tabTitles(activity: Activity): List<String> = tabs(activity).map { it.info.title }

    /** The texts on screen, top to bottom as the view tree holds them. */
    fun texts(activity: Activity): List<String> =
        views(activity.window.decorView).filter { it is TextView && it.isShown }
            .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }
}
