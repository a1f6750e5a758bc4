/*
 * Inflates the activity_withdrawal layout and gives typed access to its root LinearLayout and
 * seven children: six TextViews and one UrlDecodeEditText. inflate always finishes in bind, which
 * resolves the children by id in declaration order. bind stops at the first child that is absent
 * and throws a NullPointerException carrying that child's field name. A successful bind leaves all
 * seven fields non-null and fixed for the holder's life.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.UrlDecodeEditText;
import com.norrorel.modulemain.R;

/**
 * @noinspection ClassCanBeRecord
 */
public final class ActivityWithdrawalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnWithdrawal;

    /**
     * Typed as UrlDecodeEditText, so the view with id et_money must be of that class or a
     * subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final UrlDecodeEditText etMoney;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBalanceTitle;

    @NonNull
    public final TextView tvWithdrawalAll;

    @NonNull
    public final TextView tvWithdrawalType;

    private ActivityWithdrawalBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnWithdrawal, @NonNull UrlDecodeEditText etMoney,
            @NonNull TextView tvAgreement, @NonNull TextView tvBalance,
            @NonNull TextView tvBalanceTitle, @NonNull TextView tvWithdrawalAll,
            @NonNull TextView tvWithdrawalType) {
        this.rootView = rootView;
        this.btnWithdrawal = btnWithdrawal;
        this.etMoney = etMoney;
        this.tvAgreement = tvAgreement;
        this.tvBalance = tvBalance;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvWithdrawalAll = tvWithdrawalAll;
        this.tvWithdrawalType = tvWithdrawalType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree: there is no parent, so no parent-derived layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root pick up the parent's layout
        // params. The following addView attaches it only when asked, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // The seven lookups run in order. For example, if tv_balance and tv_withdrawal_type are
        // both absent, missingId is "tvBalance" when the break happens, so the message ends in
        // tvBalance.
        missingId: {
            missingId = "btnWithdrawal";
            TextView btnWithdrawal = rootView.findViewById(R.id.btn_withdrawal);
            if (btnWithdrawal == null) {
                break missingId;
            }

            missingId = "etMoney";
            UrlDecodeEditText etMoney = rootView.findViewById(R.id.et_money);
            if (etMoney == null) {
                break missingId;
            }

            missingId = "tvAgreement";
            TextView tvAgreement = rootView.findViewById(R.id.tv_agreement);
            if (tvAgreement == null) {
                break missingId;
            }

            missingId = "tvBalance";
            TextView tvBalance = rootView.findViewById(R.id.tv_balance);
            if (tvBalance == null) {
                break missingId;
            }

            missingId = "tvBalanceTitle";
            TextView tvBalanceTitle = rootView.findViewById(R.id.tv_balance_title);
            if (tvBalanceTitle == null) {
                break missingId;
            }

            missingId = "tvWithdrawalAll";
            TextView tvWithdrawalAll = rootView.findViewById(R.id.tv_withdrawal_all);
            if (tvWithdrawalAll == null) {
                break missingId;
            }

            missingId = "tvWithdrawalType";
            TextView tvWithdrawalType = rootView.findViewById(R.id.tv_withdrawal_type);
            if (tvWithdrawalType == null) {
                break missingId;
            }

            return new ActivityWithdrawalBinding((LinearLayout) rootView, btnWithdrawal, etMoney,
                    tvAgreement, tvBalance, tvBalanceTitle, tvWithdrawalAll, tvWithdrawalType);
        }
        // Reached only through a break. The message is the fixed prefix followed by the recorded
        // field name, such as "Missing required view with ID: etMoney".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
