// Stand-in for Umeng's analytics agent (served in com.umeng.umsdk:common, whose classes fail JVM verification under Robolectric): no page is collected here.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
