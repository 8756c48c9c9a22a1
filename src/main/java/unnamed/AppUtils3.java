/*
 * Static helpers built on AppUtils4.getApplication(): the current process name, a cached
 * SharedPreferences wrapper, an intent check, dp-to-pixel conversion and a blank-string test.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public abstract class AppUtils3 {
	/**
	 * Tries /proc/<pid>/cmdline, then running processes from ActivityManager, then reflection.
	 * Each later source runs only while the name is still empty, and an empty string comes back if
	 * all three fail.
	 */
	public static String getProcessName() {
		String str = "";
		String line = str;
		try {
			File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
			BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
			try {
				// On an empty file readLine returns null, and the trim call then throws, which is
				// caught below. trim also removes trailing NUL characters, since it strips every
				// char at or below U+0020.
				line = bufferedReader.readLine().trim();
			} finally {
				bufferedReader.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			line = "";
		}
		if (TextUtils.isEmpty(line)) {
			try {
				ActivityManager activityManager = (ActivityManager) AppUtils4.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
				if (activityManager != null) {
					List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
					if (processes != null && processes.size() != 0) {
						int myPid = android.os.Process.myPid();
						for (ActivityManager.RunningAppProcessInfo info : processes) {
							if (info.pid == myPid && info.processName != null) {
								line = info.processName;
								break;
							}
						}
					}
				}
			} catch (Exception ignored) {
			}
		}
		if (TextUtils.isEmpty(line)) {
			try {
				Application application = AppUtils4.getApplication();
				Field loadedApkField = application.getClass().getField("mLoadedApk");
				loadedApkField.setAccessible(true);
				Object obj = loadedApkField.get(application);
				Field activityThreadField = obj.getClass().getDeclaredField("mActivityThread");
				activityThreadField.setAccessible(true);
				Object obj2 = activityThreadField.get(obj);
				Method method = obj2.getClass().getDeclaredMethod("getProcessName");
				// If any reflective step throws, str keeps its empty start value and line takes
				// that.
				str = (String) method.invoke(obj2);
			} catch (Exception e) {
				e.printStackTrace();
			}
			line = str;
		}
		return line;
	}

	public static SpPreferences getSpUtils() {
		String name = "Utils";
		// a blank name falls back to "spUtils"
		int i = 0;
		// Tests whether the literal "Utils" is blank: index 0 holds 'U', so the loop breaks at
		// once and name stays "Utils".
		while (true) {
			if (i >= 5) {
				name = "spUtils";
				break;
			}
			if (!Character.isWhitespace("Utils".charAt(i))) {
				break;
			}
			i++;
		}
		HashMap instances = SpPreferences.instances;
		SpPreferences preferences;
		// Double-checked lookup under the SpPreferences class lock, so two callers of this method
		// never both create an instance for one name.
		synchronized (SpPreferences.class) {
			preferences = (SpPreferences) instances.get(name);
		}
		if (preferences == null) {
			SpPreferences created;
			synchronized (SpPreferences.class) {
				created = (SpPreferences) instances.get(name);
				if (created == null) {
					created = new SpPreferences();
					created.preferences = AppUtils4.getApplication().getSharedPreferences(name, 0);
					instances.put(name, created);
				}
			}
			return created;
		}
		return preferences;
	}

	public static boolean isIntentResolvable(Intent intent) {
		return AppUtils4.getApplication().getPackageManager().queryIntentActivities(intent, 65536).size() > 0;
	}

	public static int dpToPx(float dp) {
		float density = Resources.getSystem().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to nearest for non-negative values: 10dp at density
		// 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
		return (int) ((dp * density) + 0.5f);
	}

	public static boolean isBlank(String str) {
		if (str == null) {
			return true;
		}
		int length = str.length();
		int i = 0;
		while (true) {
			if (i >= length) {
				return true;
			}
			if (!Character.isWhitespace(str.charAt(i))) {
				break;
			}
			i++;
		}
		return false;
	}
}
