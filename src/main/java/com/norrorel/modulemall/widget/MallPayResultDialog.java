/*
 * A payment-result dialog whose look is fixed at construction by a status code. A code of 1 shows
 * success with a view-order button, and any other value shows failure with a pay-again button.
 * Both buttons report to one listener. The first passes the dialog's own status code and leaves
 * the dialog open. The second passes GO_MALL_HOME_STATUS and closes it. Touches outside the dialog
 * do not cancel it.
 */
package com.norrorel.modulemall.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.norrorel.modulemall.R;

import java.util.Objects;

public class MallPayResultDialog extends Dialog implements View.OnClickListener {

    public static final int DIALOG_PAY_FAILURE_STATUS = 0;
    public static final int DIALOG_PAY_SUCCESS_STATUS = 1;
    /**
     * Sent for the second button instead of the status, so a listener can tell it apart from the
     * success and failure codes.
     */
    public static final int GO_MALL_HOME_STATUS = -1;

    private Context mContext;
    private TextView tv_btn2;
    private TextView tv_btn1;
    private TextView tv_pay_status;
    private ImageView iv_pay_status;
    private int type;
    private OnClickListener mOnClickListener;

    public MallPayResultDialog(@NonNull Context context, int type) {
        super(context, R.style.DialogBlackBgStyle);
        // requireNonNull throws NullPointerException at once if the dialog has no window, before
        // the animation style is set.
        Objects.requireNonNull(getWindow()).getAttributes().windowAnimations = R.style.BottomDialogAnimation;

        this.mContext = context;
        this.type = type;

        setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_mall_pay_success_dialog, null);

        iv_pay_status = view.findViewById(R.id.iv_pay_status);
        tv_pay_status = view.findViewById(R.id.tv_pay_status);
        tv_btn1 = view.findViewById(R.id.tv_btn1);
        tv_btn2 = view.findViewById(R.id.tv_btn2);
        tv_btn1.setOnClickListener(this);
        tv_btn2.setOnClickListener(this);

        // Only DIALOG_PAY_SUCCESS_STATUS selects the success look. 0, -1 or any other value falls
        // into the failure branch.
        if (type == DIALOG_PAY_SUCCESS_STATUS) {
            iv_pay_status.setImageResource(R.mipmap.ic_pay_success);
            tv_pay_status.setTextColor(Color.parseColor("#F5C400"));
            tv_pay_status.setText("支付成功");
            tv_btn1.setText("查看订单");
        } else {
            iv_pay_status.setImageResource(R.mipmap.ic_pay_error);
            tv_pay_status.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            tv_pay_status.setText("支付失败");
            tv_btn1.setText("重新支付");
        }

        setContentView(view);

    }

    @Override
    public void onClick(View v) {
        // Both buttons sit inside this check, so with no listener neither of them does anything.
        if (mOnClickListener != null) {
            if (v.getId() == R.id.tv_btn1) {
                // The dialog stays open here, so it closes only if the listener dismisses it.
                mOnClickListener.onBtnClick(type);
            } else if (v.getId() == R.id.tv_btn2){
                mOnClickListener.onBtnClick(GO_MALL_HOME_STATUS);
                dismiss();
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Full screen width and centered, applied again after each super.show().
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onBtnClick(int type);
    }
}
