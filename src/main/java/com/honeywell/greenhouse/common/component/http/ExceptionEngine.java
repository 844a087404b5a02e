/*
 * Turns any throwable from a network call into a ResponseThrowable that carries an Error code and
 * a message for display. handleException tests the failure in a fixed order: no connectivity
 * first, then HTTP status errors, server-reported errors, JSON parse errors, and finally
 * connection, SSL and timeout errors, so the first matching branch decides the code. For server
 * codes that end the session it also calls jump2Login, which clears the stored tokens, logs out
 * and opens LoginActivity over the current screen.
 */
package com.honeywell.greenhouse.common.component.http;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonParseException;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.ui.activity.LoginActivity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.AppContext;
import com.honeywell.greenhouse.common.utils.NetworkUtils;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;
import com.orhanobut.logger.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 异常处理工具类
 */
public class ExceptionEngine {

    /**
     * 错误码
     */
    public class Error {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORK_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;

        /**
         * 需要重新登录
         */
        public static final int NEED_RELOGIN = 600;
        /**
         * 权限不足
         */
        public static final int ACCESS_DENIED = 559;
        /**
         * Token已被移除
         */
        public static final int TOKEN_REMOVED = 557;
        /**
         * 需要刷新Token
         */
        public static final int TOKEN_NEED_REFRESH = 555;
        /**
         * Token无效
         */
        public static final int TOKEN_INVALID = 558;
        /**
         * Token过期
         */
        public static final int TOKEN_EXPIRED = 556;
        /**
         * Token不存在
         */
        public static final int TOKEN_NOT_FOUND = 554;

        /**
         * 用户名或密码错误
         */
        public static final int INVALID_USER_PASSWORD = 10002;


        /**
         * 物流单已删除
         */
        public static final int ORDER_DELETE = 14002;


    }


    /**
     * Standard HTTP status codes matched against HttpException.code(); in handleException each of
     * them, and any other status, ends in the same server-error message.
     */
    private static final int BAD_REQUEST = 400;
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;

    private static final int REQUEST_TIMEOUT = 408;

    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;



    /**
     * Each branch builds exactly one ResponseThrowable, so the result is never null. Most messages
     * come from AppContext string resources, but server errors keep the server's own text and
     * unknown errors keep e.getMessage(), which may be null.
     */
    public static ResponseThrowable handleException(Throwable e) {
        Logger.d(e);
        ResponseThrowable ex;
        // Connectivity is checked before the throwable's type, so while offline even a parse or
        // server error is reported as NETWORK_ERROR with common_network_error.
        if (! NetworkUtils.isNetworkAvailable()) {
            ex = new ResponseThrowable(e, Error.NETWORK_ERROR);
            String msg = AppContext.getInstance().getString(R.string.common_network_error);
            ex.setMessage(msg);
        } else if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new ResponseThrowable(e, Error.HTTP_ERROR);
            // Every status, listed or not, reaches the default label; for example both 404 and 503
            // give HTTP_ERROR with common_server_error.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex.setMessage(AppContext.getInstance().getString(R.string.common_server_error));
                    break;
            }
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // Unlike the other branches, the code here is the server's own, for example 14002 for
            // ORDER_DELETE, so callers can compare getCode() with the Error constants.
            ex = new ResponseThrowable(resultException, resultException.getCode());
            // Codes 558, 554, 556 and 600 all end the session with the common_login_overdue
            // message.
            if (resultException.getCode() == Error.TOKEN_INVALID
                    || resultException.getCode() == Error.TOKEN_NOT_FOUND
                    || resultException.getCode() == Error.TOKEN_EXPIRED
                    || resultException.getCode() == Error.NEED_RELOGIN) {
                Activity topActivity = ActivityUtils.getTopActivity();
                //Token过期
                ex.setMessage(AppContext.getInstance().getString(R.string.common_login_overdue));
                // When the top screen is ChangePhone2Activity, the message becomes
                // common_change_phone_success before the login jump.
                if (topActivity != null && "com.honeywell.greenhouse.driver.mine.ui.ChangePhone2Activity".equals(topActivity.getClass().getName())) {
                    ex.setMessage(AppContext.getInstance().getString(R.string.common_change_phone_success));
                }
                // The message chosen above travels to LoginActivity as the loginMessage extra.
                jump2Login(ex.getMessage());
            } else if (resultException.getCode() == Error.TOKEN_REMOVED) {
                //Token已失效，需要强制登出
                ex.setMessage(AppContext.getInstance().getString(R.string.common_login_other));
                jump2Login(ex.getMessage());
            } else {
                switch (resultException.getCode()) {

                    default:
                        // Any other server code keeps the message the server sent.
                        ex.setMessage(resultException.getMessage());
                }
            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponseThrowable(e, Error.PARSE_ERROR);
            ex.setMessage(AppContext.getInstance().getString(R.string.common_server_error));
        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, Error.NETWORK_ERROR);
            ex.setMessage(AppContext.getInstance().getString(R.string.common_server_error));
        } else if (e instanceof javax.net.ssl.SSLHandshakeException) {
            ex = new ResponseThrowable(e, Error.SSL_ERROR);
            ex.setMessage(AppContext.getInstance().getString(R.string.common_server_error));
        } else if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, Error.TIMEOUT_ERROR);
            ex.setMessage(AppContext.getInstance().getString(R.string.common_time_out));
        }else {
            Logger.d(e);
            // Any throwable not matched above becomes UNKNOWN.
            ex = new ResponseThrowable(e, Error.UNKNOWN);
            ex.setMessage(e.getMessage());
        }
        return ex;
    }

    /**
     * Sends the user back to LoginActivity with loginOverdue set to true and the given message.
     * When no top activity exists, nothing happens at all and the stored tokens are left in place.
     */
    private static void jump2Login(String message) {
        Logger.d((Object) "jump2Login");
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null) {
            PreferenceUtils.remove("accessToken");
            PreferenceUtils.remove("refreshToken");
            Intent intent = new Intent(topActivity, LoginActivity.class);
            intent.putExtra("loginOverdue", true);
            intent.putExtra("loginMessage", message);
            // logout() runs after the tokens are removed but before the login screen starts.
            BaseConfig.activityInterface.logout();
            // 司机端需要同时停止定位服务
            if (BaseConfig.APP_TYPE == 2) {
                Intent intent1 = new Intent();
                // The service is named by a class-name string, so if that class is renamed this
                // stopService call no longer matches any service and simply has no effect.
                intent1.setClassName(topActivity, "com.honeywell.greenhouse.driver.misc.service.LocationService");
                topActivity.stopService(intent1);
            }
            topActivity.startActivity(intent);
            // The transition must be set right after startActivity so that it applies to this
            // launch.
            topActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }



}
