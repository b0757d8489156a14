/*
 * Runs Retrofit API calls through one shared instance and hands the results to an HttpData
 * callback. The constructor rebuilds the Retrofit client, creates the ApiService and restores
 * cached login data, which is used to check whether the token is about to expire. setOBser first
 * checks the token, then stores the observable built by the ApiGET callback. reques subscribes to
 * that stored observable, so setOBser must be called before it. Work runs on the io scheduler,
 * results arrive on the main thread, and errors pass through ExceptionHandle.
 */
package com.evrenix.sdkdemo.http;

import android.util.Log;

import com.config.configure.enty.LoginData;
import com.config.configure.utlis.RxSPTool;
import com.google.gson.Gson;
import com.likes.running.http.RetrofitClient;
import com.orhanobut.logger.Logger;
import com.evrenix.sdkdemo.App;
import com.evrenix.sdkdemo.app.login.activity.WxLoginActivity;
import com.evrenix.sdkdemo.enty.IResponse;
import com.evrenix.sdkdemo.interfaces.HttpData;
import com.evrenix.sdkdemo.utils.AllUtlis;
import com.veltelin.mvvm.base.AppManager;
import com.veltelin.mvvm.http.ExceptionHandle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class HttpRequest<V extends IResponse> {
    private static HttpRequest httpRequest;
    private ApiService apiService;
    private Observable observable;
    private LoginData loginData;
    private boolean isReftoken=false;
    private HttpData httpData;
    private HttpRequest(){
        RetrofitClient.Companion.clean();
        apiService=RetrofitClient.Companion.getInstance().create(ApiService.class);
        String json=RxSPTool.readJSONCache(App.Companion.getContext(), "login");
        // Cached JSON is parsed only when it is longer than four characters. Otherwise loginData
        // stays null and isTokenTime does nothing.
        if (!AllUtlis.INSTANCE.isNullString(json)&&json.length()>4){
            loginData=new Gson().fromJson(json,LoginData.class);
        }
    }

    public void setLoginData(LoginData loginData) {
        this.loginData = loginData;
    }

    public HttpRequest setOBser(ApiGET get) {

        // isTokenTime sets isReftoken before it starts any refresh, so a nested setOBser call made
        // during that time skips the check. The flag is cleared once the observable is stored.
        if (!isReftoken){
            isTokenTime();
        }
        observable=get.onAction(apiService);
        isReftoken=false;
        // Returns the static instance, not this; the two differ once cloneHttpRequest has replaced
        // it.
        return httpRequest;
    }

    public void reques(HttpData httpData) {

        observable.compose(new ObservableTransformer(){

            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }).compose(new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // Every error is converted by ExceptionHandle before it reaches httpData.onError.
                return upstream.onErrorResumeNext(new HttpResponseFunc<V>());
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                httpData.onStart(disposable);
            }
        }).subscribe(new Consumer<V>() {
            @Override
            public void accept(V v) throws Exception {
                // 1008: the user has to log in again
                if (v.getCode()==1008){
                    AllUtlis.INSTANCE.showToast(v.getMsg());
                    AppManager.getAppManager().startActivity(WxLoginActivity.class);
                }else {
                    // A 1008 response never reaches onNext, but onAction still runs when the
                    // stream completes.
                    httpData.onNext(v);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.e("sample_http"+throwable.getMessage());
                httpData.onError(throwable);

            }
        },new Action(){
            @Override
            public void run() throws Exception {
                Log.e("sample_http",""+new Date().getTime());
                httpData.onAction();
            }
        });
    }

    public static HttpRequest init() {

        if (httpRequest==null){
            httpRequest=new HttpRequest();
        }
        return httpRequest;
    }
    public interface ApiGET<T> {
        Observable<T> onAction(ApiService apiService);
    }
    // Refreshes the token when it expires within the next hour
    private void isTokenTime( ){
        isReftoken=true;
        if (loginData==null){
            return;
        }
        long nowTime=new Date().getTime()/1000;
        // expire is compared in seconds. For example, with expire = 1,700,000,000, a refresh
        // starts once the current time passes 1,699,996,400.
        if (nowTime>loginData.getExpire()-3600){
            AllRequest.Companion.get().reftoken();
        }
    }

    public static void cloneHttpRequest() {
        // Always builds a fresh instance, which re-reads the cached login data and cleans and
        // recreates the client. Code that still holds the old instance keeps using it.
        httpRequest =new HttpRequest();
    }

    private static class HttpResponseFunc<T> implements Function<Throwable, Observable<T>> {
        @Override
        public Observable<T> apply(Throwable throwable) {
            return Observable.error(ExceptionHandle.handleException(throwable));
        }
    }
}
