/*
 * A plus/minus purchase-quantity control, built by inflating a layout that holds add, number and
 * subtract text views as one child of this LinearLayout. Each click first reads the "is_login"
 * flag and, when it is false, routes to the login page instead of changing the count. Once logged
 * in, add raises the shown number up to maxNumber and subtract lowers it down to 1, and the new
 * value is written back to the text view. The registered listener then receives that value as a
 * string. The number is kept only as the text of the middle view, which every step reads back with
 * Long.valueOf.
 */
package com.norrorel.modulenewmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.norrorel.modulenewmall.R;

/**
 * 加减号
 */
public class NBuyNumberBtn extends LinearLayout implements View.OnClickListener {
    private TextView mTv_add;
    private TextView mTv_nb;
    private TextView mTv_sub;
    /**
     * Upper bound for add; left at 0 until setMaxNumber is called, so any add from "1" fails the
     * check (1 + 1 = 2 > 0) and shows the stock toast.
     */
    private long maxNumber = 0;
    private Context mContext;

    public NBuyNumberBtn(Context context) {
        super(context);
    }

    public NBuyNumberBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent and then attached with addView, so the layout's root becomes the
        // single child of this view.
        View view = View.inflate(mContext, R.layout.view_n_buy_number_btn, null);
        mTv_add = view.findViewById(R.id.tv_add);
        mTv_add.setOnClickListener(this);
        mTv_sub = view.findViewById(R.id.tv_sub);
        mTv_sub.setOnClickListener(this);
        mTv_nb = view.findViewById(R.id.tv_nb);
        addView(view);
    }

    @Override
    public void onClick(View v) {

        // Checked before the button id, so while logged out neither button changes the count or
        // calls the listener.
        boolean isLogin = SPUtils.getInstance().getBoolean("is_login");
        if (!isLogin) {
            ARouter.getInstance().build("/login/loginActivity")
                    .withString("returnUrl", "/mall/MallActivity").navigation();
            return;
        }

        int id = v.getId();
        if (id == R.id.tv_add) {
            // The number text must parse as a long, or Long.valueOf throws. Example: text "3" and
            // max 3 give 4 > 3, so the toast shows and number falls back to 3; the listener is
            // still called with "3".
            long number = Long.valueOf(mTv_nb.getText().toString()) + 1;
            if (number > maxNumber) {
                Toast.makeText(mContext, "已超过库存", Toast.LENGTH_SHORT).show();
                number = Long.valueOf(mTv_nb.getText().toString());
            }
            setBuyNumber(String.valueOf(number));

            if (mOnNumberChangeListener != null) {
                mOnNumberChangeListener.onNumberChange(String.valueOf(number));
            }
        } else if (id == R.id.tv_sub) {
            long number = Long.valueOf(mTv_nb.getText().toString());
            // 1 is the floor: at "1" nothing is written and the listener is not called.
            if (number > 1) {
                number = number - 1;
                setBuyNumber(String.valueOf(number));

                if (mOnNumberChangeListener != null) {
                    mOnNumberChangeListener.onNumberChange(String.valueOf(number));
                }
            }
        }
    }

    /**
     * Called with the count as a string after each add click and each decrement that passes the
     * floor.
     */
    public interface OnNumberChangeListener {
        void onNumberChange(String num);
    }

    private OnNumberChangeListener mOnNumberChangeListener;

    /**
     * 设置数字监听，获取选中的数字
     */
    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        mOnNumberChangeListener = onNumberChangeListener;
    }

    /**
     * 设置最大可选数量，则不能超过此数量
     */
    public void setMaxNumber(long maxNumber) {
        this.maxNumber = maxNumber;
    }

    /**
     * 获取购买数量
     */
    public String getBuyNumber() {
        return mTv_nb.getText().toString();
    }

    /**
     * 设置购买数量
     */
    public void setBuyNumber(String num) {
        // Writes the text directly, with no check against maxNumber and no listener call.
        mTv_nb.setText(num);
    }
}
