/*
 * Holds one shared OkHttp client and builds Retrofit ApiService instances on it. Every request
 * goes through body logging with Authorization redacted, then ApiInterceptor adding the current
 * token, then the shared base-URL interceptor. A RefreshTokenAuthenticator is attached for
 * authentication challenges. Setting token rebuilds the client, and getTodayBible builds a fresh
 * Retrofit service on each call.
 */
package com.calrodor.ipush.api

import com.calrodor.ipush.api.model.ApiError
import com.calrodor.ipush.bean.BibleInfo
import com.google.gson.Gson
import com.yy.baselibrary.util.Logger
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class HttpClient private constructor() {

    companion object {
        /**
         * Created once, under a lock, on first access.
         */
        val instance: HttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpClient() }
        private const val RESPONSE_SUCCESS = 200
    }

    private var mToken = ""
    private lateinit var mOkHttpClient: OkHttpClient

    private val mApiServices: MutableMap<String, ApiService> = HashMap()

    init {
        if (mToken.isEmpty()) {
            mToken = ""
        }
        // This must run here, because mOkHttpClient is lateinit and createApi reads it.
        initOkHttpClient()
    }

    /**
     * Each call replaces mOkHttpClient. getApiService builds a new Retrofit on every call, so
     * later requests always use the newest client.
     */
    private fun initOkHttpClient() {
        // 设置日志拦截器
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY logs headers and full bodies; redacting Authorization keeps the token out of the
        // log.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        loggingInterceptor.redactHeader("Authorization")
        // 设置请求超时时间
        mOkHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(ApiInterceptor())
            .addInterceptor(BaseUrlChangingInterceptor.get())
            .authenticator(RefreshTokenAuthenticator())
            .build()
    }

    private fun getApiService(): ApiService {
        return createApi("https://service.example")
    }

    /**
     * Gson converts the bodies, and all calls share mOkHttpClient's timeouts and interceptors;
     * Retrofit throws if baseUrl is not a valid http(s) URL.
     */
    private fun createApi(baseUrl: String): ApiService {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(mOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }


    private fun <T : Any> handleApiResponse(response: Response<T>): HttpResult<T> {
        Logger.d(response.body().toString())
        return if (response.isSuccessful) {
            HttpResult(status = false, message = "", data = (response.body()))
        } else {
            // 非2xx http状态
            val error = response.errorBody()
            val serializedResponse = error?.string()
            val apiError = Gson().fromJson(serializedResponse, ApiError::class.java)
            HttpResult(status = false, message = apiError.message, data = null)
        }
    }

    private fun generateMap(): LinkedHashMap<String, Any> {
        // 统一参数
        val baseMap: LinkedHashMap<String, Any> = LinkedHashMap()
        baseMap["device_model"] = ""
        baseMap["device_brand"] = ""
        return baseMap
    }

    private fun toRequestBody(value: Map<String, Any>): RequestBody {
        return JSONObject(value).toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }

    inner class ApiInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val original = chain.request()

            // 添加公共参数，并重新构建请求实体
            // The token is read on each request, so a new token applies from the next call. Any
            // existing Authorization header is replaced.
            val newRequest = original.newBuilder()
                .header("Authorization", token)
                .method(original.method, original.body)
                .build()

            return chain.proceed(newRequest)
        }
    }

    /**
     * Setting a token also rebuilds the whole OkHttp client, with new logging and interceptor
     * instances.
     */
    var token: String
        get() = mToken
        set(value) {
            mToken = value
            initOkHttpClient()
        }


    /**
     * Suspends until the response is parsed; network or conversion failures reach the caller as
     * exceptions.
     */
    suspend fun getTodayBible(): HttpResult<BibleInfo> {
        return getApiService().getTodayBible()
    }
}
