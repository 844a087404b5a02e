package com.honeywell.greenhouse.common.component.http;

import android.content.Context;

import com.honeywell.greenhouse.common.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.ab;
import okhttp3.d;
import okhttp3.u;
import okhttp3.z;

/**
 * 本地缓存拦截器
 */
public class LocalCacheInterceptor implements u {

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
    public ab intercept(u.a chain) throws IOException {
        z request = chain.a();

        // 判断是否有网络，有则去拉取网络数据
        if (NetworkUtils.isNetworkAvailable()) {
            ab response = chain.a(request);
            // read from cache for 60 s
            int maxAge = 60;
            return response.d()
                    .a("Pragma")
                    .a("Cache-Control")
                    .a("Cache-Control", "public, max-age=" + maxAge)
                    .a();
        } else {
            // tolerate 3-days stale
            int maxStale = 60 * 60 * 24 * 3;
            z.a builder = request.a();
            String cacheControl = d.b.toString();
            if (cacheControl.isEmpty()) {
                builder.b("Cache-Control");
            } else {
                builder.a("Cache-Control", cacheControl);
            }

            ab response = chain.a(builder.a());
            return response.d()
                    .a("Pragma")
                    .a("Cache-Control")
                    .a("Cache-Control", "public, only-if-cached, max-stale" + maxStale)
                    .a();
        }
    }
}
