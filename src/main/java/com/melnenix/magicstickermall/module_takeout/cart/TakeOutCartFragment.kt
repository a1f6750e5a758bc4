/*
 * Shows the takeout shopping cart as the header of a list of recommended shops, backed by an MVP
 * presenter that calls back setData, setLovelyData and onDeleteCartSuccess. initView builds the
 * recommended-shop list and, through getHeadView, the cart header and both adapters; initEvent
 * then wires listeners onto them, so it must run after initView. A saved "is_login" flag decides
 * whether the cart or a login prompt is shown and whether cart data is requested. An edit mode and
 * a select-all toggle rewrite the "0"/"1" isCheck flags on every shop and good, which the delete
 * and buy actions read back to build comma-joined cart_id lists.
 */
package com.melnenix.magicstickermall.module_takeout.cart

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.TakeOutActivity
import com.melnenix.magicstickermall.module_takeout.cart.adapter.TakeOutCartAdapter
import com.melnenix.magicstickermall.module_takeout.cart.adapter.TakeOutCartLovelyAdapter
import com.melnenix.magicstickermall.module_takeout.cart.entity.TakeOutCartEntity
import com.melnenix.magicstickermall.module_takeout.cart.mvp.contract.TakeOutCartContract
import com.melnenix.magicstickermall.module_takeout.cart.mvp.presenter.TakeOutCartPresenter
import com.melnenix.magicstickermall.module_takeout.home.activity.TakeOutShopDetailsActivity
import com.melnenix.magicstickermall.module_takeout.home.activity.TakeOutSubmitOrderActivity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutLovelyEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadFragment
import com.xx.baseuilibrary.util.setWidthHeight

class TakeOutCartFragment : BaseMvpLoadFragment<SmartRefreshLayout, List<TakeOutCartEntity>,TakeOutCartContract.Model,TakeOutCartContract.View, TakeOutCartPresenter>(),
    TakeOutCartContract.View {
    /**
     * Edit mode flag, flipped by the tv_right button; while true the delete bar is visible and the
     * cart adapter hides item info.
     */
    private var isCompile = false
    private lateinit var mLovelyAdapter:TakeOutCartLovelyAdapter
    private lateinit var mCartAdapter:TakeOutCartAdapter
    /**
     * Inflated in getHeadView; holds the login prompt and the cart RecyclerView, and is added as
     * the recommended list's header.
     */
    private lateinit var mHeaderView:View

    companion object {
        /**
         * 创建
         */
        fun newInstance(): TakeOutCartFragment {
            // The bundle is empty; the fragment reads no arguments.
            val args = Bundle()
            val fragment = TakeOutCartFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createPresenter(): TakeOutCartPresenter {
        return TakeOutCartPresenter()
    }

    override fun getFragmentLayoutId(): Int = R.layout.fragment_take_out_cart
    override fun initView(view: View) {
        super.initView(view)
        this.view!!.findViewById<TextView>(R.id.tv_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finishActivity()
            }
        })
        //头部高度一致的view
        val statusBarView = this.view!!.findViewById<View>(R.id.view_status_bar)
        // Sizes the spacer to full screen width by status bar height so the top bar sits below the
        // system status bar.
        statusBarView.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        this.view!!.findViewById<RecyclerView>(R.id.rec_Lovely).layoutManager = LinearLayoutManager(mContext)
        // Starts with no data; the header is attached before the adapter is set so the cart
        // appears above the recommended shops.
        mLovelyAdapter= TakeOutCartLovelyAdapter(R.layout.item_take_out_home,null)
        mLovelyAdapter.addHeaderView(getHeadView())
        this.view!!.findViewById<RecyclerView>(R.id.rec_Lovely).adapter = mLovelyAdapter
    }

    private fun getHeadView(): View {
        // Also creates mCartAdapter, which initEvent and every later callback use.
        mHeaderView = View.inflate(mContext, R.layout.item_take_out_cart_lovely_head, null)
        mHeaderView.findViewById<RecyclerView>(R.id.rec_cart).layoutManager = LinearLayoutManager(mContext)
        mCartAdapter= TakeOutCartAdapter(R.layout.item_take_out_cart,null)
        mCartAdapter.setEmptyView(View.inflate(mContext, R.layout.view_take_out_empty, null))
        mHeaderView.findViewById<RecyclerView>(R.id.rec_cart).adapter= mCartAdapter
        //设置登录提示
        if (SPUtils.getInstance().getBoolean("is_login")){
            mHeaderView.findViewById<LinearLayout>(R.id.ll_login).visibility = View.GONE
            mHeaderView.findViewById<RecyclerView>(R.id.rec_cart).visibility = View.VISIBLE
        }else{
            mHeaderView.findViewById<LinearLayout>(R.id.ll_login).visibility = View.VISIBLE
            mHeaderView.findViewById<RecyclerView>(R.id.rec_cart).visibility = View.GONE
        }
        return mHeaderView
    }

    override fun initData() {
        // Logged-out users get only the recommended shops; no cart request is made.
        if (SPUtils.getInstance().getBoolean("is_login")){
            loadData(true)
        }else{
            presenter.loadLovelyData(true)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On becoming visible again the cart reloads and edit mode's title, delete bar and
        // select-all icon are reset, whatever the login state.
        if (!hidden)//show
        {
            loadData(true)
            setDefUI()
        }
    }

    override fun onResume() {
        super.onResume()
        if (SPUtils.getInstance().getBoolean("is_login")){
            loadData(true)
        }else{
            presenter.loadLovelyData(true)
        }
        setDefUI()
    }

    /**
     * 全选
     */
    private var isNoAllCheck=true
    override fun initEvent(view: View) {
        //设置刷新
        mContentView!!.setOnRefreshListener {
            loadData(true)
            setDefUI()
        }
        this.view!!.findViewById<TextView>(R.id.tv_right).setOnClickListener {
            // Entering edit mode clears every check through changeCartUI(true); leaving it sets
            // every check through changeCartUI(false).
            isCompile=!isCompile
            if (isCompile){
                this.view!!.findViewById<TextView>(R.id.tv_right).text="取消"
                this.view!!.findViewById<LinearLayout>(R.id.ll_delete_cart).visibility = View.VISIBLE
                for (i in 0 until mCartAdapter.data.size){
                    mCartAdapter.data[i].isShowInfo=false
                }
                mCartAdapter.setCompile(isCompile)
                mCartAdapter.notifyDataSetChanged()
            }else{
                setDefUI()
                for (i in 0 until mCartAdapter.data.size){
                    mCartAdapter.data[i].isShowInfo=true
                }
                mCartAdapter.setCompile(isCompile)
                mCartAdapter.notifyDataSetChanged()
            }
            changeCartUI(isCompile)
        }
        this.view!!.findViewById<ImageView>(R.id.iv_all_check).setOnClickListener {
            isNoAllCheck=!isNoAllCheck
            if (isNoAllCheck){
                this.view!!.findViewById<ImageView>(R.id.iv_all_check).setImageResource(R.drawable.icon_uncheck)
            }else{
                // The selected icon differs between edit mode and normal mode; the flags written
                // by changeCartUI are the same in both.
                if (isCompile){
                    this.view!!.findViewById<ImageView>(R.id.iv_all_check).setImageResource(R.drawable.icon_selection)
                }else{
                    this.view!!.findViewById<ImageView>(R.id.iv_all_check).setImageResource(R.drawable.icon_xuanzhong2)
                }
            }
            changeCartUI(isNoAllCheck)

        }
        this.view!!.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            // Collects every checked cart_id across all shops, each followed by a comma, e.g. ids
            // 3 and 7 give "3,7,".
            val buffer= StringBuffer()
            for (i in 0 until mCartAdapter.data.size){
                for (j in 0 until mCartAdapter.data[i].goods_list.size) {
                    if(mCartAdapter.data[i].goods_list[j].isCheck=="1"){
                        buffer.append(mCartAdapter.data[i].goods_list[j].cart_id)
                        buffer.append(",")
                    }
                }
            }
            // Also prevents substring from being called with an end index of -1 on an empty
            // buffer.
            if (TextUtils.isEmpty(buffer.toString())){
                showToast("请选择想要删除的商品")
                return@setOnClickListener
            }
            // Drops the trailing comma, so "3,7," becomes "3,7".
            presenter.deleteCart(buffer.toString().substring(0,buffer.toString().length-1))
        }
        mHeaderView.findViewById<LinearLayout>(R.id.ll_login).setOnClickListener {
            // After login the login screen is given this route to return to the takeout activity.
            ARouter.getInstance().build("/login/loginActivity")
                .withString("returnUrl","/take_out/TakeOutActivity")
                .navigation()
        }
        mCartAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.tv_buy->{
                    val item = mCartAdapter.data[position]
                    // A shop with shop_close equal to 1 does nothing when its buy button is
                    // tapped.
                    if (item.shop_close==1)return@setOnItemChildClickListener
                    val buffer=StringBuffer()
                    // Joins the checked cart_ids of this shop only, separated by commas with no
                    // trailing comma.
                    for (j in 0 until item.goods_list.size) {
                        if (item.goods_list[j].isCheck=="1"){
                            if (buffer.isNotEmpty()){
                                buffer.append(",")
                                buffer.append(item.goods_list[j].cart_id)
                            }else{
                                buffer.append(item.goods_list[j].cart_id)
                            }
                        }
                    }
                    // If nothing in the shop is checked the order screen still opens, with an
                    // empty id string.
                    TakeOutSubmitOrderActivity.start(mContext,item.shop_id,buffer.toString(),10002)
                }
            }
        }
        // The clicked item is cast to TakeOutLovelyEntity to read its shop_id.
        mLovelyAdapter.setOnItemClickListener { adapter, view, position ->
            TakeOutShopDetailsActivity.start(mContext,(mLovelyAdapter.data[position] as TakeOutLovelyEntity).shop_id)
        }
    }

    /**
     * true writes "0" and false writes "1" to every shop's isCheck and every good's isCheck, then
     * redraws the whole list.
     */
    private fun changeCartUI(isCompileAndNoAllCheck: Boolean) {
        for (i in 0 until mCartAdapter.data.size){
            if (isCompileAndNoAllCheck){
                mCartAdapter.data[i].isCheck="0"
            }else{
                mCartAdapter.data[i].isCheck="1"
            }
            for (j in 0 until mCartAdapter.data[i].goods_list.size) {
                if (isCompileAndNoAllCheck){
                    mCartAdapter.data[i].goods_list[j].isCheck="0"
                }else{
                    mCartAdapter.data[i].goods_list[j].isCheck="1"
                }
            }
        }
        mCartAdapter.notifyDataSetChanged()
    }

    /**
     * Restores the non-edit look; it does not change isCompile or isNoAllCheck.
     */
    private fun setDefUI() {
        view!!.findViewById<TextView>(R.id.tv_right).text="编辑"
        view!!.findViewById<LinearLayout>(R.id.ll_delete_cart).visibility = View.GONE
        view!!.findViewById<ImageView>(R.id.iv_all_check).setImageResource(R.drawable.icon_uncheck)
    }

    override fun loadData(refresh: Boolean) {
        // The refresh argument is not used; the presenter is always asked for a refreshing load.
        presenter.loadData(true)
    }

    override fun setData(data: List<TakeOutCartEntity>) {
        // Replaces the cart list; the loading state and pull-to-refresh are finished only in
        // setLovelyData.
        mCartAdapter.setNewData(data)
    }

    /**
     * 显示喜欢
     */
    override fun setLovelyData(data: List<TakeOutLovelyEntity>) {
        // Leaves the loading state and ends pull-to-refresh before showing the shops.
        showContent()
        mContentView!!.finishRefresh()
        mLovelyAdapter.setNewData(data)
    }

    /**
     * 删除购物车成功
     */
    override fun onDeleteCartSuccess() {
        // Reloads the cart, leaves edit mode's look and updates the cart count in the host
        // activity.
        loadData(true)
        setDefUI()
        refreshBottomNum()
    }

    /**
     * The host activity must be a TakeOutActivity, otherwise the cast throws ClassCastException.
     */
    private fun refreshBottomNum() {
        (activity as TakeOutActivity).getCartNum()
    }


}
