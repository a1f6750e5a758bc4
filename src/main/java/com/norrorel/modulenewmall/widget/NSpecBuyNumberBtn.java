/*
 * Shows a quantity counter with add and subtract buttons around a number text, and that text is
 * itself the stored quantity. Each click first requires the is_login preference flag; without it
 * the user is routed to the login screen and the number is unchanged. Add stops at maxNumber with
 * a toast, subtract stops at 1, and the listener then gets the resulting value even when it did
 * not change.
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

public class NSpecBuyNumberBtn extends LinearLayout implements View.OnClickListener {

    private TextView mTv_add, mTv_sub,mTv_nb;

    /**
     * Upper limit for add. At the default 0, every add is refused and shows the toast.
     */
    private long maxNumber = 0;

    private OnNumberChangeListener mOnNumberChangeListener;

    private Context mContext;

    /**
     * Inflates no children and leaves mContext null. Only the attribute constructor builds the
     * child views.
     */
    public NSpecBuyNumberBtn(Context context) {
        super(context);
    }

    public NSpecBuyNumberBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_n_sepc_buy_number_btn, null);
        mTv_add = view.findViewById(R.id.tv_add);
        mTv_add.setOnClickListener(this);

        mTv_sub = view.findViewById(R.id.tv_sub);
        mTv_sub.setOnClickListener(this);

        mTv_nb = view.findViewById(R.id.tv_nb);

        addView(view);

    }

    @Override
    public void onClick(View v) {

        // SPUtils.getBoolean returns false when the key is absent, so an unset flag counts as
        // logged out.
        boolean isLogin = SPUtils.getInstance().getBoolean("is_login");
        if (!isLogin) {
                ARouter.getInstance().build("/login/loginActivity").withString("returnUrl", "/mall/MallGoodsDetailsActivity").navigation();
            return;
        }

        if (v.getId() == R.id.tv_add) {
            // Parses the shown text, so the text must hold a number. For example, text 5 with
            // maxNumber 5 gives 6, which is over the limit, so a toast shows and 5 is written
            // back.
            long smNum = Long.valueOf(mTv_nb.getText().toString()) + 1;
            if (smNum > maxNumber) {
                Toast.makeText(mContext, "已超过库存", Toast.LENGTH_SHORT).show();
                smNum = Long.valueOf(mTv_nb.getText().toString());
            }
            setBuyNumber(String.valueOf(smNum));
            if (mOnNumberChangeListener != null) {
                mOnNumberChangeListener.onNumberChange(String.valueOf(smNum));
            }
        } else if (v.getId() == R.id.tv_sub) {
            long smNum = Long.valueOf(mTv_nb.getText().toString()) - 1;

            // For example, text 1 gives 0, which is clamped back to 1.
            if (smNum < 1) {
                smNum = 1;
            }
            setBuyNumber(String.valueOf(smNum));
            if (mOnNumberChangeListener != null) {
                mOnNumberChangeListener.onNumberChange(String.valueOf(smNum));
            }
        }
    }

    public void setMaxNumber(long maxNumber) {
        this.maxNumber = maxNumber;
    }

    /** The same for a stock held as an int. */
    public void setMaxNumber(int maxNumber) {
        setMaxNumber((long) maxNumber);
    }

    public String getBuyNumber() {
        return mTv_nb.getText().toString();
    }

    /**
     * Writes the text only. It checks neither maxNumber nor the floor of 1, and it does not call
     * the listener.
     */
    public void setBuyNumber(String num) {
        mTv_nb.setText(num);
    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        this.mOnNumberChangeListener = onNumberChangeListener;
    }


    public interface OnNumberChangeListener {
        void onNumberChange(String num);
    }
}
