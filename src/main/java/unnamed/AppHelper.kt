/*
 * Reads media from an AssetFileDescriptor slice, logs an event when permission-result lists
 * arrive, and offers static helpers for configuration, ids and widgets. Config text goes through
 * decryptPayload, which returns valid JSON as re-serialized text and otherwise hex-decodes and
 * AES-decrypts it. parseMpPlace and parseNetworkConfig then turn that JSON into an AdPlacement or
 * nested string maps. The companion keeps one lazily created shared instance (kind 0) and a fixed
 * EMPTY_CONSUMER (kind 11). Further helpers store a unique id, derive name-based UUIDs, and
 * request pinning or refresh of home-screen widgets.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ui.widget.WidgetHis
import com.zenvovia.happy.look.ui.widget.WidgetMyList
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * kind only affects toString: 11 prints "EmptyConsumer", and any other value falls back to the
 * default object text.
 */
class AppHelper(val kind: Int) : ListCallback, MediaSourceReader {



    /**
     * ft must be an AssetFileDescriptor, so any other value, including null, makes the cast throw.
     * Passing the start offset and length limits the extractor to the asset's own byte range
     * within the shared descriptor.
     */
    override fun readTracks(extractor: MediaExtractor, ft: Any?) {

        val fl = (ft as AssetFileDescriptor);
        extractor.setDataSource(fl.getFileDescriptor(), fl.getStartOffset(), fl.getLength());

    }

    /**
     * An empty list makes granted[0] throw IndexOutOfBoundsException, which the empty catch
     * swallows, so the event is then not logged.
     */
    override fun onSingleListChanged(granted: ArrayList<*>) {

        try {
            val permit = granted[0] as String?;
            MultiTypeFactory.logEvent("checkNotificaitonOpen")

        } catch (e: Exception){}

    }

    /**
     * getOrNull turns empty lists into null instead of throwing, so the event is logged even when
     * both lists are empty.
     */
    override fun onDualListChanged(deniedForever: ArrayList<*>, denied: ArrayList<*>) {

        try {
            val permitForTrue = deniedForever.getOrNull(0) as String?;
            val permitForFalse = denied.getOrNull(0) as String?;

            MultiTypeFactory.logEvent("checkNotificaitonOpen")


        } catch (e: Exception){}

    }

    /**
     * Uses the same offset-and-length slice as readTracks, so the retriever reads only the asset's
     * bytes.
     */
    override fun readMetadata(retriever: MediaMetadataRetriever, ft: Any?) {
        val fl = (ft as AssetFileDescriptor);
        retriever!!.setDataSource(fl!!.getFileDescriptor(), fl!!.getStartOffset(), fl!!.getLength());

    }

    override fun toString(): String {
        return when (kind) {
            11 -> "EmptyConsumer"
            else -> super.toString()
        }
    }



    companion object {

        private var instance: AppHelper? = null

        private var fallback: AppHelper? = null

        /**
         * The first call creates an AppHelper with kind 0, and every later call returns that same
         * object.
         */
        @Synchronized
        fun getInstance(): AppHelper? {
            if (instance == null) {
                synchronized(AppHelper::class.java) {
                    if (instance == null) instance = AppHelper(0)
                }
            }
            return instance
        }


        @JvmStatic
         fun decryptPayload(content: String): String? {

            var r1 = content
            var json: Any? = null
            // The first attempt parses the input as a JSON object. On success, json is non-null
            // and the text is returned in org.json's own serialization, so whitespace and key
            // order may differ from the input.
            try {
                json = JSONObject(r1)
            } catch (e: java.lang.Exception) {

                Logger2.error("simple", "error : invalid json object")
            }
            if (json != null) {

                return json.toString();
            }
            // json is still null here, so this branch runs only when the object parse failed.
            try {
                json = JSONArray(r1)
            } catch (e: java.lang.Exception) {

                Logger2.error("simple", "error : invalid json array")
            }
            if (json != null) {

                return json.toString();
            }
            // Not plain JSON: treat the content as hex-encoded AES ciphertext
            var r: ByteArray? = null
            var req = "PLACEHOLDER_KEY_SEED".toByteArray()
            try {
                // ServiceLocator.deriveKey turns the seed bytes into the AES key. A key whose
                // length AES does not accept makes cipher.init throw, and the catch then leads to
                // a null result.
                var key = ServiceLocator.deriveKey(req)

                // Each pair of hex characters becomes one byte, so "0a1F" gives 0x0A, 0x1F. For
                // odd-length input, length / 2 truncates and the last character is dropped.
                // Non-hex characters throw NumberFormatException, which is caught.
                var encrypted = ByteArray(r1.length / 2)

                for (i in encrypted.indices) {
                    val substring = r1.substring(i * 2, i * 2 + 2)
                    encrypted[i] = substring.toInt(16).toByte()
                }
                var skeyy = SecretKeySpec(key, "AES")
                var cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding")
                // The IV is a fresh array one cipher block long (16 bytes for AES), zero-filled by
                // Kotlin. In CBC mode the first block decrypts correctly only if the encrypting
                // side used the same IV.
                var iv = ByteArray(cipher.blockSize)
                // Mode 2 is Cipher.DECRYPT_MODE.
                cipher.init(2, skeyy, IvParameterSpec(iv))

                // doFinal strips the PKCS5 padding. A wrong key or damaged data usually throws
                // BadPaddingException here, and the catch leaves r null.
                r = cipher.doFinal(encrypted)

            } catch (ee: java.lang.Exception) {
                println("decrypt error: $ee")
            }

            // Returns null when any decryption step failed. The bytes are decoded with the
            // platform default charset.
            return r?.let { String(it) }
        }

        /**
         * Every value is read with getString, which turns numbers and booleans into their text
         * form. Because map is set before the loop, an exception inside the loop returns the
         * entries read so far, while input that is not an object returns null.
         */
        private fun jsonToMap(json: String): HashMap<String, String>? {
            var map: HashMap<String, String>? = null

            try {
                var obj = JSONObject(json)
                val result = HashMap<String, String>()
                map = result

                for (key in obj.keys()) {

                    result.put(key,  obj.getString(key))
                }

                return map
            } catch (e: Exception) {

                Logger2.error("simple", "jsonToMap error : $e")


            }
            return map
        }

        @JvmStatic
        fun parseMpPlace(content: String): AdPlacement? {

            var srcPlace: AdPlacement? = null
            try {

                val decryptData = decryptPayload(content)
                val srcc = JSONObject(decryptData!!)
                // Defaults come first and are overridden only by keys present in the JSON:
                // expandOnce true, si true, sto 15000, avg 3 and bufferSize 0.
                srcPlace = AdPlacement()
                srcPlace.expandOnce = true
                srcPlace.si = true
                srcPlace.sto = 15000
                srcPlace.avg = 3
                srcPlace.bufferSize = 0


                if (srcc.has("name")) srcPlace.name = srcc.getString("name")

                if (srcc.has("type")) srcPlace.type = srcc.getString("type")

                if (srcc.has("place_id")) srcPlace.placeId = (srcc.getString("place_id"))

                if (srcc.has("sdk")) srcPlace.sdk = (srcc.getString("sdk"))

                if (srcc.has("banner_size")) srcPlace.bannerSize = (srcc.getString("banner_size"))

                if (srcc.has("expand")) srcPlace.expand = srcc.getString("expand")
                // optBoolean keeps true when "expand_once" is absent or not a boolean.
                srcPlace.expandOnce = (srcc.optBoolean("expand_once", true))
                if (srcc.has("cache_time")) srcPlace.cacheTime = (srcc.getLong("cache_time"))

                if (srcc.has("load_time")) srcPlace.loadTime = (srcc.getLong("load_time"))

                if (srcc.has("aid")) srcPlace.appId = srcc.getString("aid")

                if (srcc.has("eid")) srcc.getString("eid")

                // app_id is assigned after aid, so when both keys are present the app_id value
                // wins.
                if (srcc.has("app_id")) srcPlace.appId = srcc.getString("app_id")

                if (srcc.has("extra_id")) srcc.getString("extra_id")


                if (srcc.has("cv")) jsonToList(
                    srcc.getString("cv") as String
                )

                if (srcc.has("cvn")) jsonToList(
                    srcc.getString("cvn") as String
                )

                if (srcc.has("so")) srcc.getInt("so")

                if (srcc.has("template")) srcc.getBoolean("template")

                if (srcc.has("scene_id")) srcPlace.sceneId = (srcc.getString("scene_id"))

                // Integer flags count as true only when equal to 1, so "si":0 turns off the
                // default true.
                if (srcc.has("al")) srcPlace.al = (srcc.getInt("al") == 1)

                if (srcc.has("si")) srcPlace.si = (srcc.getInt("si") == 1)

                if (srcc.has("sto")) srcPlace.sto = (srcc.getInt("sto"))


                if (srcc.has("ecpm")) srcPlace.ecpm = (srcc.getDouble("ecpm"))

                if (srcc.has("avg")) srcPlace.avg = srcc.getInt("avg")

                if (srcc.has("buffer_size")) srcPlace.bufferSize = srcc.getInt("buffer_size")


                // The MD5 is taken over the decrypted text with surrounding whitespace trimmed.
                // Two configs that differ only in leading or trailing whitespace therefore get the
                // same contentHash.
                srcPlace.contentHash = AppUtils.md5Hex(decryptData!!.trim())
                return srcPlace
            } catch (e: Exception) {

                // Any failure yields null: a null decrypt result hitting !!, invalid JSON, or a
                // value of the wrong type.
                Logger2.error("simple", "parse mp place error : $e")
                srcPlace = null

            }
            return srcPlace
        }

        /**
         * Expects a top-level object whose values are objects. getString returns each nested value
         * as JSON text, and jsonToMap turns it into a string map, so {"a":{"k":"v"}} becomes
         * {a={k=v}}. An entry that is not an object maps to null, an empty top-level object
         * returns null, and a parse failure also returns null.
         */
        @JvmStatic
        fun parseNetworkConfig(content: String): HashMap<String, HashMap<String, String>?>? {

            val decryptData = decryptPayload(content)
            var map: HashMap<String, HashMap<String, String>?>? = null
            try {

                var json = JSONObject(decryptData!!)
                if (json.length() > 0) {
                    val result = HashMap<String, HashMap<String, String>?>();
                    map = result
                    for (key in json.keys()) {
                        var v = json.getString(key)
                        var sv = jsonToMap(v)
                        result.put(key,  sv)
                    }



                    return map;
                }
                return null
            } catch (e: Exception) {
                Logger2.error("simple", "parseNetworkConfig error : $e")
            }

            return map
        }
        /**
         * Empty strings are skipped, so ["x","","y"] gives [x, y]. An empty array or invalid input
         * returns null.
         */
        private fun jsonToList(content: String): ArrayList<String>? {
            var map: ArrayList<String>? = null
            try {
                val json = JSONArray(content)
                if (json.length() > 0) {
                    val valList = ArrayList<String>(json.length())
                    map = valList
                    for (i in 0 until json.length()) {
                        var j = json.getString(i)
                        if (!TextUtils.isEmpty(j as String?)) {
                            valList.add(j)
                        }
                    }
                    return valList
                }
            } catch (e: Exception) {
            }
            return map
        }


        /**
         * Writes under "unique_id" in private preferences named after the package. apply commits
         * the change asynchronously.
         */
        fun saveUniqueId(paramString: String) {
            val str = AppContextHolder.getContext().getPackageName()
            AppContextHolder.getContext().getSharedPreferences(str, 0).edit().putString("unique_id", paramString).apply()
        }
        /**
         * Builds a type 3 UUID from the MD5 of the name's bytes, so the same name always gives the
         * same UUID.
         */
        fun nameUuid(name: String): String {
            return UUID.nameUUIDFromBytes(name.toByteArray()).toString()
        }

        /**
         * Does nothing below API 26, where requestPinAppWidget does not exist. Types other than
         * the three named ones pin WidgetTool. The intent to WidgetReceiver carries the type and
         * from="inapp", and it is broadcast if the launcher completes the pin.
         */
        fun requestWidgetPin(context: Context, type: String) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(context, com.zenvovia.happy.look.ui.widget.WidgetReceiver::class.java).apply {
                    putExtra("type", type)
                    putExtra("from", "inapp")

                }

                val appWidgetManager = AppWidgetManager.getInstance(context)
                val provider = when (type) {
                    "mylist" -> WidgetMyList::class.java
                    "history" -> WidgetHis::class.java
                    "popular" -> com.zenvovia.happy.look.ui.widget.WidgetPopular::class.java
                    else -> com.zenvovia.happy.look.ui.widget.WidgetTool::class.java
                }

                val appWidgetProviderInfo = ComponentName(context, provider)

                // nextInt(50000) + 5000 gives a request code from 5000 to 54999. Extras do not
                // count toward PendingIntent identity, so a distinct request code usually keeps
                // FLAG_UPDATE_CURRENT from overwriting an earlier request's extras. FLAG_IMMUTABLE
                // is required when targeting API 31 or later.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    kotlin.random.Random.Default.nextInt(50000) + 5000,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                appWidgetManager.requestPinAppWidget(
                    appWidgetProviderInfo,
                    null,
                    pendingIntent
                )

            }
        }

        /**
         * Sends ACTION_APPWIDGET_UPDATE straight to the given provider class with all of its
         * current widget ids. The ids array is empty when no widget of that class is placed.
         */
        fun updateWidgets(context: DramaApplication, calssz: Class<*>) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids = appWidgetManager.getAppWidgetIds(
                ComponentName(context, calssz)
            )
            val updateIntent = Intent(context, calssz)
            updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(updateIntent)
        }
        /**
         * kind 11 makes toString return "EmptyConsumer".
         */
        val EMPTY_CONSUMER: AppHelper = AppHelper(11);

    }
}
