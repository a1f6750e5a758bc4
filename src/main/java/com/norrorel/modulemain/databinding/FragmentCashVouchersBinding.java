/*
 * Inflates fragment_cash_vouchers and gives typed access to its root LinearLayout and seven
 * children. These include a com.tencent.smtt.sdk WebView, a SmartRefreshLayout, a ProgressBar and
 * a FrameLayout around the web view. inflate delegates to bind, which checks each child in
 * declaration order and throws a NullPointerException naming the first one absent. A returned
 * holder therefore has all seven fields set.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.norrorel.modulemain.R;

/**
 * @noinspection ClassCanBeRecord
 */
public final class FragmentCashVouchersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flWebViewRoot;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout rlDelBar;

    /**
     * The smart_refresh id must resolve to a SmartRefreshLayout or a subclass; otherwise the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView tvTabTitle;

    /**
     * This is com.tencent.smtt.sdk.WebView, not android.webkit.WebView. The web_view id must
     * resolve to that class, or bind throws ClassCastException.
     */
    @NonNull
    public final WebView webView;

    private FragmentCashVouchersBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flWebViewRoot, @NonNull ImageView ivBack,
            @NonNull ProgressBar progress, @NonNull RelativeLayout rlDelBar,
            @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvTabTitle,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.flWebViewRoot = flWebViewRoot;
        this.ivBack = ivBack;
        this.progress = progress;
        this.rlDelBar = rlDelBar;
        this.smartRefresh = smartRefresh;
        this.tvTabTitle = tvTabTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCashVouchersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCashVouchersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The root is added to it below only when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_cash_vouchers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCashVouchersBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // Lookups go flWebViewRoot, ivBack, progress, rlDelBar, smartRefresh, tvTabTitle, webView.
        // The break leaves missingId at the first failure; for example, it is "rlDelBar" if
        // rl_del_bar and web_view are both absent.
        missingId: {
            missingId = "flWebViewRoot";
            FrameLayout flWebViewRoot = rootView.findViewById(R.id.fl_web_view_root);
            if (flWebViewRoot == null) {
                break missingId;
            }

            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            missingId = "progress";
            ProgressBar progress = rootView.findViewById(R.id.progress);
            if (progress == null) {
                break missingId;
            }

            missingId = "rlDelBar";
            RelativeLayout rlDelBar = rootView.findViewById(R.id.rl_del_bar);
            if (rlDelBar == null) {
                break missingId;
            }

            missingId = "smartRefresh";
            SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
            if (smartRefresh == null) {
                break missingId;
            }

            missingId = "tvTabTitle";
            TextView tvTabTitle = rootView.findViewById(R.id.tv_tab_title);
            if (tvTabTitle == null) {
                break missingId;
            }

            missingId = "webView";
            WebView webView = rootView.findViewById(R.id.web_view);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The root cast still requires a
            // LinearLayout.
            return new FragmentCashVouchersBinding((LinearLayout) rootView, flWebViewRoot, ivBack,
                    progress, rlDelBar, smartRefresh, tvTabTitle, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
