/*
 * Shows the deliveries of one order. After the router injects orderId, the order details are
 * fetched through OrderDetailsViewModel and each delivery becomes a tab. Selecting a tab fills the
 * carrier name, tracking number, detail text and horizontal goods list from deliveryDataList,
 * which the fetch stores. A separate observer on the view model's state switches flContent between
 * loading, empty, content and error views, and the empty and error views retry the fetch.
 */
package com.norrorel.modulebuyabroad.mvvm.order.order_details

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.singleClick
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.DeliveryGoodsAdapter
import com.norrorel.modulebuyabroad.bean.DeliveryData

@Route(path = "/buyAbroad/DeliveryInfoActivity")
class DeliveryInfoActivity:BaseActivity() {
    // Filled in by DeliveryInfoActivity$$ARouter$$Autowired
    @JvmField
    var orderId:String?=null
    /**
     * Created on first use and scoped to this activity, so the observers in loadDeliveryData and
     * viewModelListener share one OrderDetailsViewModel.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this).get(OrderDetailsViewModel::class.java)
    }
    private val adapter by lazy { DeliveryGoodsAdapter() }
    /**
     * Set by each non-null fetch result; while it is null, setViewData and so the tab listener do
     * nothing.
     */
    private var deliveryDataList:List<DeliveryData>?=null
    override fun initData(savedInstanceState: Bundle?) {
        // Must run before loadDeliveryData, because the fetch reads orderId and the injector sets
        // it from the intent.
        ARouter.getInstance().inject(this)
        loadDeliveryData()
    }
     fun loadDeliveryData(){
         // orderId!! throws when the extra was absent, and toInt throws on a non-numeric value
         // such as "12a"; a null result is ignored.
         mViewModel.orderDetails(orderId!!.toInt()).observe(this){
             if (it!=null){
                 deliveryDataList=it.delivery_data
                 deliveryDataList?.let { data->
                     for (i in data.indices){
                         // Tabs are numbered from 1, so three deliveries give tabs 物流1 to 物流3, and
                         // tab position i maps to deliveryDataList[i].
                         findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().setText("物流${i+1}"))
                     }
                 }
                 // Shows the first delivery by default, when there is one.
                 if (!deliveryDataList.isNullOrEmpty()) setViewData(0)
             }
         }
     }
    override fun initView() {
        val tv_tab_title=findViewById<TextView>(R.id.tv_tab_title)
        tv_tab_title.text="物流信息"
        val recGoods=findViewById<RecyclerView>(R.id.recGoods)
        recGoods.layoutManager= LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        recGoods.adapter=adapter
    }
    /**
     * index is 0 after a non-empty check or a tab position, so it stays in range while the tabs
     * match the stored list.
     */
    private fun setViewData(index:Int){
        deliveryDataList?.let { data ->
            val tvLogisticsInfo=findViewById<TextView>(R.id.tvLogisticsInfo)
            tvLogisticsInfo.text=data[index].detail
            val tv_express_name=findViewById<TextView>(R.id.tv_express_name)
            tv_express_name.text="承运公司:"+data[index].logistics_name
            val tv_express_no=findViewById<TextView>(R.id.tv_express_no)
            tv_express_no.text="运单编号:"+data[index].logistics_num
            adapter.setNewData(data[index].goods)
        }
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .navigationBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    override fun layoutResID(): Int = R.layout.activity_delivery_info

    override fun viewListener() {
        findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }
       // The listener reads deliveryDataList at selection time, so it always shows the list stored
       // by the latest fetch.
       findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener{
           override fun onTabSelected(tab: TabLayout.Tab?) {
               setViewData(tab!!.position)
           }
           override fun onTabUnselected(tab: TabLayout.Tab?) {

           }
           override fun onTabReselected(tab: TabLayout.Tab?) {

           }
       })
    }

    override fun viewModelListener() {
       mViewModel.mStateLiveData.observe(this){
           when(it){
               is LoadState -> {
                   showLoadingView(findViewById(R.id.flContent))
               }
               is SuccessEmptyState -> {
                   showLoadingEmptyView(findViewById(R.id.flContent),0,"暂无物流信息",null,null){
                       loadDeliveryData()
                   }
               }
               is SuccessState -> {
                   showContentView(findViewById(R.id.flContent))
               }
               is ErrorState -> {
                   showLoadingErrorView(findViewById(R.id.flContent)){
                       loadDeliveryData()
                   }
               }
           }
       }
    }
}
