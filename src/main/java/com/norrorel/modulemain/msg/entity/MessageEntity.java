/*
 * Holds one category's summary as parsed from the server; MessageListActivity.onSuccess reads its
 * type, title and unread_amount.
 */
package com.norrorel.modulemain.msg.entity;

/**
 * One message category (CustomUser/userMessage2): type 1 system messages, 2 activity messages, as
 * CustomUser/messageList2 counts them; its latest title and how many are unread.
 */
public class MessageEntity {
    public int type;
    public String module_type;
    public String title;
    public String unread_amount;
}
