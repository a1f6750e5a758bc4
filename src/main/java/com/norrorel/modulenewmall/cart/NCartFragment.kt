/*
 * Runs the shopping cart screen. The header holds either the cart list or a login entry, chosen by
 * the stored "is_login" flag, and a paged two-column grid of recommended goods sits below it. The
 * presenter fetches data and hands results back through setData, setLovelyData, addLovelyData and
 * the success and failure callbacks. Selection lives in the cart entities as "1"/"0" strings, and
 * each change to selection, quantity or mode ends in mathCart, which recomputes the total, the
 * selected count and the select-all icon. isCompile switches the bottom bar between checkout and
 * edit mode, where the buttons move goods to favorites or delete them.
 */
package com.norrorel.modulenewmall.cart

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.en.libcommon.dialog.TipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulemall.cart.adapter.NCartShopAdapter
import com.norrorel.modulenewmall.NewMallActivity
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.cart.adapter.NCartLovelyAdapter
import com.norrorel.modulenewmall.cart.entity.NCartEntity
import com.norrorel.modulenewmall.cart.entity.NLovelyEntity
import com.norrorel.modulenewmall.cart.mvp.contract.NCartContract
import com.norrorel.modulenewmall.cart.mvp.presenter.NCartPresenter
import com.norrorel.modulenewmall.home.activity.NConfirmOrderActivity
import com.norrorel.modulenewmall.home.activity.NGoodsDetailsActivity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadFragment
import com.xx.baseuilibrary.util.setWidthHeight
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.`catch`
import kotlinx.coroutines.launch

class NCartFragment :
    BaseMvpLoadFragment<SmartRefreshLayout, List<NCartEntity>, NCartContract.Model, NCartContract.View, NCartPresenter>(),
    NCartContract.View {

    override fun createPresenter(): NCartPresenter {
        return NCartPresenter()
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_n_mall_cart
    }

    /**
     * Built by getHeaderView during initView; onResume and initEvent dereference it, so initView
     * must have run before either.
     */
    private lateinit var mHeaderView: View

    /**
     * Every selection, quantity and total loop reads this adapter's data, a list of shops each
     * holding goods_list.
     */
    lateinit var mCartAdapter: NCartShopAdapter

    private lateinit var mLovelyAdapter: NCartLovelyAdapter

    /**
     * True while the select-all icon shows unchecked; a click toggles it, and mathCart resets it
     * from the real item states.
     */
    private var isNoAllCheck = true

    /**
     * Edit mode flag: false means the confirm button checks out, true means it deletes and the
     * favorites button is shown.
     */
    var isCompile = false

    override fun initView(view: View) {
        super.initView(view)

        //设置状态栏沉浸
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        val vStatus = requireView().findViewById<View>(R.id.view_status_bar)
        vStatus.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())


        requireView().findViewById<RecyclerView>(R.id.rec_Lovely).layoutManager =
            GridLayoutManager(mContext, 2)

        mLovelyAdapter = NCartLovelyAdapter(R.layout.item_n_cart_lovely, null)


        //添加头布局
        mLovelyAdapter.addHeaderView(getHeaderView())

        requireView().findViewById<RecyclerView>(R.id.rec_Lovely).adapter = mLovelyAdapter

        // Each load-more request advances the recommendations page by one (see loadLovelyData).
        mLovelyAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadLovelyData(false)
            }
        })


    }

    //加载头布局
    private fun getHeaderView(): View {
        mHeaderView = View.inflate(mContext, R.layout.item_n_cart_head, null)

        mHeaderView.findViewById<RecyclerView>(R.id.rec_cart).layoutManager =
            LinearLayoutManager(mContext)

        mCartAdapter = NCartShopAdapter(R.layout.item_n_cart_shop, null)

        val emptyView = View.inflate(mContext, R.layout.view_n_cart_empty, null)
        // Shown by the adapter whenever the cart data is empty.
        mCartAdapter.setEmptyView(emptyView)


        mHeaderView.findViewById<RecyclerView>(R.id.rec_cart).adapter = mCartAdapter
        //已登录显示列表，未登录显示登录入口

        if (SPUtils.getInstance().getBoolean("is_login")) {
            mHeaderView.findViewById<LinearLayout>(R.id.ll_login).visibility = View.GONE
            mHeaderView.findViewById<RecyclerView>(R.id.rec_cart).visibility = View.VISIBLE
        } else {
            mHeaderView.findViewById<LinearLayout>(R.id.ll_login).visibility = View.VISIBLE
            mHeaderView.findViewById<RecyclerView>(R.id.rec_cart).visibility = View.GONE
        }

        return mHeaderView
    }

    override fun initData() {
        if (SPUtils.getInstance().getBoolean("is_login")) {
            loadData(true)
            loadLovelyData(true)
        } else {
            loadLovelyData(true)
        }
    }

    /**
     * When the fragment becomes visible again it restores the status bar, reloads the cart (if
     * logged in) and the first recommendations page, and resets the labels to non-edit mode.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            //设置状态栏白色
            BarUtils.setStatusBarColor(requireActivity(), 0)
            BarUtils.setStatusBarLightMode(requireActivity().window, false)
        }

        //显示页面时设置数据
        if (!hidden) {
            if (SPUtils.getInstance().getBoolean("is_login")) {
                loadData(true)
                loadLovelyData(true)
            } else {
                loadLovelyData(true)
            }
            setDefUI(false)
        }
    }

    override fun onResume() {
        super.onResume()

        if (SPUtils.getInstance().getBoolean("is_login")) {
            mHeaderView.findViewById<LinearLayout>(R.id.ll_login).visibility = View.GONE
            mHeaderView.findViewById<RecyclerView>(R.id.rec_cart).visibility = View.VISIBLE
            loadData(true)
            loadLovelyData(true)
        } else {
            mHeaderView.findViewById<LinearLayout>(R.id.ll_login).visibility = View.VISIBLE
            mHeaderView.findViewById<RecyclerView>(R.id.rec_cart).visibility = View.GONE
            loadLovelyData(true)
        }

        // Passes false for the labels, but the isCompile field itself is left as it was.
        setDefUI(false)
    }

    override fun initEvent(view: View) {

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finishActivity()
        }

        //下拉
        mContentView!!.setOnRefreshListener {
            // Pull-to-refresh reloads both lists from the first page and keeps the current edit
            // mode's labels.
            loadData(true)
            loadLovelyData(true)
            setDefUI(isCompile)
        }

        //编辑
        requireView().findViewById<TextView>(R.id.tv_right).setOnClickListener {
            isCompile = !isCompile
            setDefUI(isCompile)
        }

        //全选
        requireView().findViewById<ImageView>(R.id.iv_all_check).setOnClickListener {
            // After the toggle, true means "uncheck everything", which is the meaning changeCartUI
            // gives its argument.
            isNoAllCheck = !isNoAllCheck
            if (isNoAllCheck) {
                requireView().findViewById<ImageView>(R.id.iv_all_check)
                    .setImageResource(R.drawable.icon_uncheck)

            } else {
                requireView().findViewById<ImageView>(R.id.iv_all_check)
                    .setImageResource(R.drawable.icon_selection)
            }


            changeCartUI(isNoAllCheck)
        }

        //选择事件回调
        mCartAdapter.setOnCartCheckChangeListener(object :
            NCartShopAdapter.OnCartCheckChangeListener {
            override fun onCartCheckChange() {
                mathCart()
            }

            //数量改变，请求接口修改
            override fun onBuyNumberChange(cart_id: String, number: String) {
                // The local model is updated first so the list shows the new amount without
                // waiting for the server; every matching cart_id is updated.
                val data = mCartAdapter.data
                for (i in data.indices) {
                    for (j in data[i].goods_list.indices) {
                        if (data.get(i).goods_list.get(j).cart_id == cart_id) {
                            data.get(i).goods_list.get(j).goods_amount = number
                            mCartAdapter.notifyDataSetChanged()
                        }
                    }
                }

                // The server update is requested after the local change, and the totals are
                // recomputed from the local value.
                presenter.updateCartNum(cart_id, number)

                mathCart()
            }
        })

        //登陆
        mHeaderView.findViewById<LinearLayout>(R.id.ll_login).setOnClickListener {
            ARouter.getInstance().build("/login/loginActivity")
                .withString("returnUrl", "/mall/MallActivity")
                .navigation()
        }


        //点击移入收藏夹
        requireView().findViewById<TextView>(R.id.tv_collect).setOnClickListener {

            // Builds a comma list of the checked goods_id values, e.g. checked goods 12 and 40
            // give "12,40," which is trimmed to "12,40".
            val sb = StringBuffer()

            val data = mCartAdapter.data
            for (i in data.indices) {
                for (j in data[i].goods_list.indices) {
                    if (data.get(i).goods_list.get(j).isCheck == "1") {
                        sb.append(data.get(i).goods_list.get(j).goods_id).append(",")
                    }
                }
            }

            // An empty buffer means nothing is checked, so nothing is sent.
            if (TextUtils.isEmpty(sb.toString())) {
                showToast("请选择商品")
                return@setOnClickListener
            }
            val id = sb.toString().substring(0, sb.toString().length - 1)
            presenter.batchCollect(id)


        }

        //点击结算/删除
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {

            // Unlike the favorites action, checkout and delete send cart_id values, not goods_id.
            val sb = StringBuffer()

            val data = mCartAdapter.data
            for (i in data.indices) {
                for (j in data[i].goods_list.indices) {
                    if (data.get(i).goods_list.get(j).isCheck == "1") {

                        sb.append(data.get(i).goods_list.get(j).cart_id).append(",")
                    }
                }
            }

            if (TextUtils.isEmpty(sb.toString())) {
                showToast("请选择商品")
                return@setOnClickListener
            }
            //跳转确认订单
            if (!isCompile) {
                // In checkout mode the trimmed cart_id list goes straight to the order
                // confirmation screen.
                NConfirmOrderActivity.start(mContext,sb.toString().substring(0, sb.toString().length - 1),"1","0")
            } else {
                // In edit mode deletion waits for the dialog; only a callback value of 1 sends the
                // delete request.
                TipDialog(mContext, "确认删除?", "取消", "确认") {
                    if (it == 1) {
                        presenter.deleteCart(sb.toString().substring(0, sb.toString().length - 1))
                    }
                }.show()
            }


        }


        mLovelyAdapter.setOnItemClickListener { adapter, view, position ->
            NGoodsDetailsActivity.starter(mContext,mLovelyAdapter.data.get(position).id.toString())
        }
    }

    /**
     * The parameter shadows the isCompile field and only drives the labels; it does not change the
     * field.
     */
    private fun setDefUI(isCompile: Boolean) {

        if (isCompile) {
            requireView().findViewById<TextView>(R.id.tv_right).text = "取消"
            requireView().findViewById<TextView>(R.id.tv_collect).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_total_price).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_right).text = "编辑"
            requireView().findViewById<TextView>(R.id.tv_collect).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_total_price).visibility = View.VISIBLE
        }

        mathCart()
    }

    /**
     * isAll = true clears every shop and goods check ("0"); false checks them all ("1").
     */
    private fun changeCartUI(isAll: Boolean) {


        val cartData = mCartAdapter.data

        for (i in cartData.indices) {

            if (isAll) {
                cartData[i].isCheck = "0"
            } else {
                cartData[i].isCheck = "1"
            }

            for (j in cartData[i].goods_list.indices) {
                if (isAll)
                    cartData[i].goods_list.get(j).isCheck = "0"
                else
                    cartData[i].goods_list.get(j).isCheck = "1"
            }
        }
        mCartAdapter.notifyDataSetChanged()

        mathCart()
    }


    /**
     * A cold flow: the adapter data is walked only when mathCart collects it, and because of
     * flowOn in mathCart that walk runs on Dispatchers.IO.
     */
    fun flowCartData(): Flow<NCartEntity.GoodsListBean> = flow<NCartEntity.GoodsListBean> {
        for (cart in mCartAdapter.data) {
            for (bean in cart.goods_list) {
                emit(bean)
            }
        }
    }

    /**
     * Example: two checked items, 9.99 × 3 and 5.00 × 1, give 29.97 + 5.00 = 34.97 and a count of
     * 4. If any item is unchecked the select-all icon shows unchecked. An empty cart leaves
     * isAllCheck true and shows "0.00" with a count of 0.
     */
    fun mathCart() {
        lifecycleScope.launch(Dispatchers.Main) {
            var totalPrice = 0.0
            var selectedNum = 0

            var isAllCheck = true
            // The map step runs on Dispatchers.IO through flowOn. The totals are only written from
            // there and read in onCompletion, once the flow ends (an empty cart included).
            flowCartData().map {
                //更新tab购物车数量
                (mContext as NewMallActivity).getCartNum()
                // Any unchecked item clears the select-all state; its price and amount are
                // skipped.
                if (it.isCheck != "1") {
                    isAllCheck = false
                    return@map
                }

                // Each line total is rounded half-up to two decimals before it is summed. A
                // non-numeric amount or price throws here, and the catch below swallows it, so
                // onCompletion then shows the totals gathered up to that item.
                selectedNum += it.goods_amount.toInt()
                val bigDecimal = BigDecimal(it.sale_price.toDouble() * it.goods_amount.toDouble())
                totalPrice += bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()

            }.flowOn(Dispatchers.IO).catch {}.onCompletion { cause ->
                if (cause != null) return@onCompletion // cancelled: the view may be gone
                // The double sum is converted through its string form and rounded again to two
                // decimals for display.
                val v2 = BigDecimal(totalPrice.toString())
                val div = v2.setScale(2, BigDecimal.ROUND_HALF_UP)
                //设置总价
                requireView().findViewById<TextView>(R.id.tv_total_price).text = "合计:  $div"

                // The labels follow the isCompile field, not the argument passed to setDefUI.
                if (!isCompile) {
                    requireView().findViewById<TextView>(R.id.tv_confirm)
                        .text = "结算($selectedNum)"
                } else {
                    requireView().findViewById<TextView>(R.id.tv_collect)
                        .text = "移入收藏夹($selectedNum)"

                    requireView().findViewById<TextView>(R.id.tv_confirm)
                        .text = "删除($selectedNum)"
                }

                // Keeps the select-all toggle in step with the real state, so the next click flips
                // from what is shown.
                isNoAllCheck = !isAllCheck
                if (isAllCheck) {
                    requireView().findViewById<ImageView>(R.id.iv_all_check)
                        .setImageResource(R.drawable.icon_selection)
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_all_check)
                        .setImageResource(R.drawable.icon_uncheck)
                }

            }.collect()
        }
    }


    override fun loadData(isRefresh: Boolean) {
        presenter.loadData(isRefresh)
    }

    /**
     * Page number of the recommendations list, starting at 1.
     */
    private var page = 1

    /**
     * A refresh resets the page to 1; each load-more increments it, so a refresh followed by three
     * load-mores requests page 4.
     */
    private fun loadLovelyData(isRefresh: Boolean) {
        if (isRefresh)
            page = 1
        else
            page++
        presenter.getLovelyData(isRefresh, page.toString())
    }

    /**
     * Every arrival of cart data replaces the list and clears all selections, so after any reload
     * nothing is selected and the totals read zero.
     */
    override fun setData(data: List<NCartEntity>) {
        showContent()
        mContentView!!.finishRefresh()
        mCartAdapter.setNewData(data)

        //默认全部取消选中
        changeCartUI(true)
    }

    /**
     * After a delete the cart is reloaded, the tab count is refreshed and the totals are
     * recomputed in the current mode.
     */
    override fun onDeleteCartSuccess() {
        loadData(true)
        refreshTabNum()

        setDefUI(isCompile)
    }


    override fun onBatchCollectSuccess() {

    }


    override fun setLovelyData(data: List<NLovelyEntity>?) {
        mLovelyAdapter.setNewData(data)
    }

    /**
     * A null or empty page ends paging; otherwise the page is appended and load-more is re-armed.
     */
    override fun addLovelyData(data: List<NLovelyEntity>?) {
        if (data.isNullOrEmpty()) {
            mLovelyAdapter.loadMoreEnd()
        } else {
            mLovelyAdapter.loadMoreComplete()
            mLovelyAdapter.addData(data)

        }
    }

    override fun refreshTabNum() {
        (activity as NewMallActivity).getCartNum()
    }

    /**
     * Rolls the page back so a retried load-more asks for the same page again, e.g. a failed page
     * 3 returns the counter to 2, and the next attempt requests 3.
     */
    override fun onDataFailure() {
        if (page > 1) page--
        mLovelyAdapter.loadMoreFail()
    }


}
