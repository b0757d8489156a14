/*
 * Renders the same poster layout as Produce and is marked deprecated. It lays the view out at
 * 1080x1920, writes a 600-pixel QR code, and draws the view into a bitmap once the Glide
 * background load completes. It leaves out the name, the url query, the empty-background check and
 * any failure callback, and its constructor takes no listener.
 */
package com.evrenix.sdkdemo.produce

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evrenix.sdkdemo.enty.http.users.ShareInvita
import com.evrenix.sdkdemo.utils.RxQRCode
import com.evrenix.szllx.R

@Deprecated("后续版本废除")
class Produce1 (context: Context,data: ShareInvita.Response)  {
	var mRootView: View? = null
	var imgUserIcon: ImageView? = null
	var bacView: ImageView? = null
	var tvUserName: TextView? = null
	var tvContent: TextView? = null
	var imgQrCode: ImageView? = null
	var mContext: Context? = null
	var dataCon = ShareInvita.Response()
	var widths = 1080
	var heights = 1920
	/**
	 * Never assigned inside the class; onSuccess reaches only a listener that was set from outside
	 * before the background image arrives.
	 */
	var call :Listener ?=null

	init {
		dataCon=data
		initView(context)
	}

	/**
	 * 初始化控件
	 */
	fun initView(context: Context) {
		mContext = context
		mRootView = LayoutInflater.from(context).inflate(R.layout.layout_draw_canvas, null)
		bacView = mRootView!!.findViewById<ImageView>(R.id.bacView)

		imgUserIcon = mRootView!!.findViewById<ImageView>(R.id.imgUserIcon)
		tvUserName = mRootView!!.findViewById<TextView>(R.id.tvUserName)
		tvContent = mRootView!!.findViewById<TextView>(R.id.tvContent)
		imgQrCode = mRootView!!.findViewById<ImageView>(R.id.imgQrCode)

		tvContent!!.text = dataCon.data.invitcode

		// The bitmap returned here is discarded, so onSuccessQR is never called.
		RxQRCode.builder(dataCon.data.url)
			.backColor(Color.WHITE)
			.codeColor(Color.BLACK)
			.codeSide(600)
			.into(imgQrCode)

		measureSize()
	}

	/**
	 * 尺寸
	 */
	fun measureSize() {
		layoutView(widths, heights)
	}

	/**
	 * 更新视图
	 */
	fun layoutView(width: Int, height: Int) {
		mRootView!!.layout(0, 0, width, height)
		val muw = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
		val muh = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
		mRootView!!.measure(muw, muh)
		mRootView!!.layout(0, 0, muw, muh)

		// The avatar is not awaited; the poster draws whatever imgUserIcon holds when the
		// background arrives.
		Glide.with(mContext!!).asBitmap().load(dataCon.data.img).into(object : SimpleTarget<Bitmap>() {
			override fun onResourceReady(
				resource: Bitmap,
				transition: Transition<in Bitmap>?
			) {
				imgUserIcon!!.setImageBitmap(resource)
			}
		})
		setViewData()
	}

	/**
	 * 设置视图数据
	 */
	fun setViewData() {

		// Only success is handled: a failed load produces neither a callback nor a poster.
		Glide.with(mContext!!).asBitmap().load(dataCon.data.bgimg).into(object : SimpleTarget<Bitmap>() {
			override fun onResourceReady(
				resource: Bitmap,
				transition: Transition<in Bitmap>?
			) {
				bacView!!.setImageBitmap(resource)
				viewSaveToImage(mRootView!!)
			}
		})

	}


	fun viewSaveToImage(v: View): Bitmap? {
		val bmp = viewConversionBitmap(v)
		call?.onSuccess("",bmp,widths,heights)
		v.destroyDrawingCache()

		return bmp
	}
	/**
	 * 渲染图片
	 */
	fun viewConversionBitmap(v: View): Bitmap {
		val w = widths
		val h = heights
		// Allocates 1080 x 1920 x 4 bytes, about 7.9 MB, per call.
		val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
		val c = Canvas(bmp)
		c.drawColor(Color.WHITE)
		/** 如果不设置canvas画布为白色，则生成透明  */
		v.layout(0, 0, w, h)
		v.draw(c)
		return bmp
	}





	interface Listener {
		fun onSuccess(path:String,b: Bitmap,width:Int,height:Int)
		fun onSuccessQR(b: Bitmap)
		/**
		 * This class never invokes onFail or onSuccessQR.
		 */
		fun onFail()
	}

}
