/*
 * Shows the group-buying page, one tab per category, each with its own list page. The first tab is
 * the fixed "全部" tab, and the other tabs come from the category list that
 * GroupViewModel.firstCategory delivers as LiveData. When that list arrives, initData stores it
 * and adds its titles to tabDatas, then refreshes the pager adapter. The adapter takes its page
 * count and titles from tabDatas and gives each position a GroupFragment for the matching category
 * id. The right-hand menu opens a popup that either shares the page or opens the group-buying
 * rules in a web page. Another link goes to the home activity and posts an event asking it to show
 * the order list.
 */
package com.norrorel.modulebuyabroad.mvvm.special.group

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.singleClick
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.web.RefreshWebViewActivity
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.AbroadCateGoryBean
import com.norrorel.modulebuyabroad.bean.AttachViewBean
import com.norrorel.modulebuyabroad.popup.AttachViewPopup
import com.norrorel.modulebuyabroad.util.Util
import org.greenrobot.eventbus.EventBus

/**
 * @description :拼团页面
 */
@Route(path = "/buyAbroad/GroupActivity")
class GroupActivity : BaseActivity() {

    private val mViewModel:GroupViewModel by lazy {
        ViewModelProvider(this).get(GroupViewModel::class.java)
    }
    /**
     * Set only when the category list arrives. currentFragment reads it only for positions above
     * 0, and those positions exist only after this is set, because tabDatas starts with a single
     * entry.
     */
    private lateinit var abroadCategorys:List<AbroadCateGoryBean>
    /**
     * Index 0 is always "全部", so tab i (for i ≥ 1) matches abroadCategorys[i-1].
     */
    private val tabDatas:ArrayList<String> by lazy {
        arrayListOf("全部")
    }
    private val viewPagerAdapter by lazy {ViewPagerAdapter()}
    private val attachViewPopupView by lazy {
        // The popup callback gets the tapped item's index, in list order: 0 is share and 1 is the
        // rules page.
        AttachViewPopup(this@GroupActivity, arrayListOf(AttachViewBean("分享",R.mipmap.ic_share_white),AttachViewBean("拼团说明",R.mipmap.ic_shuoming_white))){
            when (it) {
                0->{
                    // The share runs in Util.isLogin's trailing callback, which is passed this
                    // page's route and a callback that finishes the activity.
                    Util.isLogin("/buyAbroad/GroupActivity", {
                        finish()
                    }){
                        val shareWXEntity =ShareWeChatAppletsEntity(
                            "乐享团购,团购优惠好礼多!",
                            ShareUtil.assemblyWxAppletsPath("pages/home/group/index"),
                            "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!"
                        )
                        ShareUtil.shareWeChatApplets(shareWXEntity)
                    }
                }
                1->{
                    //查看拼团说明
                    AgreementUtils.getInstance().getAgreement("1","pink_illustration"){ url->
                        RefreshWebViewActivity.start(this,"拼团说明",url)
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
       tabData()
    }

    override fun layoutResID() = R.layout.activity_abroad_group

    /**
     * 顶部导航栏数据
     */
    private fun tabData() {
        // A null list leaves the tabs as they are, but the adapter is still notified.
        mViewModel.firstCategory().observe(this,{list->
            list?.let {
                abroadCategorys=it
                // For example, categories A and B give the tabs [全部, A, B], so getCount returns 3.
                tabDatas.addAll(it.map { cate->cate.category_title!! })
            }
            viewPagerAdapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        findViewById<ViewPager>(R.id.viewPager).adapter=viewPagerAdapter
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))

    }

    /**
     * @description :ViewPageAdapter
     */
    inner class ViewPagerAdapter:FragmentStatePagerAdapter(supportFragmentManager,FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT){
        override fun getItem(position: Int) = currentFragment(position)
        override fun getCount()=tabDatas.size
        override fun getPageTitle(position: Int)=tabDatas[position]
        //不调用父类, 已创建的页面不销毁
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
        /**
         * Returning POSITION_NONE makes the pager treat every page as changed on
         * notifyDataSetChanged, so the pages are rebuilt through getItem with the new categories.
         */
        override fun getItemPosition(`object`: Any)=PagerAdapter.POSITION_NONE
    }

    /**
     * 加载显示当前列表
     */
    private fun currentFragment(index:Int):GroupFragment {
        // An empty id stands for all categories. For example, index 2 maps to
        // abroadCategorys[1].category_id.
        return if (index == 0)
            GroupFragment.newInstance("")
        else
            GroupFragment.newInstance(abroadCategorys[index-1].category_id!!)
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.ivBack).singleClick {
            finish()
        }
        //右侧菜单
        findViewById<TextView>(R.id.tvRight).singleClick {
            // The popup is anchored under tvRight and has no dimmed background. The same lazily
            // built popup is reused on every tap.
            XPopup.Builder(this)
                .atView(findViewById<TextView>(R.id.tvRight))
                .hasShadowBg(false)
                .asCustom(attachViewPopupView)
                .show()
        }

        //跳转至订单列表页面
        findViewById<TextView>(R.id.tvNavOrderFragment).singleClick {
            // The navigation call comes first, and then the event is posted on the default
            // EventBus.
            ARouter.getInstance().build("/buyAbroad/AbroadHomeActivity").navigation()
            EventBus.getDefault().post(AbroadEvent.NavOrderListFragment())
        }

    }

    public override fun initImmersionBar(){
        // Fits the content below the status bar, makes the status bar white, and lets ImmersionBar
        // pick dark status icons automatically.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }


}
