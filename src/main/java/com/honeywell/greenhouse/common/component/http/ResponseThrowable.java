/*
 * Exception that holds the error code and display message built by ExceptionEngine, with the
 * original throwable as its cause.
 */
package com.honeywell.greenhouse.common.component.http;

public class ResponseThrowable extends Exception {
    /**
     * 错误码
     */
    private int mCode;
    /**
     * 错误描述
     */
    private String mMessage;

    /**
     * 服务器返回的错误异常类构造函数
     *  @param throwable 错误
     * @param code 错误码
     */
    public  ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        mCode = code;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * Returns only the text passed to setMessage, never the cause's message; it is null until
     * setMessage runs.
     */
    @Override
    public String getMessage() {
        return mMessage;
    }


    public int getCode() {
        return mCode;
    }

}
