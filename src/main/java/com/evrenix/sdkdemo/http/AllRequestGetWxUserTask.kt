package com.evrenix.sdkdemo.http

import com.config.configure.enty.LoginData
import com.google.gson.Gson
import com.evrenix.sdkdemo.enty.http.users.Wxtoken
import com.evrenix.sdkdemo.interfaces.RequestCall
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * Fetches the WeChat user profile over HTTPS for the token's access_token and openid. It reads the
 * whole body into memory, parses it with Gson into LoginData and hands it to the call. A non-200
 * status or an IOException inside the try goes to call.onError. run blocks on network I/O, which
 * Android forbids on the main thread.
 */
class AllRequestGetWxUserTask(private val data: Wxtoken.Data, private val call: RequestCall<LoginData>?) : Runnable {
    override fun run() {
        val urlConnection = URL("https://api.weixin.qq.com/sns/userinfo?access_token=${data.access_token}&openid=${data.openid}").openConnection()
        val conn = urlConnection as HttpsURLConnection
        try {
            if (conn.responseCode == 200) {
                val inputStream = conn.inputStream
                val byteArrayOutputStream = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                // Reads 1024-byte chunks until read returns -1 at end of stream.
                var len = inputStream.read(buffer)
                while (-1 != len) {
                    byteArrayOutputStream.write(buffer, 0, len)
                    byteArrayOutputStream.flush()
                    len = inputStream.read(buffer)
                }
                inputStream.close()
                // The body is decoded as UTF-8 before parsing.
                val wxUserEnty = Gson().fromJson(String(byteArrayOutputStream.toByteArray(), charset("utf-8")), LoginData::class.java)
                if (call != null) {
                    call.onNext(wxUserEnty)
                }
            } else {
                if (call != null) {
                    call.onError(Throwable("请求失败"))
                }
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            call?.onError(e)
        } catch (e: IOException) {
            e.printStackTrace()
            call?.onError(e)
        } finally {
            conn.disconnect()
        }
    }
}
