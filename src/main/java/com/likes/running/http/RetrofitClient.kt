package com.likes.running.http

import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.App
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's Retrofit (Gson replies, RxJava 2 calls) on the server address baseUrl.
 */
class RetrofitClient {
    companion object {
        /**
         * The server: the "szllx.server" system property or the SZLLX_SERVER environment
         * variable when set (it points the app at a server on this machine), else the address
         * that the stored KEY_TYPE_URL picks: 1 the test server, otherwise the formal one.
         */
        var baseUrl: String = ""
            get() {
                // Resolved once and then cached. A changed KEY_TYPE_URL takes effect only after
                // baseUrl is set again and clean is called.
                if (field.isEmpty()) {
                    val setting = System.getProperty("szllx.server") ?: System.getenv("SZLLX_SERVER")
                    field = if (!setting.isNullOrEmpty()) setting
                    else if (App.context != null && RxSPTool.getInt(App.context, "KEY_TYPE_URL") == 1) Configure.testServerUrl
                    else Configure.formalServerUrl
                }
                return field
            }

        private var retrofit: Retrofit? = null

        /** Drops the built client, so the next one takes the current baseUrl. */
        fun clean() {
            retrofit = null
        }

        /**
         * Built on first use with 15-second connect and read timeouts, then reused until clean.
         */
        fun getInstance(): Retrofit {
            if (retrofit == null) {
                val client = OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build()
                // Retrofit rejects a base URL whose path does not end in "/", so the server
                // address must end in one.
                retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
            }
            // Never null here: it was built just above if it was null.
            return retrofit!!
        }
    }
}
