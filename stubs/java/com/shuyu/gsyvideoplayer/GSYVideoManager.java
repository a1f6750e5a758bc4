// Stand-in for GSYVideoPlayer's player manager (not served by any registry; its IJK player is native code that can't load under Robolectric): no video ever plays here, so there is nothing to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    public static void releaseAllVideos() {
    }
}
