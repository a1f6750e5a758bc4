/*
 * Holds two integer counts, coupon and set, delivered by Model.loadTabNum and passed to
 * View.setTabNumData.
 */
package com.norrorel.modulegroup.coupon.entity;

public class GroupUseCouponTitleEntity {

    private int coupon;
    private int set;

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getSet() {
        return set;
    }

    public void setSet(int set) {
        this.set = set;
    }
}
