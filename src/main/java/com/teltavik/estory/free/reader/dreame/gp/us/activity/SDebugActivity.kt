/*
 * Debug screen that shows whether the test-server flag is set and routes its views to click
 * handlers. It can also wipe app data. clearAppUserData reads the values of AppUtils4's public
 * fields by reflection and treats them as preference keys. It removes every key except
 * is_test_server, deletes the cache, the databases and one preference file, relaunches the
 * launcher activity in a fresh task, and ends the process. Back needs two presses: the first shows
 * a toast and posts a message to mHandler after 2000 ms, and the second finishes the screen.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.activity

import android.content.Intent
import android.os.Handler
import android.view.KeyEvent
import android.widget.TextView
import android.widget.Toast

import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.ui.base.BaseBindingActivity

import java.io.File

import com.blankj.utilcode.util.PathUtils
import unnamed.ActivityDebugBinding
import unnamed.Callback
import unnamed.DebugClickListener
import unnamed.ClickRouter
import unnamed.DialogConfig
import unnamed.DialogDefaults
import unnamed.ExitHandler
import unnamed.AppUtils4
import unnamed.ShimmerDialog

class SDebugActivity : BaseBindingActivity<ActivityDebugBinding>() {

    companion object

    /**
     * Read in initView; it defaults to true when the preference is missing.
     */
    private var isTestServer = false;
    var mHandler: Handler? = ExitHandler(this, 1)
    var needExit = false
    /**
     * These keys are kept during a wipe, so the server choice survives it.
     */
    private val excludeDeletePrefKey = arrayOf("is_test_server")
    /**
     * Emptied at the start of every clearAppUserData run, so keys do not pile up over repeated
     * runs.
     */
    private val prefPathParamsKey = mutableListOf<String>()

    override fun initView(binding: ActivityDebugBinding) {
        onShowDataView()
        isTestServer = AppUtils4.getBoolean2("is_test_server", true)
        if (isTestServer) {
            mBinding.tvConfigUrl.text = "测试服务器"
        } else {
            mBinding.tvConfigUrl.text = "真实服务器"
        }
        binding.tvSelectTime.setOnClickListener(DebugClickListener(this, 0))
        binding.tvConfigUrl.setOnClickListener(DebugClickListener(this, 1))
        binding.tvDebugDoClear.setOnClickListener(ClickRouter(4))
        binding.tvDebugAbtest.setOnClickListener(ClickRouter(5))
        binding.tvDebugLog.setOnClickListener(ClickRouter(6))
        binding.tvPushId.setOnClickListener(ClickRouter(7))
        val pushIdView = findViewById<TextView>(R.id.tv_push_id)
        binding.btnAbTest.setOnClickListener(DebugClickListener(this, 2))
        binding.btnBookCountry.setOnClickListener(DebugClickListener(this, 3))
    }

    /**
     * Shows a dialog using dialog_debug_select_time that closes on an outside touch. onPick is
     * reached through the onCreated callback.
     */
    fun checkTime(onPick: (time: Long) -> Unit) {
        // TimePickerSpec and ConfigDialog are DialogConfig and ShimmerDialog under other names: the
        // same fields in the same order.
        val spec = DialogConfig().apply {
            layoutRes = -1
            clickIds = ArrayList()
            layoutManagers = ArrayList()
            adapters = ArrayList()
            clickAction = DialogDefaults(8)
            onCreated = DialogDefaults(9)
            onShow = DialogDefaults(10)
            cancelOnTouchOutside = true
            animation = -1
            layoutRes = R.layout.dialog_debug_select_time
        }
        // Replaces the onCreated set in the apply block, so a pick reaches onPick.
        spec.onCreated = Callback(onPick, 9)
        spec.persistent = false
        val builder = ShimmerDialog(this, spec)
        builder.show()
    }

    fun clearAppUserData() {
        prefPathParamsKey.clear()
        // A HashSet gives a constant-time check for each key in the loop below.
        val excludeDeletePrefKeySet = excludeDeletePrefKey.toHashSet()
        try {
            /**
             * 获取默认缓存的key
             */
            addField(AppUtils4::class.java)
            /**
             * 删除SharePreference中的key
             */
            for (prefParamsKey in prefPathParamsKey) {

                if (!excludeDeletePrefKeySet.contains(prefParamsKey)) {
                    // commit writes synchronously, so the removal reaches disk before the process
                    // exits below.
                    AppUtils4.getPreferences().edit().remove(prefParamsKey).commit()
                }

            }
            this.deleteAppFiles()

        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        /**
         * 重启应用
         */
        val packageManager = packageManager
        // Requires a launcher activity in this package; otherwise the call returns null and the !!
        // below throws.
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        // makeRestartActivityTask starts the launcher activity as the root of a cleared task.
        // Exiting right afterwards makes the app start again in a new process.
        val restartIntent = Intent.makeRestartActivityTask(intent!!.component)
        startActivity(restartIntent)
        Runtime.getRuntime().exit(0)
    }

    @Throws(IllegalAccessException::class)
    fun addField(clazz: Class<*>): List<String> {
        for (field in clazz.fields) {
            // Passing clazz as the receiver reads static values. Null values are skipped and the
            // others are stored as their toString text.
            val pathField = field[clazz]
            pathField?.let {
                prefPathParamsKey.add(it.toString())
            }
        }
        return prefPathParamsKey
    }

    fun deleteAppFiles() {
        // The paths are built under the data directory named after packageName.
        val filePath = "data/data/${packageName}"
        deleteFile(File(PathUtils.join(filePath, "/shared_prefs/rich_ox_config_path.xml")))
        deleteFile(File(PathUtils.join(filePath, "/cache")))
        deleteFile(File(PathUtils.join(filePath, "/databases")))
    }

    /**
     * Deletes depth-first. For cache/a/b.txt, it deletes b.txt, then a, then cache. A path that
     * does not exist is left alone.
     */
    fun deleteFile(file: File) {
        if (file.exists()) {
            if (file.isFile) {
                file.delete()
            } else if (file.isDirectory) {
                val childFiles = file.listFiles()
                if (childFiles.isNullOrEmpty()) {
                    file.delete()
                    return
                }
                for (childFile in childFiles) {
                    deleteFile(childFile)
                }
                file.delete()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press only arms needExit; a later press while it is still true closes
            // the screen.
            if (!needExit) {
                needExit = true
                Toast.makeText(this, "退出您的修改将无效,再次点击退出", Toast.LENGTH_SHORT).show()
                mHandler?.sendEmptyMessageDelayed(0, 2000)
            } else {
                finish()
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
