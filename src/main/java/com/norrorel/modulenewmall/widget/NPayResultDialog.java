/*
 * A centered dialog that reports a payment result. The type passed in chooses the icon, text
 * colour and wording, and fixes what the first button reports. The first button sends that same
 * type back to the listener and leaves the dialog open. The second button sends
 * GO_MALL_HOME_STATUS and closes it. A touch outside the dialog does not cancel it, so the buttons
 * decide what happens next.
 */
package com.norrorel.modulenewmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.norrorel.modulenewmall.R;

/**
 * 支付结果弹框
 */
public class NPayResultDialog extends Dialog implements View.OnClickListener {

    /**
     * 1 selects the success layout; 0 and any other value get the failure layout.
     */
    public static final int DIALOG_PAY_SUCCESS_STATUS = 1; //支付成功
    public static final int DIALOG_PAY_FAILURE_STATUS = 0; //支付失败
    /**
     * Never used as a layout type here; the second button reports it in onClick.
     */
    public static final int GO_MALL_HOME_STATUS = -1; //跳转到商城首页

    private Context mContext;
    private int type;
    private ImageView iv_pay_status;
    private TextView tvPayStatus;
    private TextView tvBtn1;
    private TextView tv_btn2;

    public NPayResultDialog(Context context, int type) {
        super(context, R.style.DialogBlackBgStyle);
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;  //进出动画
        mContext = context;
        this.type = type;
        // Touches outside the dialog do not close it; only the second button dismisses it here.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_n_pay_success_dialog, null);
        iv_pay_status = view.findViewById(R.id.iv_pay_status);
        tvPayStatus = view.findViewById(R.id.tv_pay_status);
        tvBtn1 = view.findViewById(R.id.tv_btn1);
        tv_btn2 = view.findViewById(R.id.tv_btn2);

        tvBtn1.setOnClickListener(this);
        tv_btn2.setOnClickListener(this);

        // Only type 1 takes this branch; 0, -1 or any other value falls into the failure layout.
        if (type == DIALOG_PAY_SUCCESS_STATUS) {
            iv_pay_status.setImageResource(R.mipmap.ic_pay_success);
            tvPayStatus.setTextColor(Color.parseColor("#F5C400"));
            tvPayStatus.setText("支付成功");
            tvBtn1.setText("查看订单");
        } else {
            iv_pay_status.setImageResource(R.mipmap.ic_pay_error);
            tvPayStatus.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            tvPayStatus.setText("支付失败");
            tvBtn1.setText("重新支付");
        }

        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, both buttons are ignored and the dialog stays open.
        if (mOnClickListener != null){
            if (v.getId() == R.id.tv_btn1) {
                // The first button reports the dialog's own type (view order or pay again) and
                // does not dismiss, leaving that to the caller.
                mOnClickListener.onBtnClick(type);
            }else if (v.getId() == R.id.tv_btn2){
                mOnClickListener.onBtnClick(GO_MALL_HOME_STATUS);
                dismiss();
            }
        }
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * The type argument is either the value given to the constructor or GO_MALL_HOME_STATUS.
     */
    public interface OnClickListener {
        void onBtnClick(int type);
    }

    private NPayResultDialog.OnClickListener mOnClickListener;

    public void setOnClickListener(NPayResultDialog.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
