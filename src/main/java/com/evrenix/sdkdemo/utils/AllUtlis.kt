/*
 * Provides app-wide helpers in one singleton: px and dp conversion from the display density,
 * hiding system bars, notch detection for height measurement, network type and device identifier
 * lookup, toasts, token expiry checks, APK install and app launch intents, plus clipboard,
 * vibration and bitmap helpers. Most helpers reach the app through App.context or the current
 * activity from AppManager. Identifier lookup runs getCreateIMEI, then getDeviceIdIMEI, then
 * getDeviceIdIMEIs, and falls through several fallbacks until a non-empty value appears. The
 * install path places the file under getDiskFileDir, turns it into a Uri with getUriForFile and
 * starts it through getInstallAppIntent.
 */
package com.evrenix.sdkdemo.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import com.config.sdkdemo.configure.Configure
import com.orhanobut.logger.Logger
import com.evrenix.sdkdemo.App
import com.veltelin.mvvm.base.AppManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

/**
 * Kotlin runs every property initializer of this object on first access, and apkFile dereferences
 * App.context with !!, so touching any member before App.context is set throws a
 * NullPointerException.
 */
object AllUtlis {

    /**
     * Labels returned by getNetWorkType; NETWORK_NO and NETWORK_UNKNOWN are Chinese text while the
     * rest are short codes, so callers comparing results should use these constants rather than
     * literals.
     */
    val NETWORK_NO:String = "当前无网络连接"
    val NETWORK_WIFI = "wifi"
    val NETWORK_2G = "2g"
    val NETWORK_3G = "3g"
    val NETWORK_4G = "4g"
    val NETWORK_UNKNOWN = "未知网络"
    /**
     * Subtype values matched in getNetWorkType next to the TelephonyManager constants; being
     * private, they only affect that mapping.
     */
    private const val NETWORK_TYPE_GSM = 16
    private const val NETWORK_TYPE_TD_SCDMA = 17
    private const val NETWORK_TYPE_IWLAN = 18

    //apk下载保存的位置
    val apkFile: String = getDiskFileDir(App.context!!) + File.separator + "update"

    //apk名字
    val apkName = "apkname.apk"

    /** Whether the update on offer is a forced one. */
    var isMustUp = false

    /** The app's own versionName. */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""


    /**
     * 正则表达式:验证手机号(简单)
     */
    val REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$"
    /**
     * 根据手机分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dp( pxValue:Float):Int {
        // Divides by density and adds 0.5 before truncating, which rounds positive values to the
        // nearest integer; at density 3, 302 px gives 100.67 + 0.5 = 101.17 and then 101.
        val scale = App.context!!.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * Inverse of px2dp with the same add-half-then-truncate rounding; at density 2.75, 10 dp gives
     * 27.5 + 0.5 = 28 px.
     */
    fun dp2px( dpValue:Float):Int {
        val scale = App.context!!.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 按屏幕密度换算：传入值除以密度后取整
     */
    fun px2dip(pxValue: Float): Int {
        // Same computation as px2dp; getHeight uses this one to turn the real pixel height into
        // dp.
        val scale =  App.context!!.resources.displayMetrics.density;
        return (pxValue / scale + 0.5f).toInt();
    }


    /**
     * Applies hide flags twice: first through the window's layout params, then on the decor view
     * with a set chosen by API level.
     */
    fun hideBottomUIMenu(activity: Activity
    ) { //隐藏虚拟按键，并且全屏
        val window = activity.window
        val params = window.attributes
        params.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
        window.attributes = params
        // From KitKat on, sticky immersive mode lets the user swipe the bars back briefly before
        // they hide again; below that only low-profile dimming plus the hide flags are available.
        val uiOptions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        } else {
            (View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
        // Replaces any flags already on the decor view rather than adding to them.
        activity.window.decorView.systemUiVisibility = uiOptions
    }

    /**
     * 判断字符串是否为空
     *
     * @param str
     * @return
     */
    fun isNullString(str: String?): Boolean {
        // Also treats the literal text null as empty, which catches values made by turning a null
        // into a string; a string of spaces counts as non-empty.
        return str == null || str.isEmpty() || "null" == str
    }

    /**
     * 使用正则表达式:判断手机号(简单)
     * 可能会有些手机号没有收录在正则表达式规则内,10086,10010......
     *
     * @param string
     * @return
     */
    fun isMobileSimple(string: String?): Boolean {
        // Accepts exactly eleven digits starting with 1, with no country code, spaces or
        // separators; null and empty input return false through isMatch.
        return isMatch(REGEX_MOBILE_SIMPLE, string)
    }

    /**
     * 判断字符串是否匹配正则表达式
     *
     * @param regex
     * @param string
     * @return
     */

    fun isMatch(regex: String, string: String?): Boolean {
        // The empty check runs first, so Pattern.matches never receives null; Pattern.matches must
        // match the whole string, not just part of it.
        return !(isNullString(string)) && Pattern.matches(regex, string)
    }

    /**
     * Md5
     */
    fun Md5(MStr: String):String {
        // Hashes the input's bytes in the platform default charset; if MD5 is unavailable it
        // returns the decimal hashCode instead, whose length and format differ from the
        // 32-character hex digest.
        val codeMd5 = try {
            val ms: MessageDigest = MessageDigest.getInstance("MD5")
            ms.update(MStr.toByteArray())
            bytesToHexString(ms.digest())
        } catch (e:  NoSuchAlgorithmException) {
            MStr.hashCode().toString()
        }
        return codeMd5
    }

    private fun  bytesToHexString(bytes: ByteArray):String
    {
        val  sb =  StringBuilder()
        for ( i in bytes.indices) {
            // Masking with 0xFF maps signed bytes to 0..255, so byte -1 becomes ff rather than
            // ffffffff; one-digit results get a leading zero, so 10 becomes 0a and each byte
            // yields two characters.
            val tmp = java.lang.Integer.toHexString(0xFF and bytes[i].toInt())
            if (tmp.length == 1) {
                sb.append("0")
            }
            sb.append(tmp)
        }
        return sb.toString()
    }



    /**
     * 当前网络状态
     *
     * @param context
     * @return
     */
    @SuppressLint("MissingPermission")
    fun getNetWorkType(context: Context): String {
        // Starts as the unknown label, so a connected type other than Wi-Fi or mobile, such as
        // Ethernet, returns NETWORK_UNKNOWN.
        var network = NETWORK_UNKNOWN
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkINfo: NetworkInfo? = manager.activeNetworkInfo
        // No active network, or one that is neither connected nor connecting, reports NETWORK_NO.
        if (networkINfo == null || !networkINfo.isConnectedOrConnecting) {
            network = NETWORK_NO
        } else {
            when (networkINfo.type) {
                ConnectivityManager.TYPE_WIFI -> network = NETWORK_WIFI
                // Mobile connections are graded by subtype; for example LTE maps to 4g and HSPA to
                // 3g.
                ConnectivityManager.TYPE_MOBILE -> when (networkINfo.subtype) {
                    NETWORK_TYPE_GSM, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> network =
                        NETWORK_2G
                    TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, NETWORK_TYPE_TD_SCDMA -> network =
                        NETWORK_3G
                    TelephonyManager.NETWORK_TYPE_LTE, NETWORK_TYPE_IWLAN -> network =
                        NETWORK_4G
                    else -> {
                        // Unlisted subtypes are matched by name, ignoring case, and stay unknown
                        // when none of the three names fits.
                        val subtypeName = networkINfo.subtypeName
                        if (subtypeName.equals("TD-SCDMA", true) || subtypeName.equals("WCDMA", true) || subtypeName.equals("CDMA2000", true)) {
                            network = NETWORK_3G
                        }
                    }
                }
            }
        }
        return network
    }


    /**
     * Returns an empty string when WifiManager gives no connection info; the annotation only
     * silences the lint permission check and grants nothing.
     */
    @SuppressLint("MissingPermission")
    fun getMacAddress(context: Context): String {//  获取mac地址有一定的限制。
        var macAddress: String = ""
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        if (null != wifiInfo) {
            macAddress = wifiInfo.macAddress
        }
        return macAddress
    }



    fun getIMEI(context: Context):String{
        // Never returns null: a null from getCreateIMEI becomes an empty string.
        var imei = getCreateIMEI(context)
        return imei ?: ""
    }

    /**
     * 获取唯一标识IMEI
     *
     * @param context
     * @return
     */
    fun getCreateIMEI(context: Context) : String?{
        var imei:String? = null
        // Devices with telephony try the hardware id first and fall back to the Android ID;
        // devices without telephony only try the hardware id, so they reach the later fallbacks
        // sooner.
        imei = if (isPhone(context)) {
            var imei = getDeviceIdIMEI(context)
            if (isNullString(imei)) getAndroidId(context)
            else imei
        } else
            getDeviceIdIMEI(context)
        // Remaining fallbacks run in order, each only while the value is still empty or the text
        // null: App.oaid, then DeviceIdUtil.getDeviceId, then the MD5 of that same id.
        if (isNullString(imei)) imei = App.oaid
        if (isNullString(imei)) imei =  DeviceIdUtil.getDeviceId(App.context!!)
        if (isNullString(imei)) imei =  AllUtlis.Md5(DeviceIdUtil.getDeviceId(App.context!!))


        return imei
    }

    /**
     * 判断设备是否具备通话功能
     *
     * @param context
     * @return
     */
    fun isPhone(context: Context): Boolean {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // PHONE_TYPE_NONE marks hardware without a voice radio, such as Wi-Fi-only tablets; any
        // other phone type counts as a phone.
        return if (tm.phoneType != TelephonyManager.PHONE_TYPE_NONE) true else false
    }


    /**
     * 获取单卡手机唯一值IMIE
     *
     * @param context
     * @return
     */
    private fun getDeviceIdIMEI(context: Context): String? {
        var imei: ArrayList<String>? = null
        var deviceId: String? = null
        imei = getDeviceIdIMEIs(context)
        // Only the first entry is used; an empty list gives an empty string rather than null,
        // which isNullString still treats as missing.
        deviceId = if (!imei.isEmpty() && imei[0] != null) imei[0] else ""
        return deviceId
    }


    fun getDeviceIdIMEIs(context: Context): ArrayList<String> {
        val result = ArrayList<String>()
        val telManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // From Marshmallow on, a missing READ_PHONE_STATE permission returns the empty list at
        // once, which also skips the deviceId fallback below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hasPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
            if (!hasPermission) {
                return result
            }
            val subscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            val activeSubscriptionInfoList = subscriptionManager.activeSubscriptionInfoList ?: return result
            for (subscriptionInfo in activeSubscriptionInfoList) {
                try {
                    // getImei(int) is found by reflection and called with each active
                    // subscription's SIM slot index; a failure for one subscription is printed and
                    // skipped, so the list can be shorter than the number of SIMs.
                    val getImeiMethod = telManager.javaClass.getMethod("getImei", Int::class.java)
                    val imei = getImeiMethod.invoke(telManager, subscriptionInfo.simSlotIndex) as String
                    result.add(imei)
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Runs only when no usable first entry was found; devices below Marshmallow reach this
        // point without the earlier permission check, so it is tested here.
        if (result.size <= 0 || isNullString(result[0])) {//没结果
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // Android 10 and later refuse the device id to apps with a SecurityException.
                try {
                    // Put first, where getDeviceIdIMEI reads, as is the slot 0 id when it is empty.
                    result.add(0, telManager.deviceId)
                    // If the default device id is blank too, the slot 0 id is inserted in front of
                    // it, pushing the blank entry to index 1.
                    if (isNullString(result[0])) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            result.add(0, telManager.getDeviceId(0))
                        }
                    }
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            }
        }

        return result
    }

    /**
     * 获取设备AndroidId
     *
     * @param context
     * @return
     */
    fun getAndroidId(context: Context): String {
        // Reads the Android ID from secure settings; getCreateIMEI uses it only when a telephony
        // device yields no hardware id.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Short toast on the application context, so it needs no activity; each message is also logged
     * at error level.
     */
    public fun showToast(value:String){
        Toast.makeText(App.context,value, Toast.LENGTH_SHORT).show()
        Logger.e("toast:   $value")
    }

    /**
     * Long-duration variant with no logging.
     */
    fun showToastL(value:String){
        Toast.makeText(App.context,value, Toast.LENGTH_LONG).show()
    }


    /**
     * 用于判断是否需要重新获取token
     * @return true 有效
     * @return false 无效
     */
    fun isTokenValid():Boolean{
        // A missing login, or one whose bindphone is -1, counts as needing a new token.
        var loginBean = Configure.loginData;
        if (loginBean==null||loginBean.bindphone==-1)return false;
        // Works in seconds, treating expire as seconds since the epoch, and reports the token
        // invalid one hour before expire; with expire 10000, times up to 6400 are valid.
        var time = Date().getTime()/1000
        return time <= loginBean.expire - 60 * 60

    }

    //屏幕宽度dp
    fun getScreenWidthDp(context: Context): Float {
        //密度
        val scale: Float =  context.resources.displayMetrics.density
        //屏幕宽度除以密度
        return context.resources.displayMetrics.widthPixels / (if (scale <= 0) 1f else scale) + 0.5f
    }


    /**
     * 屏幕实际高度dp
     * @param activity
     * @return
     */
    fun getHeight(activity: Activity): Float {
        // Hides the system bars as a side effect before measuring, so calling this changes the
        // activity's UI.
        hideBottomUIMenu(activity)
        var ini:Float? = null
        // On notched screens the status bar height is subtracted before conversion; at density 3,
        // 2400 px with an 80 px bar gives 773 dp, and 800 dp without a notch.
        var screenHeight = getRealHeight(activity)
        ini = if (hasNotchScreen(activity)) px2dip((screenHeight - getStatusBarHeight(activity))).toFloat()
        else px2dip(screenHeight.toFloat()).toFloat()
        return ini
    }


    /**
     * Returns the full display height in pixels including system decorations from JELLY_BEAN_MR1
     * on; older devices use getMetrics, which leaves them out.
     */
    fun getRealHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val dm = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(dm)
        }else{
            display.getMetrics(dm)
        }
        return dm.heightPixels
    }

    /**
     * Android-P 开始具备判断是否存在刘海的条件
     */
    fun isAndroidPHasNotch(activity: Activity):Boolean {
        // Stays false below Android P, when reflection fails, or when the decor view has no root
        // insets yet, since invoking on a null receiver throws and is caught.
        var ret = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val windowId = Class.forName("android.view.WindowInsets")
                val method =windowId.getMethod("getDisplayCutout")
                // A non-null DisplayCutout means the window overlaps a cutout.
                val rest = method.invoke(activity.window.decorView.rootWindowInsets)
                if (rest!=null){
                    ret = true
                }
            } catch ( e: Exception) {
                e.printStackTrace()
            }
        }
        return ret
    }

    fun hasNotchScreen(activity: Activity): Boolean {
        // The checks are ORed in order and stop at the first true, so the vendor probes run before
        // the platform cutout check and any one of them is enough.
        return (getInt("ro.miui.notch", activity) == 1 || hasNotchAtHuawei(activity) || hasNotchAtOPPO(activity)
                || hasNotchAtVivo(activity) || AllUtlis.isAndroidPHasNotch(activity))
    }


    /**
     * Reads an integer system property through the hidden SystemProperties class, defaulting to 0;
     * where isMiui is false it returns 0 without reflection, so callers see 0 both for a missing
     * key and for other devices.
     */
    fun getInt(key: String, activity: Activity): Int {
        var result = 0
        if (isMiui()){
            try {
                val get: Method
                val SystemProperties = activity.classLoader.loadClass("android.os.SystemProperties")
                //参数类型
                get = SystemProperties.getMethod("getInt", String::class.java, Int::class.java)
                //参数
                result = get.invoke(SystemProperties, key,0) as Int
            }catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }

        }
        return result
    }


    //华为刘海屏判断
    fun hasNotchAtHuawei(context: Context): Boolean {
        // Any Throwable, including the vendor class being absent on other devices, yields false.
        var ret = false
        try {
            val HwNotchSizeUtil = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
            ret = get.invoke(HwNotchSizeUtil) as Boolean
        } catch (e: Throwable) {
            ret = false
        }

        return ret
    }

    //vivo 屏幕特征值：刘海、圆角
    val VIVO_NOTCH = 32
    val VIVO_FILLET = 8

    /**
     * Asks the FtFeature class whether the VIVO_NOTCH feature is supported; any failure, including
     * the class being absent, yields false.
     */
    fun hasNotchAtVivo(context: Context): Boolean {
        var ret = false
        try {
            var FtFeature = context.classLoader.loadClass("android.util.FtFeature")
            val method = FtFeature.getMethod("isFeatureSupport", Int::class.java)
            ret =  method.invoke(FtFeature, VIVO_NOTCH) as Boolean

        } catch (e:  Throwable) {
            ret = false
        }

        return ret
    }


    /**
     * OPPO 刘海判断
     */
    fun hasNotchAtOPPO(context: Context): Boolean {

       // Needs no reflection: a package manager system feature flag declares the notch.
       return context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")

    }

    /**
     * 判断是否是小米手机
     *
     * @return
     */
    fun isMiui(): Boolean {
        // Decides by whether the class named here loads; when it does not, Class.forName throws
        // and the method returns false.
        try {
            val aClass = Class.forName("miui.os.Build")
            if (aClass != null) { //这个类不存在的话，则为false,否则，true
                return true
            }
        } catch (e: Exception) {
            return false
        }

        return false
    }

    /**
     * Reads the framework status_bar_height dimension in pixels; returns 0 when the resource id is
     * not found.
     */
    fun getStatusBarHeight(context: Context): Float {
        var height = 0f
        val resourceId = context.applicationContext.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            height = context.applicationContext.resources.getDimensionPixelSize(resourceId).toFloat()
        }
        return height
    }


    //通过Context得到进程名
    fun getProcessName( cxt:Context):String {
        // Matches this process's pid against the running app processes; returns an empty string
        // when the list is null or has no match.
        val pid = android.os.Process.myPid()
        val am = cxt.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val infos: List<ActivityManager.RunningAppProcessInfo> = am.runningAppProcesses ?:return ""
        for (procInfo in infos) {
            if (procInfo.pid == pid) {
                return procInfo.processName
            }
        }
        return ""
    }

// ********************************************安装软件 start************************************************************

    fun getDiskFileDir(
        context: Context
    ): String {
        // 如果SD卡不存在或无法使用，则无法把文件存到SD卡
        val file: String =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
                || !Environment.isExternalStorageRemovable()
            ) context.getExternalFilesDir(
                Environment.DIRECTORY_MOVIES
            )!!.path else context.filesDir.path
        // Uses the external Movies folder when external storage is mounted or built in, otherwise
        // internal files; apkFile builds its update folder under this path.
        return file
    }


    /**
     * The intent carries FLAG_ACTIVITY_NEW_TASK, so a non-activity context such as the application
     * can start it.
     */
    fun InstallAPK(context: Context, APK_PATH:String) {

        context.startActivity(getInstallAppIntent(context,APK_PATH))

    }

    /**
     * 获取安装App的意图
     *
     * @return intent
     */
    fun getInstallAppIntent( context: Context, filePath:String): Intent? {
        val file: File = File(filePath)
        // Returns null when the file is missing, before any Uri is built.
        if (!file.exists()) return null
        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri = getUriForFile(context, file)
        // NEW_TASK is assigned before addFlags so the grant flags below are added to it rather
        // than overwriting it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Nougat on the Uri is a content Uri, so the installer needs these grants to read
            // it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        return intent
    }

    fun getUriForFile( mContext:Context,  file:File):Uri {
       // The FileProvider authority is the package name plus .TTFileProvider and must match a
       // provider declared with that authority whose paths cover the file, or getUriForFile
       // throws; before Nougat a plain file Uri is used.
       return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(
            mContext,
            mContext.packageName + ".TTFileProvider",
            file
        ) else Uri.fromFile(file)
    }

    /**
     * 判断app是否安装
     *
     * @param packageName  包名
     * @return `true`: 是 × `false`: 否
     */
    fun isInstallApp(context: Context, packageName: String?): Boolean {
        // Judges installation by whether a launch intent exists, so an installed package without a
        // launcher activity reports false; the !! is reached only after the empty check.
        return !isNullString(packageName) && getLaunchAppIntent(
            context,
            packageName!!
        ) != null
    }

    /**
     * 获取启动App的意图
     *
     * @param packageName  包名
     * @return intent
     */
    fun getLaunchAppIntent(context: Context, packageName: String): Intent? {
        return getIntentByPackageName(context, packageName)
    }


    /**
     * 通过包名获取意图
     *
     * @return intent
     */
    private fun getIntentByPackageName(context: Context, packageName: String): Intent? {
        // PackageManager returns null when the package has no launchable activity or is not found.
        return context.packageManager.getLaunchIntentForPackage(packageName)
    }

    fun launchApp(context: Context?, packageName: String?) {
        // Null or blank package names and a null context return silently before any lookup.
        if (isNullString(packageName)) return
        if (context == null) return
        context.startActivity(getLaunchAppIntent(context, packageName!!))
    }
    // ********************************************安装软件 end************************************************************
    /**
     * 获取时间
     */
    fun getTime():String{
        // Both branches produce the same eight-digit year, month and day string in the default
        // time zone.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
            val currentTime: String = simpleDateFormat.format(Date())
            return currentTime
        }else {
            var calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)// 年
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // Calendar.MONTH 从 0 开始
            return String.format("%d%02d%02d", year, month + 1, day)


        }
    }

    /**
     * 震动，Android O 以下时长为 time*10 毫秒
     */
    fun openVibrator( time:Long){
        // Only NullPointerException is caught, which covers the !! when AppManager has no current
        // activity; other exceptions propagate.
        try {
            var appManager = AppManager.getAppManager()
            var activity = appManager.getCurrentActivity()!!
            val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // 开启震动
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                // From Oreo on, time is passed as milliseconds with the default amplitude.
                vibrator.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE))
            }else vibrator.vibrate(time*10)
        }catch ( e:NullPointerException){
            e.printStackTrace()
        }
    }

    /**
     * 获取屏幕的宽高
     */
    fun getOutSize(): Point {
        // getRealSize fills the point with the full display size in pixels including system bars;
        // the !! throws if AppManager has no current activity.
        var point = Point()
        var appManager = AppManager.getAppManager()
        var activity = appManager.getCurrentActivity()!!
        activity.windowManager.defaultDisplay.getRealSize(point)
        return point
    }

    /**
     * bitmap 转 base64
     */
    @Throws(IOException::class)
    fun bitmaptoString(bitmap: Bitmap): String {
        // 将Bitmap转换成字符串
        var string: String? = null
        val bStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality of 100 has no effect; flush and close do nothing on a
        // ByteArrayOutputStream, and toByteArray still works afterwards.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream)
        bStream.flush()
        bStream.close()
        val bytes = bStream.toByteArray()
        // Base64.DEFAULT inserts line breaks into long output, so the result contains newlines for
        // all but very small images.
        string = Base64.encodeToString(bytes, Base64.DEFAULT)
        return string
    }

    /*
    * 获取剪贴板内容，并且置空
    * */
    fun getClipContent(): String? {
        // Reads only the first clip item's text; when text exists it is returned and the clipboard
        // is replaced with an empty plain-text clip, so a second call returns an empty string.
        var content: String? = ""
        val cm = App.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        if (cm != null && cm.hasPrimaryClip() && cm.primaryClip!!.itemCount > 0) {
            val addedText = cm.primaryClip!!
                .getItemAt(0).text
            // A first item with no text, such as a Uri or intent item, returns an empty string and
            // leaves the clipboard unchanged.
            if (addedText == null) {
                return ""
            }
            cm.setPrimaryClip(ClipData.newPlainText("", ""))

            return addedText.toString()
        }


        return ""
    }


}
