/*
 * Shows a paged two-column grid of goods for one category, with a five-column grid of its child
 * categories as a header, inside a pull-to-refresh layout. newInstance packs the category id,
 * child list and title into the arguments, and lazy properties read them back on first use.
 * loadcategoryChilds is the one loader used by the first load, retries, refresh and load-more. It
 * shares the page counter with the state observer, which uses page == 1 to choose between
 * full-screen loading or error views and a toast. Taps on goods and on child categories open other
 * screens by ARouter path.
 */
package com.norrorel.modulebuyabroad.mvvm.home.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.mvvm.BaseFragment
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.showToast
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.AbroadHomeOtherChildAdapter
import com.norrorel.modulebuyabroad.adapter.AbroadHomeOtherChildCategoryAdapter
import com.norrorel.modulebuyabroad.bean.CategoryChildren
import com.norrorel.modulebuyabroad.bean.CategoryGoodsData
import com.norrorel.modulebuyabroad.mvvm.home.HomeViewModel
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

class AbroadHomeOtherChildFragment : BaseFragment() {


    /**
     * Scoped to this fragment, so the same instance supplies both the categoryGoods results and
     * the mStateLiveData watched in viewModelListener.
     */
    private val homeViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }

    companion object {
        fun newInstance(categoryId: String?,
                        categoryChildes: List<CategoryChildren>?,title:String): AbroadHomeOtherChildFragment {
            val fragment = AbroadHomeOtherChildFragment()
            val args = Bundle()
            args.putString("categoryId", categoryId)
            // A null child list is stored as null, which heardViewAdapter later turns into an
            // empty list.
            args.putParcelableArray("categoryChildes", categoryChildes?.toTypedArray())
            args.putString("title",title)
            fragment.arguments = args
            return fragment
        }
    }

    private val title by lazy { arguments?.getString("title") }

    private val cateGoryId by lazy {

        arguments?.getString("categoryId")
    }

    private val categoryChildes by lazy {
        arguments?.getParcelableArray("categoryChildes")
    }


     /**
      * Starts empty. setNewData fills it on page 1 and addData extends it on later pages, and item
      * clicks index into its data list.
      */
     val recyclerViewAdapter by lazy {
        val newData = mutableListOf<CategoryGoodsData>()
        AbroadHomeOtherChildCategoryAdapter(newData)
    }
    /**
     * Next page to request: starts at 1, is reset to 1 on refresh, and grows only after a
     * non-empty page arrives, so an empty load-more leaves it unchanged and the same page is
     * requested next time.
     */
    private var page: Int = 1
    private val heardViewAdapter by lazy {
        // The cast turns the Parcelable array back into the child list, and a missing argument
        // gives an empty header grid.
        AbroadHomeOtherChildAdapter(categoryChildes?.toList() as List<CategoryChildren>? ?: mutableListOf())
    }

    /**
     * Requests the first page, then puts the child-category grid above the goods.
     */
    override fun onLazyAfterView() {
        loadcategoryChilds()
        recyclerViewAdapter.addHeaderView( heardView())


    }

    override fun resourceId(): Int {
       return R.layout.recycler_refresh_list
    }

    override fun initView() {

        // Two columns with 5dp spacing between items.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(mContext, 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = recyclerViewAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpacesItemDecoration(
            ConvertUtils.dp2px(5F),
            ConvertUtils.dp2px(5F),
            resources.getColor(R.color.color_f9f9f9)
        ))

    }
    fun loadcategoryChilds() {
        // Each call adds a new observer, owned by this fragment, to the LiveData that
        // categoryGoods returns. Example: after pages 1 and 2 have arrived, page is 3, so the next
        // load-more asks for page 3.
        homeViewModel.categoryGoods(cateGoryId,1,page).observe(this){ bean ->


            bean?.let {
                val data = it.data
                if (page == 1) {
                    // An empty first page shows the empty view, and its retry calls this method
                    // again with page still 1.
                    if (data.isNullOrEmpty()) {
                        showLoadingEmptyView(requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)){
                            loadcategoryChilds()
                        }
                        return@observe
                    }
                }

                // An empty later page just stops, keeping the shown items and the page number.
                if(data.isNullOrEmpty()){
                    return@observe
                }
                if(page==1){
                    recyclerViewAdapter.setNewData(data)
                }else{
                    recyclerViewAdapter.addData(data)
                }
                page += 1
                showContentView(requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
            }
        }
    }

    override fun viewListener() {

        recyclerViewAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/buyAbroad/AbroadGoodsDetailActivity")
                .withString("goodsId","${recyclerViewAdapter.data[position].goods_id}")
                .navigation()
        }

        // Load-more reuses the current page, while refresh first resets it to 1 so the results
        // replace the list instead of appending.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadcategoryChilds()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadcategoryChilds()
            }

        })


    }



    override fun viewModelListener() {
        // The page value picks the feedback: during the first page's load, loading and errors take
        // over the whole layout; on later pages the content stays and errors appear as a toast.
        homeViewModel.mStateLiveData.observe(this) {
            when (it) {
                is LoadState -> {
                    if(page==1){
                        showLoadingView(requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
                    }
                }
                is FinishState -> {
                    // Runs on every finish state, whatever the page.
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefreshLoad()
                }
                is ErrorState -> {
                    if(page==1){
                        showLoadingErrorView(requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)){
                            loadcategoryChilds()
                        }
                    }else{
                        showToast(it.errorMsg)
                    }
                }
            }
        }

        heardViewAdapter.setOnItemClickListener { _, _, position ->
            // the first nine entries open their own category, any later one opens the three-level classification
            if(position<9){
                // Passes the parent category id together with the tapped child's own id and title.
                ARouter.getInstance().build("/buyAbroad/GoodsClassifyActivity")
                    .withString("categoryId",cateGoryId)
                    .withString("categoryTwoId",heardViewAdapter.data[position].category_id)
                    .withString("title",heardViewAdapter.data[position].category_title)
                    .navigation()
            }else{
                // Passes only the parent id and this fragment's title, not the tapped child.
                // Example: position 8, the ninth entry, goes to the branch above, while position 9
                // lands here.
                ARouter.getInstance().build("/buyAbroad/ThreeLevelClassifyActivity")
                    .withString("categoryId",cateGoryId)
                    .withString("title",title)
                    .navigation()
            }

        }



    }

    /**
     * Builds the header once, from onLazyAfterView: the child categories in five columns on white,
     * spaced 23dp by 15dp, and their taps are handled in viewModelListener.
     */
    private fun heardView(): View {
        val view = View.inflate(mContext, R.layout.view_recyclerview, null)

        view.findViewById<RecyclerView>(R.id.viewRecyclerview).layoutManager =
            GridLayoutManager(mContext, 5)
        view.setBackgroundColor(resources.getColor(R.color.color_ffffff))
        view.findViewById<RecyclerView>(R.id.viewRecyclerview).addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(23F),ConvertUtils.dp2px(15F),resources.getColor(R.color.color_ffffff)))
        view.findViewById<RecyclerView>(R.id.viewRecyclerview).adapter = heardViewAdapter
        return view
    }




}
