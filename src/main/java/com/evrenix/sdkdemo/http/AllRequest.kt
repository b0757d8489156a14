/*
 * Wraps each backend call: a method fills a request entity from its arguments and
 * Configure.loginData, signs it through setTime and sends it with HttpRequest. It either hands the
 * caller's RequestCall straight through or wraps it to show toasts and update shared state first.
 * That state lives in Configure, HandelUser, H5Connect and RxSPTool preferences, and methods read
 * what others wrote there: "oldEmploy" is written by getConfigEnty and read by login, and "openid"
 * is written by bindWxLogin and read by reftoken. Calls chain: the WeChat flows run openWx,
 * getWxToken and getWxUser first, getgoldkey feeds addGold, and login reports through memberDot.
 */
package com.evrenix.sdkdemo.http

import android.content.Context

import com.bytedance.applog.GameReportHelper
import com.config.configure.base.Deploy
import com.config.configure.enty.LoginData
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.kwai.monitor.log.TurboAgent
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.enty.EntyBase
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
import com.evrenix.sdkdemo.interfaces.OnDownloadListener
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.interfaces.WxCallback
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.utils.HandelUser
import com.evrenix.sdkdemo.utils.UpdatedApk
import com.evrenix.sdkdemo.utils.WxUtlis
import com.evrenix.sdkdemo.webUtils.H5Connect

/**
 * The constructor is private, so the single instance comes from the companion's get(). The
 * companion's flags are static, so every caller shares them.
 */
class AllRequest private constructor() {
    companion object {
        /**
         * Reset to 0 in the onAction callback of the app_onload dot that memberDot sends after a
         * login.
         */
        var vs = 0f
        var ty = 0
        var isData = false
        var isConfig = false
        /**
         * True while a login request is in flight: login sets it before sending and clears it in
         * onAction. Writes are dropped while isConfig is true, so in that state the flag keeps
         * whatever value it already had.
         */
        var isLogin = false
            set(value) {
                if (!isConfig){
                    field=value
                }

            }
        /**
         * Created on first read by this getter, so get() below never finds it null.
         */
        private var instance: AllRequest? = null
            get() {
                if (field == null) {
                    field = AllRequest()
                }
                return field
            }
        /**
         * Synchronized on the companion, so two threads calling get() at once cannot both create
         * an instance through the lazy getter.
         */
        @Synchronized
        fun get(): AllRequest {
            return instance!!
        }

    }

    // receives the result of applying the server configuration
    var callBack: Deploy.CallBack = AllRequestCallBack()

    /**
     * Each request method here fills all its fields first and calls this last, just before
     * building the call, so handelSign runs after the millisecond timestamp is in place.
     */
    fun setTime(data: EntyBase) {
        data.time_stamp = System.currentTimeMillis().toString()
        data.handelSign()
    }
    fun getConfigEnty(call: RequestCall<Configer.Response>) {
        // Records when the configuration fetch started, under "Duration".
        RxSPTool.putLong(App.context,"Duration",System.currentTimeMillis())
        // A positive "Employ" value is copied to "oldEmploy", which login's onAction later sends
        // as the gametimes dot. For example, an Employ of 1800 becomes an oldEmploy of 1800, and
        // the next login reports times "1800". A zero or negative value leaves oldEmploy
        // unchanged.
        var time2 = RxSPTool.getLong(App.context,"Employ")
        if (time2>0){
            RxSPTool.putLong(App.context,"oldEmploy",time2)
        }
        val request = Configer.Request()
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.getConfigEnty(request) })
                .reques(object : RequestCall<Configer.Response>() {
                    override fun onNext(v: Configer.Response) {
                        // Only a zero code stores the response for H5Connect and applies its data
                        // through Deploy, which reports to the callBack field. The caller's onNext
                        // runs for every code.
                        if (v.code==0) {
                            H5Connect.configer =v
                            Deploy.get().deploy(v.data!!,callBack)
                        }
                        call.onNext(v)
                    }
                    override fun onError(t: Throwable) {
                        call.onError(t)
                    }
                    // The caller's onAction is not forwarded from this request.
                    override fun onAction() {
                    }
                })
    }

    /**
     * Used by both the WeChat login in bindWxLogin and the token login overload below, and both
     * arrive here with a fully built request.
     */
    fun login(data: Login.Request,call: RequestCall<Login.Response>?) {
        setTime(data)
        isLogin = true
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.login(data) })
                .reques(object : RequestCall<Login.Response>() {
                    override fun onNext(v: Login.Response) {
                        // The caller's onNext runs before anything is saved, so inside it
                        // HandelUser and Configure still hold the previous user and ad list. It
                        // also runs for nonzero codes.
                        call?.onNext(v)
                        if (v.code == 0) {
                            // An empty ad list keeps the existing Configure ads. Otherwise listAll
                            // is sorted by numeric priority, highest first, and priorities that
                            // are not integers parse to null and sort last: "3", "10", "x" becomes
                            // "10", "3", "x".
                            if (v.data.adconfig.ad.size>0){
                                Configure.data!!.ad =v.data.adconfig.ad
                                Configure.listAll =v.data.adconfig.ad.sortedByDescending { it.priority.toIntOrNull() }
                            }
                            // Stores AllUtlis.getTime() under "qiandao" when the response reports
                            // issignin 1.
                            if (v.data.signin.issignin==1){
                                RxSPTool.putString(App.context,"qiandao",AllUtlis.getTime())
                            }
                            HandelUser.get().saveUser(v.data!!)
                            // Sends the app_onload dot, whose completion resets vs.
                            memberDot("app_onload","")
                            // An isnew of 1 reports a registration to TurboAgent, when
                            // Configure.turboAgent allows it, and to GameReportHelper with
                            // "wechat", whichever login type produced the response.
                            if (v.data.isnew==1){
                                Configure.isnew = 1
                                if (Configure.turboAgent) {
                                    TurboAgent.onRegister()
                                }
                                GameReportHelper.onEventRegister("wechat", true)
                            }else{
                                // This is the seconds since firstlogin minus one day, so the
                                // next-day event fires only when the first login was between 24
                                // and 48 hours ago. A first login 30 hours ago gives 21600, inside
                                // the range; one 50 hours ago gives 93600, outside it. Each login
                                // inside that window reports again.
                                var time = System.currentTimeMillis()/1000-v.data.firstlogin-24*3600
                                if (time>0&&time<24*3600){
                                    if (Configure.turboAgent) {
                                        TurboAgent.onNextDayStay()
                                    }
                                }
                            }
                        } else {
                            // Failure codes only show v.msg here, because the caller already
                            // received the response above.
                            AllUtlis.showToast(v.msg)
                        }
                    }

                    override fun onError(t: Throwable) {
                        AllUtlis.showToast(t.message.toString())
                        call?.onError(t)
                    }

                    // The caller's onAction runs before the gametimes dot and before isLogin
                    // clears.
                    override fun onAction() {
                        call?.onAction()
                        var time2 = RxSPTool.getLong(App.context,"oldEmploy")
                        // The dot needs a positive stored oldEmploy and a logged-in uid. oldEmploy
                        // is not cleared here, so later logins send the same value until
                        // getConfigEnty copies a new positive Employ over it.
                        if (time2>0&&Configure.loginData.uid>0){
                            memberDot("gametimes",time2.toString())
                        }
                        isLogin = false
                    }
                })
    }

    /**
     * Exchanges the WeChat auth code through the backend. The caller sees every response in
     * onNext, whatever its code; errors are shown as a toast and forwarded, and onAction is not
     * forwarded.
     */
    fun getWxToken(code: String, call: RequestCall<Wxtoken.Response>?) {
        val request = Wxtoken.Request()
        request.code = code
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.getWxtoken(request) })
                .reques(object : RequestCall<Wxtoken.Response>() {
                    override fun onNext(v: Wxtoken.Response) {
                        call?.onNext(v)
                    }
                    override fun onError(t: Throwable) {
                        AllUtlis.showToast(t.message.toString())
                        call?.onError(t)
                    }
                    override fun onAction() {
                    }
                })
    }

    /**
     * Builds a LoginData holding only openid and access_token from the token response, with no
     * network call. Both callbacks run on the new thread, so the steps that follow in bindWx and
     * bindWxLogin start from that thread, not the caller's.
     */
    fun getWxUser(v: Wxtoken.Data,call: RequestCall<LoginData>) {
        Thread(Runnable {
            try {
                val data = LoginData()
                data.openid = v.openid
                data.access_token = v.access_token
                call.onNext(data)
            }catch (e :Exception){
                call.onError(e)
            }
        }).start()
    }

    /**
     * Never reports back, since it takes no callback. Each failure path falls back to login(null),
     * the token login overload, but only when a WeChat openid and access_token are stored.
     */
    fun reftoken() {
        // A bindphone of -1 skips the refresh entirely and goes straight to that fallback.
        if (Configure.loginData.bindphone==-1){
            var openid = RxSPTool.getString(App.context,"openid")
            var access_token = RxSPTool.getString(App.context,"access_token")
            if (!AllUtlis.isNullString(openid)&&!AllUtlis.isNullString(access_token)){
                login(null)
            }
            return
        }
        val request = Reftoken.Request()
        request.reftoken = Configure.loginData.reftoken
        request.token = Configure.loginData.token
        request.uid = Configure.loginData.uid
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.reftoken(request) })
                .reques(object : RequestCall<Reftoken.Response>() {
                    override fun onNext(v: Reftoken.Response) {
                        if (v.code == 0) {
                            // On success the refreshed data replaces the stored user through
                            // modifyUser.
                            HandelUser.get().modifyUser(v.data!!)
                        } else {
                            var openid = RxSPTool.getString(App.context,"openid")
                            var access_token = RxSPTool.getString(App.context,"access_token")
                            if (!AllUtlis.isNullString(openid)&&!AllUtlis.isNullString(access_token)){
                                login(null)
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        var openid = RxSPTool.getString(App.context,"openid")
                        var access_token = RxSPTool.getString(App.context,"access_token")
                        if (!AllUtlis.isNullString(openid)&&!AllUtlis.isNullString(access_token)){
                            login(null)
                        }
                    }

                    override fun onAction() {
                    }
                })
    }


    /**
     * A toast is shown for every response (fixed success text for code 0, the server's msg
     * otherwise), and then the caller gets the response.
     */
    fun sendmsg(phone: String,type:Int, call: RequestCall<Sendmsg.Response>) {
        val request = Sendmsg.Request()
        request.phone = phone
        request.typ = type
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.sendmsg(request) })
                .reques(object : RequestCall<Sendmsg.Response>() {
                    override fun onNext(v: Sendmsg.Response) {
                        if (v.code == 0) {
                            AllUtlis.showToast( "成功发送验证码")
                        } else {
                            AllUtlis.showToast(v.msg)
                        }
                        call.onNext(v)
                    }

                    override fun onError(t: Throwable) {
                        AllUtlis.showToast(t.message.toString())
                        call?.onError(t)
                    }

                    override fun onAction() {

                    }
                })
    }

    /**
     * The type argument is sent as the request's code field, alongside the phone number.
     */
    fun phone(phone: String,type: String, call: RequestCall<Phone.Response>) {
        val request = Phone.Request()
        request.phone = phone
        request.code = type
        request.setUid(Configure.loginData.uid)
        request.token = Configure.loginData.token
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.phone(request) })
                .reques(object : RequestCall<Phone.Response>() {
                    override fun onNext(v: Phone.Response) {
                        // Success marks the phone as bound and saves the user before the
                        // phonetoken step.
                        if (v.code == 0) {
                           AllUtlis.showToast( "成功绑定手机号")
                            Configure.loginData.bindphone =1
                            HandelUser.get().modifyUser()
                            // An empty phonetoken still overwrites the stored one with an empty
                            // string, so no earlier token survives a successful bind.
                            if (!AllUtlis.isNullString(v.data.phonetoken)){
                                RxSPTool.putString(App.context,"phonetoken",v.data.phonetoken)
                            }else{
                                RxSPTool.putString(App.context,"phonetoken","")
                            }
                            // A positive usename is copied into loginData and the user is saved a
                            // second time.
                            if (v.data.usename>0){
                                Configure.loginData.usename =v.data.usename
                                HandelUser.get().modifyUser()
                            }

                        } else {
                            AllUtlis.showToast(v.msg)
                        }
                        call.onNext(v)
                    }

                    override fun onError(t: Throwable) {
                        AllUtlis.showToast(t.message.toString())
                        call?.onError(t)
                    }

                    override fun onAction() {

                    }
                })
    }

    /**
     * The phone argument is sent as the request's phonetoken, together with the current uid and
     * token.
     */
    fun phonesy(phone: String, call: RequestCall<Phonesy.Response>?) {
        val request = Phonesy.Request()
        request.setUid(Configure.loginData.uid)
        request.token = Configure.loginData.token
        request.phonetoken = phone
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.phonesy(request) })
                .reques(object : RequestCall<Phonesy.Response>() {
                    override fun onNext(v: Phonesy.Response) {
                        if (v.code == 0) {
                            AllUtlis.showToast("恭喜获取1元红包")
                            // A positive sdkid replaces the stored user's uid, and sdkdata
                            // replaces its token, before saving. A zero or negative sdkid leaves
                            // the user unchanged.
                            if (v.data.sdkid>0){
                                HandelUser.get().getUser().uid = v.data.sdkid
                                HandelUser.get().getUser().token = v.data.sdkdata
                                HandelUser.get().modifyUser()
                            }
                        } else {
                            AllUtlis.showToast(v.msg)
                        }
                        call?.onNext(v)
                    }

                    override fun onError(t: Throwable) {
                        AllUtlis.showToast(t.message.toString())
                        call?.onError(t)
                    }
                    override fun onAction() {

                    }
                })
    }

    /**
     * key is sent as goldkey and type as typ, with the current user's uid and token.
     */
    fun addGold(key: String,type:Int, call: RequestCall<AddGold.Response>) {
        val request = AddGold.Request()
        request.typ = type
        request.token = Configure.loginData.token
        request.uid = Configure.loginData.uid
        request.goldkey = key
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.addGold(request) })
                .reques(object : RequestCall<AddGold.Response>() {
                    override fun onNext(v: AddGold.Response) {
                        if (v.code == 0) {
                           // Which success toast appears depends on whether realted is positive.
                           if (v.data.realted>0){
                               AllUtlis.showToast( "领取世界杯红包成功")
                           }else {
                               AllUtlis.showToast("成功领取游戏时长金币")
                           }
                        } else {
                            // Code 8 fails without a toast, and every other failure shows the
                            // server's msg. The caller gets the response in all cases.
                            if (v.code != 8) {
                                AllUtlis.showToast(v.msg)
                            }
                        }
                        call.onNext(v)
                    }

                    override fun onError(t: Throwable) {
                        AllUtlis.showToast(t.message.toString())
                        call?.onError(t)
                    }

                    override fun onAction() {

                    }
                })
    }

    /**
     * Fetches a goldkey and spends it through addGold, so the caller receives an AddGold response
     * either way. The key argument becomes addGold's typ: getgoldkey(3, call) sends the fetched
     * goldkey with typ 3.
     */
    fun getgoldkey(key: Int, call: RequestCall<AddGold.Response>) {
        val request = Getgoldkey.Request()
        request.token = Configure.loginData.token
        request.uid = Configure.loginData.uid
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.getgoldkey(request) })
                .reques(object : RequestCall<Getgoldkey.Response>() {
                    override fun onNext(v: Getgoldkey.Response) {
                        if (v.code == 0) {
                            addGold(v.data.goldkey,key,call)
                        } else {
                            // A failed key fetch becomes an AddGold.Response with the same code
                            // and msg, without going through addGold's toasts.
                            var re = AddGold.Response()
                            re.code = v.code
                            re.msg = v.msg
                            call.onNext(re)
                        }
                    }

                    override fun onError(t: Throwable) {
                        call?.onError(t)
                    }
                })
    }

    /**
     * Only a zero code reaches the caller. Other codes just show a toast, so the caller gets
     * neither onNext nor onError for them.
     */
    fun mycoin(call: RequestCall<Mycoin.Response>?) {
        val request = Mycoin.Request()
        request.token = Configure.loginData.token
        request.uid = Configure.loginData.uid
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.mycoin(request) })
                .reques(object : RequestCall<Mycoin.Response>() {
                    override fun onNext(v: Mycoin.Response) {
                        if (v.code == 0) {
                            call?.onNext(v)
                        } else {
                            AllUtlis.showToast(v.msg)
                        }
                    }

                    override fun onError(t: Throwable) {
                        AllUtlis.showToast(t.message.toString())
                        call?.onError(t)
                    }

                    override fun onAction() {

                    }
                })
    }
    /**
     * This method and the ones down to tixian pass the caller's callback straight to HttpRequest,
     * with no toasts or state changes.
     */
    fun wallet(call: RequestCall<Wallet.Response>) {
        val request = Wallet.Request()
        request.token = Configure.loginData.token
        request.uid = Configure.loginData.uid
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.wallet(request) }).reques(call)
    }
    /**
     * The page size is fixed at 20, and num is sent unchanged as start.
     */
    fun coinlist(num:Int, call: RequestCall<Coinlist.Response>) {
        val request = Coinlist.Request()
        request.token = Configure.loginData.token
        request.uid = Configure.loginData.uid
        request.number = 20
        request.start = num
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.coinlist(request) }).reques(call)
    }
    /**
     * Uses the same request entity and paging as coinlist, sent to the tixianlst endpoint.
     */
    fun tixianlst(num:Int, call: RequestCall<Coinlist.Response>) {
        val request = Coinlist.Request()
        request.token = Configure.loginData.token
        request.uid = Configure.loginData.uid
        request.number = 20
        request.start = num
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.tixianlst(request) }).reques(call)
    }
    fun tixian(money:Int, call: RequestCall<Tixian.Response>) {
        val request = Tixian.Request()
        request.token = Configure.loginData.token
        request.uid = Configure.loginData.uid
        request.money = money
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.tixian(request) }).reques(call)
    }

    /**
     * The caller builds the request, and only the timestamp and signature are added here.
     */
    fun addfeedback(data:Addfeedback.Request, call: RequestCall<Addfeedback.Response>) {
        setTime(data)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.addfeedback(data) }).reques(call)
    }

    /**
     * The caller's onNext runs for every code, after the sign-in handling below has started.
     */
    fun memberSing( call: RequestCall<MemberSing.Response>?) {
        var request = MemberSing.Request()
        request.token = Configure.loginData.token
        request.setUid(Configure.loginData.uid)
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.memberSing(request) })
                .reques(object : RequestCall<MemberSing.Response>() {
                    override fun onNext(v: MemberSing.Response) {
                        // After a successful sign-in, a sign of 0 becomes 1 and the user is saved.
                        // A sign of 1 or 2 then triggers getConfigEnty, whose own handler applies
                        // the new configuration while this empty callback ignores the result. Any
                        // other sign value skips the refetch.
                        if (v.code == 0) {
                            var login = Configure.loginData
                            if (login.sign==0){
                                login.sign = 1
                            }
                            HandelUser.get().modifyUser()
                            if (login.sign==1||login.sign==2){
                                getConfigEnty(object : RequestCall<Configer.Response>() {
                                    override fun onNext(v: Configer.Response) {

                                    }

                                    override fun onError(t: Throwable) {

                                    }

                                    override fun onAction() {

                                    }

                                })
                            }
                        } else {
                            AllUtlis.showToast(v.msg)
                        }
                        call?.onNext(v)
                    }

                    override fun onError(t: Throwable) {
                        AllUtlis.showToast(t.message.toString())
                        call?.onError(t)
                    }

                    override fun onAction() {

                    }
                })
    }

    /**
     * The flow is WeChat auth, then token exchange, then the local LoginData copy, then the bind
     * request. An error in any step reaches the caller's onError.
     */
    fun bindWx( call: RequestCall<BindWx.Response>?) {
        // Failures reported by openWx itself only show msg as a toast and do not reach the caller.
        WxUtlis.get().openWx(object :WxCallback {
            override fun onAction(access: String, msg: String) {
                getWxToken(access, object : RequestCall<Wxtoken.Response>() {
                    override fun onNext(v: Wxtoken.Response) {
                        getWxUser(v.data!!,object : RequestCall<LoginData>() {
                            override fun onNext(v: LoginData) {
                                var request = BindWx.Request()
                                request.openid = v.openid
                                // token carries the WeChat access token, and token_uid carries the
                                // app's own login token.
                                request.token = v.access_token
                                // nickname and headimgurl come from the LoginData that getWxUser
                                // built, which fills only openid and access_token.
                                request.nickname = v.nickname
                                request.headimgurl = v.headimgurl
                                request.setUid(Configure.loginData.uid)
                                request.token_uid = Configure.loginData.token
                                setTime(request)
                                HttpRequest.init().setOBser(HttpRequest.ApiGET { it.bindWx(request) })
                                        .reques(object : RequestCall<BindWx.Response>() {
                                            override fun onNext(v: BindWx.Response) {
                                                // Success sends the bindwechat dot and copies the
                                                // server's nickname and avatar into the saved user.
                                                // A nonzero code still reaches the caller through
                                                // onNext, not onError.
                                                if (v.code==0){
                                                    AllUtlis.showToast("绑定微信成功")
                                                    memberDot("bindwechat","")
                                                    var login = Configure.loginData
                                                    login.nickname = v.data!!.nickname
                                                    login.headimgurl = v.data!!.headimgurl
                                                    HandelUser.get().modifyUser()
                                                }else{
                                                    AllUtlis.showToast(v.msg)
                                                }
                                                call?.onNext(v)
                                            }

                                            override fun onError(t: Throwable) {
                                                call?.onError(t)
                                            }

                                            override fun onAction() {

                                            }
                                        })
                            }

                            override fun onError(t: Throwable) {
                                call?.onError(t)
                            }

                            override fun onAction() {

                            }
                        })
                    }

                    override fun onError(t: Throwable) {
                        call?.onError(t)
                    }

                    override fun onAction() {

                    }
                })
            }

            override fun onError(msg: String?) {
                AllUtlis.showToast(msg!!)
            }

        })
    }
    /**
     * Runs the same WeChat steps as bindWx, but ends in a full login with typ 6 carrying openid
     * and access_token, so login's ad, user-saving and dot handling all apply.
     */
    fun bindWxLogin( call: RequestCall<Login.Response>?) {
        WxUtlis.get().openWx(object :WxCallback {
            override fun onAction(access: String, msg: String) {
                getWxToken(access, object : RequestCall<Wxtoken.Response>() {
                    override fun onNext(v: Wxtoken.Response) {
                        getWxUser(v.data!!,object : RequestCall<LoginData>() {
                            override fun onNext(v: LoginData) {
                                var request = Login.Request()
                                request.typ = 6
                                var data = Login.Wx()
                                data.openid = v.openid
                                data.access_token = v.access_token
                                request.logindata =data
                                // Unlike the token login overload, this request also carries
                                // gameid, deviceid and oaid.
                                request.net = AllUtlis.getNetWorkType(App.context!!)
                                request.mac = AllUtlis.getMacAddress(App.context!!)
                                request.imei = AllUtlis.getIMEI(App.context!!) ?: ""
                                request.gameid = Configure.gameid
                                request.deviceid = AllUtlis.getAndroidId(App.context!!)
                                request.oaid = App.oaid
                                login(request, object : RequestCall<Login.Response>() {
                                    override fun onNext(r: Login.Response) {
                                        // reftoken's fallback login reads these once a refresh is refused
                                        if (r.code == 0) {
                                            RxSPTool.putString(App.context, "openid", v.openid)
                                            RxSPTool.putString(App.context, "access_token", v.access_token)
                                        }
                                        call?.onNext(r)
                                    }
                                    override fun onError(t: Throwable) {
                                        call?.onError(t)
                                    }
                                    override fun onAction() {
                                        call?.onAction()
                                    }
                                })
                            }

                            override fun onError(t: Throwable) {
                                call?.onError(t)
                            }

                            override fun onAction() {

                            }
                        })
                    }

                    override fun onError(t: Throwable) {
                        call?.onError(t)
                    }

                    override fun onAction() {

                    }
                })
            }

            // As in bindWx, an openWx failure shows a toast and the caller is not told.
            override fun onError(msg: String?) {
                AllUtlis.showToast(msg!!)
            }

        })
    }

    /**
     * Does nothing, with no callback at all, unless the current process is named
     * "com.evrenix.szllx". Otherwise it logs in with typ 7 using the token and uid already held by
     * HandelUser, and reftoken relies on this path to re-establish a session.
     */
    fun login(call: RequestCall<Login.Response>?){
        if (!AllUtlis.getProcessName(App.context!!).equals("com.evrenix.szllx")) {
            return
        }
        var request = Login.Request()
        request.typ = 7
        request.logindata = Login.Token()
        (request.logindata!! as Login.Token).token = HandelUser.get().getUser().token
        (request.logindata!! as Login.Token).setUid(HandelUser.get().getUser().uid)
        request.net = AllUtlis.getNetWorkType(App.context!!)
        request.mac = AllUtlis.getMacAddress(App.context!!)
        request.imei = AllUtlis.getIMEI(App.context!!) ?: ""
        login(request,call)
    }

    /**
     * A fire-and-forget event report: results and errors are ignored, and only an app_onload dot
     * does anything on completion.
     */
    fun memberDot(value:String,time:String){
        val request = MemberDot.Request()
        request.uid = Configure.loginData.uid
        request.token = Configure.loginData.token
        request.net = AllUtlis.getNetWorkType(App.context!!)
        request.mac = AllUtlis.getMacAddress(App.context!!)
        request.androidid = AllUtlis.getAndroidId(App.context!!)
        // The first two entries of getDeviceIdIMEIs fill imei and imei1. A missing or null entry
        // becomes an empty string, so an empty list sends both fields empty.
        var list =AllUtlis.getDeviceIdIMEIs(App.context!!)
        request.imei = if (list.size>0&&list[0]!=null) list[0] else ""
        request.imei1 = if (list.size>1&&list[1]!=null) list[1] else ""
        request.oaid = App.oaid
        request.deviceid = AllUtlis.getAndroidId(App.context!!)
        request.dottype = value
        // An empty time leaves times at the entity's default. login passes "" for app_onload and
        // the stored oldEmploy for gametimes.
        if (!AllUtlis.isNullString(time)){
            request.times = time
        }
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.memberDot(request) })
                .reques(object : RequestCall<MemberDot.Response>() {
                    override fun onNext(v: MemberDot.Response) {

                    }

                    override fun onError(t: Throwable) {

                    }

                    override fun onAction() {
                        if (value.equals("app_onload")){
                            vs = 0f
                        }
                    }
                })
    }
    /**
     * Sends device identifiers only, with no uid or token. A zero code copies isfuli onto the
     * stored user and saves it, and failures are ignored.
     */
    fun appStart(){
        val request = AppStart.Request()
        request.androidid = AllUtlis.getAndroidId(App.context!!)
        var list =AllUtlis.getDeviceIdIMEIs(App.context!!)
        request.imei = if (list.size>0&&list[0]!=null) list[0] else ""
        request.imei1 = if (list.size>1&&list[1]!=null) list[1] else ""
        request.oaid = App.oaid
        request.deviceid = AllUtlis.getAndroidId(App.context!!)
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.appStart(request) })
                .reques(object : RequestCall<AppStart.Response>() {
                    override fun onNext(v: AppStart.Response) {
                        if (v.code ==0){
                            HandelUser.get().getUser().isfuli = v.data.isfuli
                            HandelUser.get().modifyUser()
                        }
                    }

                    override fun onError(t: Throwable) {

                    }

                    override fun onAction() {

                    }
                })
    }
    /**
     * The dialog opens, through DioloUp.showUpdate with the download listener, only for a zero
     * code with a newer server version.
     */
    fun appUpdate(context: Context, call: OnDownloadListener){
        val request = AppUpdate.Request()
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.appUpdate(request) })
                .reques(object : RequestCall<AppUpdate.Response>() {
                    override fun onNext(v: AppUpdate.Response) {

                        if (v.code ==0){
                            // The versions are compared part by part, so 1.10 is above 1.9; the
                            // float form, "2.1.5" as 2.15, goes to the dialog.
                            var vero = UpdatedApk.get().versionName2float(v.data!!.ver)
                            // mstup 2 offers an optional update and mstup 1 a forced one. Any
                            // other mstup shows nothing and does not call downLoadOK. downLoadOK
                            // is called only when there is no newer version.
                            if (UpdatedApk.get().compareVersion(v.data!!.ver, AllUtlis.getVersionName(context)) > 0){
                                if (v.data!!.mstup==2){
                                    // isMustUp records whether the dialog being shown is the
                                    // forced kind.
                                    AllUtlis.isMustUp =false
                                    DioloUp.showUpdate(context,vero,v.data!!.url,v.data!!.des,
                                            call,false)
                                }else if (v.data!!.mstup==1){
                                    AllUtlis.isMustUp =true
                                    DioloUp.showUpdate(context,vero,v.data!!.url,v.data!!.des,
                                            call,true)
                                }
                            }else call.downLoadOK()
                        }
                    }

                    // A failed request is silent and does not call downLoadOK, so the listener
                    // hears nothing; the same holds for a nonzero code.
                    override fun onError(t: Throwable) {

                    }

                    override fun onAction() {

                    }
                })
    }
    /**
     * The caller receives onNext for every code, but errors are only shown as a toast and never
     * forwarded.
     */
    fun shareInvita( call: RequestCall<ShareInvita.Response>?) {
        var request = ShareInvita.Request()
        request.token = Configure.loginData.token
        request.uid = Configure.loginData.uid
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.shareInvita(request) })
                .reques(object : RequestCall<ShareInvita.Response>() {
                    override fun onNext(v: ShareInvita.Response) {
                        call?.onNext(v)
                    }

                    override fun onError(t: Throwable) {
                        AllUtlis.showToast(t.message.toString())
                    }

                    override fun onAction() {

                    }
                })
    }
    /**
     * Reports the opened package name with the user's uid and token. The response is ignored, and
     * only errors show a toast.
     */
    fun opengame(page:String) {
        val request = Opengame.Request()
        request.packname = page
        request.token = Configure.loginData.token
        request.uid = Configure.loginData.uid
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.opengame(request) })
                .reques(object : RequestCall<Opengame.Response>() {
                    override fun onNext(v: Opengame.Response) {
                    }

                    override fun onError(t: Throwable) {
                        AllUtlis.showToast(t.message.toString())
                    }

                    override fun onAction() {

                    }
                })
    }
    /**
     * name is sent as realname and code as cardno, and the caller's callback receives the raw
     * result.
     */
    fun authid(name:String,code:String, call: RequestCall<Authid.Response>) {
        val request = Authid.Request()
        request.token = Configure.loginData.token
        request.setUid(Configure.loginData.uid)
        request.realname = name
        request.cardno = code
        setTime(request)
        HttpRequest.init().setOBser(HttpRequest.ApiGET { it.authid(request) }).reques(call)
    }


}
