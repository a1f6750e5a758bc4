// Stand-in for ShareSDK's QQ platform (ShareSDK is not served by any registry): its client is not installed here.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
