/*
 * Builds two Retrofit instances, each with its own OkHttp client and disk cache, when constructed.
 * apiRetrofit adds header, signing, body logging and parameter interceptors and sets explicit
 * timeouts. bookRetrofit logs headers only, adds an offline-cache interceptor and fetches chapter
 * content. Both convert with Gson and return RxJava2 types.
 */
package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService
import io.reactivex.Observer
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

class RetrofitManager {
    companion object {

        /**
         * Volatile makes a write from one thread visible to readers on other threads.
         */
        @Volatile
        var instance: RetrofitManager? = null
    }


    val apiRetrofit: Retrofit
    val bookRetrofit: Retrofit
    val httpCache: Cache

    init {
        val map = HashMap<String, String>()

        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger(this, 0))
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        val signInterceptor = SignInterceptor(this)
        // The limit is 1024 * 1024 * 200 = 209,715,200 bytes, kept under a "HttpCache" folder in
        // the app cache directory.
        httpCache = Cache(File(AppContextHolder.getContext().cacheDir, "HttpCache"), (1024 * 1024 * 200).toLong())
        val headInter = HeaderInterceptor()


        // Application interceptors run in the order added. The logger therefore sees requests
        // after header and signing steps, before ParamInterceptor(0).
        val apiClient = OkHttpClient.Builder()
            .addInterceptor(headInter)
            .addInterceptor(signInterceptor)
            .cache(httpCache)
            .addInterceptor(loggingInterceptor)

            .addInterceptor(ParamInterceptor(0))

            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)


            .build()

        apiRetrofit = Retrofit.Builder()
            .client(apiClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(ArrayIterators.baseUrl)
            .build()

        // The book client logs only headers, and its cache lives in a separate "BookCache" folder.
        val loggingInterceptor2 = HttpLoggingInterceptor(HttpLogger(this, 1))
        val bookHttpCache =
            Cache(File(AppContextHolder.getContext().cacheDir, "BookCache"), (1024 * 1024 * 200).toLong())
        loggingInterceptor2.level = HttpLoggingInterceptor.Level.HEADERS

        // No timeouts or retry setting are given here, so OkHttp defaults apply to book requests.
        var clientBuilder = OkHttpClient().newBuilder()
            .addInterceptor(loggingInterceptor2)
            .addInterceptor(ParamInterceptor(1))
            .addInterceptor(OfflineCacheInterceptor())
            .cache(bookHttpCache)



        var bookClient: OkHttpClient
        bookClient = clientBuilder.build()


        bookRetrofit = Retrofit.Builder()
            .client(bookClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(BackendHost.url("https://s.example/"))
            .build()
    }

    /**
     * A new service proxy is built on every call; the decoded text arrives on the main thread.
     */
    fun requestBookContent(chapterId: String, type: String, observer: Observer<Any?>) {
        val service = bookRetrofit.create(BookService::class.java)
        // MultiModeFactory(5) transforms each response before RxTransformer is applied.
        service.bookContent(chapterId, type).map(
            MultiModeFactory(5)
        ).compose(RxTransformer.instance()).subscribe(observer)
    }


}
