/*
 * Builds a 1080x1920 invitation poster off-screen from a ShareInvita response and reports results
 * to a Listener. All the work starts in the constructor. initView fills the inflated layout and
 * draws a QR code, then measureSize leads through layoutView to setViewData, which waits on Glide
 * for the background image. Only when that image arrives does viewSaveToImage draw the whole view
 * into a bitmap and call onSuccess. The avatar load runs alongside it and is not awaited.
 */
package com.evrenix.sdkdemo.produce

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evrenix.sdkdemo.enty.http.users.ShareInvita
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.utils.RxQRCode
import com.evrenix.szllx.R

import java.io.IOException

/**
 * initView runs inside init, so an IOException thrown by the listener's onSuccessQR escapes from
 * the constructor itself.
 */
class Produce @Throws(IOException::class) constructor(context: Context,data: ShareInvita.Response,call: Listener)  {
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
	var call :Listener ?=null

	init {
		dataCon=data
		this.call=call
		initView(context)
	}

	/**
	 * 初始化控件
	 */
	@Throws(IOException::class)
	fun initView(context: Context) {
		mContext = context
		mRootView = LayoutInflater.from(context).inflate(R.layout.layout_draw_canvas, null)
		bacView = mRootView!!.findViewById<ImageView>(R.id.bacView)

		imgUserIcon = mRootView!!.findViewById<ImageView>(R.id.imgUserIcon)
		tvUserName = mRootView!!.findViewById<TextView>(R.id.tvUserName)
		tvContent = mRootView!!.findViewById<TextView>(R.id.tvContent)
		imgQrCode = mRootView!!.findViewById<ImageView>(R.id.imgQrCode)


		// A blank name hides the name view, so it takes no space in the layout.
		if (AllUtlis.isNullString(dataCon.data.name)){
			tvUserName!!.visibility=View.GONE
		}else{
			tvUserName!!.visibility=View.VISIBLE
			tvUserName!!.text = dataCon.data.name
		}
		tvContent!!.text = dataCon.data.invitcode

		if (AllUtlis.isNullString(dataCon.data.query)){

		}else{
			// This writes back into the object passed to the constructor, so the caller's url
			// gains the query too; url a with query b becomes a?b.
			dataCon.data.url= dataCon.data.url+"?"+dataCon.data.query
		}
		// The QR code is drawn 200 pixels per side into imgQrCode, and the returned bitmap goes to
		// onSuccessQR before any image load starts.
		val bitmap = RxQRCode.builder(dataCon.data.url)
			.backColor(Color.WHITE)
			.codeColor(Color.BLACK)
			.codeSide(200)
			.into(imgQrCode)
		call?.onSuccessQR(bitmap)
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
		// Width is fixed at exactly 1080, while the height may be anything up to 1920.
		val muw = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
		val muh = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
		mRootView!!.measure(muw, muh)
		mRootView!!.layout(0, 0, muw, muh)

		// The avatar load is asynchronous; if the background arrives first, the poster shows
		// whatever imgUserIcon holds at that moment.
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
		// With no background image, or one that fails to load, onFail(404) is the only callback
		// and no poster is rendered.
		if (AllUtlis.isNullString(dataCon.data.bgimg)){
			call?.onFail(404,"背景图片为空")
		}else{
			Glide.with(mContext!!).asBitmap().load(dataCon.data.bgimg).into(object : SimpleTarget<Bitmap>() {
				override fun onResourceReady(
					resource: Bitmap,
					transition: Transition<in Bitmap>?
				) {
					bacView!!.setImageBitmap(resource)
					// Rendering happens only here, after the background bitmap is set, so the
					// background appears in the drawn poster.
					viewSaveToImage(mRootView!!)
				}

				override fun onLoadFailed(errorDrawable: Drawable?) {
					call?.onFail(404,"背景图片加载失败")
				}
			})
		}

	}


	fun viewSaveToImage(v: View): Bitmap? {
		val bmp = viewConversionBitmap(v)

		// The path argument is always empty; the caller gets the bitmap itself together with the
		// 1080x1920 size.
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
		// ARGB_8888 uses 4 bytes per pixel: 1080 x 1920 x 4 = 8,294,400 bytes, about 7.9 MB per
		// poster.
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
		@Throws(IOException::class)
		fun onSuccessQR(b: Bitmap)
		fun onFail(er:Int,msg:String)
	}

}
