/*
 * Shows the details of group-buy goods as one or more tabs, each a GroupGoodsDetailsFragment in a
 * ViewPager tied to the tab layout. initData reads goodsId and asks the presenter for data; the
 * presenter answers through goodsTab, which builds the fragments and tab titles. The public
 * setViewByGoodsDetails, also run on tab change, stores the shown goods as mData, goodsId and
 * mCollectId and sets the star icon. Collect, share and join-group actions read that shared state,
 * so they need details applied first, and the collect callbacks write the new collect id back into
 * the current fragment's data.
 */
package com.norrorel.modulegroup.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.moments.WechatMoments

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.en.libcommon.singleClick
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.util.CommonUtil
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.group_goods_details.GroupGoodsDetailsFragment
import com.norrorel.modulegroup.home.entity.GroupCollectIdEntity
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsTabEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupGoodsDetailsContract
import com.norrorel.modulegroup.home.mvp.presenter.GroupGoodsDetailsPresenter
import com.norrorel.modulegroup.interfaces.OnGroupGoodsDetailsClickListener
import com.norrorel.modulegroup.widget.GroupJoinGroupDialog
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import kotlinx.android.synthetic.main.activity_group_goods_details.*

@Route(path = "/group/GroupGoodsDetailsActivity")
class GroupGoodsDetailsActivity : BaseMvpLoadActivity<LinearLayout,
        GroupGoodsDetailsEntity, GroupGoodsDetailsContract.Model,
        GroupGoodsDetailsContract.View, GroupGoodsDetailsPresenter>(),
    GroupGoodsDetailsContract.View, OnGroupGoodsDetailsClickListener, View.OnClickListener {

    // Both launchers put the goodsId extra; only the newer one adds shopId, which loadData and the
    // join-group order screen read.
    companion object {

        /**
         * Without shopId the lazy shopId resolves to null, so the presenter gets a null shop and
         * joining a group falls back to mData.shop_id.
         */
        @Deprecated("")
        fun start(context: Context, goods_id: String) {
            context.startActivity(Intent(context, GroupGoodsDetailsActivity::class.java)
                .putExtra("goodsId", goods_id))
        }

        fun start(context: Context, shopId: String, goodsId: String) {
            context.startActivity(Intent(context, GroupGoodsDetailsActivity::class.java)
                .apply {
                    putExtra("shopId", shopId)
                    putExtra("goodsId", goodsId)
                })
        }
    }

    override fun createPresenter(): GroupGoodsDetailsPresenter = GroupGoodsDetailsPresenter()

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_group_goods_details
    }

    // Left empty; the screen is filled through goodsTab and setViewByGoodsDetails.
    override fun setData(data: GroupGoodsDetailsEntity?) {

    }

    // Index of the selected page, used to pick the fragment in the collect callbacks and the tab
    // image when sharing.
    private var currentFragmentPosition = 0
    // Set only by setViewByGoodsDetails and force-unwrapped in the share and join dialogs, so
    // those work only once details are applied.
    private var mData: GroupGoodsDetailsEntity? = null
    private var tabData: List<GroupGoodsDetailsTabEntity>? = null
    private val shopId: String? by lazy { intent.getStringExtra("shopId") }
    // Starts as the launch extra, then becomes the goods_id of whichever tab's details were
    // applied last.
    private var goodsId: String? = ""
    // "0" means not collected; any other value is the collect id passed to cancelCollect.
    private var mCollectId = "0"

    // Holds the value from the join dialog and is passed on as the pink id to the order screen.
    private var mPink_id: String = ""
    // Filled in tab order by goodsTab, so an index here matches the tab and page positions.
    private val fragments: ArrayList<Fragment> by lazy { arrayListOf<Fragment>() }//fragment数组

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    override fun initData() {
        super.initData()
        // Read before loadData because the presenter request sends it.
        goodsId = intent.getStringExtra("goodsId")
        loadData(true)
    }

    override fun initEvent() {
        //返回
        iv_back.singleClick {
            finish()
        }
        iv_collect.setOnClickListener(this)
        iv_share.setOnClickListener(this)
        tvShare.setOnClickListener(this)

        // Tab taps and page swipes both go through viewPagerSelectedData, so either way updates
        // the same state.
        with(tabLayout) {
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    viewPagerSelectedData(position)
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }

        with(viewPager) {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    viewPagerSelectedData(position)
                }

            })
        }
    }

    // Does nothing when the fragment has no data yet or its goods_id equals that of mData, e.g.
    // returning to the tab already shown leaves the header untouched.
    private fun viewPagerSelectedData(position: Int) {
        currentFragmentPosition = position
        val fragment = fragments[position]
        fragment.let {
            if (it is GroupGoodsDetailsFragment) {
                if (it.mData != null) {
                    if (it.mData!!.goods_id != mData?.goods_id) {
                        setViewByGoodsDetails(it.mData!!)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // The collect icon toggles on mCollectId; the icon changes only when the presenter reports
        // success through onCollectSuccess or onCancelCollectSuccess.
        when (v!!.id) {
            //收藏
            R.id.iv_collect -> {
                if (mCollectId != "0") {
                    //取消收藏
                    presenter.cancelCollect(mCollectId)
                } else {
                    presenter.collect("1", "3", goodsId)
                }
            }
            R.id.iv_share, R.id.tvShare -> {
                shareDialog()
            }
        }
    }

    override fun onJoinPingClick(pingEntity: GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean) {
        // The "is_login" preference gates joining; a logged-out user is sent to login with this
        // screen's route as returnUrl and no dialog opens.
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance().build("/login/loginActivity")
                .withString("returnUrl", "/group/GroupGoodsDetailsActivity")
                .navigation()
            return
        }
        showGroupDialog(pingEntity)
    }

    //让好友参团弹出框
    private fun showGroupDialog(groupEntity: GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean) {
        // On confirm the value from the dialog becomes the pink id and the order screen gets
        // mData, "1" and shopId, preferring the launch extra over mData.shop_id.
        val dialog = GroupJoinGroupDialog(mContext, groupEntity)
        dialog.setOnJoinGroupClickListener(object : GroupJoinGroupDialog.OnJoinGroupClickListener {
            override fun joinGroupClick(tel: String) {
                mPink_id = tel
                GroupConfirmOrderActivity.start(
                    mContext,
                    mData!!, "1",
                    mPink_id, shopId = shopId ?: mData!!.shop_id)
            }
        })
        dialog.show()
    }

    //分享弹窗
    private fun shareDialog() {
        // The share dialog is built only after CommonUtil.isLogin lets the call through, with this
        // route as the return path.
        CommonUtil.isLogin("/group/GroupGoodsDetailsActivity") {
            DefShareDialog(mContext) {
                // goods_pink_status 0 gives 14, 1 gives 11, and any other number keeps the default
                // 14; the value is used only for the share URL request.
                var goodsType = 14
                when (mData!!.goods_pink_status.toInt()) {
                    0 -> goodsType = 14
                    1 -> goodsType = 11
                }
                val shareUtils = ShareUtils.getInstance()
                // Dialog index 0 shares to WeChat Moments through a fetched URL, 1 shares a WeChat
                // mini program path built with goodsId, and 2 and 3 both share to QQ.
                when (it) {
                    0 -> {
                        shareUtils.getGoodsShareUrl(
                            goodsType, goodsId!!) {
                            shareUtils.share(
                                WechatMoments.NAME,
                                4,
                                mData!!.goods_title,
                                "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!",
                                it,
                                tabData?.get(currentFragmentPosition)?.image
                            )
                        }
                    }
                    1 -> {
                        val shareWeChatAppletsEntity =
                            ShareWeChatAppletsEntity(mData!!.goods_title,
                                ShareUtil.assemblyWxAppletsPath(" pages/home/detail/detail?goods_id=$goodsId"),
                                "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!",
                                "gh_xxxxxxxxxxxx",
                                tabData?.get(currentFragmentPosition)?.image
                            )
                        ShareUtil.shareWeChatApplets(shareWeChatAppletsEntity)
                    }
                    2, 3 -> {
                        shareUtils.getGoodsShareUrl(
                            goodsType, goodsId!!) {
                            shareUtils.share(
                                QQ.NAME,
                                0,
                                mData!!.goods_title,
                                "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!",
                                it,
                                tabData?.get(currentFragmentPosition)?.image
                            )
                        }
                    }
                }
                // Only the error case reacts, with a toast; complete and cancel are silent.
                shareUtils.setOnShareStatusListener(object : ShareUtils.OnShareStatusListener {
                    override fun onComplete() {
                    }

                    override fun onError() {
                        showToast("分享失败")
                    }

                    override fun onCancel() {
                    }
                })
            }.show()
        }
    }

    override fun loadData(refresh: Boolean) {
        // Sends the current goodsId, which may already be a tab's goods_id rather than the launch
        // extra, along with shopId.
        presenter.loadData(refresh, goodsId, shopId)
    }

    override fun goodsTab(groupGoodsDetailsTabEntities: List<GroupGoodsDetailsTabEntity>?) {
        // Leaves the loading state, then builds one fragment and one title per tab entity, turning
        // null titles into ""; a null list binds no tabs.
        showContent()
        val mTabEntities: ArrayList<String?> = arrayListOf()
        groupGoodsDetailsTabEntities?.run {
            // The cast requires the presenter to deliver an ArrayList.
            tabData = groupGoodsDetailsTabEntities as ArrayList<GroupGoodsDetailsTabEntity>
            forEach {
                fragments.add(GroupGoodsDetailsFragment.newInstance(it.goods_id, it.goods_type))
                mTabEntities.add(if (it.goods_title == null) "" else it.goods_title)
            }
        }
        tabLayout.setViewPager(
            viewPager, mTabEntities.toTypedArray(), this, fragments
        )
    }

    // Force-unwraps data; collect_id "0" shows the empty star, any other value the filled star.
    public fun setViewByGoodsDetails(data: GroupGoodsDetailsEntity?) {
        mData = data
        mCollectId = data!!.collect_id
        goodsId = data.goods_id
        if (mCollectId != "0") {
            iv_collect.setImageResource(R.mipmap.ic_goods_details_star)
        } else {
            iv_collect.setImageResource(R.mipmap.ic_goods_details_unstar)
        }
    }

    override fun onCollectSuccess(data: GroupCollectIdEntity?) {
        // Copies the new id into the current fragment's data so switching away and back keeps the
        // collected state; the cast relies on goodsTab adding only GroupGoodsDetailsFragment
        // pages.
        mCollectId = data!!.collect_id!!
        val fragment = fragments[currentFragmentPosition] as GroupGoodsDetailsFragment
        fragment.mData?.collect_id = mCollectId
        iv_collect.setImageResource(R.mipmap.ic_goods_details_star)
    }

    override fun onCancelCollectSuccess() {
        // Resets to "0" in both the activity and the current fragment's data, so the next tap
        // collects again.
        mCollectId = "0"
        val fragment = fragments[currentFragmentPosition] as GroupGoodsDetailsFragment
        fragment.mData?.collect_id = mCollectId
        iv_collect.setImageResource(R.mipmap.ic_goods_details_unstar)
    }
}
