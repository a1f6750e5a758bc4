/*
 * Hosts a NorroRelSupermarketFragment in a bare activity. initData adds the fragment into the
 * fl_test container of act_fragment_test.
 */
package com.norrorel.modulenewmall.test

import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.fragment.NorroRelSupermarketFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity

class FragmentTestActivity: BaseMvpViewActivity() {
    override fun getActivityLayoutId(): Int {
        return R.layout.act_fragment_test
    }

    override fun initEvent() {
    }

    override fun initData() {
        val supportFragmentManager = supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved.
        transaction.add(R.id.fl_test,NorroRelSupermarketFragment.newInstance()).commitAllowingStateLoss()
    }
}
