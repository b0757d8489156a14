package com.evrenix.sdkdemo.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest

/**
 * A device id made from the hardware description and the Android id, for devices that give no
 * IMEI or OAID.
 */
object DeviceIdUtil {
    fun getDeviceId(context: Context): String {
        // A missing Android id counts as empty, so the hash rests on the hardware fields.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val text = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MODEL + Build.PRODUCT + androidId
        // SHA-1 gives 20 bytes, so the id is 40 lowercase hex digits.
        return MessageDigest.getInstance("SHA-1").digest(text.toByteArray())
            .joinToString("") { String.format("%02x", it) }
    }
}
