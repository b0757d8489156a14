/*
 * Compares app version strings and downloads a file over HTTP with OkHttp, reporting start,
 * progress, success and failure to an OnDownloadListener. get() returns the single instance and
 * builds a new shared OkHttpClient on every call; download uses that client, so get() must run
 * before it. download returns at once, and the listener's later callbacks come from OkHttp's
 * callback thread, not the caller's.
 */
package com.evrenix.sdkdemo.utils

import com.evrenix.sdkdemo.enty.http.base.AppUpdate
import com.evrenix.sdkdemo.interfaces.OnDownloadListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class UpdatedApk private constructor() {
    companion object {
        private var instance: UpdatedApk? = null
        private var okHttpClient: OkHttpClient? = null
        private fun setInstance(u: UpdatedApk) {
            instance = u
        }

        private fun getInstance(): UpdatedApk? {
            if (instance == null) setInstance(
                UpdatedApk()
            )
            return instance
        }

        @Synchronized
        fun get(): UpdatedApk {
            okHttpClient = OkHttpClient()
            return getInstance()!!
        }
    }

    /**
     * 判断给定版本号是否高于 2.1.4
     * @param ver
     * @return
     */
    fun contrastVersion(ver: String):Boolean{
        // For example "2.1.10" gives 10 - 4 = 6 at the third part, so true; "2.1.4" itself gives
        // false.
        return  compareVersion(ver, "2.1.4") > 0
    }

    /** Compares two dotted versions part by part, as numbers: below, at or above zero. */
    fun compareVersion(ver: String, other: String): Int {
        val parts = ver.split(".").map { it.toIntOrNull() ?: 0 }
        val otherParts = other.split(".").map { it.toIntOrNull() ?: 0 }
        // Parts that are not numbers count as 0, and the shorter list is padded with zeros, so
        // "2.1" equals "2.1.0"; the result is the difference at the first unequal part, e.g. "3.0"
        // against "2.9" gives 1.
        for (i in 0 until maxOf(parts.size, otherParts.size)) {
            val diff = parts.getOrElse(i) { 0 } - otherParts.getOrElse(i) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }

    fun versionName2float(vn: String): Float {
        val ss: Array<String> =
            vn.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // The first part stays the whole number and the rest is joined without dots as the
        // fraction: "2.1.4" becomes "2.14", so 2.14f, and "5" becomes "5.", so 5.0f. Only input
        // with no parts, such as "", reaches 0f; text that is not numeric makes Float.valueOf
        // throw.
        if (ss.isNotEmpty()) {
            return java.lang.Float.valueOf(
                ss[0].toString() + "." + vn.substring(
                    ss[0].length
                ).replace(".", "")
            )
        }
        return 0f
    }

    /*
* @param url
* 传下载连接
* @param destFileDir
* 存储目标目录
* @param destFileName
* 存储文件名称
* @param listener
* 下载监听类
*/
    fun download(
        url: String?,
        destFileDir: String,
        destFileName: String,
        listener: OnDownloadListener?,
        data: AppUpdate.Data?
    ) {
        // When AllUtlis.isNullString accepts the url, nothing is requested and the listener hears
        // nothing, not even onDownloadStart.
        if (AllUtlis.isNullString(url)) return
        val request = Request.Builder()
            .url(url!!)
            .build()
        OkHttpClient()
        listener?.onDownloadStart(data)
        okHttpClient!!.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener?.onDownloadFailed(e)
            }

            override fun onResponse(call: Call, response: Response) {
                var input: InputStream? = null
                val buf = ByteArray(2048)
                var len = 0
                var fos: FileOutputStream? = null
                // 储存下载文件的目录
                val dir = File(destFileDir)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File(dir, destFileName)
                // A non-2xx reply is closed and reported as an IOException carrying the status
                // code; the target file is never opened, so any existing file there is untouched.
                if (!response.isSuccessful) {
                    response.close()
                    listener?.onDownloadFailed(IOException("HTTP " + response.code()))
                    return
                }
                try {
                    input = response.body()!!.byteStream()
                    val total = response.body()!!.contentLength()
                    fos = FileOutputStream(file)
                    var sum: Long = 0
                    // Each read takes up to 2048 bytes; with total 10000, the first full read
                    // gives sum 2048 and progress 20.
                    while (input.read(buf).also { len = it } != -1) {
                        fos.write(buf, 0, len)
                        sum += len.toLong()
                        // without a length (-1) no share can be told, so progress stays 0
                        val progress = if (total > 0) (sum * 1.0f / total * 100).toInt() else 0
                        // 下载中
                        listener?.onDownloading(progress)
                    }
                    fos.flush()
                    // 下载完成
                    listener?.onDownloadSuccess(file)
                } catch (e: Exception) {
                    // Any failure mid-stream, including a missing body, ends here and can leave a
                    // partly written file behind.
                    listener?.onDownloadFailed(e)
                } finally {
                    // Each stream is closed on its own, so a failing close does not stop the
                    // other; close errors are dropped.
                    try {
                        input?.close()
                    } catch (e: IOException) {
                    }
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                    }
                }
            }
        })
    }
}
