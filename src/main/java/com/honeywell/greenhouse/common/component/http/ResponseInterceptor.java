/*
 * OkHttp interceptor that reads every response body and checks the server envelope for the
 * refresh-token code 555. If it finds that code, it gets a new access token through
 * RetrofitHelper, saves it, and replays the request once with a Bearer header. Otherwise it puts
 * the body it has already read back on the response. In both cases the first Set-Cookie header is
 * kept in BaseConfig.cookie, which getSessionCookie can later parse.
 */
package com.honeywell.greenhouse.common.component.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 响应拦截器
 *
 */
public class ResponseInterceptor implements Interceptor {

    private Context mContext;

    /**
     * 拦截器构造函数
     *  @param context 上下文
     */
    ResponseInterceptor(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        Gson gson = new Gson();
        // string() consumes the body stream, so the else branch must wrap bodyStr in a new body
        // before the response is returned.
        String bodyStr = originalResponse.body().string();
        //先通过通过ResponseResult判断请求是否成功，然后重新设置Body
        ResponseResult result = null;
        try {
            // A body that is not JSON leaves result null and passes through unchanged.
            result = gson.fromJson(bodyStr, ResponseResult.class);
        } catch (JsonParseException e) {
            Logger.d((Object) "response body is not json");
        }
        Response resultResponse;
        if (result != null && result.code == ExceptionEngine.Error.TOKEN_NEED_REFRESH){
            Logger.d((Object) "need refresh token");
            String token=  RetrofitHelper.getInstance().refreshToken();
            if (token != null) PreferenceUtils.put("accessToken", token);
            Request newRequest= addHeader(request, token);
            // The replayed response is returned without being checked again, and its body is not
            // reread.
            resultResponse = chain.proceed(newRequest);
        }else {
            Response.Builder responseBuilder = originalResponse.newBuilder();
            ResponseBody body = ResponseBody.create(null, bodyStr.getBytes());
            responseBuilder.body(body);
            // 重新构建响应返回
            resultResponse = responseBuilder.build();
        }
        if (!resultResponse.headers("Set-Cookie").isEmpty()) {
            // Only the first Set-Cookie header is stored; it overwrites any earlier value.
            BaseConfig.cookie = (String) resultResponse.headers("Set-Cookie").get(0);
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
            // Takes the value of the first cookie pair; for example, "JSESSIONID=abc; Path=/"
            // gives "abc". Null or empty input returns "".
            return cookie.split(";")[0].split("=")[1];
        }
        return "";
    }
    private Request addHeader(Request request,String accessToken) {
        return request.newBuilder().header("Authorization","Bearer " + accessToken).header("Accept-Language", BaseConfig.language)
                .build();
    }

}
