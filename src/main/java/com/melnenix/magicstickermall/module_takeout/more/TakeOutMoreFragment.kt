/*
 * Fragment for the takeout "more" tab that supplies only its layout, with empty view, event and
 * data hooks. newInstance attaches an empty Bundle as its arguments.
 */
package com.melnenix.magicstickermall.module_takeout.more

import android.os.Bundle
import android.view.View

import com.melnenix.magicstickermall.module_takeout.R
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment

/**
 * 外卖-更多视图
 */
class TakeOutMoreFragment : BaseMvpViewFragment(){
    override fun getFragmentLayoutId(): Int = R.layout.fragment_take_out_more

    companion object Companion {
        /**
         * The Bundle carries no values yet, but arguments are never null after this.
         */
        fun newInstance(): TakeOutMoreFragment {
            val args = Bundle()
            val fragment = TakeOutMoreFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun initView(view: View) {
    }

    override fun initEvent(view: View) {
    }

    override fun initData() {
    }
}
