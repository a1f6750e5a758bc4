/*
 * A bottom-sheet dialog that shows the coupons for an order in two tabs. newInstance stores the
 * coupon list as a serializable argument. onCreateView inflates the layout and calls initTab,
 * which splits the list by its can-use flag into an available and an unavailable fragment. These
 * are shown in a ViewPager linked to a TabLayout. initEvent then wires the available fragment's
 * selection out, so picking a coupon passes its id to the registered listener and closes the
 * dialog. onStart makes the window transparent, full width, bottom-aligned and animated.
 */
package com.norrorel.modulemall.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.en.libcommon.adapter.ViewPagerCommonAdapter;
import com.google.android.material.tabs.TabLayout;
import com.norrorel.modulemall.R;
import com.norrorel.modulemall.home.entity.MallConfirmOrderEntity;
import com.norrorel.modulemall.home.fragment.AvailableCouponFragment;
import com.norrorel.modulemall.home.fragment.UnavailableCouponFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MallCoupon2Dialog extends DialogFragment {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private AvailableCouponFragment availableCouponFragment;
    private UnavailableCouponFragment unavailableCouponFragment;

    private OnCouponSelectListener mOnCouponSelectListener;

    public static MallCoupon2Dialog newInstance(List<MallConfirmOrderEntity.DataBean.AllCouponBean> data) {
        MallCoupon2Dialog fragment = new MallCoupon2Dialog();
        Bundle args = new Bundle();
        // The list is cast to Serializable so it fits in the Bundle. initTab casts it back to
        // ArrayList, so a caller must pass an ArrayList or a ClassCastException is thrown there.
        args.putSerializable("data", (Serializable) data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the default dialog title bar. It must run before the content is attached.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = inflater.inflate(R.layout.view_mall_coupon_dialog, container, false);

        viewPager = mView.findViewById(R.id.viewPagerss);
        tabLayout = mView.findViewById(R.id.tabLayout);

        mView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // initTab must run before initEvent, because initEvent registers on
        // availableCouponFragment, which initTab creates.
        initTab();
        initEvent();
        return mView;
    }

    private void initTab() {
        // 获取可用和不可用的优惠券
        List<MallConfirmOrderEntity.DataBean.AllCouponBean> allCoupon = (ArrayList<MallConfirmOrderEntity.DataBean.AllCouponBean>) getArguments().getSerializable("data");
        List<MallConfirmOrderEntity.DataBean.AllCouponBean> availableCoupon = new ArrayList<>();
        List<MallConfirmOrderEntity.DataBean.AllCouponBean> unavailableCoupon = new ArrayList<>();
        // Only a can_use value of exactly 1 counts as available, and every other value goes to the
        // unavailable tab. Three coupons flagged 1, 0 and 2 give the titles with counts (1) and
        // (2).
        for (int i = 0; i < allCoupon.size(); i++) {
            if (allCoupon.get(i).getCan_use() == 1) {
                availableCoupon.add(allCoupon.get(i));
            } else {
                unavailableCoupon.add(allCoupon.get(i));
            }
        }

        ArrayList<Fragment> mFragmentsList = new ArrayList<>();
        ArrayList<String> mTitles = new ArrayList<>();
        mTitles.add("可使用优惠券(" + availableCoupon.size() + ")");
        mTitles.add("不可用(" + unavailableCoupon.size() + ")");
        availableCouponFragment = AvailableCouponFragment.Companion.newInstance(availableCoupon);
        unavailableCouponFragment = UnavailableCouponFragment.Companion.newInstance(unavailableCoupon);
        mFragmentsList.add(availableCouponFragment);
        mFragmentsList.add(unavailableCouponFragment);
        // The child fragment manager ties the tab fragments to this dialog fragment. Titles and
        // fragments are paired by index, so both lists must be filled in the same order.
        ViewPagerCommonAdapter viewPagerCommonAdapter = new ViewPagerCommonAdapter(getChildFragmentManager(), mTitles, mFragmentsList);
        viewPager.setAdapter(viewPagerCommonAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The indicator follows the width of the tab text rather than the whole tab.
        tabLayout.setTabIndicatorFullWidth(false);
    }

    private void initEvent() {
        availableCouponFragment.setOnAvailableCouponSelectListener(new AvailableCouponFragment.OnAvailableCouponSelectListener() {
            @Override
            public void onAvailableCouponSelect(String id) {
                // With no registered listener, a selection is ignored and the dialog stays open.
                if (mOnCouponSelectListener != null) {
                    mOnCouponSelectListener.onCouponSelect(id);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styling is applied in onStart after super.onStart(). If the window, the activity or its
        // window manager is null, that part of the styling is skipped.
        Window window = getDialog().getWindow();
        if (window != null) {
            // 使dialog的背景是透明的
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity = Gravity.BOTTOM; // 底部显示
                    params.windowAnimations = R.style.BottomDialogAnimation; // 添加动画
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    window.setAttributes(params);
                }
            }
        }
    }

    /**
     * The listener is read only when a coupon is picked. It can be set after newInstance, but it
     * must be in place before the selection to receive the id.
     */
    public void setOnCouponSelectLister(OnCouponSelectListener onCouponSelectLister) {
        this.mOnCouponSelectListener = onCouponSelectLister;
    }

    public interface OnCouponSelectListener {
        void onCouponSelect(String id);
    }
}
