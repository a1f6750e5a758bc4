/*
 * Bottom cart bar for a takeout shop page that can open into a full cart panel. Construction
 * inflates the layout, sets up the cart list with one TakeOutShopCartAdapter and binds the click
 * handlers. The cart icon opens the panel only for a logged-in user with items in the cart.
 * Otherwise it shows a toast or goes to login, and a tap on the backdrop closes the panel.
 * changeUI switches the views between the two states and keeps isCanScroll in step. Apart from
 * this, a scroll offset and an animated switch move the layout between the states saved under vs1
 * and vs2.
 */
package com.melnenix.magicstickermall.module_takeout.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.widget.MaxHeightRecyclerView
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.comm.dp
import com.melnenix.magicstickermall.module_takeout.comm.stateRefresh
import com.melnenix.magicstickermall.module_takeout.comm.stateSave
import com.melnenix.magicstickermall.module_takeout.comm.statesChangeByAnimation
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutShopCartAdapter
import com.xx.baseuilibrary.util.setWidthHeight

/**
 * 购物车view
 */
class TakeOutShopBottomLayout(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * This is lateinit and is set by initView during init, so it is ready as soon as the
     * constructor returns.
     */
    private lateinit var mAdapter: TakeOutShopCartAdapter
    /**
     * This is public, so a caller can set it and then call changeUI to open or close the panel
     * from outside.
     */
    var isShowCart = false
    /**
     * This guard makes the vs1 and vs2 states get recorded only once.
     */
    private var firstLayout = false
    /**
     * changeUI sets this to false while the cart panel is open and back to true when it closes.
     */
    var isCanScroll: Boolean = true


    /**
     * The layout must be inflated before initView and initEvent, because both look up its child
     * views.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.take_out_shop_bottom_layout, this)
        initView()
        initEvent()
    }


    private fun initView() {
        // Posting delays the sizing until the message queue runs, and the placeholder then becomes
        // as wide as the screen and as tall as the status bar.
        findViewById<View>(R.id.view_status_bar).post {
            findViewById<View>(R.id.view_status_bar)
                .setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        }

        findViewById<MaxHeightRecyclerView>(R.id.rec_cart).apply {
            layoutManager = LinearLayoutManager(this@TakeOutShopBottomLayout.context)
            mAdapter = TakeOutShopCartAdapter(R.layout.item_take_out_shop_cart, null)
            adapter = mAdapter
        }
    }

    /**
     * This reads the adapter back from the RecyclerView, which is the same instance as mAdapter,
     * so the cast fails only if another adapter has been set there.
     */
    fun getAdapter(): TakeOutShopCartAdapter {
        return findViewById<MaxHeightRecyclerView>(R.id.rec_cart).adapter as TakeOutShopCartAdapter
    }

    private fun getFooterView(): View {
        return View.inflate(context, R.layout.view_foot_empty_foot, null)
    }

    private fun initEvent() {

        // Login is read from the "is_login" flag in default SPUtils. A guest is sent to login with
        // a returnUrl that points back to the shop detail screen.
        findViewById<LinearLayout>(R.id.rl_icon_cart).setOnClickListener {
            if (SPUtils.getInstance().getBoolean("is_login")) {
                if (!mAdapter.data.isEmpty()) {
                    isShowCart = true
                    changeUI()
                } else {
                    ToastUtils.showShort("购物车是空的,快去添加商品吧")
                }
            } else ARouter.getInstance().build("/login/loginActivity")
                .withString("returnUrl", "/take_out/takeoutShopDetailActivity")
                .navigation()

        }

        // A tap on the backdrop always closes the panel, whatever the cart holds.
        findViewById<View>(R.id.ll_cart_bg).setOnClickListener {
            isShowCart = false
            changeUI()
        }

    }

    /**
     * When open, the status-bar spacer and cart list are visible and the discount title and cart
     * icon are gone. The bottom bar is white and scrolling is off. When closed, each of these is
     * reversed.
     */
    fun changeUI() {
        if (isShowCart) {
            findViewById<View>(R.id.view_status_bar).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_cart).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_discount_title).visibility = View.GONE
            findViewById<LinearLayout>(R.id.rl_icon_cart).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_bottom).setBackgroundColor(Color.WHITE)
            isCanScroll = false
        } else {
            findViewById<View>(R.id.view_status_bar).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_cart).visibility = View.GONE
            findViewById<TextView>(R.id.tv_discount_title).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.rl_icon_cart).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_bottom).setBackgroundColor(Color.TRANSPARENT)
            isCanScroll = true
        }
    }

    /**
     * States are saved on the first focus change, whether focus was gained or lost, when the child
     * views already exist.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (!firstLayout) {
            firstLayout = true
            stateSave(R.id.vs1).a(1f)
            stateSave(R.id.vs2).a(0f)
        }
    }

    /**
     * Only this layout takes part in the vs1/vs2 transition.
     */
    private fun animViews() = arrayOf<View>(this)

    /**
     * This keeps the last progress from the scroll, and switch starts its animation from this
     * value.
     */
    private var effected = 0f

    // Maps the scroll offset between 110dp and 140dp to an animation progress of 0..1
    fun effectByOffset(transY: Float) {
        // For example, transY = dp(125) gives (dp(125) − dp(110)) / dp(30), which is 0.5 if dp is
        // linear. Exactly dp(110) gives 0, and dp(140) falls to the else branch and gives 1.
        effected =
            when {
                transY <= dp(110) -> 0f
                transY > dp(110) && transY < dp(140) -> (transY - dp(110)) / dp(30)
                else -> 1f
            }
        // The current progress is applied between the vs1 and vs2 states on each view.
        animViews().forEach { it.stateRefresh(R.id.vs1, R.id.vs2, effected) }
    }

    /**
     * This starts as false, so a first switch(false) does nothing.
     */
    private var isExpanded = false

    /**
     * A repeated call with the same value returns early. The animation goes from effected to 1 or
     * 0 over 300 ms, and effected itself stays unchanged.
     */
    fun switch(expanded: Boolean) {
        if (this.isExpanded == expanded) return
        this.isExpanded = expanded

        statesChangeByAnimation(
            animViews(), R.id.vs1, R.id.vs2,
            effected, if (expanded) 1f else 0f,
            null,
            object : AnimatorListenerAdapter() {
                // The layout is made visible at the start, so a collapse after an expand shows it
                // again.
                override fun onAnimationStart(animation: Animator?) {
                    visibility = View.VISIBLE
                }

                // isExpanded is read when the animation ends, so if switch was called again during
                // the animation, the latest value decides whether the layout ends up invisible.
                override fun onAnimationEnd(animation: Animator?) {
                    if (this@TakeOutShopBottomLayout.isExpanded)
                        visibility = View.INVISIBLE
                }
            },
            300L
        )
    }


}
