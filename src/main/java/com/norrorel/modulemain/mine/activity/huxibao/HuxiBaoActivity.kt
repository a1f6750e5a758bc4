/*
 * An Android screen, reached through an ARouter path, that shows a shopping and agent area whose
 * layout depends on SpConstant.UserInfo.getHXB(). initData prepares the bars and the horizontal
 * trial-goods list, then starts two requests: a goods page through the presenter and a state
 * request through HttpManager. The presenter's callbacks fill the page: getGoodsSuccess builds the
 * banner for value 0, and getDataSuccess fills the agent card. onResume asks for that card data on
 * every resume, but only when the value is 1. HxbStateObserver fills the trial list and builds one
 * tab and fragment per category, and onClick routes the taps by view id.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.library.YLCircleImageView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.action.StatusAction
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.en.libcommon.glideLoad
import com.en.libcommon.imageWatcher
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.popup.WebPopup
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.singleClick
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.web.WebViewActivity
import com.en.libcommon.widget.HintLayout
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.HxbGoodsExperAdapter
import com.norrorel.modulemain.mine.adapter.ImageAdapter
import com.norrorel.modulemain.mine.entity.HuxibaoEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsEntity
import com.norrorel.modulemain.mine.entity.HxbStateEntity
import com.norrorel.modulemain.mine.fragment.hxb.HxbGoodsFragment
import com.norrorel.modulemain.mine.mvp.contract.HuxiBaoContract
import com.norrorel.modulemain.mine.mvp.presenter.HuxibaoPresenter
import com.norrorel.modulemain.popup.HuxibaoHintPopup
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import com.zhpan.bannerview.BannerViewPager
import java.io.Serializable

@Route(path = "/main/HuxiBaoActivity")
class HuxiBaoActivity : BaseMvpActivity<HuxiBaoContract.Model, HuxiBaoContract.View, HuxiBaoContract.Presenter>(),
    HuxiBaoContract.View, View.OnClickListener,
    StatusAction {
    override fun createPresenter(): HuxiBaoContract.Presenter =  HuxibaoPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_huxi_bao

    /**
     * showLoading here is cleared only by showComplete in getGoodsSuccess. mViewPager is assigned
     * before the goods request, so the lateinit field is set when that callback reads it.
     */
    override fun initData() {
        showLoading()
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)/**设置状态栏高度*/
        // Sizes the placeholder view to the screen width and the status bar height, so the content
        // starts below the transparent status bar.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.img_right).visibility = View.VISIBLE
        // Made visible here, but onResume runs after this and hides it again when getHXB() is not
        // 1.
        findViewById<ImageView>(R.id.img_right).glideLoad(R.mipmap.ic_hxb_pact)
        mViewPager =  findViewById(R.id.bvp)
        findViewById<RecyclerView>(R.id.rcy_exper).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rcy_exper).adapter = mAdapter
        // Reads the tapped item from the adapter's data and casts it to TrialGoodsListBean. With
        // getHXB() == 1 the detail page gets shopId 0, and with any other value it gets 1.
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(
                    this,
                    HxbGoodsDetailsActivity::class.java
                ).putExtra("goodsId", (mAdapter.data[position] as HxbStateEntity.TrialGoodsListBean).id)
                    .putExtra("shopId", if (SpConstant.UserInfo.getHXB() == 1) 0 else 1 )/**选择店铺 0代理商品 1普通*/
            )
        }
        getPresenter().getGoodsData(page,0)
        // Runs alongside the presenter request. Neither request waits for the other, so the goods
        // and state callbacks can arrive in either order.
        loadHxbState()
    }




    /**
     * Created on first access, which is the adapter assignment in initData. HxbStateObserver later
     * replaces its data.
     */
    private val mAdapter by lazy { HxbGoodsExperAdapter() }
    /**
     * Most clicks go to onClick. The three singleClick handlers start their screens directly, and
     * img_user_apply also finishes this activity after starting HxbWebActivity.
     */
    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<RelativeLayout>(R.id.layout_bill).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_earnings).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_code).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_find).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_up).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_go_pay).setOnClickListener(this)
        /**等级说明*/
        findViewById<TextView>(R.id.txt_level_remake).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_right).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_job).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_user_apply).singleClick {
            startActivity(HxbWebActivity::class.java)
            finish()
        }
        findViewById<ImageView>(R.id.img_user_find).singleClick {
            startActivity(HxbFindListActivity::class.java)
        }
        findViewById<RelativeLayout>(R.id.txt_search).singleClick {
            startActivity(HxbSearchGoodsActivity::class.java)
        }
    }
    /**
     * Runs on every return to the screen, so agents refetch the card data each time, with an empty
     * parameter map. Agents hide layout_alliance_no and everyone else hides layout_alliance, so
     * only one of the two sections stays.
     */
    override fun onResume() {
        if (SpConstant.UserInfo.getHXB() == 1) {//是代理
            findViewById<TextView>(R.id.tv_tab_title).text = "代理商中心"
            findViewById<LinearLayout>(R.id.layout_alliance_no).visibility = View.GONE
            findViewById<ImageView>(R.id.img_right).visibility = View.VISIBLE
            var map =HashMap<String,String>()
            getPresenter().getData(map)
        } else {
            findViewById<ImageView>(R.id.img_right).visibility = View.GONE
            findViewById<TextView>(R.id.tv_tab_title).text = "兜宝健康专区"
            findViewById<LinearLayout>(R.id.layout_alliance).visibility = View.GONE
        }
        super.onResume()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.layout_bill -> {
                /**
                 * 我的账单
                 */
                startActivity(BillCenterActivity::class.java)
            }
            R.id.layout_earnings -> {
                /**
                 *收益详情
                 */
                startActivity(BillListActivity::class.java)
            }
            // hxbData stays null for non-agents and before getDataSuccess, so the extra can be
            // null here and on the upgrade screen.
            R.id.layout_code -> {
                /**
                 * 二维码
                 */
                startActivity(
                    Intent(
                        this,
                        CodeActivity::class.java
                    ).putExtra("data", hxbData as Serializable?)
                )
            }
            R.id.layout_find -> {
                /**
                 * 发现
                 */
                startActivity(
                    Intent(
                        this,
                        HxbFindListActivity::class.java
                    )
                )
            }
            R.id.txt_up -> {
                startActivity(
                    Intent(
                        this,
                        HxbUpActivity::class.java
                    ).putExtra("data", hxbData as Serializable?)
                )
            }
            R.id.txt_go_pay -> {
                /**
                 *充值
                 */
                startActivity(Intent(this, TopCenterActivity::class.java))
            }
            // The agreement text is fetched by key, and WebViewActivity opens only when the
            // callback returns it.
            R.id.txt_level_remake -> {
                AgreementUtils.getInstance().getAgreement("1","alliance_level_explain"){
                    WebViewActivity.start(this,"等级说明",it)
                }
            }
            R.id.img_right -> {
                showPact()
            }
            R.id.img_job ->{
              // hxbData is set only by getDataSuccess, which is requested only for agents in
              // onResume. Until that response arrives, this tap does nothing. The local copy shadows the
              // property.
              var  hxbData = hxbData ?: return
                // getDataSuccess hides img_job when the status is 2, so after data arrives this
                // branch shows the review-pending popup for any value other than 1 and 2.
                if (hxbData.cooperation_need_status == 1){
                    startActivity(HxbCityApplyActivity::class.java)
                }else{
                    XPopup.Builder(this).asCustom(
                        BaseCenterPopup(
                            this, "温馨提示",
                            "你申请的区域代理正在审核", "", "知道了"
                        )
                    ).show()
                }

            }
        }
    }


    /**
     * Holds the latest agent data. CodeActivity, HxbUpActivity and the img_job tap read it.
     */
    private var hxbData: HuxibaoEntity ? = null

    /**
     * Stores the entity before any UI work, so taps that happen during the rest of this method
     * already see it.
     */
    override fun getDataSuccess(data: HuxibaoEntity) {
        /**
         * 获取兜宝数据成功
         */
        hxbData = data
        findViewById<YLCircleImageView>(R.id.img_photo).glideLoad(
            data.avatar,
            R.mipmap.ic_default_avatar,
            R.mipmap.ic_default_avatar
        )

        findViewById<ImageView>(R.id.img_user_lv).glideLoad(data.level_icon)
        findViewById<TextView>(R.id.txt_lv_title).text = data.title
        // can_up must be exactly 1 to show the upgrade entry. Any other value hides it.
        findViewById<TextView>(R.id.txt_up).visibility =
            if (data.can_up == 1) View.VISIBLE else View.GONE

        findViewById<TextView>(R.id.txt_nickname).text = data.reg_name
        findViewById<TextView>(R.id.txt_invite_code).text =
            "邀请码：${data.invite_code}"

        findViewById<TextView>(R.id.txt_card_number).text = "NO.${data.id_number}"


        // Status 2 leaves the card as the layout draws it, 1 maps to the active style (0), and any
        // other value maps to -1. For example, status 0 gives -1, which means grey text and the
        // img_huxibao_card_out background.
        if (data.admin_fee_status != 2) {
            setCardUI(if (data.admin_fee_status == 1) 0 else -1)
        }

        // Shows the balance warning each time data arrives with the flag at 1, which can be on
        // every resume.
        if (data.alliance_balance_deficiency == 1) {
            XPopup.Builder(this).asCustom(
                HuxibaoHintPopup(
                    this, "温馨提示",
                    "您本月账单已出，零钱包余额不足以支付本月账单，为避免影响您的代理收益，请您及时充值。"
                )
            ).show()
        }
        // Opens the same contract popup as the img_right tap, without any user action, whenever
        // the flag is 1.
        if (data.contract_read_deficiency == 1) {
            showPact()
        }
        findViewById<ImageView>(R.id.img_job).visibility = if (data.cooperation_need_status == 2) View.GONE else  View.VISIBLE
    }


    /**
     * Only type 0 gets white text and the in-use background. Every other value, such as the -1
     * from getDataSuccess, gets grey text and the out background.
     */
    private fun setCardUI(type:Int){

        var textColor = resources.getColor(if (type == 0  )  R.color.color_ffffff else R.color.color_666666)
        var img = if (type == 0  ) R.mipmap.img_huxibao_card_use else R.mipmap.img_huxibao_card_out
        findViewById<RelativeLayout>(R.id.layout_card).setBackgroundResource(img)
        findViewById<TextView>(R.id.txt_nickname).setTextColor(textColor)
        findViewById<TextView>(R.id.txt_invite_code).setTextColor(textColor)
        findViewById<TextView>(R.id.txt_card_number).setTextColor(textColor)

    }


    /**
     * The contract text is loaded asynchronously under the "alliance_contract" key, and the
     * WebPopup shows only when the callback delivers it.
     */
    private fun showPact() {
        AgreementUtils.getInstance().getAgreement("1","alliance_contract"){
            XPopup.Builder(this).asCustom(
                WebPopup(this,"电子合同",it)
            ).show()
        }
    }


    /**
     * Read only by the goods request in initData, which sends it as the page number.
     */
    private var page = 1
    /**
     * Assigned in initData before the goods request goes out, and used only by getGoodsSuccess.
     */
    private lateinit var mViewPager: BannerViewPager<String>
    /**
     * Holds the categories from the latest state response. It is null until HxbStateObserver sets
     * it, or when the response has no category list.
     */
    var listTab : List<HxbStateEntity.CategoryBean>?=null

    /**
     * Hides the loading state for every user, but sets up the banner only when getHXB() is 0. For
     * any other value the banner is left unconfigured.
     */
    override fun getGoodsSuccess(data: HxbGoodsEntity) {
        showComplete()


            if (SpConstant.UserInfo.getHXB() == 0) {
                // A tap opens the image viewer on the full banner list, starting at the tapped
                // position.
                mViewPager.setOnPageClickListener { view, position ->
                    view.findViewById<ImageView>(R.id.banner_image)
                        .imageWatcher(data.banner, position)
                }
                mViewPager.setAdapter(ImageAdapter())
                // Binds the banner to this activity's lifecycle before create() and refreshData()
                // run.
                mViewPager.setLifecycleRegistry(lifecycle)
                mViewPager.create()
                mViewPager.refreshData(data.banner)
            }

    }


    /**
     * Returns the hint_layout view for StatusAction.
     */
    override fun getHintLayout(): HintLayout = findViewById(R.id.hint_layout)
    /**
     * A null entity throws at the `!!` on the next line, and a null error message throws in
     * onError. The retry in onError calls loadHxbState again, which creates a new observer.
     */
    inner class HxbStateObserver : RxHttpObserver<HxbStateEntity>() {
        // Builds titles and fragments in one pass over the categories, so tab i always matches
        // fragment i. If the category list is null, the forEach is skipped and the pager gets an
        // empty adapter.
        override fun onCompleted(msg: String?, entity: HxbStateEntity?) {
            listTab = entity!!.category
            mAdapter.setNewData(entity.trial_goods_list)
            val titleList = ArrayList<String>()
            val fragmentList = ArrayList<Fragment>()
            listTab?.forEach {
                titleList.add(it.title)
                fragmentList.add(HxbGoodsFragment.newInstance(it.id))

            }
            // Each response installs a new adapter, which replaces the old one. setupWithViewPager
            // then rebuilds the tabs from that adapter's titles.
            findViewById<ViewPager>(R.id.viewPager).adapter = ViewPagerCommonAdapter(supportFragmentManager,titleList,fragmentList)
            findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))

        }

        override fun onError(error: String?, code: String?) {
           showError(error!!){ loadHxbState() }
        }

        // These callbacks are left empty, so the state request never changes the loading display
        // that initData started.
        override fun onLoadingFinish() {
        }

        override fun onLoadingStart() {
        }

    }

    /**
     * Each call builds a new API instance, subscription and observer. It is called from initData
     * and again from the retry action in the observer's onError.
     */
    fun loadHxbState(){
        HttpManager.getInstance().createApi(ApiServicer::class.java).getHxbState()
            .compose(RxHelper.io_main()).subscribe(HxbStateObserver() )
    }



}
