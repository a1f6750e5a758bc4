/*
 * Sets up a list of comments with pull-to-refresh and load-more, configured by an integer type
 * stored in the fragment arguments. newInstance writes the type into a Bundle, and the type getter
 * reads it back on every access. Refresh resets page to 1 and load-more increments it, and both
 * then call the private getData.
 */
package com.norrorel.modulemain.mine.fragment.hxb

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.en.libcommon.action.StatusAction
import com.en.libcommon.widget.HintLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.HxbCommentAdapter
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import kotlinx.android.synthetic.main.fragment_hxb_comment.*

class HxbCommentFragment : BaseMvpViewFragment(),StatusAction {
    companion object {
        /**
         * Create the fragment through this method, because the type getter uses arguments!! and
         * throws when no arguments are set.
         */
        fun newInstance(type:Int) = HxbCommentFragment().apply {
            arguments= Bundle().apply {
                putInt("type",type)
            }
        }
    }
    private var page=1
    private val mAdapter by lazy { HxbCommentAdapter() }
   // The value is read from the arguments each time it is accessed and is never cached.
   private val type :Int
   get() = arguments!!.getInt("type")
    override fun getFragmentLayoutId(): Int =R.layout.fragment_hxb_comment

    override fun initView(view: View) {
        srl.setOnRefreshListener {
            // A refresh starts again from the first page.
            page = 1
            getData()
        }
        srl.setOnLoadMoreListener {
            // The page is advanced before getData runs, so the call sees the next page number.
            page++
            getData()
        }
        rcy.layoutManager=LinearLayoutManager(context)
        rcy.adapter=mAdapter
    }

    override fun initData() {
    }
    private fun getData(){

    }

    override fun initEvent(view: View) {
    }

    override fun getHintLayout(): HintLayout= hint_layout
}
