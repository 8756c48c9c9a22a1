/*
 * Holds a process-wide singleton that owns the application context, a config parser and a
 * key-value config store, and builds a placement configuration from a packaged asset. initialize
 * creates the instance under the class lock, and getInstance calls it lazily, so the context from
 * whichever call comes first is the one kept. loadConfig derives an asset name from the package
 * name, falls back to a default asset, decrypts the text, and parses placements, two network maps
 * and optional flags into placementConfig. Once placementConfig is non-null, later loadConfig
 * calls return early and never refresh it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConfigManager {

    /**
     * Shared day-precision formatter; Locale.ENGLISH keeps its output independent of the device
     * locale.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * Assigned only inside initialize, and null until the first initialize or getInstance call.
     */
    public static AdConfigManager instance;

    public Context appContext;

    public AppHelper configParser;

    public LottieAppProvider configStore;

    public PlacementConfig placementConfig;

    /**
     * Builds the singleton only when none exists, so a later call with a different context is
     * ignored and the first context stays in use.
     */
    public static void initialize(Context context) {
        synchronized (AdConfigManager.class) {
            if (instance == null) {
                AdConfigManager manager = new AdConfigManager();
                manager.appContext = context;
                manager.configParser = new AppHelper(3);
                manager.configStore = new LottieAppProvider(context);
                instance = manager;
            }
        }
    }

    /**
     * Returns the existing instance, or initializes it with this context first; once an instance
     * exists the argument is not used.
     */
    public static AdConfigManager getInstance(Context context) {
        synchronized (AdConfigManager.class) {
            if (instance == null) {
                initialize(context);
            }
        }
        return instance;
    }

    /**
     * Any exception while reading the stored value yields 0, so 0 also stands for a failed read.
     */
    public final long getFirstActiveTime() {
        try {
            return AppUtils.getSavedLong(appContext, "pref_first_active_time");
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns null instead of delegating when configStore is unset.
     */
    public final String getConfigValue(String key) {
        LottieAppProvider appProvider = configStore;
        if (appProvider != null) {
            return appProvider.getConfigValue(key);
        }
        return null;
    }

    /**
     * 加载max配置，初始化一次，不更新。
     */
    public final void loadConfig() {
        Context mContext = appContext;
        String cfg = null;
        try {
            // The name is "mp", then the first eight lowercased characters of AppUtils.md5Hex of
            // the package name, then ".cfg", which gives 14 characters in all; if hashing throws,
            // cfg stays null and the error is logged.
            cfg = "mp" + AppUtils.md5Hex(mContext.getPackageName()).toLowerCase(Locale.ENGLISH).substring(0, 8) + ".cfg";
        } catch (Exception e) {
            Logger2.logWithTag("simple", "error : " + e);
        }
        Logger2.log("simple", "cfg : " + cfg + " , def : app_mp_data.json");

        // The early return comes after the name is built and logged, so every call logs the name
        // even when the config is already loaded.
        if (placementConfig != null) {
            return;
        }

        String data = AppUtils.readAsset(mContext, cfg);
        // TextUtils.isEmpty treats null and "" alike, so a missing or empty per-package asset
        // falls back to app_mp_data.json before decryption.
        data = TextUtils.isEmpty(data) ? AppUtils.readAsset(mContext, "app_mp_data.json") : data;
        data = AppHelper.decryptPayload(data);

        PlacementConfig max = null;

        try {
            JSONObject jsonArray = new JSONObject(data);
            //获取placement的广告位配置
            ArrayList cfgs = null;
            // Each array entry is read as a string and parsed with parseMpPlace; a failure at
            // entry i is caught here and leaves cfgs holding only entries 0 to i-1, while an empty
            // array leaves cfgs null.
            if (jsonArray.has("placements")) {
                String placements = jsonArray.getString("placements");
                try {
                    JSONArray array = new JSONArray(placements);
                    int jsonSize = array.length();
                    if (jsonSize > 0) {
                        cfgs = new ArrayList<>(jsonSize);
                        for (int i = 0; i < jsonSize; i++) {
                            cfgs.add(AppHelper.parseMpPlace(array.getString(i)));
                        }
                    }
                } catch (Exception e) {
                    Logger2.log("error : " + e);
                }
            }
            //获取mopub本身平台的配置
            HashMap networkCfg = null;
            if (jsonArray.has("mopub_network_cfg")) {
                networkCfg = AppHelper.parseNetworkConfig(jsonArray.getString("mopub_network_cfg"));
            }
            //获取mediation广告聚合平台的配置
            HashMap mediationCfg = null;
            if (jsonArray.has("mediation_network_cfg")) {
                mediationCfg = AppHelper.parseNetworkConfig(jsonArray.getString("mediation_network_cfg"));
            }

            // A PlacementConfig exists only when at least one placement was parsed;
            // maxPriorityInit starts true and changes only if the max_priority_init key is
            // present.
            if (cfgs != null) {
                max = new PlacementConfig();
                max.maxPriorityInit = true;
                max.placements = cfgs;
            }

            // Network maps and the scene prefix attach only to an existing config, so they are
            // dropped when no placement was parsed.
            if (max != null) {
                if (networkCfg != null) {
                    max.networkConfig = networkCfg;
                }
                if (mediationCfg != null) {
                    max.mediationConfig = mediationCfg;
                }

                if (jsonArray.has("scene_prefix")) {
                    max.scenePrefix = jsonArray.getString("scene_prefix");
                }
                if (jsonArray.has("max_priority_init")) {
                    max.maxPriorityInit = jsonArray.getBoolean("max_priority_init");
                }
            }
        } catch (Exception e) {
            // If the failure comes after max was built, such as a non-boolean max_priority_init,
            // the partly filled config is still stored below.
            Logger2.logWithTag("simple", "parse mp config error : " + e);
        }
        // A null here means nothing was parsed, so the next call repeats the whole load.
        placementConfig = max;
    }

}
