package com.honeywell.greenhouse.common.base;

/**
 * 功能描述:Model基类
 */
public interface Model {
}
