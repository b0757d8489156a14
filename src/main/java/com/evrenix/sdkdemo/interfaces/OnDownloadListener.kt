package com.evrenix.sdkdemo.interfaces

import com.evrenix.sdkdemo.enty.http.base.AppUpdate

import java.io.File

/**
 * Receives the start, progress, success or failure of an update download.
 */
interface OnDownloadListener {
	/**
	 * 下载成功
	 */
	fun onDownloadSuccess(file: File)

	/**
	 * @param data 数据
	 */
	fun onDownloadStart(data: AppUpdate.Data?)

	/**
	 * @param progress
	 * 下载进度
	 */
	fun onDownloading(progress: Int)

	/**
	 * 下载异常
	 */
	fun onDownloadFailed(e: Exception)

	/**
	 * 没有新版本
	 */
	fun downLoadOK() {}

}
