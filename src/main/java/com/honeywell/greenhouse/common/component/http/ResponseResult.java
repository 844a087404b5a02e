/*
 * Gson-filled envelope for a server reply; code 0 means success, and any other code is an error.
 */
package com.honeywell.greenhouse.common.component.http;

/**
 * 服务器返回实体
 *
 */
public class ResponseResult<T> {
    public int code;
    public String message;
    public T data;

    /**
     * 结果是否正常
     *
     * @return 是否正常
     */
    public boolean isOK (){
        return code == 0;
    }

}
