package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB

/** Whether the drama detail screen was opened with the given extra (MultiTypeFactory.isDetailAvailable). */
fun QueryTask(activity: DramaDetailActivityForB, key: String): Boolean = activity.intent?.hasExtra(key) == true
