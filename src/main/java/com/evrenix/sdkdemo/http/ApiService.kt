/*
 * Declares the backend endpoints the app talks to as a Retrofit service interface. Every method is
 * a POST whose single @Body argument is a nested Request model, and whose Observable emits the
 * matching nested Response model. Code in this package does not call it directly: each XxxApiGet
 * class wraps one Request and, in onAction, calls one method here for HttpRequest to run, while
 * the XxxCall classes handle the emitted Response or error.
 */
package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.base.AppStart
import com.evrenix.sdkdemo.enty.http.base.AppUpdate
import com.evrenix.sdkdemo.enty.http.base.Configer
import com.evrenix.sdkdemo.enty.http.base.MemberDot
import com.evrenix.sdkdemo.enty.http.base.Reftoken
import com.evrenix.sdkdemo.enty.http.gold.AddGold
import com.evrenix.sdkdemo.enty.http.gold.Coinlist
import com.evrenix.sdkdemo.enty.http.gold.Getgoldkey
import com.evrenix.sdkdemo.enty.http.gold.Mycoin
import com.evrenix.sdkdemo.enty.http.gold.Opengame
import com.evrenix.sdkdemo.enty.http.gold.Tixian
import com.evrenix.sdkdemo.enty.http.gold.Wallet
import com.evrenix.sdkdemo.enty.http.users.Addfeedback
import com.evrenix.sdkdemo.enty.http.users.Authid
import com.evrenix.sdkdemo.enty.http.users.BindWx
import com.evrenix.sdkdemo.enty.http.users.Login
import com.evrenix.sdkdemo.enty.http.users.MemberSing
import com.evrenix.sdkdemo.enty.http.users.Phone
import com.evrenix.sdkdemo.enty.http.users.Phonesy
import com.evrenix.sdkdemo.enty.http.users.Sendmsg
import com.evrenix.sdkdemo.enty.http.users.ShareInvita
import com.evrenix.sdkdemo.enty.http.users.Wxtoken

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime, so every path here is relative and is resolved
 * against the base URL set on the Retrofit instance that creates it; a leading slash would instead
 * replace the base URL's path. Returning Observable only works if an RxJava 2 call adapter is
 * registered on that instance, and with it the request is not sent until something subscribes.
 * Paths mix the api/ and api/v2/ prefixes, so each must be copied exactly. tixianlst reuses
 * Coinlist.Request and Coinlist.Response with coinlist, so a change to those models affects both
 * endpoints.
 */
interface ApiService {

    /**
     * 更新APP版本
     *
     * @param data
     * @return
     */
    @POST("api/v2/app/update")
    fun appUpdate(@Body data: AppUpdate.Request): Observable<AppUpdate.Response>

    /**
     * 获取游戏功能配置列表
     *
     * @param data
     * @return
     */
    @POST("api/game/channel/config")
    fun getConfigEnty(@Body data: Configer.Request): Observable<Configer.Response>

    /**
     * 公共的配置
     *
     * @param data
     * @return
     */
    @POST("api/v2/dot/appstart")
    fun appStart(@Body data: AppStart.Request): Observable<AppStart.Response>

    /**
     * 登陆\注册
     *
     * @param data
     * @return
     */
    @POST("api/login")
    fun login(@Body data: Login.Request): Observable<Login.Response>

    /**
     * 获取验证码
     *
     * @param data
     * @return
     */
    @POST("api/sendmsg")
    fun sendmsg(@Body data: Sendmsg.Request): Observable<Sendmsg.Response>

    /**
     * 绑定手机登陆
     *
     * @param data
     * @return
     */
    @POST("api/bind/phone")
    fun phone(@Body data: Phone.Request): Observable<Phone.Response>

    /**
     * 声音一键登录绑定
     *
     * @param request
     * @return
     */
    @POST("api/bind/phonesy")
    fun phonesy(@Body request: Phonesy.Request): Observable<Phonesy.Response>

    /**
     * 微信登陆
     *
     * @param data
     * @return
     */
    @POST("api/wxtoken")
    fun getWxtoken(@Body data: Wxtoken.Request): Observable<Wxtoken.Response>

    /**
     * 微信登陆绑定手机
     *
     * @param data
     * @return
     */
    @POST("api/bind/wx")
    fun bindWx(@Body data: BindWx.Request): Observable<BindWx.Response>

    /**
     * token刷新
     *
     * @param data
     * @return
     */
    @POST("api/reftoken")
    fun reftoken(@Body data: Reftoken.Request): Observable<Reftoken.Response>

    /**
     * 添加金币
     *
     * @param data
     * @return
     */
    @POST("api/coin/get")
    fun addGold(@Body data: AddGold.Request): Observable<AddGold.Response>

    /**
     * 金币列表
     *
     * @param data
     * @return
     */
    @POST("api/coin/coinlist")
    fun coinlist(@Body data: Coinlist.Request): Observable<Coinlist.Response>

    /**
     * 用户金币
     *
     * @param data
     * @return
     */
    @POST("api/coin/mycoin")
    fun mycoin(@Body data: Mycoin.Request): Observable<Mycoin.Response>

    /**
     * 添加金币key
     *
     * @param d
     * @return
     */
    @POST("api/coin/getgoldkey")
    fun getgoldkey(@Body d: Getgoldkey.Request): Observable<Getgoldkey.Response>

    /**
     * 提现
     *
     * @param data
     * @return
     */
    @POST("api/coin/tixian")
    fun tixian(@Body data: Tixian.Request): Observable<Tixian.Response>

    /**
     * 提现列表
     *
     * @param data
     * @return
     */
    @POST("api/coin/tixianlst")
    fun tixianlst(@Body data: Coinlist.Request): Observable<Coinlist.Response>

    /**
     * 闯关打点
     *
     * @param data
     * @return
     */
    @POST("api/member/dot")
    fun memberDot(@Body data: MemberDot.Request): Observable<MemberDot.Response>

    /**
     * 分享邀请打点
     *
     * @param dot
     * @return
     */
    @POST("api/v2/member/invitacode")
    fun shareInvita(@Body dot: ShareInvita.Request): Observable<ShareInvita.Response>

    /**
     * 用户信息
     *
     * @param dot
     * @return
     */
    @POST("api/coin/wallet")
    fun wallet(@Body dot: Wallet.Request): Observable<Wallet.Response>

    /**
     * memberSing 签到
     */
    @POST("api/v2/member/sign")
    fun memberSing(@Body memberSing: MemberSing.Request): Observable<MemberSing.Response>

    /**
     * authId 认证
     */
    @POST("api/v2/member/authid")
    fun authid(@Body memberSing: Authid.Request): Observable<Authid.Response>

    /**
     * Posts Opengame.Request to the v2 member path; as with the other methods, a non-2xx status or
     * a body that fails to parse reaches subscribers through onError rather than onNext.
     */
    @POST("api/v2/member/opengame")
    fun opengame(@Body opengame: Opengame.Request): Observable<Opengame.Response>

    @POST("api/addfeedback")
    fun addfeedback(@Body opengame: Addfeedback.Request): Observable<Addfeedback.Response>
}
