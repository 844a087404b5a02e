/*
 * Integer codes for message types (system 1, notice 2, ad 3) and read status (0 unread, 1 read).
 */
package com.honeywell.greenhouse.common.model;

public class MsgEnum {

    public static final int MSG_TYPE_SYSTEM = 1;
    public static final int MSG_TYPE_Notice = 2;
    public static final int MSG_TYPE_AD = 3;


    public static final int MSG_STATUS_UNREAD = 0;
    public static final int MSG_STATUS_READED = 1;

}
