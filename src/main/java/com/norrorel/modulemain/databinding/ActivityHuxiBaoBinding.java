/*
 * Collects typed references to the thirty-one required child views of the activity_huxi_bao layout
 * together with its LinearLayout root. Callers obtain an instance through inflate, which inflates
 * the layout, optionally adds it to a parent and then delegates to bind, or by calling bind
 * directly on an existing tree. bind resolves the children one at a time, in the same order as the
 * fields, starting at appBarLayout and ending at viewPager. It stops at the first null result and
 * throws a NullPointerException naming that field. Only when every lookup succeeds does it pass
 * the views to the private constructor, which stores them in public final fields. After that,
 * getRoot returns the bound root.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.library.YLCircleImageView;
import com.en.libcommon.widget.HintLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norrorel.modulemain.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Because bind is the only path to the private constructor, no instance can hold a null view in
 * any of its fields.
 */
public final class ActivityHuxiBaoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * bvp and viewPager are separate fields of different types, each found by its own resource ID,
     * so neither lookup depends on the other.
     */
    @NonNull
    public final BannerViewPager bvp;

    @NonNull
    public final HintLayout hintLayout;

    @NonNull
    public final ImageView imgBill;

    @NonNull
    public final ImageView imgCode;

    @NonNull
    public final ImageView imgEarnings;

    @NonNull
    public final ImageView imgFind;

    @NonNull
    public final ImageView imgJob;

    /**
     * imgPhoto is declared as YLCircleImageView, not ImageView, so the view with ID img_photo must
     * be of that class or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final YLCircleImageView imgPhoto;

    @NonNull
    public final ImageView imgUserApply;

    @NonNull
    public final ImageView imgUserFind;

    @NonNull
    public final ImageView imgUserLv;

    /**
     * layoutAlliance and layoutAllianceNo are both required, so the layout must contain both views
     * even if only one is shown at a time; visibility does not affect the lookup.
     */
    @NonNull
    public final LinearLayout layoutAlliance;

    @NonNull
    public final LinearLayout layoutAllianceNo;

    @NonNull
    public final RelativeLayout layoutBill;

    @NonNull
    public final RelativeLayout layoutCard;

    @NonNull
    public final RelativeLayout layoutCode;

    @NonNull
    public final RelativeLayout layoutEarnings;

    @NonNull
    public final RelativeLayout layoutFind;

    @NonNull
    public final LinearLayout layoutWaitPay;

    @NonNull
    public final RecyclerView rcyExper;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView txtCardNumber;

    @NonNull
    public final TextView txtGoPay;

    @NonNull
    public final TextView txtInviteCode;

    @NonNull
    public final TextView txtLevelRemake;

    @NonNull
    public final TextView txtLvTitle;

    @NonNull
    public final TextView txtNickname;

    /**
     * txtSearch is typed as RelativeLayout, not TextView, matching its lookup in bind, so TextView
     * methods are not available on it without a cast.
     */
    @NonNull
    public final RelativeLayout txtSearch;

    @NonNull
    public final TextView txtUp;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The parameter list has eight ImageViews, seven TextViews, six RelativeLayouts and three
     * LinearLayouts. A swap between two of the same type in bind's constructor call would compile
     * and silently wire the wrong view, so the call must keep exactly this order.
     */
    private ActivityHuxiBaoBinding(@NonNull LinearLayout rootView,
                                   @NonNull AppBarLayout appBarLayout, @NonNull BannerViewPager bvp,
                                   @NonNull HintLayout hintLayout, @NonNull ImageView imgBill,
                                   @NonNull ImageView imgCode, @NonNull ImageView imgEarnings,
                                   @NonNull ImageView imgFind, @NonNull ImageView imgJob,
                                   @NonNull YLCircleImageView imgPhoto,
                                   @NonNull ImageView imgUserApply, @NonNull ImageView imgUserFind,
                                   @NonNull ImageView imgUserLv, @NonNull LinearLayout layoutAlliance,
                                   @NonNull LinearLayout layoutAllianceNo,
                                   @NonNull RelativeLayout layoutBill, @NonNull RelativeLayout layoutCard,
                                   @NonNull RelativeLayout layoutCode,
                                   @NonNull RelativeLayout layoutEarnings,
                                   @NonNull RelativeLayout layoutFind,
                                   @NonNull LinearLayout layoutWaitPay,
                                   @NonNull RecyclerView rcyExper, @NonNull TabLayout tabLayout,
                                   @NonNull TextView txtCardNumber, @NonNull TextView txtGoPay,
                                   @NonNull TextView txtInviteCode, @NonNull TextView txtLevelRemake,
                                   @NonNull TextView txtLvTitle, @NonNull TextView txtNickname,
                                   @NonNull RelativeLayout txtSearch, @NonNull TextView txtUp,
                                   @NonNull ViewPager viewPager) {
        // The root is stored separately from the children and is the same object that was passed
        // to bind, not a copy.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bvp = bvp;
        this.hintLayout = hintLayout;
        this.imgBill = imgBill;
        this.imgCode = imgCode;
        this.imgEarnings = imgEarnings;
        this.imgFind = imgFind;
        this.imgJob = imgJob;
        this.imgPhoto = imgPhoto;
        this.imgUserApply = imgUserApply;
        this.imgUserFind = imgUserFind;
        this.imgUserLv = imgUserLv;
        this.layoutAlliance = layoutAlliance;
        this.layoutAllianceNo = layoutAllianceNo;
        this.layoutBill = layoutBill;
        this.layoutCard = layoutCard;
        this.layoutCode = layoutCode;
        this.layoutEarnings = layoutEarnings;
        this.layoutFind = layoutFind;
        this.layoutWaitPay = layoutWaitPay;
        this.rcyExper = rcyExper;
        this.tabLayout = tabLayout;
        this.txtCardNumber = txtCardNumber;
        this.txtGoPay = txtGoPay;
        this.txtInviteCode = txtInviteCode;
        this.txtLevelRemake = txtLevelRemake;
        this.txtLvTitle = txtLvTitle;
        this.txtNickname = txtNickname;
        this.txtSearch = txtSearch;
        this.txtUp = txtUp;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHuxiBaoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root has no parent yet and
        // no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHuxiBaoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the LinearLayout root; the parent
        // argument only supplies layout params at this step, and attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.activity_huxi_bao, parent, false);
        // This branch calls addView on parent without a null check, so callers passing true must
        // supply a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHuxiBaoBinding bind(@NonNull View rootView) {
        // Each lookup first records the field name reported if that view is missing.
        String missingName;
        // Leaving this block is possible only through a break, because the successful path returns
        // from inside it; missingName has always been assigned by then.
        missingView:
        {
            // Lookups run in field order, so a failure here means none of the other thirty views
            // were searched for.
            missingName = "appBarLayout";
            AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
            if (appBarLayout == null) {
                break missingView;
            }

            missingName = "bvp";
            BannerViewPager bvp = rootView.findViewById(R.id.bvp);
            if (bvp == null) {
                break missingView;
            }

            missingName = "hintLayout";
            // The result is assigned to a HintLayout variable, so a view with this ID that is not
            // a HintLayout throws ClassCastException rather than taking the missing-view path.
            HintLayout hintLayout = rootView.findViewById(R.id.hint_layout);
            if (hintLayout == null) {
                break missingView;
            }

            missingName = "imgBill";
            ImageView imgBill = rootView.findViewById(R.id.img_bill);
            if (imgBill == null) {
                break missingView;
            }

            missingName = "imgCode";
            ImageView imgCode = rootView.findViewById(R.id.img_code);
            if (imgCode == null) {
                break missingView;
            }

            missingName = "imgEarnings";
            ImageView imgEarnings = rootView.findViewById(R.id.img_earnings);
            if (imgEarnings == null) {
                break missingView;
            }

            missingName = "imgFind";
            ImageView imgFind = rootView.findViewById(R.id.img_find);
            if (imgFind == null) {
                break missingView;
            }

            missingName = "imgJob";
            ImageView imgJob = rootView.findViewById(R.id.img_job);
            if (imgJob == null) {
                break missingView;
            }

            missingName = "imgPhoto";
            YLCircleImageView imgPhoto = rootView.findViewById(R.id.img_photo);
            if (imgPhoto == null) {
                break missingView;
            }

            missingName = "imgUserApply";
            ImageView imgUserApply = rootView.findViewById(R.id.img_user_apply);
            if (imgUserApply == null) {
                break missingView;
            }

            missingName = "imgUserFind";
            ImageView imgUserFind = rootView.findViewById(R.id.img_user_find);
            if (imgUserFind == null) {
                break missingView;
            }

            missingName = "imgUserLv";
            ImageView imgUserLv = rootView.findViewById(R.id.img_user_lv);
            if (imgUserLv == null) {
                break missingView;
            }

            missingName = "layoutAlliance";
            // findViewById finds views whatever their visibility, so a hidden or GONE
            // layout_alliance still satisfies this check.
            LinearLayout layoutAlliance = rootView.findViewById(R.id.layout_alliance);
            if (layoutAlliance == null) {
                break missingView;
            }

            missingName = "layoutAllianceNo";
            LinearLayout layoutAllianceNo = rootView.findViewById(R.id.layout_alliance_no);
            if (layoutAllianceNo == null) {
                break missingView;
            }

            missingName = "layoutBill";
            RelativeLayout layoutBill = rootView.findViewById(R.id.layout_bill);
            if (layoutBill == null) {
                break missingView;
            }

            missingName = "layoutCard";
            RelativeLayout layoutCard = rootView.findViewById(R.id.layout_card);
            if (layoutCard == null) {
                break missingView;
            }

            missingName = "layoutCode";
            RelativeLayout layoutCode = rootView.findViewById(R.id.layout_code);
            if (layoutCode == null) {
                break missingView;
            }

            missingName = "layoutEarnings";
            RelativeLayout layoutEarnings = rootView.findViewById(R.id.layout_earnings);
            if (layoutEarnings == null) {
                break missingView;
            }

            missingName = "layoutFind";
            RelativeLayout layoutFind = rootView.findViewById(R.id.layout_find);
            if (layoutFind == null) {
                break missingView;
            }

            missingName = "layoutWaitPay";
            LinearLayout layoutWaitPay = rootView.findViewById(R.id.layout_wait_pay);
            if (layoutWaitPay == null) {
                break missingView;
            }

            missingName = "rcyExper";
            RecyclerView rcyExper = rootView.findViewById(R.id.rcy_exper);
            if (rcyExper == null) {
                break missingView;
            }

            missingName = "tabLayout";
            TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break missingView;
            }

            missingName = "txtCardNumber";
            TextView txtCardNumber = rootView.findViewById(R.id.txt_card_number);
            if (txtCardNumber == null) {
                break missingView;
            }

            missingName = "txtGoPay";
            TextView txtGoPay = rootView.findViewById(R.id.txt_go_pay);
            if (txtGoPay == null) {
                break missingView;
            }

            missingName = "txtInviteCode";
            TextView txtInviteCode = rootView.findViewById(R.id.txt_invite_code);
            if (txtInviteCode == null) {
                break missingView;
            }

            missingName = "txtLevelRemake";
            TextView txtLevelRemake = rootView.findViewById(R.id.txt_level_remake);
            if (txtLevelRemake == null) {
                break missingView;
            }

            missingName = "txtLvTitle";
            TextView txtLvTitle = rootView.findViewById(R.id.txt_lv_title);
            if (txtLvTitle == null) {
                break missingView;
            }

            missingName = "txtNickname";
            TextView txtNickname = rootView.findViewById(R.id.txt_nickname);
            if (txtNickname == null) {
                break missingView;
            }

            missingName = "txtSearch";
            // The view with ID txt_search must be a RelativeLayout or a subclass of it; if it is a
            // TextView, this assignment throws ClassCastException.
            RelativeLayout txtSearch = rootView.findViewById(R.id.txt_search);
            if (txtSearch == null) {
                break missingView;
            }

            missingName = "txtUp";
            TextView txtUp = rootView.findViewById(R.id.txt_up);
            if (txtUp == null) {
                break missingView;
            }

            missingName = "viewPager";
            // viewPager is the last lookup; only if this one also succeeds does the constructor
            // run.
            ViewPager viewPager = rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                break missingView;
            }

            // The (LinearLayout) cast is checked only after all thirty-one lookups succeed, so
            // binding a tree whose root is another type fails here with ClassCastException.
            return new ActivityHuxiBaoBinding((LinearLayout) rootView, appBarLayout, bvp, hintLayout,
                    imgBill, imgCode, imgEarnings, imgFind, imgJob, imgPhoto, imgUserApply,
                    imgUserFind, imgUserLv, layoutAlliance, layoutAllianceNo, layoutBill, layoutCard,
                    layoutCode, layoutEarnings, layoutFind, layoutWaitPay, rcyExper, tabLayout,
                    txtCardNumber, txtGoPay, txtInviteCode, txtLevelRemake, txtLvTitle, txtNickname,
                    txtSearch, txtUp, viewPager);
        }
        // For example, if every view up to rcyExper is found but tabLayout is not, missingName is
        // "tabLayout", the seven lookups after it never run, and the message reads "Missing
        // required view with ID: tabLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
