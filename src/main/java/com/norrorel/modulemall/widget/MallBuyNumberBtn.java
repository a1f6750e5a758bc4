/*
 * A stepper widget that inflates a plus, minus and count layout into itself and keeps the purchase
 * quantity only as the text of the count view. Each tap first reads the stored login flag. When
 * the flag is false, the tap opens the login route with a return path and leaves the quantity
 * alone. Otherwise plus or minus parses the shown text and keeps it between zero and maxNumber. It
 * then writes the value back through setBuyNumber and reports it as a string to the optional
 * listener.
 */
package com.norrorel.modulemall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.norrorel.modulemall.R;

public class MallBuyNumberBtn extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private TextView mTv_add;
    private TextView mTv_sub;
    private TextView mTv_nb;
    private OnNumberChangeListener mOnNumberChangeListener;
    /**
     * Upper limit for the quantity. At the default 0, every plus tap is refused until setMaxNumber
     * is called.
     */
    private long maxNumber = 0;

    public MallBuyNumberBtn(Context context) {
        super(context);
    }

    public MallBuyNumberBtn(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        initView();
    }

    /**
     * Relies on mContext having been set by the constructor. The inflated layout is added as the
     * single child of this LinearLayout.
     */
    private void initView() {
        View view = View.inflate(mContext, R.layout.view_mall_buy_number_btn, null);

        mTv_add = view.findViewById(R.id.tv_add);
        mTv_add.setOnClickListener(this);

        mTv_sub = view.findViewById(R.id.tv_sub);
        mTv_sub.setOnClickListener(this);

        mTv_nb = view.findViewById(R.id.tv_nb);

        this.addView(view);
    }

    @Override
    public void onClick(View v) {
        // The login check comes before the view id is read, so a logged-out user never changes the
        // count with either button.
        boolean isLogin = SPUtils.getInstance().getBoolean("is_login");
        if(!isLogin){
            ARouter.getInstance()
                    .build("/login/loginActivity")
                    .withString("returnUrl", "/mall/MallActivity")
                    .navigation();
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_add) {
            // 获取当前数量
            long nb = Long.valueOf(mTv_nb.getText().toString());
            nb++;
            // With maxNumber 5 and 5 shown, nb becomes 6, the toast appears and nb is read again
            // as 5. The listener still receives the unchanged "5".
            if (nb > maxNumber) {
                Toast.makeText(mContext, "已超过库存", Toast.LENGTH_SHORT).show();
                nb = Long.valueOf(mTv_nb.getText().toString());
            }
            setBuyNumber(String.valueOf(nb));

            if (mOnNumberChangeListener != null) {
                mOnNumberChangeListener.onNumberChange(String.valueOf(nb));
            }
        } else if (id == R.id.tv_sub) {
            long number = Long.valueOf(mTv_nb.getText().toString());
            number--;
            // Minus stops at zero. A shown 0 gives -1, which is clamped back to 0 and still
            // reported to the listener.
            if (number < 0) {
                number = 0;
            }
            setBuyNumber(String.valueOf(number));

            if (mOnNumberChangeListener != null) {
                mOnNumberChangeListener.onNumberChange(String.valueOf(number));
            }
        }
    }

    public void setMaxNumber(long maxNumber) {
        this.maxNumber = maxNumber;
    }

    public String getBuyNumber() {
        return  mTv_nb.getText().toString();
    }

    public void setBuyNumber(String nb) {
         mTv_nb.setText(nb);
    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        mOnNumberChangeListener = onNumberChangeListener;
    }

    public interface OnNumberChangeListener {
        void onNumberChange(String number);
    }
}
