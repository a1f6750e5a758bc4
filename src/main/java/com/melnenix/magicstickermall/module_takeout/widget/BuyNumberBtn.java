/*
 * A quantity stepper for adding an item to a cart: an add button, a subtract button and a count
 * label, where the subtract button and label are shown only while the count is above zero. Taps
 * first check a stored login flag and send logged-out users to the login screen. The count lives
 * only in the label's text, which every method reads back and parses as a long. Callers set the
 * stock limit with setMaxNumber and are told each new count through OnNumberChangeListener.
 */
package com.melnenix.magicstickermall.module_takeout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.melnenix.magicstickermall.module_takeout.R;

public class BuyNumberBtn extends LinearLayout implements View.OnClickListener {
    private TextView mTv_add, mTv_sub, mTv_nb;
    /**
     * Upper bound for the count. Because it starts at 0, every add is rejected until setMaxNumber
     * is called.
     */
    private long maxNumber = 0;
    private Context mContext;
    private OnNumberChangeListener mOnNumberChangeListener;

    public BuyNumberBtn(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public BuyNumberBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and then added as a child, so this LinearLayout
        // wraps the inflated root.
        View view = View.inflate(mContext, R.layout.view_buy_number_btn, null);
        mTv_add = (TextView) view.findViewById(R.id.tv_add);
        mTv_add.setOnClickListener(this);
        mTv_sub = (TextView) view.findViewById(R.id.tv_sub);
        mTv_sub.setOnClickListener(this);
        mTv_nb = (TextView) view.findViewById(R.id.tv_nb);
        // The initial state shows only the add button, which matches what setBuyNumber does for a
        // count of 0.
        mTv_sub.setVisibility(View.GONE);
        mTv_nb.setVisibility(View.GONE);
        addView(view);
    }

    @Override
    public void onClick(View view) {
        // When the stored "is_login" flag is false, neither button changes the count; the login
        // route gets a returnUrl pointing back to the shop detail screen.
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance().build("/login/loginActivity").withString("returnUrl", "/take_out/takeoutShopDetailActivity").navigation();
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_add) {
            long number = Long.valueOf(mTv_nb.getText().toString()) + 1;
            // If the count would exceed the stock, a toast is shown and the old count is kept. For
            // example, with 3 shown and a limit of 3, 4 is rejected and the listener still
            // receives "3".
            if (number > maxNumber) {
                Toast.makeText(mContext, "已超过库存", Toast.LENGTH_SHORT).show();
                number = Long.valueOf(mTv_nb.getText().toString());
            }
            setBuyNumber(String.valueOf(number));
            if (mOnNumberChangeListener != null) {
                mOnNumberChangeListener.onNumberChange(String.valueOf(number));
            }
        } else if (id == R.id.tv_sub) {
            long number = Long.valueOf(mTv_nb.getText().toString()) - 1;
            // Subtracting is floored at zero, so a count of 0 stays at 0 and the listener receives
            // "0".
            if (number < 0) {
                number = 0;
            }
            setBuyNumber(String.valueOf(number));
            if (mOnNumberChangeListener != null) {
                mOnNumberChangeListener.onNumberChange(String.valueOf(number));
            }
        }
    }

    public void setMaxNumber(long number) {
        maxNumber = number;
    }

    public String getBuyNumber() {
        return mTv_nb.getText().toString();
    }

    /**
     * The count is parsed as a long from the label, so the text passed in must be numeric. Zero
     * hides the subtract button and the label, and any other value shows them.
     */
    public void setBuyNumber(String buyNumber) {
        mTv_nb.setText(buyNumber);
        if (Long.valueOf(mTv_nb.getText().toString()) == 0) {
            mTv_sub.setVisibility(View.GONE);
            mTv_nb.setVisibility(View.GONE);
        } else {
            mTv_sub.setVisibility(View.VISIBLE);
            mTv_nb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        // Only the add button's clickability and background change; the clicks and state of this
        // container and of the subtract button are left as they are.
        if (clickable) {
            mTv_add.setClickable(true);
            mTv_add.setBackgroundResource(R.drawable.shape_theme_color_r1000);
        } else {
            mTv_add.setClickable(false);
            mTv_add.setBackgroundResource(R.drawable.shape_gray_bg_r1000);
        }
    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        mOnNumberChangeListener = onNumberChangeListener;
    }

    public interface OnNumberChangeListener {
        void onNumberChange(String number);
    }
}
