/*
 * Runtime error that carries the numeric code and message of a failed server response;
 * BaseRetrofit.toObserver throws it.
 */
package com.honeywell.greenhouse.common.component.http;

/**
 * 服务器返回的错误(code不为0)
 */
public class ServerException extends RuntimeException {
    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
