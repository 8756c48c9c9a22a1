/*
 * Groups small helpers: a main-thread check, flags read and written through AppUtils4, a delayed
 * callback tied to an activity's lifecycle, and a Retrofit client for the reCAPTCHA siteverify
 * endpoint. RetrofitClient builds its OkHttp client, its Retrofit instance and ArticleService when
 * that object is first used. siteverify is a suspend function, so it must be called from a
 * coroutine.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager

import unnamed.BackendHost

import android.os.Looper
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import com.google.gson.annotations.SerializedName
import com.zenvovia.happy.look.ui.base.BaseActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import unnamed.AppLogger
import unnamed.AppUtils4

object KotUtils {


    fun isMain(): Boolean {

        return Looper.myLooper() == Looper.getMainLooper()

    }

    /**
     * A null stored value becomes an empty string, so callers never get null.
     */
    fun getSaveMediaTag(): String {
        return AppUtils4.getString2("sp_media_source", "") ?: ""
    }

    fun ishasSetCoin():Boolean{
        return AppUtils4.getBoolean2("SP_HAS_SET_COIN",false)
    }
    /**
     * Saves the flag that ishasSetCoin reads and returns true every time.
     */
    fun setCoin():Boolean{
        AppUtils4.saveBoolean("SP_HAS_SET_COIN",true)
        return true;
    }


    object INS_TAG {

        const val TAG_FROM_RICHOX_SHARE = "tag_from_richox_share"
        const val INS_MEDIA_TAG = "MEDIA_SOURCE_TAG"

    }

    val useCoin2 get() =  true
    fun setUserCoin2(is1:Boolean){
    }
    val TAG_SAFE = "SafetyNet"

    interface ArticleService {

        /**
         * Sends secret and response as form fields to a path relative to the base URL; Gson turns
         * the JSON reply into DataRecaptcha.
         */
        @FormUrlEncoded @POST("recaptcha/api/siteverify") suspend fun siteverify(@Field("secret") secret: String,@Field("response") resPonseToken: String,): DataRecaptcha?
    }

    /**
     * Runs block 5000 ms later in the activity's lifecycleScope; if the activity is destroyed
     * first, the scope is cancelled and block never runs.
     */
    fun waitAdtoDo(activity: BaseActivity,block:(() -> Unit)?){

            activity?.lifecycleScope?.launch {
                delay(1000*5)
                block?.invoke()
            }

    }
    object RetrofitClient {


        // Only the tag is logged, the HTTP message itself is dropped
        var loggingInterceptor = HttpLoggingInterceptor { AppLogger.log("$TAG_SAFE") }
        val okHttpClient =
            OkHttpClient.Builder().apply {
                addInterceptor(loggingInterceptor)
                readTimeout(30, TimeUnit.SECONDS)
            }.build()

        /**
         * The base URL is BackendHost.url applied to KT_BASE_URL; Retrofit requires a base URL
         * that ends in a slash.
         */
        val retrofit = Retrofit.Builder()
            .baseUrl(BackendHost.url(KT_BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
        val articleService = retrofit.create(ArticleService::class.java)

        const val KT_BASE_URL = "https://www.google.com/"

        /**
         * Runs after the property initializers above, so BODY is set on the same interceptor the
         * client already holds, before any request is made.
         */
        init {
            loggingInterceptor?.apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
        }
    }

    /**
     * Holds the siteverify reply; the SerializedName keys map the JSON names, including the
     * hyphenated error-codes.
     */
    @Parcelize
    data class DataRecaptcha(
        @SerializedName("challenge_ts") val challengeTs: String,
        @SerializedName("error-codes") val errorCodes: List<String>, // error-codes
        @SerializedName("hostname") val hostname: String,
        @SerializedName("success") val success: Boolean,
    ) :Parcelable
}
