/*
 * Shows one shop's goods by category, with a category list, a paged goods list and three sort
 * controls. initData asks the presenter for the categories of the shop id kept in the arguments.
 * setCategoryTitle then checks the first category and requests its first goods page. A category
 * tap, a sort tap or a load-more each update the shared fields mCategory_id, mStatus and page,
 * then call loadCategoryGoods. setData replaces the goods list and addData appends the next page
 * or ends paging.
 */
package com.norrorel.modulemall.home.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.activity.MallGoodsDetailsActivity
import com.norrorel.modulemall.home.adapter.MallShopCategoryGoodsAdapter
import com.norrorel.modulemall.home.adapter.MallShopCategoryTitleAdapter
import com.norrorel.modulemall.home.entity.MallShopCategoryEntity
import com.norrorel.modulemall.home.entity.MallShopCategoryGoodsEntity
import com.norrorel.modulemall.home.mvp.contact.MallShopCategoryContract
import com.norrorel.modulemall.home.mvp.presenter.MallShopCategoryPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadFragment

/**
 * <pre>
 *     desc   : 店铺分类
 * </pre>
 */
class MallShopCategoryFragment : BaseMvpLoadFragment<LinearLayout,
        List<MallShopCategoryGoodsEntity>,
        MallShopCategoryContract.Model,
        MallShopCategoryContract.View, MallShopCategoryPresenter>(), MallShopCategoryContract.View,
    View.OnClickListener {


    companion object {

        /**
         * Stores the id under "shop_id", the key mShop_id reads back; the fragment must be built
         * this way or given that argument, because mShop_id uses !! on arguments.
         */
        fun newInstance(shop_id: String): MallShopCategoryFragment {
            val fragment = MallShopCategoryFragment()
            val args = Bundle()
            args.putString("shop_id", shop_id)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Price direction, flipped on each price tap before the request: it starts false, so the first
     * tap sends "4" and the next sends "3".
     */
    private var isPriceUp = false

    //排序方式 默认为1  1 综合排序 2  销量   3、4 价格
    private var mStatus = "1"

    //页码
    private var page = 1

    //分类id
    private var mCategory_id = ""

    /**
     * Read from the arguments on each access, so it throws if the fragment has no arguments.
     */
    private val mShop_id: String?
        get() = arguments!!.getString("shop_id")

    /**
     * Both adapters are assigned only in initView; initEvent and the presenter callbacks use them,
     * so none of these may run before initView.
     */
    private lateinit var mCategoryAdapter: MallShopCategoryTitleAdapter
    private lateinit var mGoodsAdapter: MallShopCategoryGoodsAdapter

    override fun createPresenter(): MallShopCategoryPresenter = MallShopCategoryPresenter()

    override fun getFragmentLayoutId(): Int = R.layout.fragment_mall_shop_category

    override fun initView(view: View) {
        super.initView(view)
        //分类
        requireView().findViewById<RecyclerView>(R.id.rec_category).let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            mCategoryAdapter = MallShopCategoryTitleAdapter(R.layout.item_mall_shop_category_title, null)
            recyclerView.adapter = mCategoryAdapter

            //goods
            requireView().findViewById<RecyclerView>(R.id.rec_goods).let { goodsRecycler ->
                goodsRecycler.layoutManager = LinearLayoutManager(mContext)
                mGoodsAdapter = MallShopCategoryGoodsAdapter(R.layout.item_mall_shop_category_goods, null)
                goodsRecycler.adapter = mGoodsAdapter

                //加载更多
                mGoodsAdapter.setOnLoadMoreListener {
                    // Load-more passes refresh = false, so the same category and sort are
                    // requested with the next page number.
                    loadCategoryGoods(false)
                }
            }

        }
        //排序
        requireView().findViewById<TextView>(R.id.tv_sorting).setOnClickListener(this)
        //销量
        requireView().findViewById<TextView>(R.id.tv_sales_volume).setOnClickListener(this)
        //根据价格筛选
        requireView().findViewById<LinearLayout>(R.id.ll_price).setOnClickListener(this)
    }

    override fun initData() {
        loadData(true)
    }

    override fun initEvent(view: View) {
        //分类
        mCategoryAdapter.setOnItemClickListener { _, _, i ->
            mCategoryAdapter.data.let { data ->
                run {
                    // All flags are cleared before the tapped item is set, so exactly one category
                    // stays checked; setNewData rebinds the same list to redraw the checks.
                    data.forEach {
                        it.isCheck = false
                    }
                    data[i].isCheck = true
                    mCategoryAdapter.setNewData(data)
                    //获取商品
                    mCategory_id = data[i].category_id
                    // Jumps the goods list to the top so the new category's first page is shown
                    // from its start.
                    requireView().findViewById<RecyclerView>(R.id.rec_goods).let { goodsRecycler ->
                        (goodsRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                    }
                    // Page resets to 1, and the current mStatus is kept, so the chosen sort
                    // carries over to the new category.
                    loadCategoryGoods(true)
                }
            }
        }

        //商品
        mGoodsAdapter.setOnItemClickListener { _, _, i ->
            MallGoodsDetailsActivity.start(mContext, mGoodsAdapter.data[i].goods_id)
        }
    }

    override fun onClick(v: View?) {
        // Only the three sort views registered in initView reach here.
        when (v!!.id) {
            //综合排序
            R.id.tv_sorting -> {
                changeUI("1")
            }
            R.id.tv_sales_volume -> {
                changeUI("2")
            }
            R.id.ll_price -> {
                // Tapping the other two sorts does not reset this flag, so the next price tap
                // continues the alternation from where it stopped.
                isPriceUp = !isPriceUp
                if (isPriceUp) {
                    changeUI("4")
                } else {
                    changeUI("3")
                }
            }
        }
    }

    /**
     * 切换排序方式，重新获取商品并刷新排序栏
     */
    private fun changeUI(type: String) {
        // mStatus is set before the request, so the reload with page 1 already uses the new sort.
        mStatus = type
        loadCategoryGoods(true)
        // The active label gets color_333333 and the others color_999999; the price icon shows
        // icon_shaixuan when price is not the sort, and a separate icon for "3" and for "4".
        when (type) {
            "1" -> {
                requireView().findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                requireView().findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_price_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<ImageView>(R.id.iv_price_tag).setImageResource(R.drawable.icon_shaixuan)
            }
            "2" -> {
                requireView().findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                requireView().findViewById<TextView>(R.id.tv_price_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<ImageView>(R.id.iv_price_tag).setImageResource(R.drawable.icon_shaixuan)
            }
            "3" -> {
                requireView().findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_price_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                requireView().findViewById<ImageView>(R.id.iv_price_tag).setImageResource(R.drawable.icon_xuanzhongb)
            }
            "4" -> {
                requireView().findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_price_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                requireView().findViewById<ImageView>(R.id.iv_price_tag).setImageResource(R.drawable.icon_xuanzhonga)
            }
        }
    }

    /**
     * Ignores refresh and only requests the categories; goods are requested later from
     * setCategoryTitle.
     */
    override fun loadData(refresh: Boolean) {
        presenter.loadCategory(mShop_id)
    }

    /**
     * 获取商品
     */
    private fun loadCategoryGoods(refresh: Boolean) {
        // For example, a refresh sets page to 1, then two load-mores send "2" and then "3".
        if (refresh) {
            page = 1
        } else {
            page += 1
        }
        presenter.loadCategoryGoods(refresh, mShop_id, mCategory_id, mStatus, page.toString())
    }

    /**
     * On a null or empty list, no goods request is made and mCategory_id keeps its old value (""
     * at start), but the adapter still receives the data.
     */
    override fun setCategoryTitle(data: MutableList<MallShopCategoryEntity>?) {
        data?.let {
            if (data.isNotEmpty()) {
                data[0].isCheck = true
                //默认获取第一个分类下的商品
                mCategory_id = data[0].category_id
                loadCategoryGoods(true)
            }
        }
        mCategoryAdapter.setNewData(data)
    }

    override fun setData(data: List<MallShopCategoryGoodsEntity>?) {
        // Switches the load layout to its content state before the first page is bound.
        showContent()
        mGoodsAdapter.setNewData(data)
    }

    override fun addData(data: MutableList<MallShopCategoryGoodsEntity>?) {
        // A null or empty page ends load-more, although page has already been advanced for that
        // request.
        if (data != null && data.isNotEmpty()) {
            mGoodsAdapter.loadMoreComplete()
            mGoodsAdapter.addData(data)
        } else {
            mGoodsAdapter.loadMoreEnd()
        }
    }

    override fun onDataFailure() {

    }


}
