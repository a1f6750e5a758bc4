/*
 * A quantity stepper: it inflates a layout with a number label between plus and minus buttons and
 * adds it as its only child. Each click first reads a stored login flag. If that flag is false,
 * the click routes to login. Otherwise the label is parsed as a long, stepped within 1 and
 * maxNumber, written back through setBuyNumber and passed to the registered
 * OnNumberChangeListener. Call setMaxNumber with the stock count before increments can succeed.
 */
package com.norrorel.modulemall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.norrorel.modulemall.R;

public class MallSpecBuyNumberBtn extends LinearLayout implements View.OnClickListener {

    private TextView mTv_nb;

    private TextView mTv_add;
    private TextView mTv_sub;
    private Context mContext;
    /**
     * Upper bound for the count; at the default 0 every increment from 1 is rejected.
     */
    private long maxNumber = 0;

    public MallSpecBuyNumberBtn(Context context) {
        super(context);
    }


    public MallSpecBuyNumberBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {

        View view = View.inflate(mContext, R.layout.view_mall_sepc_buy_number_btn, null);

        mTv_add = view.findViewById(R.id.tv_add);
        mTv_add.setOnClickListener(this);
        mTv_sub = view.findViewById(R.id.tv_sub);
        mTv_sub.setOnClickListener(this);

        mTv_nb = view.findViewById(R.id.tv_nb);
        addView(view);

    }

    private OnNumberChangeListener mOnNumberChangeListener;

    @Override
    public void onClick(View view) {

        //判断有没有登录
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance()
                    .build("/login/loginActivity")
                    .withString("returnUrl", "/mall/MallGoodsDetailsActivity")
                    .navigation();
            return;
        }

        int id = view.getId();
        if (id == R.id.tv_add) {
            // The label text must parse as a long or Long.valueOf throws NumberFormatException.
            long add_nb = Long.valueOf(mTv_nb.getText().toString());
            add_nb++;
            // Example: label 5 with maxNumber 5 steps to 6, which is over, so the value is re-read
            // as 5, a toast shows and the listener still receives 5.
            if (add_nb > maxNumber) {
                add_nb = Long.valueOf(mTv_nb.getText().toString());
                Toast.makeText(mContext, "已超过库存", Toast.LENGTH_SHORT).show();
            }

            setBuyNumber(String.valueOf(add_nb));

            if (mOnNumberChangeListener != null)
                mOnNumberChangeListener.onNumberChange(String.valueOf(add_nb));

        } else if (id == R.id.tv_sub) {
            long sub_nb = Long.valueOf(mTv_nb.getText().toString());

            sub_nb--;

            // Clamps at 1: label 1 steps to 0 and is put back to 1.
            sub_nb = sub_nb < 1 ? 1 : sub_nb;

            setBuyNumber(String.valueOf(sub_nb));

            if (mOnNumberChangeListener != null)
                mOnNumberChangeListener.onNumberChange(String.valueOf(sub_nb));
        }
    }

    public void setMaxNumber(long maxNumber) {
        this.maxNumber = maxNumber;
    }

    public String getBuyNumber() {
        return mTv_nb.getText().toString();
    }

    public void setBuyNumber(String str) {
        mTv_nb.setText(str);
    }

    public void setOnNumberChangeListener(OnNumberChangeListener mOnNumberChangeListener) {
        this.mOnNumberChangeListener = mOnNumberChangeListener;
    }

    public interface OnNumberChangeListener {
        void onNumberChange(String buyNumber);
    }
}
