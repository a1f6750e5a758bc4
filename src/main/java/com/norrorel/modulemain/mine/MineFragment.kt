/*
 * Renders the signed-in user's profile page and routes taps on its entries to other screens.
 * onResume, and onHiddenChanged when the fragment is shown again, ask the presenter for user info.
 * The presenter answers through getUserInfoSuccess, or through getFailure, which falls back to
 * cached values from SpConstant.UserInfo. A UserInfoEntity posted on EventBus goes down the same
 * rendering path, for as long as the view exists. The inviteCode field carries the last code shown
 * to the copy button. The tv_huxi entry first asks the presenter for state and only opens its
 * screen from the getHxbState callback.
 */
package com.norrorel.modulemain.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.coorchice.library.SuperTextView
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.en.libcommon.bean.UserInfoEntity
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.ExtraUtil
import com.en.libcommon.web.RefreshWebViewActivity
import com.gyf.immersionbar.ImmersionBar
import com.alibaba.android.arouter.launcher.ARouter
import com.norrorel.modulemain.R
import com.norrorel.modulemain.amount_transaction.ExpendituresActivity
import com.norrorel.modulemain.mine.activity.CallCenterActivity
import com.norrorel.modulemain.mine.activity.CollectActivity
import com.norrorel.modulemain.mine.activity.CooperationActivity
import com.norrorel.modulemain.mine.activity.FAQActivity
import com.norrorel.modulemain.mine.activity.ShareActivity
import com.norrorel.modulemain.mine.activity.ads.AllAddressListActivity
import com.norrorel.modulemain.mine.activity.huxibao.HuxiBaoActivity
import com.norrorel.modulemain.mine.activity.income.MyIncomeActivity
import com.norrorel.modulemain.mine.activity.level.LevelActivity
import com.norrorel.modulemain.mine.activity.meal.MealMainActivity
import com.norrorel.modulemain.mine.activity.setting.EditUserInfoActivity
import com.norrorel.modulemain.mine.activity.setting.SettingActivity
import com.norrorel.modulemain.mine.activity.team.MyTeamActivity
import com.norrorel.modulemain.mine.activity.wallet.BalanceActivity
import com.norrorel.modulemain.mine.activity.wallet.BankCardActivity
import com.norrorel.modulemain.mine.activity.wallet.VipCardListActivity
import com.norrorel.modulemain.mine.entity.HxbStateEntity
import com.norrorel.modulemain.mine.mvp.contract.UserInfoContract
import com.norrorel.modulemain.mine.mvp.presenter.UserInfoPresenter
import com.norrorel.modulemain.sing.SingInActivity
import com.xx.baseuilibrary.mvp.BaseMvpFragment
import com.xx.baseuilibrary.util.setDrawables

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MineFragment : BaseMvpFragment<UserInfoContract.Model, UserInfoContract.View, UserInfoPresenter>(),
    UserInfoContract.View {
    /**
     * Written by getUserInfoSuccess and getFailure and read only by the tv_copy click handler.
     * Until one of those callbacks has run, copying puts this initial value on the clipboard.
     */
    private var inviteCode: String = ""

    override fun createPresenter() = UserInfoPresenter()

    override fun getFragmentLayoutId() = R.layout.fragment_mine

    override fun initData() {
    }

    override fun initView(view: View) {
        // Registration here is paired with unregistration in onDestroyView. Events therefore reach
        // refreshUserInfo only while a view exists, which its requireView() lookups need.
        EventBus.getDefault().register(this@MineFragment)
        // Despite its id, ll_inv_friend2 is an ImageView. It gets a fixed banner image with a 5dp
        // corner radius, converted to pixels for the device.
        val inviteFriendImage = requireView().findViewById<ImageView>(R.id.ll_inv_friend2)

        inviteFriendImage.glideLoad(
            R.mipmap.ic_invite_friend_bg,
            radius = ConvertUtils.dp2px(5F)
        )
    }

    /**
     * Only wires click handlers; no data is read at setup time, so each handler uses whatever
     * state the fragment holds when it is tapped.
     */
    @SuppressLint("SetTextI18n")
    override fun initEvent(view: View) {
        requireView().findViewById<ImageView>(R.id.iv_set).setOnClickListener {
            SettingActivity.starter(mContext)
        }
        requireView().findViewById<ImageView>(R.id.ll_inv_friend2).setOnClickListener {
            ShareActivity.starter(mContext)
        }
        val inviteFriendText = requireView().findViewById<SuperTextView>(R.id.tv_inv_friend)
        inviteFriendText.singleClick {
            startActivity(Intent(mContext, SingInActivity::class.java))
        }
        requireView().findViewById<TextView>(R.id.tv_cooperation).setOnClickListener {
            startActivity(
                CooperationActivity::class.java
            )
        }
        requireView().findViewById<TextView>(R.id.tv_faq).setOnClickListener {
            startActivity(FAQActivity::class.java)
        }
        requireView().findViewById<TextView>(R.id.tv_earnings).setOnClickListener {
            startActivity(
                MyIncomeActivity::class.java
            )
        }
        requireView().findViewById<TextView>(R.id.tv_server_center).setOnClickListener {
            CallCenterActivity.starter(
                mContext,
                15
            )
        }
        requireView().findViewById<TextView>(R.id.tv_ads).setOnClickListener { startActivity(AllAddressListActivity::class.java) }
        requireView().findViewById<TextView>(R.id.tv_team).setOnClickListener {
            MyTeamActivity.starter(
                mContext
            )
        }
        // The member-pay image and the tvLevel text both open LevelActivity, so either tap reaches
        // the level screen.
        requireView().findViewById<ImageView>(R.id.iv_member_pay).setOnClickListener {
            startActivity(
                LevelActivity::class.java
            )
        }
        requireView().findViewById<TextView>(R.id.tvLevel).setOnClickListener {
            startActivity(
                LevelActivity::class.java
            )
        }
        requireView().findViewById<TextView>(R.id.tv_collect).setOnClickListener {
            CollectActivity.starter(
                mContext
            )
        }
        requireView().findViewById<ImageView>(R.id.iv_avatar).setOnClickListener {
            EditUserInfoActivity.starter(
                mContext
            )
        }
        // Copies the stored inviteCode rather than the text of tv_inv_code, so the result reflects
        // whichever of getUserInfoSuccess or getFailure ran last.
        requireView().findViewById<SuperTextView>(R.id.tv_copy).setOnClickListener {
            ExtraUtil.copy2Clipboard(
                mContext,
                inviteCode
            )
        }
        requireView().findViewById<TextView>(R.id.tv_credit_score).setOnClickListener {    //成长值
            // Looks up the agreement keyed "sign_rule" and passes a callback that opens the
            // returned html in a web view under the returned title.
            AgreementUtils.getInstance().getAgreementUrl("sign_rule") { html: String, title: String ->
                RefreshWebViewActivity.start(mContext, title, html)
            }
        }
        val consumptionText = requireView().findViewById<TextView>(R.id.tv_consumption) //消费券
        consumptionText.singleClick {
            startActivity(Intent(mContext, ExpendituresActivity::class.java))
        }
        val balanceText = requireView().findViewById<TextView>(R.id.tv_balance)
        balanceText.singleClick {//余额
            // The balance entry and the tv_xiaogedou entry below share BalanceActivity; the second
            // argument, 1 here and 2 there, selects which one is shown.
            BalanceActivity.starter(mContext, 1)
        }
        val xiaogedouText = requireView().findViewById<TextView>(R.id.tv_xiaogedou)
        xiaogedouText.singleClick {//小哥豆
            BalanceActivity.starter(mContext, 2)
        }
        val bankCardText = requireView().findViewById<TextView>(R.id.tv_bank_card) //银行卡

        bankCardText.singleClick {
            startActivity(BankCardActivity::class.java)
        }
        val huxiText = requireView().findViewById<TextView>(R.id.tv_huxi) //互息宝

        huxiText.singleClick {
            // Does not open a screen itself. The presenter fetches the state, and getHxbState
            // opens HuxiBaoActivity after saving the flag.
            presenter.getHxbState()
        }
        val kaquanText = requireView().findViewById<TextView>(R.id.tv_kaquan) //卡券

        kaquanText.singleClick {
            // ARouter resolves this path string at runtime, so the string must match the route
            // registered for the target activity. couponType 0 is passed as an int extra.
            ARouter.getInstance().build("/main/MallCardTicketActivity").withInt(
                "couponType", 0
            ).navigation()
        }
        val vipText = requireView().findViewById<TextView>(R.id.tv_vip) //vip卡

        vipText.singleClick {
            startActivity(VipCardListActivity::class.java)
        }
        val repastText = requireView().findViewById<TextView>(R.id.tv_repast)    //小哥团餐

        repastText.singleClick {
            MealMainActivity.start(mContext)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun getUserInfoSuccess(bean: UserInfoEntity) {
        requireView().findViewById<TextView>(R.id.tv_name).text = bean.nick_name
        requireView().findViewById<TextView>(R.id.tv_inv_code).text =
            "邀请码：" + bean.invite_code
        requireView().findViewById<TextView>(R.id.tv_money_all).text =
            bean.income_amount + "\n累计总收入"
        requireView().findViewById<TextView>(R.id.tv_money_month).text =
            bean.current_month_income + "\n本月结算"
        requireView().findViewById<TextView>(R.id.tv_money_maybe).text =
            bean.current_month_estimate_income + "\n本月预估"
        requireView().findViewById<TextView>(R.id.tv_credit_score).text =
            "成长值：" + bean.total_score
        requireView().findViewById<ImageView>(R.id.iv_avatar).glideLoad(
            bean.avatar,
            R.mipmap.ic_default_avatar,
            R.mipmap.ic_default_avatar,
            radius = ConvertUtils.dp2px(5F)
        )
        // Both branches set visibility explicitly, so a later response with is_alliance other than
        // 1 hides a section that an earlier response showed.
        if (bean.is_alliance == 1) {
            requireView().findViewById<LinearLayout>(R.id.layout_hxb).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_hxb).text = bean.level_name
            requireView().findViewById<ImageView>(R.id.img_hxb).glideLoad(
                bean.level_icon
            )
        } else {
            requireView().findViewById<LinearLayout>(R.id.layout_hxb).visibility = View.GONE
        }
        setLevel(bean)
        // Stored after rendering, so tv_copy copies the same code that tv_inv_code now shows.
        inviteCode = (bean.invite_code)
    }

    override fun getFailure() {
        // Restores only the nickname, invite code and avatar from cache. Income, growth value,
        // level and the alliance section keep whatever was rendered before, or the layout
        // defaults. The avatar here is loaded without the corner radius used on the success path.
        inviteCode = SpConstant.UserInfo.getInviteCode()
        requireView().findViewById<TextView>(R.id.tv_name).text = SpConstant.UserInfo.getNickName()
        requireView().findViewById<TextView>(R.id.tv_inv_code).text =
            "邀请码：$inviteCode"
        requireView().findViewById<ImageView>(R.id.iv_avatar).glideLoad(
            SpConstant.UserInfo.getAvatar(),
            R.mipmap.ic_default_avatar,
            R.mipmap.ic_default_avatar
        )
    }

    override fun getHxbState(bean: HxbStateEntity) {
        // Saves the alliance flag as 1 or 0 before starting HuxiBaoActivity, so the value is
        // already stored when that screen starts.
        SpConstant.UserInfo.setHXB(if (bean.isIs_alliance) 1 else 0)
        startActivity(HuxiBaoActivity::class.java)
    }

    /**
     * Resources.getDrawable(int) without a theme is the deprecated overload, which is what the
     * lint suppression covers.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setLevel(bean: UserInfoEntity) {
        // Levels 1, 2 and 3 each get their own label and icon. Any other value, such as 0 or 5,
        // falls to else and renders exactly like level 1.
        when (bean.vip_level) {
            1 -> {
                requireView().findViewById<TextView>(R.id.tvLevel).text = "小哥"
                requireView().findViewById<TextView>(R.id.tvLevel)
                    .setDrawables(
                        context?.resources?.getDrawable(R.mipmap.ic_xiao_ge)
                    )
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tvLevel).text = "小V哥"
                requireView().findViewById<TextView>(R.id.tvLevel)
                    .setDrawables(
                        context?.resources?.getDrawable(R.mipmap.ic_xiao_v_ge)
                    )
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.tvLevel).text = "V哥"
                requireView().findViewById<TextView>(R.id.tvLevel)
                    .setDrawables(context?.resources?.getDrawable(R.mipmap.ic_v_ge))
            }
            else -> {
                requireView().findViewById<TextView>(R.id.tvLevel).text = "小哥"
                requireView().findViewById<TextView>(R.id.tvLevel)
                    .setDrawables(
                        context?.resources?.getDrawable(R.mipmap.ic_xiao_ge)
                    )
            }
        }
        // Both protocol entries are hidden unless the user is an agent or a contractor; otherwise
        // each is shown only for its own flag. For example, is_agent 1 with is_contractor 0 shows
        // tv_poxy and hides tv_rider_poxy.
        if (bean.is_agent != 1 && bean.is_contractor != 1) {
            requireView().findViewById<TextView>(R.id.tv_poxy).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_rider_poxy).visibility = View.GONE //代理商，骑手 协议隐藏
        } else {
            requireView().findViewById<TextView>(R.id.tv_poxy).visibility =
                if (bean.is_agent == 1) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.tv_rider_poxy).visibility =
                if (bean.is_contractor == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reloads on every resume, so the page picks up changes made on screens opened from here, such
     * as EditUserInfoActivity.
     */
    override fun onResume() {
        super.onResume()
        presenter.getUserInfo()
    }

    /**
     * Fragments switched with show and hide are not resumed again, so becoming visible triggers
     * its own reload. When both callbacks fire, two requests are made.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.getUserInfo()
        }
    }

    /**
     * With no thread mode given, EventBus delivers on the posting thread. Because the handler
     * updates views, posts must come from the main thread.
     */
    @Subscribe
    fun refreshUserInfo(bean: UserInfoEntity) {
        getUserInfoSuccess(bean)
    }

    override fun initImmersionBar() {
        // Uses view_status_bar as the placeholder that reserves status-bar space, with dark
        // status-bar icons and keyboard adjustment turned off.
        ImmersionBar.with(this)
            .statusBarView(requireView().findViewById<View>(R.id.view_status_bar))
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onDestroyView() {
        // Unregisters before super.onDestroyView(), so no event can arrive after the view goes
        // away.
        EventBus.getDefault().unregister(this@MineFragment)
        super.onDestroyView()
    }

    override fun immersionBarEnabled() = true//是否启用沉浸式
}
