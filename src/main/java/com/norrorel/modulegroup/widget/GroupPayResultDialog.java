/*
 * A payment result dialog whose look is fixed by the type given at construction. Type 1 shows the
 * success icon, text and orange colours; any other value shows the failure state. Both buttons
 * report through one OnClickListener: the first passes back the construction type, and the second
 * passes GO_MALL_HOME_STATUS and closes the dialog. Touching outside does not close it, and show()
 * widens the window to the screen width.
 */
package com.norrorel.modulegroup.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.norrorel.modulegroup.R;

/**
 * 支付成功失败弹窗
 */
public class GroupPayResultDialog extends Dialog implements View.OnClickListener {
    /**
     * Type values: the first two select the success or failure look, and GO_MALL_HOME_STATUS is
     * the value the second button reports to the listener.
     */
    public static final int DIALOG_PAY_SUCCESS_STATUS = 1;
    public static final int DIALOG_PAY_FAILURE_STATUS = 0;
    public static final int GO_MALL_HOME_STATUS = -1;
    private ImageView iv_pay_status;
    private TextView tv_pay_status;
    private TextView tv_btn1;
    private TextView tv_btn2;
    private Context mContext;
    private int type;
    /**
     * Label of the second button; the three-argument constructor replaces this default.
     */
    private String btn2Text = "返回商城";
    private com.norrorel.modulegroup.widget.GroupPayResultDialog.OnClickListener mOnClickListener;

    public GroupPayResultDialog(Context context, int type) {
        super(context, R.style.DialogBlackBgStyle);
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        mContext = context;
        this.type = type;
        setCanceledOnTouchOutside(false);
        initView();
    }

    public GroupPayResultDialog(Context context, int type, String btn2Text) {
        super(context, R.style.DialogBlackBgStyle);
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        // btn2Text must be assigned before initView, because initView copies it onto the button; a
        // value set afterwards would not appear.
        this.btn2Text = btn2Text;
        mContext = context;
        this.type = type;
        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView() {
        View view = View.inflate(mContext, R.layout.view_group_pay_success_dialog, null);
        iv_pay_status = (ImageView) view.findViewById(R.id.iv_pay_status);
        tv_pay_status = (TextView) view.findViewById(R.id.tv_pay_status);
        tv_btn1 = (TextView) view.findViewById(R.id.tv_btn1);
        tv_btn2 = (TextView) view.findViewById(R.id.tv_btn2);
        tv_btn1.setOnClickListener(this);
        tv_btn2.setOnClickListener(this);
        // Applied before the type branch, so both states carry the same second-button label.
        tv_btn2.setText(btn2Text);
        if (type == DIALOG_PAY_SUCCESS_STATUS) {//支付成功
            tv_pay_status.setText("支付成功");
            tv_btn1.setText("查看订单");
            iv_pay_status.setImageResource(R.mipmap.ic_pay_success);
            tv_pay_status.setTextColor(Color.parseColor("#FFA800"));
            tv_btn2.setTextColor(Color.parseColor("#FFA800"));
        } else {//支付失败
            iv_pay_status.setImageResource(R.mipmap.ic_pay_error);
            tv_pay_status.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            tv_pay_status.setText("支付失败");
            tv_btn1.setText("重新支付");
        }
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, neither button reacts, so the second button does not dismiss the
        // dialog either.
        if (mOnClickListener != null) {
            if (v.getId() == R.id.tv_btn1) {
                // The first button reports the construction type and leaves the dialog open (1
                // under "查看订单", 0 under "重新支付"); the caller decides whether to dismiss.
                mOnClickListener.onBtnClick(type);
            } else if (v.getId() == R.id.tv_btn2) {
                mOnClickListener.onBtnClick(GO_MALL_HOME_STATUS);
                dismiss();
            }

        }

    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void setOnClickListener(com.norrorel.modulegroup.widget.GroupPayResultDialog.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onBtnClick(int type);
    }

}
