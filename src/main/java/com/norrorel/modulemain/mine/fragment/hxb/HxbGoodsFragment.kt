/*
 * Shows a two-column grid of goods for one category key, loaded page by page through the
 * presenter, with pull-to-refresh and load more. initView sets up the grid and the listeners, then
 * requests page 1 using the key passed to newInstance. The presenter answers through
 * getGoodsSuccess, which reads the shared page counter to decide whether to replace or append
 * rows. Tapping a row opens the goods details screen with that row's id and a shop id chosen from
 * stored user info.
 */
package com.norrorel.modulemain.mine.fragment.hxb

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.activity.huxibao.HxbGoodsDetailsActivity
import com.norrorel.modulemain.mine.adapter.HuxibaoAdapter
import com.norrorel.modulemain.mine.entity.HuxibaoEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsEntity
import com.norrorel.modulemain.mine.mvp.contract.HuxiBaoContract
import com.norrorel.modulemain.mine.mvp.presenter.HuxibaoPresenter
import com.xx.baseuilibrary.mvp.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_hxb_goods.view.*

class HxbGoodsFragment : BaseMvpFragment<HuxiBaoContract.Model, HuxiBaoContract.View, HuxiBaoContract.Presenter>(),
        HuxiBaoContract.View {
    // Refresh resets this to 1 and load more increments it before the request, and getGoodsSuccess
    // reads it to tell a first page from a later one.
    private var page = 1
    private val mAdapter by lazy {
        HuxibaoAdapter()
    }

    companion object {
        /**
         * The key is stored under "key" in the arguments, and getCid reads it back as the category
         * id sent with every request.
         */
        fun newInstance(key: Int): HxbGoodsFragment {
            val fragment = HxbGoodsFragment()
            val bundle = Bundle()
            bundle.putInt("key", key)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(view: View) {
        requireView().rcy.layoutManager = GridLayoutManager(mContext, 2)
        mAdapter.openLoadAnimation()
        requireView().rcy.adapter = mAdapter
        mAdapter.emptyView = View.inflate(context, R.layout.view_empty_normal, null)
        presenter.getGoodsData(page, getCid())
        // The clicked row is cast to HxbGoodsEntity.DataBean; shopId is 0 when
        // SpConstant.UserInfo.getHXB() returns 1, and 1 for any other value.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            startActivity(Intent(context, HxbGoodsDetailsActivity::class.java).putExtra("goodsId", (mAdapter.data[i] as HxbGoodsEntity.DataBean).id)
                    .putExtra("shopId", if (SpConstant.UserInfo.getHXB() == 1) 0 else 1))
        }
        requireView().srl.setOnRefreshListener {
            page = 1
            presenter.getGoodsData(page, getCid())
        }
        requireView().srl.setOnLoadMoreListener {
            page++
            presenter.getGoodsData(page, getCid())
        }
    }

    private fun getCid(): Int {
        return arguments!!.getInt("key")
    }

    override fun createPresenter(): HuxiBaoContract.Presenter {
        return HuxibaoPresenter()
    }

    override fun initData() {

    }

    override fun initEvent(view: View) {

    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_hxb_goods
    }

    override fun getGoodsSuccess(data: HxbGoodsEntity) {
        // Page 1 replaces the list and clears the no-more-data flag, so load more works again
        // after a refresh; later pages append.
        if (page == 1) {
            mAdapter.setNewData(data.data)
            requireView().srl.finishRefresh()
            requireView().srl.setNoMoreData(false)
        } else {
            mAdapter.addData(data.data)
            requireView().srl.finishLoadMore()
        }
        // An empty response on any page, for example page 3 returning zero rows, marks the list as
        // having no more data, so load more stops.
        if (data.data.size == 0) {
            requireView().srl.finishLoadMoreWithNoMoreData()
        }
    }

    override fun getDataSuccess(data: HuxibaoEntity) {

    }
}
