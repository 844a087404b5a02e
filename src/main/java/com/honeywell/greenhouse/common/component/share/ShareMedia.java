package com.honeywell.greenhouse.common.component.share;

/**
 * 分享渠道 (分享项ShareEntity的类型; 树中尚无具体渠道)
 */
public enum ShareMedia {
}
