/*
 * Acts as a javax.inject.Provider. Group 0 returns Retrofit API proxies, each built on its own
 * OkHttpClient and a Gson using IntAdapter for int. Other groups return directly constructed view
 * models. Every service client adds HeadersInterceptor, body-level logging gated on
 * DramaApplication.sdkFlag, and the same timeouts. Id 2 also gets a 10 MiB disk cache plus login,
 * token, language and cache-control interceptors. Each Retrofit proxy is wrapped in a second JDK
 * proxy over the same interface.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.net.adapter.IntAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Group 0 builds Retrofit services by id (0 CommonApi, the event service; 1 FcmService, 2 NetService); any other
 * group builds view models (0 Profile, 1 Items, 2 Drama). An unknown id throws AssertionError.
 * Every get() builds a new client and instance.
 */
class ServiceFactory(val id: Int, val group: Int) : Provider<Any> {
    override fun get(): Any {
        // group selects the kind of object and id selects the member within it. group is only
        // compared with 0, so every other value, including negatives, builds view models.
        when (group) {
            0 -> {
                return when (id) {
                    0 -> {
                        val client = OkHttpClient.Builder().apply {
                            addInterceptor(HeadersInterceptor())
                            // Logs full request and response bodies. sdkFlag is read for each
                            // message rather than when the client is built.
                            addInterceptor(HttpLoggingInterceptor { message ->
                                if (DramaApplication.sdkFlag) LogUtils.i(message)
                            }.apply { level = HttpLoggingInterceptor.Level.BODY })
                            // Connect, read and write each get 10 seconds. callTimeout caps the
                            // whole call, including redirects and retries, at 30 seconds.
                            connectTimeout(10, TimeUnit.SECONDS)
                            readTimeout(10, TimeUnit.SECONDS)
                            writeTimeout(10, TimeUnit.SECONDS)
                            callTimeout(30, TimeUnit.SECONDS)
                        }.build()
                        // Registers IntAdapter for primitive int only; boxed Integer fields keep
                        // Gson's default handling.
                        val gson: Gson = GsonBuilder().registerTypeAdapter(Int::class.javaPrimitiveType, IntAdapter()).create()
                        // Retrofit.create returns a JDK proxy, so its handler can be taken out and
                        // wrapped; every service call then passes through DelegatingCallHandler
                        // before reaching Retrofit.
                        val invocationHandler: InvocationHandler = Proxy.getInvocationHandler(Retrofit.Builder().apply {
                            // BackendHost.url receives the default base URL. Retrofit rejects a
                            // base URL whose path does not end in a slash.
                            baseUrl(BackendHost.url("https://event.appbackend.example/"))
                            addConverterFactory(GsonConverterFactory.create(gson))
                            client(client)
                        }.build().create(CommonApi::class.java))
                        // 用自定义的 InvocationHandler 包装 Retrofit 生成的代理
                        Proxy.newProxyInstance(
                            CommonApi::class.java.classLoader,
                            arrayOf<Class<*>>(CommonApi::class.java),
                            DelegatingCallHandler(invocationHandler)
                        ) as CommonApi
                    }

                    // Same client and converter setup as id 0, but with a different base URL and
                    // typed as FcmService.
                    1 -> {
                        val client = OkHttpClient.Builder().apply {
                            addInterceptor(HeadersInterceptor())
                            addInterceptor(HttpLoggingInterceptor { message ->
                                if (DramaApplication.sdkFlag) LogUtils.i(message)
                            }.apply { level = HttpLoggingInterceptor.Level.BODY })
                            connectTimeout(10, TimeUnit.SECONDS)
                            readTimeout(10, TimeUnit.SECONDS)
                            writeTimeout(10, TimeUnit.SECONDS)
                            callTimeout(30, TimeUnit.SECONDS)
                        }.build()
                        val gson: Gson = GsonBuilder().registerTypeAdapter(Int::class.javaPrimitiveType, IntAdapter()).create()
                        val invocationHandler: InvocationHandler = Proxy.getInvocationHandler(Retrofit.Builder().apply {
                            baseUrl(BackendHost.url("https://api.pushgateway.example/"))
                            addConverterFactory(GsonConverterFactory.create(gson))
                            client(client)
                        }.build().create(FcmService::class.java))
                        Proxy.newProxyInstance(
                            FcmService::class.java.classLoader,
                            arrayOf<Class<*>>(FcmService::class.java),
                            DelegatingCallHandler(invocationHandler)
                        ) as FcmService
                    }

                    2 -> {
                        val client = OkHttpClient.Builder().apply {
                            // Responses are cached under cacheDir/okhttp, capped at 1024 * 1024 *
                            // 10 = 10,485,760 bytes.
                            cache(
                                Cache(
                                    File(
                                        AppContextHolder.getContext().cacheDir,
                                        "okhttp"
                                    ), 1024 * 1024 * 10L
                                )
                            )
                            // Application interceptors run in the order added. Login and token
                            // handling see the request before headers, language caching and
                            // logging, so the logger records the request as the earlier
                            // interceptors left it.
                            addInterceptor(LoginInterceptor())
                            addInterceptor(TokenInterceptor())
                            addInterceptor(HeadersInterceptor())
                            addInterceptor(LangCacheInterceptor())
                            addInterceptor(HttpLoggingInterceptor { message ->
                                if (DramaApplication.sdkFlag) LogUtils.i(message)
                            }.apply { level = HttpLoggingInterceptor.Level.BODY })
                            // As a network interceptor, CacheControlInterceptor runs only for
                            // requests that reach the network, after the cache layer. It is
                            // skipped for responses served from the cache.
                            addNetworkInterceptor(CacheControlInterceptor())
                            connectTimeout(10, TimeUnit.SECONDS)
                            readTimeout(10, TimeUnit.SECONDS)
                            writeTimeout(10, TimeUnit.SECONDS)
                            callTimeout(30, TimeUnit.SECONDS)
                        }.build()
                        val gson: Gson = GsonBuilder().registerTypeAdapter(Int::class.javaPrimitiveType, IntAdapter()).create()
                        val invocationHandler: InvocationHandler = Proxy.getInvocationHandler(Retrofit.Builder().apply {
                            baseUrl(BackendHost.url("https://api.appbackend.example/"))
                            addConverterFactory(GsonConverterFactory.create(gson))
                            client(client)
                        }.build().create(NetService::class.java))
                        Proxy.newProxyInstance(
                            NetService::class.java.classLoader,
                            arrayOf<Class<*>>(NetService::class.java),
                            DelegatingCallHandler(invocationHandler)
                        ) as NetService
                    }

                    else -> throw AssertionError(id)
                }
            }

            else -> {
                // Built through no-arg constructors, not through a ViewModelProvider. Any id other
                // than 0, 1 or 2, including negatives, throws.
                return when (id) {
                    0 -> ProfileViewModel()
                    1 -> ItemsViewModel()
                    2 -> DramaViewModel()
                    else -> throw AssertionError(id)
                }
            }
        }

    }
}
