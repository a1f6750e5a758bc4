/*
 * Shows the overseas search screen from activity_abroad_search, with the back icon closing it
 * through a singleClick handler; initView sets nothing up.
 */
package com.norrorel.modulebuyabroad.mvvm.search

import android.widget.ImageView
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.singleClick
import com.norrorel.modulebuyabroad.R

class AbroadSearchActivity : BaseActivity() {
    override fun layoutResID(): Int = R.layout.activity_abroad_search
    override fun initView() {

    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }


    }


}
