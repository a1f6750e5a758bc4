/*
 * A quantity stepper: plus and minus buttons around a number label. Each click reads the label's
 * text, parses it and steps it by one, keeping it between 0 and maxNumber. The new value is
 * written back through setBuyNumber and passed as a string to the registered
 * OnNumberChangeListener. The label text is the only stored count, so getBuyNumber and
 * setBuyNumber read and write the same value the buttons step.
 */
package com.norrorel.modulegroup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norrorel.modulegroup.R;

public class GroupBuyNumberBtn extends LinearLayout implements View.OnClickListener {
    private TextView mTv_add;
    private TextView mTv_sub;
    private TextView mTv_nb;
    private Context mContext;
    private OnNumberChangeListener mOnNumberChangeListener;
    /**
     * Upper limit for the plus button. While it stays 0, every increase is rejected, because any
     * stepped value of 1 or more is above it.
     */
    private long maxNumber = 0;

    public GroupBuyNumberBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The child views exist only after initView, which this constructor runs.
        initView();
    }

    public GroupBuyNumberBtn(Context context) {
        super(context);
    }


    private void initView() {
        // Inflated with a null root and then attached with addView, so the layout becomes a child
        // of this LinearLayout.
        View view = View.inflate(mContext, R.layout.view_group_sepc_buy_number_btn, null);
        mTv_add = (TextView) view.findViewById(R.id.tv_add);
        mTv_add.setOnClickListener(this);
        mTv_sub = (TextView) view.findViewById(R.id.tv_sub);
        mTv_sub.setOnClickListener(this);
        mTv_nb = (TextView) view.findViewById(R.id.tv_nb);
        addView(view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_add) {
            //超过限量，设置为原来购买数量
            long num1 = Long.valueOf(mTv_nb.getText().toString()) + 1;
            if (num1 > maxNumber) {
                num1 = Long.valueOf(mTv_nb.getText().toString());
                Toast.makeText(mContext, "限购" + maxNumber + "件", Toast.LENGTH_SHORT).show();
            }
            setBuyNumber(String.valueOf(num1));
            // The listener is told even when the limit kept the value unchanged.
            if (mOnNumberChangeListener != null) {
                mOnNumberChangeListener.onNumberChange(String.valueOf(num1));
            }
        } else if (id == R.id.tv_sub) {
            long num2 = Long.valueOf(mTv_nb.getText().toString()) - 1;
            // Anything below 1 becomes 0, so 0 is the floor: "1" steps to 0, and "0" stays 0
            // instead of going to -1.
            if (num2 < 1) {
                num2 = 0;
            }
            setBuyNumber(String.valueOf(num2));
            if (mOnNumberChangeListener != null) {
                mOnNumberChangeListener.onNumberChange(String.valueOf(num2));
            }
        }
    }

    public void setMaxNumber(long max) {
        maxNumber = max;
    }

    public String getBuyNumber() {
        return mTv_nb.getText().toString();
    }

    public void setBuyNumber(String v) {
        mTv_nb.setText(v);
    }

    public void setOnNumberChangeListener(OnNumberChangeListener l) {
        mOnNumberChangeListener = l;
    }

    public interface OnNumberChangeListener {
        void onNumberChange(String num);
    }

}
