/*
 * Carries one page of messages as plain public fields. ActivityMessageActivity replaces or appends
 * its adapter data with data, and an empty list ends its paging.
 */
package com.norrorel.modulemain.msg.entity;

import java.util.List;

/**
 * One page of system or activity messages (CustomUser/messageList2).
 */
public class MessageListEntity {
    /**
     * ActivityMessageActivity reads this without a null check and calls isEmpty on it, so the
     * parsed response needs the field present.
     */
    public List<DataBean> data;

    /**
     * One message. style_type: 1 goods, 2 key/value details, 3 text with details, 4 plain text;
     * msg_id, jump_id and url say where a tap leads (MsgHelperSkip).
     */
    public static class DataBean {
        public int msg_id;
        public String jump_id;
        public String url;
        public int style_type;
        public String create_time;
        public String icon;
        public String cover;
        public String top_title;
        public String title;
        public String subtitle;
        public String content;
        public ExtrasBean extras;

        public static class ExtrasBean {
            public String goods_image;
            public String goods_title;
            public String denied_reason;
            public String type;
            /**
             * Key/value rows, each with a k label and a v value.
             */
            public List<ContentBean> content;

            public static class ContentBean {
                public String k;
                public String v;
            }
        }
    }
}
