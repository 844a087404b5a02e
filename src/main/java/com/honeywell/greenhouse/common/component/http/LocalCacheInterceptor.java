package com.honeywell.greenhouse.common.component.http;

import android.content.Context;

import com.honeywell.greenhouse.common.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 本地缓存拦截器
 */
public class LocalCacheInterceptor implements Interceptor {

    private Context mContext;

    /**
     * 本地缓存拦截器构造函数
     *
     * @param context 上下文
     */
    public LocalCacheInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // 判断是否有网络，有则去拉取网络数据
        if (NetworkUtils.isNetworkAvailable()) {
            Response response = chain.proceed(request);
            // read from cache for 60 s
            int maxAge = 60;
            // Rewriting the headers lets OkHttp's cache keep this reply for maxAge seconds even if
            // the server said otherwise.
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .build();
        } else {
            // tolerate 3-days stale
            int maxStale = 60 * 60 * 24 * 3;
            Request.Builder builder = request.newBuilder();
            // FORCE_CACHE makes OkHttp answer only from its cache; with no stored reply, the call
            // gets a 504 response instead of reaching the network.
            String cacheControl = CacheControl.FORCE_CACHE.toString();
            if (cacheControl.isEmpty()) {
                builder.removeHeader("Cache-Control");
            } else {
                builder.header("Cache-Control", cacheControl);
            }

            Response response = chain.proceed(builder.build());
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, only-if-cached, max-stale" + maxStale)
                    .build();
        }
    }
}
