/*
 * On a code-0 open-game response, shows a reward toast and clears a stored preference. Failed
 * responses and errors are ignored.
 */
package com.evrenix.sdkdemo.http

import com.config.configure.utlis.RxSPTool
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.enty.http.gold.Opengame
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.utils.AllUtlis

class AllRequestOpengameCallback : RequestCall<Opengame.Response>() {
    override fun onNext(v: Opengame.Response) {
        if (v.code == 0) {
            AllUtlis.showToast("恭喜你获得推荐游戏基金5000金币")
            // The key starts with a space, so only reads using that exact string see the cleared
            // value.
            RxSPTool.putString(App.context, " Updatedpackage", "")
        }
    }

    override fun onError(t: Throwable) {
    }
}
