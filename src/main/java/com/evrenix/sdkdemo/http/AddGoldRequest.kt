/*
 * Builds the gold-add GET call by passing the stored request to the service; a null service or
 * request throws.
 */
package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.enty.http.gold.AddGold

import io.reactivex.Observable

class AddGoldRequest(var data: AddGold.Request?) : HttpRequest.ApiGET<AddGold.Response> {
    override fun onAction(service: ApiService?): Observable<AddGold.Response> {
        return service!!.addGold(data!!)
    }
}
