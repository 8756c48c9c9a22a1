/*
 * Handles the results of splash-screen steps in one callback, with caseIndex choosing the
 * behavior. Case 0 checks notification permission and normally ends by posting true to the
 * activity's notifyPermissionLiveData, either directly or after a request whose result arrives in
 * a new instance with index 3. Case 1 starts the cold countdown from zero. Case 2 takes a consent
 * status string, stops the splash animator and timer and, on success, starts ad loading. The
 * default case stores the permission result in DramaApplication.ready.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ui.activity.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashStartupCallback(val activity: SplashActivity, val caseIndex: Int) : Function1<Any?, Unit>{

    override fun invoke(value: Any?) {
          when (caseIndex) {
              0 -> {
                  if  (value   as   Boolean)  {
                      // Any exception in this block is swallowed, and then nothing is posted to
                      // notifyPermissionLiveData.
                      try  {
                          val sdkInt = Build.VERSION.SDK_INT
                          val per = activity.notifyPermissionLiveData
                          // From TIRAMISU on, POST_NOTIFICATIONS is a runtime permission and is
                          // checked here. Older versions only ask NotificationManagerCompat
                          // whether notifications are enabled.
                          if (sdkInt  >=  Build.VERSION_CODES.TIRAMISU)  {
                              val permissions = PermissionUtils.splitPermissions(Manifest.permission.POST_NOTIFICATIONS)
                              if  (permissions.second.isEmpty())  {
                                  // result stays true only if every permission in the first list
                                  // is granted. An empty first list also counts as granted.
                                  var result = true
                                  // Inside this loop, per is the permission string and shadows the
                                  // LiveData. After the loop, per refers to the LiveData again.
                                  for  (per  in  permissions.first)  {
                                      if  (ContextCompat.checkSelfPermission(AppContextHolder.getContext(),  per)   !=  PackageManager.PERMISSION_GRANTED)  {
                                          result = false
                                          break
                                      }
                                  }
                                  if  (result)  {
                                      // When the permission is already granted, true is posted and
                                      // DramaApplication.ready is left unchanged.
                                      per.postValue(true)
                                      return
                                  }
                              }
                              // Not granted yet: request it, the result is handled by the default case
                              NotificationRetention.requestPermission("splash", SplashStartupCallback(activity, 3))
                          }  else  {
                              val notificationManager = NotificationManagerCompat.from(activity)
                              val notificationsEnabled = notificationManager.areNotificationsEnabled()
                              if  (!notificationsEnabled)  {
                                  DramaApplication.ready = false
                              }  else  {
                                  DramaApplication.ready = true
                              }
                              per.postValue(true)
                          }
                      }  catch  (e: Exception)  {
                      }
                  }  else  {
                      // A false value skips the check but still posts true.
                      activity.notifyPermissionLiveData.postValue(true)
                  }
              }
              1 -> {
                  if  (value   as   Boolean)  {
                      activity.startColdCountdown(0)
                  }
              }
              2 -> {
                  // This cast throws if the value is not a String.
                  val s = value  as String
                  val from = "UMP同意处理完成: $s"
                  Logger.log(activity.TAG,   from)
                  // The animator and timer are stopped whatever the status string is.
                  if  (activity.animator  !=  null   &&   activity.animator!!.isRunning)  {
                      activity.animator!!.cancel()
                  }
                  val countDownTimer = activity.countDownTimer
                  if  (countDownTimer  !=  null)  {
                      countDownTimer.cancel()
                  }
                  // Only the exact string Ready_Success loads ads. Any other status leaves the
                  // animator and timer stopped.
                  if  (s   ==   "Ready_Success")  {
                      val runnable = AdLoadRunnable(5)
                      // With adLoaded the load runs on the calling thread, otherwise on
                      // Dispatchers.Default.
                      if  (AppFlags.adLoaded)  {
                          runnable.run()
                      }  else  {
                          CoroutineScope(Dispatchers.Default).launch {
                              runnable.run()
                          }
                      }
                      if (AppUtils4.getPreferences().getBoolean("SP_Permission_dialog_show", false)) {
                          // The countdown is passed the progress bar's current value rather than 0
                          // as in case 1. It runs only when the SP_Permission_dialog_show
                          // preference is true, which defaults to false.
                          activity.startColdCountdown((activity.mBinding as ActivitySplashBinding).splashProgress.progress)
                      }
                  }
              }
              else -> {
                  // This case is reached with index 3 from the request in case 0, and also for any
                  // index above 3. The value must be a Boolean or the cast throws.
                  DramaApplication.ready = value  as Boolean
                  activity.notifyPermissionLiveData.postValue(true)
              }
          }
      }
}
