/*
 * Shows one category's goods as a paged, sortable list inside a pull-to-refresh layout. The
 * category id travels in the fragment arguments set by newInstance, while mStatus holds the sort
 * code and page holds the page number, and loadData combines all three into a presenter request. A
 * refresh or a sort change restarts at page 1, and setData replaces the list; scrolling to the end
 * asks for the next page, which addData appends or, when it is empty, marks as the last. Tapping a
 * row opens that goods item's detail screen.
 */
package com.norrorel.modulemall.category.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulemall.R
import com.norrorel.modulemall.category.adapter.MallCategoryAllGoodsAdapter
import com.norrorel.modulemall.category.entity.MallCategoryAllGoodsEntity
import com.norrorel.modulemall.category.mvp.contract.MallCategoryAllGoodsContract
import com.norrorel.modulemall.category.mvp.presenter.MallCategoryAllGoodsPresenter
import com.norrorel.modulemall.home.activity.MallGoodsDetailsActivity
import com.norrorel.modulemall.home.entity.MallSecondCategoryEntity
import com.xx.baseuilibrary.lazy.BaseMvpLoadLazyFragment

class MallCategoryAllGoodsFragment : BaseMvpLoadLazyFragment<SmartRefreshLayout,List<MallCategoryAllGoodsEntity>,MallCategoryAllGoodsContract.Model,MallCategoryAllGoodsContract.View,MallCategoryAllGoodsPresenter>(),
    MallCategoryAllGoodsContract.View,View.OnClickListener {


    override fun createPresenter() = MallCategoryAllGoodsPresenter()

    override fun getFragmentLayoutId() = R.layout.fragment_mall_category_all_goods

    /**
     * Created in initView; initEvent reads it, so initView has to run first or the lateinit access
     * throws.
     */
    private lateinit var mAdapter:MallCategoryAllGoodsAdapter

    /**
     * Sort code sent with every request, changed only through changeUI; it starts at overall
     * sorting.
     */
    private var mStatus = "1"
    /**
     * Direction of the price sort, flipped on each tap of the price button; it starts false, so
     * the first tap selects ascending, code 4.
     */
    private var isPriceUp = false

    /**
     * Page last requested, counting from 1; it is reset on refresh and incremented before each
     * load-more request.
     */
    private var page =1
    companion object{
        /**
         * Stores the id under the key category_id; a null id is stored as is and later passed to
         * the presenter unchanged.
         */
        fun newInstance(category_id:String?):MallCategoryAllGoodsFragment{
            val fragment = MallCategoryAllGoodsFragment()
            val bundle = Bundle()
            bundle.putString("category_id",category_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        requireView().findViewById<TextView>(R.id.tv_sorting).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_sales_volume).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_price).setOnClickListener(this)

        val mLayoutManager = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = mLayoutManager
        // Starts with no data; rows arrive only through setData and addData.
        mAdapter = MallCategoryAllGoodsAdapter(R.layout.item_mall_category_all_goods,null)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // When the list scrolls to its end, the adapter asks for the next page through
        // loadData(false).
        mAdapter.setOnLoadMoreListener(object:BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
                loadData(false)
            }
        })
    }

    override fun initData() {
        loadData(true)
    }

    override fun lazyLoad() {
        Log.e("Tag","lazyLoad")
        loadData(true)
    }

    /**
     * Throws if the fragment was built without arguments; newInstance always sets them.
     */
    private fun getMCategory_id(): String?{
        return arguments!!.getString("category_id")
    }


    override fun initEvent(view: View?) {
        // mContentView is the SmartRefreshLayout named as the base class's first type argument;
        // pulling it restarts from page 1.
        mContentView!!.setOnRefreshListener {
            loadData(true)
        }
        // The position indexes the adapter's current data, so it matches whatever setData and
        // addData last placed there.
        mAdapter.setOnItemClickListener { _, _, position ->
            MallGoodsDetailsActivity.start(mContext,mAdapter.data[position].goods_id)
        }
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.tv_sorting ->{//综合排序
                changeUI("1")
            }
            R.id.tv_sales_volume ->{//销量
                changeUI("2")
            }
            R.id.ll_price ->{//价格排序
                // Each tap flips the direction: the first loads code 4, the next code 3, then 4
                // again, and so on.
                isPriceUp = !isPriceUp
                if (isPriceUp){//升序
                    changeUI("4")
                }else{
                    changeUI("3")
                }
            }
        }
    }

    /**
     * Records the new sort code and reloads from page 1, then recolours the three buttons so only
     * the chosen one is red and swaps the price arrow icon.
     */
    private fun changeUI(type:String){
        mStatus = type
        // mStatus is set just before this call, so the request already carries the new sort; the
        // highlight changes after the request is sent.
        loadData(true)
        when(type){
            "1"->{//综合排序
                requireView().findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_red_light))
                requireView().findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_price_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                // The non-price sorts restore the neutral price icon, so no stale direction arrow
                // stays visible.
                requireView().findViewById<ImageView>(R.id.iv_price_tag).setImageResource(R.drawable.icon_shaixuan)

            }
            "2"->{//销量
                requireView().findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_red_light))
                requireView().findViewById<TextView>(R.id.tv_price_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<ImageView>(R.id.iv_price_tag).setImageResource(R.drawable.icon_shaixuan)

            }
            "3"->{//价格降序
                requireView().findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_price_title).setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_red_light))
                requireView().findViewById<ImageView>(R.id.iv_price_tag).setImageResource(R.drawable.icon_xuanzhongb)

            }
            "4"->{//价格增序
                requireView().findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_price_title).setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_red_light))
                requireView().findViewById<ImageView>(R.id.iv_price_tag).setImageResource(R.drawable.icon_xuanzhonga)

            }
        }

    }



    override fun loadData(refresh: Boolean) {
        // After three load-more calls page is 4, and a refresh sets it back to 1; the number is
        // sent as a string.
        if (refresh) page = 1 else page +=1
        presenter.loadData(refresh,getMCategory_id(),mStatus,page.toString())
    }

    override fun setData(data: List<MallCategoryAllGoodsEntity>?) {
        showContent()
        // Ends the pull-to-refresh animation, whether the load came from a pull or from a sort
        // change.
        mContentView!!.finishRefresh()
        // Replaces the whole list, dropping rows from earlier pages.
        mAdapter.setNewData(data)

    }

    override fun addData(data: List<MallCategoryAllGoodsEntity>?) {
        // An empty or null page marks the end, so the adapter stops asking for more; otherwise it
        // ends the loading state and appends the rows.
        if (data.isNullOrEmpty()){
            mAdapter.loadMoreEnd()
        }else{
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        }
    }

    override fun onDataFailure() {
        // Puts the adapter's load-more footer into its failure state.
        mAdapter.loadMoreFail()
    }

    override fun setTabData(data: List<MallSecondCategoryEntity>?) {
    }
}
