/*
 * Encodes the content with zxing's QR writer into a square bit matrix of codeSide pixels, using
 * UTF-8 and a one-module quiet zone. It then paints each set module in codeColor and each clear
 * one in backColor. The setters chain and must come before into, which does the drawing.
 */
package com.evrenix.sdkdemo.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws a text as a QR code bitmap (zxing), in the given colours and side length.
 */
class RxQRCode private constructor(private val content: String) {
    private var backColor = Color.WHITE
    private var codeColor = Color.BLACK
    private var codeSide = 800

    companion object {
        fun builder(content: String): RxQRCode = RxQRCode(content)
    }

    fun backColor(color: Int): RxQRCode {
        backColor = color
        return this
    }

    fun codeColor(color: Int): RxQRCode {
        codeColor = color
        return this
    }

    fun codeSide(side: Int): RxQRCode {
        codeSide = side
        return this
    }

    fun into(view: ImageView?): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeSide, codeSide,
            mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1))
        // One int per pixel, row after row: pixel (x, y) sits at y * codeSide + x, so the default
        // side of 800 gives 640,000 entries.
        val pixels = IntArray(codeSide * codeSide)
        for (y in 0 until codeSide) {
            for (x in 0 until codeSide) {
                pixels[y * codeSide + x] = if (matrix.get(x, y)) codeColor else backColor
            }
        }
        val bitmap = Bitmap.createBitmap(pixels, codeSide, codeSide, Bitmap.Config.ARGB_8888)
        view?.setImageBitmap(bitmap)
        return bitmap
    }
}
