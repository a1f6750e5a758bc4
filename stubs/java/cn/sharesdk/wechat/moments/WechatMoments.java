// Stand-in for ShareSDK's WeChat Moments platform (ShareSDK is not served by any registry): its client is not installed here.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
