package cn.renletix.module.manager

import api.ApiService
import cn.renletix.module.BaseApplication
import cn.renletix.module.model.WxLoginModel
import cn.renletix.module.utils.Preference
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager private constructor() {

    private val storedLogin by Preference("UserInfo", WxLoginModel())

    private val mApiService: ApiService by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                val builder = request.newBuilder()
                // Every call goes to the server setting, the outside services' fixed addresses too
                // (path and query kept); the setting is read per call so a changed one takes effect.
                val server = serverUrl()
                val url = request.url()
                if (url.host() != server.host() || url.port() != server.port()) {
                    builder.url(url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build())
                }
                // after a restart the token comes from the stored login until a login or logout sets it
                (BaseApplication.mAccessToken ?: storedLogin.access_token.ifEmpty { null })?.let { builder.header("token", it) }
                chain.proceed(builder.build())
            })
            .build()
        Retrofit.Builder()
            .baseUrl(serverUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    fun getApiService(): ApiService = mApiService

    companion object {
        private val sInstance by lazy { RetrofitManager() }

        @JvmStatic
        fun getInstance(): RetrofitManager = sInstance

        /** The server address: system property "photorecover.server". */
        private fun serverUrl(): HttpUrl = HttpUrl.get(System.getProperty("photorecover.server", "http://127.0.0.1:8089/"))
    }
}
