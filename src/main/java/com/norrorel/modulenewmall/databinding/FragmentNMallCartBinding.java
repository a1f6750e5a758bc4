/*
 * Binds the views of the fragment_n_mall_cart layout to typed fields. Either inflate builds the
 * view tree and passes it to bind, or a caller passes an already inflated tree straight to bind.
 * bind looks up nine views by id in a fixed order and calls the private constructor only when all
 * of them are found, so every public field of a returned instance is non-null. The instance keeps
 * only these view references and no other state.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulenewmall.R;

/**
 * View Binding 是一个功能，允许您更轻松地编写可与视图交互的代码。在模块中启用视图绑定后，它会为其中存在的每个 XML 布局文件生成一个绑定类。
 * 每个绑定类包含对分配了 ID 的所有视图的引用。
 */
public final class FragmentNMallCartBinding implements ViewBinding {
    /**
     * The root is cast to LinearLayout in bind, so the layout's top element has to be one for
     * binding to succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAllCheck;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recLovely;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final SmartRefreshLayout viewContent;

    @NonNull
    public final View viewStatusBar;

    /**
     * The constructor is private, so instances come only from bind, which passes views it has
     * already checked for null.
     */
    private FragmentNMallCartBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAllCheck,
            @NonNull ImageView ivBack, @NonNull RecyclerView recLovely, @NonNull TextView tvCollect,
            @NonNull TextView tvConfirm, @NonNull TextView tvRight, @NonNull TextView tvTotalPrice,
            @NonNull SmartRefreshLayout viewContent, @NonNull View viewStatusBar) {
        this.rootView = rootView;
        this.ivAllCheck = ivAllCheck;
        this.ivBack = ivBack;
        this.recLovely = recLovely;
        this.tvCollect = tvCollect;
        this.tvConfirm = tvConfirm;
        this.tvRight = tvRight;
        this.tvTotalPrice = tvTotalPrice;
        this.viewContent = viewContent;
        this.viewStatusBar = viewStatusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNMallCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent without attaching it, so parent only supplies layout
     * parameters. If attachToParent is true, the root is then added as parent's last child, and a
     * null parent makes addView throw NullPointerException.
     */
    @NonNull
    public static FragmentNMallCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_n_mall_cart, parent, false);
        // Attaching here rather than through LayoutInflater keeps root equal to the layout's own
        // top view, which bind casts. LayoutInflater.inflate with attachToRoot true would return
        // the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants, and the ids are checked in field order.
     * Every lookup runs before the LinearLayout cast, so a complete set of views under a root of
     * another type fails with ClassCastException.
     */
    @NonNull
    public static FragmentNMallCartBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        missingId: {
            missingId = "ivAllCheck";
            ImageView ivAllCheck = rootView.findViewById(R.id.iv_all_check);
            if (ivAllCheck == null) {
                break missingId;
            }

            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            missingId = "recLovely";
            // The resource id is rec_Lovely with a capital L, but the error text uses the field
            // spelling recLovely.
            RecyclerView recLovely = rootView.findViewById(R.id.rec_Lovely);
            if (recLovely == null) {
                break missingId;
            }

            missingId = "tvCollect";
            TextView tvCollect = rootView.findViewById(R.id.tv_collect);
            if (tvCollect == null) {
                break missingId;
            }

            missingId = "tvConfirm";
            TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            missingId = "tvRight";
            TextView tvRight = rootView.findViewById(R.id.tv_right);
            if (tvRight == null) {
                break missingId;
            }

            missingId = "tvTotalPrice";
            TextView tvTotalPrice = rootView.findViewById(R.id.tv_total_price);
            if (tvTotalPrice == null) {
                break missingId;
            }

            missingId = "viewContent";
            SmartRefreshLayout viewContent = rootView.findViewById(R.id.view_content);
            if (viewContent == null) {
                break missingId;
            }

            missingId = "viewStatusBar";
            View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
            if (viewStatusBar == null) {
                break missingId;
            }

            return new FragmentNMallCartBinding((LinearLayout) rootView, ivAllCheck, ivBack,
                    recLovely, tvCollect, tvConfirm, tvRight, tvTotalPrice, viewContent,
                    viewStatusBar);
        }
        // This line is reached only through a break, so missingId names the first view not found.
        // For example, if iv_all_check exists but iv_back does not, the message ends in ivBack and
        // the seven later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
