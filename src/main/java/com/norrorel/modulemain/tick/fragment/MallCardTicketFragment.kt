/*
 * A paged coupon list for one status, chosen when the fragment is built through getInstance and
 * kept in its arguments. The base list fragment calls loadListData with a refresh flag, and that
 * call passes the current page and the status to CardTicketPresenter as strings. lazyLoad starts
 * the first load as a refresh. CardTicketAdapter renders each CouponListEntity.
 */
package com.norrorel.modulemain.tick.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.ConfigEntity
import com.norrorel.modulemain.mine.adapter.CardTicketAdapter
import com.norrorel.modulemain.mine.entity.CouponListEntity
import com.norrorel.modulemain.mine.mvp.contract.CardTicketContract
import com.norrorel.modulemain.mine.mvp.presenter.CardTicketPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListFragment

/**
 * 商城优惠券列表
 */
class MallCardTicketFragment : BaseMvpLoadListFragment<CouponListEntity, CardTicketContract.Model,
        CardTicketContract.View, CardTicketPresenter>(), CardTicketContract.View {


    /**
     * Status codes stored under the "ticketType" argument and sent to the presenter as text, so
     * TYPE_USED is sent as "2".
     */
    companion object {

        /*可用*/
        const val TYPE_CAN_USE = 1

        /*已使用*/
        const val TYPE_USED = 2

        /*不可使用*/
        const val TYPE_OVERDUE = 3

        /**
         * Build the fragment this way so that it has arguments. An instance made with the plain
         * constructor has none, and reading mType would then throw from requireArguments.
         */
        fun getInstance(ticketType: Int): MallCardTicketFragment {
            val bundle = Bundle()
            bundle.putInt("ticketType",ticketType)
            val fragment = MallCardTicketFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Read from the arguments on every access instead of being cached. If the key is missing,
     * getInt returns 0.
     */
    private val mType: Int
        get() = requireArguments().getInt("ticketType")

    override fun initData() {

    }

    override fun createAdapter(): BaseQuickAdapter<CouponListEntity, BaseViewHolder> {
        return CardTicketAdapter()
    }

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun openLoadMore(): Boolean {
        return true
    }

    override fun loadListData(isRefresh: Boolean) {
        // Both values go out as strings: page 1 of TYPE_CAN_USE is sent as "1" and "1".
        presenter.loadData(mPage.toString(), mType.toString(), isRefresh)
    }

    override fun lazyLoad() {
        // The first load clears the list instead of appending to it.
        loadData(true)
    }

    override fun createPresenter(): CardTicketPresenter {
        return CardTicketPresenter()
    }

    override fun getNumberSuccess(data: ConfigEntity) {

    }
}
