package com.config.configure.enty

/**
 * The logged-in user as the server's login, bind and token replies give it, and as the app keeps
 * it (HandelUser stores it as JSON under "login").
 */
class LoginData {
    /**
     * Every field starts at zero, empty or a new object, so none is null on a fresh instance
     * except query.
     */
    var uid = 0
    var token = ""
    var reftoken = ""
    /** Token expiry, in seconds since the epoch. */
    var expire = 0L
    var usename = 0
    var isnew = 0
    var firstlogin = 0
    /** 1 when a phone is bound, -1 for a user that never refreshes its token. */
    var bindphone = 0
    var bindwx = 0
    var openid = ""
    var access_token = ""
    var unionid = ""
    var nickname = ""
    var headimgurl = ""
    var sex = 0
    var city = ""
    var province = ""
    var country = ""
    var privilege = arrayListOf<String>()
    /**
     * The one nullable field, so readers must check it before use.
     */
    var query: String? = ""
    /** 1 once the daily sign-in moved on; 2 after that. */
    var sign = 0
    var isfuli = 0
    /**
     * The nested objects start as fresh instances, so a new LoginData needs no null checks on
     * them.
     */
    var wx = Wx()
    var signin = Sing()
    var adconfig = ConfigEnty()

    /** The WeChat account behind the user. */
    class Wx {
        var openid = ""
        var access_token = ""
        var nickname = ""
        var headimgurl = ""
    }

    /** The user's sign-in record. */
    class Sing {
        var issignin = 0
        var alldays = 0
    }
}
