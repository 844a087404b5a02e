/*
 * Holds the unread message count returned by the server.
 */
package com.honeywell.greenhouse.common.model.entity;

/**
 * 未读消息数
 */
public class MsgUnreadCount {
    private int count;

    public int getCount() { return count; }
}
