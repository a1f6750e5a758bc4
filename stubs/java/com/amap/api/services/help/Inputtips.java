// Stand-in for AMap's search SDK: its calls reach AMap's servers on the internet, which runs here may not.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.List;

/** Input tips need AMap's servers: each request answers, on the main thread, that the host can't be reached. */
public final class Inputtips {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        // The stored query is never sent, unlike AMap's Inputtips, and no tips ever come back.
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onGetInputtips(null, AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION);
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
