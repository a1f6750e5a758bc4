/*
 * Shows a two-level category browser: top-level categories in a vertical list, and the selected
 * category's children in a three-column grid. The presenter's result reaches setData, which adds
 * an all-goods child at the front of each category, checks the first category and fills both
 * adapters. Tapping a top-level row moves the check to it and swaps the grid's contents. Tapping a
 * grid cell opens the goods screen with that child's title and id. initView must run before
 * initEvent, because the click listeners use the adapters that initView creates.
 */
package com.norrorel.modulemall.category

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.norrorel.modulemall.R
import com.norrorel.modulemall.category.activity.MallCategoryGoodsActivity
import com.norrorel.modulemall.category.adapter.MallFirstCategoryAdapter
import com.norrorel.modulemall.category.adapter.MallSecondCategoryAdapter
import com.norrorel.modulemall.category.entity.MallCategoryEntity
import com.norrorel.modulemall.category.mvp.contract.MallCategoryContract
import com.norrorel.modulemall.category.mvp.presenter.MallCategoryPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadFragment
import com.xx.baseuilibrary.util.setWidthHeight

class MallCategoryFragment : BaseMvpLoadFragment<LinearLayout, List<MallCategoryEntity>, MallCategoryContract.Model,
        MallCategoryContract.View, MallCategoryPresenter>(), MallCategoryContract.View {

    private lateinit var mFirstAdapter: MallFirstCategoryAdapter
    private lateinit var mSecondAdapter: MallSecondCategoryAdapter

    override fun createPresenter(): MallCategoryPresenter = MallCategoryPresenter()

    override fun getFragmentLayoutId(): Int = R.layout.framgent_mall_category

    override fun initView(view: View) {
        super.initView(view)
        // The status bar is made transparent, so the placeholder view below it is sized to the
        // status bar height to keep the content out from under it.
        BarUtils.setStatusBarColor(activity!!, Color.TRANSPARENT)
        requireView().findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(),
                BarUtils.getStatusBarHeight())
        requireView().findViewById<RecyclerView>(R.id.rec_first).run {
            layoutManager= LinearLayoutManager(mContext)
        }
        // Both adapters start with no data and are filled later by setData and the click handlers.
        mFirstAdapter= MallFirstCategoryAdapter(R.layout.item_mall_first_category,null)
        requireView().findViewById<RecyclerView>(R.id.rec_first).setAdapter(mFirstAdapter)
        requireView().findViewById<RecyclerView>(R.id.rec_second).run {
            layoutManager= GridLayoutManager(mContext, 3)
        }
        mSecondAdapter= MallSecondCategoryAdapter(R.layout.item_mall_second_category,null)
        requireView().findViewById<RecyclerView>(R.id.rec_second).setAdapter(mSecondAdapter)
    }

    override fun initData() {
        loadData(true)
    }

    override fun initEvent(view: View) {
        mFirstAdapter.setOnItemClickListener { _, _, position ->
            val data = mFirstAdapter.data
            // Every entry is unchecked before the tapped one is checked, so exactly one category
            // stays checked.
            for (i in 0 until data.size) {
                (data[i] as MallCategoryEntity).check = false
            }
            (data[position] as MallCategoryEntity).check = true
            mFirstAdapter.setNewData(data)
            mSecondAdapter.setNewData((data[position] as MallCategoryEntity).category_children)
        }
        // At position 0 the stored title has the form prefix,parent title. Splitting on commas and
        // taking index 1 gives the parent's title, so a parent titled Shoes yields Shoes. A parent
        // title that itself contains a comma is cut at that comma.
        mSecondAdapter.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                // The first entry is titled "<all goods>,<category title>"; open it with the category title
                MallCategoryGoodsActivity.start(mContext, (mSecondAdapter.data[position] as MallCategoryEntity.CategoryChildrenBean).category_title.split(",")[1],
                        (mSecondAdapter.data[position] as MallCategoryEntity.CategoryChildrenBean).category_id)
            } else {
                MallCategoryGoodsActivity.start(mContext, (mSecondAdapter.data[position] as MallCategoryEntity.CategoryChildrenBean).category_title,
                        (mSecondAdapter.data[position] as MallCategoryEntity.CategoryChildrenBean).category_id)
            }
        }
    }

    override fun loadData(refresh: Boolean) {
        presenter.loadData(refresh)
    }

    override fun setData(data: List<MallCategoryEntity>?) {
        showContent()
        // With null or empty data the selection step is skipped, but the first list is still given
        // that same null or empty data.
        if (data != null && !data.isNullOrEmpty()) {
            // Prepend an "all goods" entry to every category's children
            data.forEachIndexed { index, _ ->
                val bean = MallCategoryEntity.CategoryChildrenBean()
                bean.category_title = "全部商品" + "," + data[index].category_title
                bean.category_cover_image = data[index].category_cover_image
                bean.category_id = data[index].category_id
                // The added entry reuses the parent's id and cover image, so tapping it passes the
                // parent's id. The children lists are changed in place, so each call to setData
                // adds another entry at the front.
                data[index].category_children.add(0, bean)
            }
            data[0].check = true
            mSecondAdapter.setNewData(data[0].category_children)
        }
        mFirstAdapter.setNewData(data)
    }
}
