/*
 * Builds one Retrofit instance per object on an OkHttp client with 30-second connect, read and
 * write timeouts. The client's first interceptor adds a bearer token from preferences and the
 * current language to every request, and response and local cache interceptors follow it. create
 * hands out service proxies from that instance. toObserver runs a service Observable on the io
 * scheduler, unwraps each ResponseResult into its data or a ServerException, and delivers the
 * result on the Android main thread.
 */
package com.honeywell.greenhouse.common.component.http;

import android.content.Context;

import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit基类
 */
public class BaseRetrofit {
    private final Retrofit retrofit;

    /**
     * @param url 服务器地址, 为空时用BaseConfig.BASE_URL
     * @param ip  未使用
     */
    public BaseRetrofit(Context context, String url, Map<String, String> ip) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token and language are looked up inside intercept, so each request
                        // carries the values current when it is sent, not those present when the
                        // client was built.
                        return chain.proceed(chain.request().newBuilder()
                                .header("Authorization", "Bearer " + PreferenceUtils.get("accessToken", ""))
                                .header("Accept-Language", BaseConfig.language)
                                .build());
                    }
                })
                .addInterceptor(new ResponseInterceptor(context))
                .addNetworkInterceptor(new LocalCacheInterceptor(context))
                .build();
        // A null url falls back to BaseConfig.BASE_URL; the Gson converter and RxJava2 adapter let
        // service methods return Observables of parsed JSON.
        retrofit = new Retrofit.Builder()
                .baseUrl(url == null ? BaseConfig.BASE_URL : url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 订阅请求: 取出ResponseResult的data, code不为0时转为ServerException
     */
    public void toObserver(Observable observable, Observer observer) {
        observable.map(new Function<ResponseResult, Object>() {
            @Override
            public Object apply(ResponseResult result) {
                // Throwing inside map makes RxJava route the ServerException, with the server's
                // code, to the observer's onError instead of onNext.
                if (!result.isOK()) {
                    throw new ServerException(result.code, result.message);
                }
                // RxJava 2 does not allow map to return null, so a null data is replaced by a bare
                // Object, and observers must accept that placeholder.
                return result.data != null ? result.data : new Object();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
