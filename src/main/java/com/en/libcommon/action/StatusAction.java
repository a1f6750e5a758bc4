/*
 * Drives a HintLayout supplied by the implementer, switching it between a loading animation,
 * hidden, and icon-plus-hint states for empty and error results. Each show method fetches the
 * layout again, shows it, and then sets its content and click listener.
 */
package com.en.libcommon.action;

import android.view.View;

import com.en.libcommon.R;
import com.en.libcommon.widget.HintLayout;

public interface StatusAction {

    /**
     * 获取状态布局
     */
    HintLayout getHintLayout();

    /**
     * 显示加载中
     */
    default void showLoading() {
        showLoading(R.raw.loading);
    }

    default void showLoading(int rawId) {
        HintLayout layout = getHintLayout();
        layout.show();
        layout.setAnim(rawId);
        // The hint is cleared and the listener removed so that text or clicks left from an earlier
        // empty or error state do not carry into loading.
        layout.setHint("");
        layout.setOnClickListener(null);
    }

    /**
     * 显示加载完成
     */
    default void showComplete() {
        HintLayout layout = getHintLayout();
        // Unlike the show methods, this accepts a null or already hidden layout and does nothing.
        if (layout != null && layout.isShow()) {
            layout.hide();
        }
    }

    /**
     * 显示空提示
     */
    default void showEmpty() {
        showLayout(R.mipmap.ic_data_empty, "暂无数据,点击重试", null);
    }

    default void showEmpty(View.OnClickListener listener) {
        showLayout(R.mipmap.ic_data_empty, "暂无数据,点击重试", listener);
    }

    default void showEmpty(String message) {
        showLayout(R.mipmap.ic_data_empty, message, null);
    }

    default void showEmpty(String message, View.OnClickListener listener) {
        showLayout(R.mipmap.ic_data_empty, message, listener);
    }

    /**
     * 显示错误提示
     */
    default void showError(String message, View.OnClickListener listener) {
        // message must not be null. Only the exact network-error text selects the network hint;
        // any other message gets the generic request-error hint, with the same icon.
        if (message.equals("网络连接异常"))
            showLayout(R.mipmap.ic_net_error, "网络异常，点击重试", listener);
        else
            showLayout(R.mipmap.ic_net_error, "请求出错，点击重试", listener);
    }

    /**
     * 显示布局
     */
    default void showLayout(int drawableId, String hint, View.OnClickListener listener) {
        HintLayout layout = getHintLayout();
        layout.show();
        layout.setIcon(drawableId);
        layout.setHint(hint);
        layout.setOnClickListener(listener);
    }
}
