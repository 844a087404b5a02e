package com.honeywell.greenhouse.common.component.share;

/**
 * 分享渠道 (分享项ShareEntity的类型)
 */
public enum ShareMedia {
    /** 微信好友 */
    WEIXIN,
    /** 微信朋友圈 */
    WEIXIN_CIRCLE
}
