package com.honeywell.greenhouse.common.component.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;
import com.orhanobut.logger.d;

import java.io.IOException;

import okhttp3.ab;
import okhttp3.ac;
import okhttp3.u;
import okhttp3.z;

/**
 * 响应拦截器
 *
 */
public class ResponseInterceptor implements u {

    private Context mContext;

    /**
     * 拦截器构造函数
     *  @param context 上下文
     */
    ResponseInterceptor(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public ab intercept(u.a chain) throws IOException {
        z request = chain.a();
        ab originalResponse = chain.a(request);
        Gson gson = new Gson();
        String bodyStr = originalResponse.g.string();
        //先通过通过ResponseResult判断请求是否成功，然后重新设置Body
        ResponseResult result = gson.fromJson(bodyStr, ResponseResult.class);
        ab resultResponse;
        if (result.code ==555){
            d.a((Object) "need refresh token");
            String token=  RetrofitHelper.getInstance().refreshToken();
            PreferenceUtils.put("accessToken", token);
            z newRequest= addHeader(request, token);
            resultResponse = chain.a(newRequest);
        }else {
            ab.a responseBuilder = originalResponse.d();
            ac body = ac.create(null, bodyStr.getBytes());
            responseBuilder.g = body;
            // 重新构建响应返回
            resultResponse = responseBuilder.a();
        }
        if (!resultResponse.a("Set-Cookie").isEmpty()) {
            BaseConfig.cookie = (String) resultResponse.a("Set-Cookie").get(0);
        }
        return resultResponse;
    }

    /**
     * 从 cookie 中 获取  JSESSIONID 用于 H5 单点登录
     * @param cookie SET-COOKIE header
     * @return JSESSIONID, if not found ,return empty String
     */
    public static String getSessionCookie(String cookie){
        if (!TextUtils.isEmpty(cookie)){
            return cookie.split(";")[0].split("=")[1];
        }
        return "";
    }
    private z addHeader(z request,String accessToken) {
        return request.a().a("Authorization","Bearer " + accessToken).a("Accept-Language", BaseConfig.language)
                .a();
    }

}
