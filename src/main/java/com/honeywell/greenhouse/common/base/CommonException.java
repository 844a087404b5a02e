/*
 * Checked exception that carries only a message string to its caller.
 */
package com.honeywell.greenhouse.common.base;

/**
 * 通用异常
 */
public class CommonException extends Exception {
    public CommonException(String message) {
        super(message);
    }
}
