// Stand-in for GSYVideoPlayer's playback listener (GSYVideoPlayer is not served by any registry): no playback events happen here.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
