/*
 * Contract for an ad loader that reports through an AdverCallback and loads each ad format from an
 * AdaveOpen request.
 */
package com.veltelin.advertisement.interfac

import com.veltelin.advertisement.enty.AdaveOpen

interface Adavert {
    fun setCallback(callback: AdverCallback)//设置回调
    fun loadSplash(data: AdaveOpen)//闪屏
    fun loadInterstitial(data: AdaveOpen)//插屏
    fun loadExcitation(data: AdaveOpen)//激励
    fun loadFullScreen(data: AdaveOpen)//全屏
    fun loadBanner(data: AdaveOpen)//banner
    fun loadNews(data: AdaveOpen)//信息流
    fun loadNativeAd(data: AdaveOpen)//原声自渲染
}
