/*
 * Shows a full-width, bottom-anchored dialog that lists bank cards in a RecyclerView, with an
 * add-card footer after the list. The caller loads the first page with setData and answers each
 * onLoadMoreCard callback with addData. The check flag on each BankCardEntity is the selection
 * state. It is set by item clicks and by setData's preselection, and read by the confirm scan in
 * onClick. Add-card and confirm only report and dismiss when a listener has been set through
 * setOnSelectBankListener.
 */
package com.en.libcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.en.libcommon.R;
import com.en.libcommon.adapter.SelectBanCardAdapter;
import com.en.libcommon.bean.BankCardEntity;

import java.util.List;

public class SelectBankCardDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private SelectBanCardAdapter mAdapter;
    private OnSelectBankListener mOnSelectBankListener;
    /**
     * Card id to pre-check when setData runs. Only the two-argument constructor sets it, and it
     * does so after init has already built the views.
     */
    private String mCurrentSelectedId;

    public SelectBankCardDialog(Context context) {
        super(context, R.style.DialogBlackBgStyle);
        init(context);
    }

    public SelectBankCardDialog(Context context, String currentSelectedId) {
        super(context, R.style.DialogBlackBgStyle);
        init(context);
        this.mCurrentSelectedId = currentSelectedId;
    }

    private void init(Context context) {
        // Slide animation for the dialog window, set before the dialog is ever shown.
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        this.mContext = context;
        // Touching outside does not close the dialog, so a choice is not lost by a stray tap.
        this.setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_selct_bank_card_dialog, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; rows arrive through setData and addData.
        mAdapter = new SelectBanCardAdapter(null);
        // The footer's add-card button is routed to onClick, like the close and confirm buttons.
        mAdapter.addFooterView(getFooterView());
        recyclerView.setAdapter(mAdapter);

        view.findViewById(R.id.iv_x).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        setContentView(view);
    }

    private View getFooterView() {
        View view = View.inflate(mContext, R.layout.item_add_bank_card, null);
        view.findViewById(R.id.tv_add_card).setOnClickListener(this);
        return view;
    }

    private void initEvent() {
        // The adapter fires this near the end of the list. The caller is expected to reply with
        // addData, which either appends a page or ends loading.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mOnSelectBankListener != null) {
                    mOnSelectBankListener.onLoadMoreCard();
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 1: bank card item, 2: add-card item
                if (mAdapter.getItemViewType(position) == 1) {
                    // All flags are cleared before the tapped row is set, so at most one card
                    // stays checked at a time.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setCheck(false);
                    }
                    mAdapter.getData().get(position).setCheck(true);
                    mAdapter.notifyDataSetChanged();
                } else if (mAdapter.getItemViewType(position) == 2) {
                    if (mOnSelectBankListener != null) {
                        mOnSelectBankListener.onAddBankCard();
                        dismiss();
                    }

                }

            }
        });
    }

    /**
     * Replaces the list, then checks every entry whose id equals mCurrentSelectedId. For example,
     * with id "7" and entries with ids 3 and 7, the second row is checked. Entries that already
     * arrive checked keep their flag.
     */
    public void setData(List<BankCardEntity> list) {
        mAdapter.setNewData(list);
        if (!TextUtils.isEmpty(mCurrentSelectedId) && list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                BankCardEntity entity = list.get(i);
                if (mCurrentSelectedId.equals(entity.getId())) {
                    entity.setCheck(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * A null or empty page ends load-more for good. Any other page marks the current load complete
     * and is appended to the list.
     */
    public void addData(List<BankCardEntity> list) {
        if (list == null || list.isEmpty()) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.addData(list);
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_x) {
            dismiss();
        } else if (view.getId() == R.id.tv_add_card) {
            if (mOnSelectBankListener != null) {
                mOnSelectBankListener.onAddBankCard();
                dismiss();
            }
        } else if (view.getId() == R.id.tv_confirm) {
            // The scan keeps the last checked card. If no card is checked, or the checked card's
            // id is empty, a toast is shown and the dialog stays open.
            BankCardEntity selectCard = null;
            String bankId = "";
            String bankName = "";
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).isCheck()) {
                    bankId = mAdapter.getData().get(i).getId();
                    bankName = mAdapter.getData().get(i).getBankname();
                    selectCard = mAdapter.getData().get(i);
                }
            }
            if (TextUtils.isEmpty(bankId)) {
                ToastUtils.showShort("请选择银行卡");
                return;
            }
            // Both confirm overloads are called, first with the id and name and then with the
            // whole entity, and only then does the dialog close.
            if (mOnSelectBankListener != null) {
                mOnSelectBankListener.onClickConfirm(bankId, bankName);
                mOnSelectBankListener.onClickConfirm(selectCard);
                dismiss();
            }
        }
    }

    /**
     * The full screen width and bottom gravity are applied to the window each time the dialog is
     * shown.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Callbacks for confirming a card, asking to add a card and requesting the next page.
     */
    public interface OnSelectBankListener {
        void onClickConfirm(String bankId, String bankName);

        void onClickConfirm(BankCardEntity entity);

        void onAddBankCard();

        void onLoadMoreCard();
    }

    public void setOnSelectBankListener(OnSelectBankListener listener) {
        mOnSelectBankListener = listener;
    }
}
