/*
 * Shows a payment-success dialog with the paid price and a confirm button. It uses a
 * dark-background style and a bottom animation, and touches outside the dialog do not close it.
 * Callers set the price with setPayPrice and react to confirm through the nested OnClickListener,
 * which is separate from View.OnClickListener.
 */
package com.melnenix.magicstickermall.module_takeout.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.melnenix.magicstickermall.module_takeout.R;

public class PaySuccessDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView tv_pay_price;
    private OnClickListener mOnClickListener;

    public PaySuccessDialog(Context context) {
        super(context, R.style.DialogBlackBgStyle);
        // The animation style is set in the window attributes before anything is shown, so it
        // applies to the first appearance.
        this.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        mContext = context;
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_take_out_pay_success_dialog, null);
        tv_pay_price = view.findViewById(R.id.tv_pay_price);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        setContentView(view);
    }

    public void setPayPrice(String price) {
        tv_pay_price.setText(price);
    }

    @Override
    public void onClick(View view) {
        // Only a registered listener lets confirm close the dialog. Without one, tapping confirm
        // does nothing and the dialog stays open.
        if (mOnClickListener != null) {
            mOnClickListener.onClick();
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // The width is set to the full screen width after super.show(), and the dialog is then
        // centred.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        this.getWindow().setAttributes(params);
        this.getWindow().setGravity(Gravity.CENTER);
    }

    public interface OnClickListener {
        void onClick();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
