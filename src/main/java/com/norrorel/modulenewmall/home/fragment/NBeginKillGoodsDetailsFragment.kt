/*
 * Shows a flash-sale product page as one vertically scrolling list whose top is three stacked
 * header views: a banner, price and countdown block, the reviews block, and the rich-text detail
 * page in a WebView. The product entity arrives through the fragment arguments, and initView must
 * inflate the headers before setData fills them. A scroll listener keeps a running offset in
 * totalDy and passes it to getPosByDy, which picks the section to highlight in the title tabs, and
 * to setUI, which fades the title bar in. Tapping a title tab jumps the list to that section and
 * sets totalDy to match the jump. Other taps go to an optional OnNGoodsDetailsClickListener.
 */
package com.norrorel.modulenewmall.home.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.iwgang.countdownview.CountdownView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.coorchice.library.SuperTextView
import com.en.libcommon.mvvm.config.BaseBannerAdapter
import com.en.libcommon.util.NumberUtil
import com.norrorel.modulemall.interfaces.OnNGoodsDetailsClickListener
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.adapter.NGoodsDetailsBodyAdapter
import com.norrorel.modulenewmall.home.adapter.NGoodsDetailsEvaluateAdapter
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity
import com.norrorel.modulenewmall.widget.NBuyProgressView
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.setWidthHeight
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

import org.jsoup.Jsoup

/**
 * 商品详情首页
 */
class NBeginKillGoodsDetailsFragment : BaseMvpViewFragment(), View.OnClickListener {
    /**
     * Running vertical scroll offset of the list, kept negative: 0 at the top and -N after
     * scrolling N pixels down. The scroll listener changes it, and the title-tab clicks overwrite
     * it.
     */
    private var totalDy = 0

    companion object {
        /**
         * The entity is stored under the key "NGoodsDetailsEntity", and mData reads that same key
         * back, so both must change together.
         */
        fun newInstance(nGoodsDetailsEntity: NGoodsDetailsEntity): NBeginKillGoodsDetailsFragment {
            val fragment = NBeginKillGoodsDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable("NGoodsDetailsEntity", nGoodsDetailsEntity)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reads and casts the arguments again on every access. It throws if the fragment was not built
     * through newInstance and has no such argument.
     */
    private val mData: NGoodsDetailsEntity
        get() = requireArguments().getSerializable("NGoodsDetailsEntity") as NGoodsDetailsEntity
    /**
     * Viewport meta tag that getNewContent appends to the detail HTML.
     */
    private val mJS = "<meta name=\"viewport\"content=\"width=device-width\"/>"

    /**
     * Its headerLayout holds the three header views in the order 0, 1, 2. getPosByDy and the tab
     * clicks use these indexes to find each section.
     */
    private lateinit var mBodyAdapter: NGoodsDetailsBodyAdapter

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun initView(savedInstanceState: View) {
        // Dark status-bar icons over a transparent bar let the banner show under the status bar.
        // setUI later swaps the bar colour as the page scrolls.
        BarUtils.setStatusBarLightMode(requireActivity(), true)
        BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
        // The spacer view is sized to the status bar height so the title bar content sits below
        // the system icons.
        val statusBarHeight = BarUtils.getStatusBarHeight()
        requireView().findViewById<View>(R.id.view_status_bar)
            .setWidthHeight(ScreenUtils.getScreenWidth(), statusBarHeight)
        requireView().findViewById<View>(R.id.view_status_bar).setBackgroundColor(Color.parseColor("#80000000"))
        // Must run before setData, because setData writes into the lateinit header views and the
        // evaluate adapter that this creates.
        initRecyclerView()
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_cart).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_menu).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_goods_title).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_evaluate_title).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_details_title).setOnClickListener(this)
        // Fills the headers from the argument entity; initData has nothing left to load.
        setData(mData)

    }

    override fun initEvent(savedInstanceState: View) {
        // Registered here and removed again in onDestroyView, so the same listener instance is
        // held in mOnScrollListener.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(mOnScrollListener)
    }

    /**
     * Inner class so it can update the fragment's totalDy and call its UI helpers on each scroll
     * step.
     */
    inner class MyOnScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // A positive dy means the content moved up, so subtracting keeps totalDy negative.
            // Example: two steps of dy 40 and 60 give totalDy -100.
            totalDy -= dy
            // With three headers this returns 0, 1 or 2, and the matching tab gets highlighted.
            val pos = getPosByDy(dy = totalDy)
            when (pos) {
                0 -> {
                    changeUI(0)
                }
                1 -> {
                    changeUI(1)
                }
                2 -> {
                    changeUI(2)
                }
            }
            // Runs on every scroll step, so the title bar fade follows the finger continuously.
            setUI(totalDy)
        }
    }

    /**
     * Kept as one instance so removeOnScrollListener gets the same object that was added.
     */
    private val mOnScrollListener = MyOnScrollListener()
    override fun onDestroyView() {
        // Runs before super.onDestroyView while requireView() still returns the view.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).removeOnScrollListener(mOnScrollListener)
        super.onDestroyView()
    }

    override fun onClick(v: View?) {

        // The view is forced non-null, so a null click target throws. Each branch below matches an
        // id wired in initView or in one of the header builders.
        when (v!!.id) {
            R.id.iv_back -> {
                // mClickListener is optional; when none has been set, these taps do nothing.
                mClickListener?.onFinishActivity()
            }
            R.id.iv_cart -> {
                mClickListener?.onCartClick()
            }
            R.id.iv_menu -> {
                // Passes the menu icon itself so the listener can anchor something to it.
                mClickListener?.onMenuClick(requireView().findViewById<ImageView>(R.id.iv_menu))
            }
            R.id.tv_share -> {
                mClickListener?.onShareClick()
            }
            R.id.ll_spec -> {
                // The arguments false and null are passed unchanged to the listener; their meaning
                // lives in its implementation.
                mClickListener?.onSpecClick(false, null)
            }
            R.id.ll_param -> {
                mClickListener?.onParamClick()
            }
            R.id.rl_address -> {
                mClickListener?.onSelectAddressClick()
            }
            //全部评论
            R.id.rl_evaluate -> {
                // The strings "0" to "4" are filter codes handed to the listener, one per review
                // button as labelled by the comments.
                mClickListener?.onEvaluateClick("0")
            }
            //有图评论
            R.id.tv_image_grade_num -> {
                mClickListener?.onEvaluateClick("4")
            }
            //好评
            R.id.tv_good_grade_num -> {
                mClickListener?.onEvaluateClick("1")
            }
            //中评
            R.id.tv_center_grade_num -> {
                mClickListener?.onEvaluateClick("2")
            }
            //差评
            R.id.tv_bad_grade_num -> {
                mClickListener?.onEvaluateClick("3")
            }
            //点击商品
            R.id.ll_goods_title -> {
                // The tab is highlighted first and the running scroll is stopped before the jump,
                // so a fling cannot overwrite totalDy afterwards.
                changeUI(0)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                // Resetting to 0 here makes setUI(0) show the fully transparent top state.
                totalDy = 0
                setUI(0)
                (requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    0, 0
                )
            }
            //点击评论
            R.id.ll_evaluate_title -> {
                changeUI(1)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                // totalDy is set as if the user had scrolled the second header's top up to the
                // title bar, so setUI and getPosByDy agree with the jump.
                totalDy = -mBodyAdapter.headerLayout.getChildAt(1).top + requireView().findViewById<RelativeLayout>(R.id.rl_title).height
                setUI(totalDy)
                // Same value as totalDy. Giving it as the offset of adapter item 0 (the header
                // block) puts the review header's top just under the title bar. Example: header
                // top 900 and title height 150 give an offset of -750.
                val y =
                    -mBodyAdapter.headerLayout.getChildAt(1).top + requireView().findViewById<RelativeLayout>(R.id.rl_title).height
                (requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    0, y
                )
            }
            //点击详情
            R.id.ll_details_title -> {
                changeUI(2)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                // The same calculation as the review tab, using header index 2 (the picture-text
                // block).
                totalDy = -mBodyAdapter.headerLayout.getChildAt(2).top + requireView().findViewById<RelativeLayout>(R.id.rl_title).height
                setUI(totalDy)
                val y = -mBodyAdapter.headerLayout.getChildAt(2).top +
                        requireView().findViewById<RelativeLayout>(R.id.rl_title)
                            .height
                (requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    0, y
                )
            }
        }
    }

    /**
     * Inflated once in initRecyclerView. Any method that touches them before initView throws the
     * lateinit access error, and this includes the public setters below.
     */
    private lateinit var mHeaderView1: View
    private lateinit var mHeaderView2: View
    private lateinit var mHeaderView3: View

    /**
     * The body adapter starts with no items. Only the three headers are added, so all content on
     * this page lives in them.
     */
    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(mContext)
        mBodyAdapter = NGoodsDetailsBodyAdapter(R.layout.item_n_goods_details_body, null)
        // The order of the add calls fixes the header indexes that getPosByDy, changeUI and the
        // tab clicks rely on.
        mBodyAdapter.addHeaderView(getHeaderView1())
        mBodyAdapter.addHeaderView(getHeaderView2())
        mBodyAdapter.addHeaderView(getHeaderView3())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mBodyAdapter
    }

    private fun getHeaderView1(): View {
        // Inflated without a parent. Its buttons call this fragment's onClick, which sends them to
        // the listener.
        mHeaderView1 = View.inflate(mContext, R.layout.item_n_goods_details_top3_head, null)
        mHeaderView1.findViewById<TextView>(R.id.tv_share).setOnClickListener(this)
        mHeaderView1.findViewById<LinearLayout>(R.id.ll_spec).setOnClickListener(this)
        mHeaderView1.findViewById<LinearLayout>(R.id.ll_param).setOnClickListener(this)
        mHeaderView1.findViewById<RelativeLayout>(R.id.rl_address).setOnClickListener(this)
        return mHeaderView1
    }

    private lateinit var mEvaluateAdapter: NGoodsDetailsEvaluateAdapter

    /**
     * Review header: holds a nested list of reviews plus the total and per-type count buttons,
     * each wired to onClick.
     */
    private fun getHeaderView2(): View {
        mHeaderView2 = View.inflate(mContext, R.layout.item_n_goods_details_center1_head, null)
        mHeaderView2.findViewById<RecyclerView>(R.id.rec_evaluate).layoutManager =
            LinearLayoutManager(mContext)
        // Created with no data. setData fills it with goods_comment_data.
        mEvaluateAdapter = NGoodsDetailsEvaluateAdapter(R.layout.item_mall_goods_details_evaluate, null)
        mHeaderView2.findViewById<RecyclerView>(R.id.rec_evaluate).adapter = mEvaluateAdapter
        mHeaderView2.findViewById<RelativeLayout>(R.id.rl_evaluate).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_image_grade_num).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_good_grade_num).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_center_grade_num).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_bad_grade_num).setOnClickListener(this)
        return mHeaderView2
    }

    /**
     * Only holds the WebView that initWebView fills with the product detail HTML.
     */
    private fun getHeaderView3(): View {
        mHeaderView3 = View.inflate(mContext, R.layout.item_n_goods_details_picture_text, null)
        return mHeaderView3
    }

    /**
     * Public so the host can update the chosen spec after the user picks one. setData also calls
     * it with the first spec that has stock.
     */
    fun setSelectedSpecTitle(selectedSpecTitle: String?) {
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_spec).text = "已选择  $selectedSpecTitle"
    }

    fun setSelectedAddress(address: String?) {
        mHeaderView1.findViewById<TextView>(R.id.tv_address).apply { text = address }
        // Decides the colour from the text now shown. If it equals the placeholder prompt, the
        // text uses the accent colour; any real address uses the normal text colour.
        if (mHeaderView1.findViewById<TextView>(R.id.tv_address).text.toString() == "请选择收货地址") {
            mHeaderView1.findViewById<TextView>(R.id.tv_address)
                .setTextColor(ContextCompat.getColor(mContext, R.color.color_fd5750))
        } else {
            mHeaderView1.findViewById<TextView>(R.id.tv_address)
                .setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        }
    }

    /**
     * Shows the given text as is; the caller builds the stock wording.
     */
    fun setInStock(isInStock: String) {
        mHeaderView1.findViewById<TextView>(R.id.tv_in_stock).text = isInStock
    }


    @SuppressLint("SetTextI18n")
    private fun setData(data: NGoodsDetailsEntity) {
        //初始化BANNER
        initBanner(data.img_url_list)
        // The flash-sale price is shown as the main price, and sale_price is shown struck through
        // below it.
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_price).text = data.promotion_seckill.seckill_price
        mHeaderView1.findViewById<SuperTextView>(R.id.tv_coupon_after_price_kill).text =
            "券后￥" + NumberUtil.forMatDouble(
                (data.promotion_seckill.seckill_price.toDouble() - data.sku_coupon.toDouble())
            )
        // Exactly one of the after-coupon price and the old-price row is visible: the coupon price
        // when a coupon is above 0, otherwise the old price.
        if (data.sku_coupon.toFloat() > 0) {
            mHeaderView1.findViewById<SuperTextView>(R.id.tv_coupon_after_price_kill).visibility = View.VISIBLE
            mHeaderView1.findViewById<LinearLayout>(R.id.ll_old_price_1).visibility = View.GONE
        } else {
            mHeaderView1.findViewById<SuperTextView>(R.id.tv_coupon_after_price_kill).visibility = View.GONE
            mHeaderView1.findViewById<LinearLayout>(R.id.ll_old_price_1).visibility = View.VISIBLE
        }
        // centerLine draws the strike-through on the original price.
        mHeaderView1.findViewById<TextView>(R.id.tv_old_price).apply {
            text = "¥ ${data.sale_price}"
            centerLine()
        }
        mHeaderView1.findViewById<TextView>(R.id.tv_buyed_num).text = "已抢" + data.promotion_seckill.seckill_sale_amount + "件"
        mHeaderView1.findViewById<CountdownView>(R.id.cdv_time).apply {
            // The timestamps are strings in seconds. Appending "000" turns them into milliseconds
            // before parsing, so "12" becomes 12000.
            val time = (data.promotion_seckill.seckill_time + "000").toLong()
            val mBeginTime = (data.promotion_seckill.seckill_start_time + "000").toLong()
            val nowTime = System.currentTimeMillis()
            // Before the sale starts the view counts down to the start time, and after that to
            // seckill_time. Each countdown length is the target minus the current time.
            if (nowTime < mBeginTime) {
                mHeaderView1.findViewById<TextView>(R.id.tv_seckill_title).text = "距开始"
                start(mBeginTime - System.currentTimeMillis())
            } else {
                mHeaderView1.findViewById<TextView>(R.id.tv_seckill_title).text = "距结束"
                start(time - System.currentTimeMillis())
            }
        }
        // Progress is sold out of sold plus remaining stock. Example: 30 sold and 70 in stock
        // update it with 30 and 100. parseInt throws on non-integer text.
        mHeaderView1.findViewById<NBuyProgressView>(R.id.buyProgressView).update(
            Integer.parseInt(mData.promotion_seckill.seckill_sale_amount),
            Integer.parseInt(mData.promotion_seckill.seckill_sale_stock) + Integer.parseInt(mData.promotion_seckill.seckill_sale_amount)
        )
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_name).apply {
            text = data.goods_name
        }
        mHeaderView1.findViewById<TextView>(R.id.tv_freight).apply {
            text = "快递:  " + data.express_price
        }
        mHeaderView1.findViewById<TextView>(R.id.tv_scale).apply {
            text = "销量" + data.sale_amount + "件"
        }
        // The coupon tag repeats the same above-0 check as the price block, so the two stay in
        // step.
        if (data.sku_coupon.toFloat() > 0) {
            mHeaderView1.findViewById<LinearLayout>(R.id.ll_tag_left).visibility = View.VISIBLE
            mHeaderView1.findViewById<TextView>(R.id.tv_right_text).text = data.sku_coupon + "元"
        } else {
            mHeaderView1.findViewById<LinearLayout>(R.id.ll_tag_left).visibility = View.GONE
        }
        mHeaderView1.findViewById<TextView>(R.id.tv_kill_share_money).text = "分享赚" + data.sku_brokerage + "元"

        // 默认选中第一个有库存的规格
        var defSku = ""
        // Picks the first spec whose stock is not 0. If no spec has stock, defSku stays empty and
        // the label shows only its prefix.
        for (sku in mData.goods_sku_list) {
            if (sku.sku_stock != 0) {
                defSku = sku.sku_title
                break
            }
        }
        setSelectedSpecTitle(defSku)
        mHeaderView2.findViewById<TextView>(R.id.tv_evaluate).text =
            "商品评价 (${data.goods_comment.goods_comment_type.comment_amount})"
        mHeaderView2.findViewById<TextView>(R.id.tv_image_grade_num).text =
            "有图 (${data.goods_comment.goods_comment_type.image_amount})"
        mHeaderView2.findViewById<TextView>(R.id.tv_good_grade_num).text =
            "好评 (${data.goods_comment.goods_comment_type.evaluate_one_amount})"
        mHeaderView2.findViewById<TextView>(R.id.tv_center_grade_num).text =
            "中评 (${data.goods_comment.goods_comment_type.evaluate_two_amount})"
        mHeaderView2.findViewById<TextView>(R.id.tv_bad_grade_num).text =
            "差评 (${data.goods_comment.goods_comment_type.evaluate_three_amount})"
        // Replaces the nested review list with this product's review entries.
        mEvaluateAdapter.setNewData(data.goods_comment.goods_comment_data)

        // The WebView is made visible before its content loads.
        mHeaderView3.findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
        initWebView(data.goods_detail_image)
    }

    /**
     * Maps a running offset to a section index. It returns the first header whose bottom reaches
     * at least the scrolled distance plus the title bar height, and returns 0 if none does.
     */
    private fun getPosByDy(dy: Int): Int {
        // Scrolled distance plus title height is the content line just under the title bar.
        // Example: totalDy -800 and title height 150 give 950, so a first header with bottom 1200
        // returns 0.
        val maxHeight = -dy + requireView().findViewById<RelativeLayout>(R.id.rl_title).height
        val headerLayout = mBodyAdapter.headerLayout
        for (i in 0 until headerLayout.childCount) {
            val headerView = headerLayout.getChildAt(i)
            if (maxHeight <= headerView.bottom) {
                return i
            }
        }
        // Also reached once the line passes every header's bottom, which turns the highlight back
        // to the first tab.
        return 0
    }

    /**
     * Fades in the title bar background and text over the first title-bar height of scrolling. The
     * three icons fade out, switch to the second set of drawables at the halfway point, and fade
     * back in.
     */
    private fun setUI(dy: Int) {
        // At the exact top the bar is fully clear, the icons are fully opaque in their first
        // drawable set, and the status bar is transparent again.
        if (dy == 0) {
            requireView().findViewById<View>(R.id.view_title_bar_bg).alpha = 0F
            requireView().findViewById<ImageView>(R.id.iv_back).alpha = 1F
            requireView().findViewById<ImageView>(R.id.iv_cart).alpha = 1F
            requireView().findViewById<ImageView>(R.id.iv_menu).alpha = 1F
            requireView().findViewById<LinearLayout>(R.id.ll_text_title).alpha = 0F

            //设置图标
            requireView().findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon_fanhs)
            requireView().findViewById<ImageView>(R.id.iv_cart).setImageResource(R.drawable.icon_gouwus)
            requireView().findViewById<ImageView>(R.id.iv_menu).setImageResource(R.drawable.icon_gengs)
            BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
        } else {
            // Fraction of the title height scrolled. Example: title height 100 and totalDy -30
            // give 0.3, so the background is at 0.3 and the icons at 1 - 0.6 = 0.4.
            val alpha = (-dy).toFloat() / (requireView().findViewById<RelativeLayout>(R.id.rl_title)).height
            if (alpha <= 1) {
                requireView().findViewById<View>(R.id.view_title_bar_bg).alpha = alpha
                requireView().findViewById<LinearLayout>(R.id.ll_text_title).alpha = alpha
                // The icons reach alpha 0 at exactly 0.5, so the drawable swap in the next branch
                // happens while they are invisible.
                if (alpha <= 0.5f) {
                    requireView().findViewById<ImageView>(R.id.iv_back).alpha = 1 - alpha * 2
                    requireView().findViewById<ImageView>(R.id.iv_cart).alpha = 1 - alpha * 2
                    requireView().findViewById<ImageView>(R.id.iv_menu).alpha = 1 - alpha * 2
                    requireView().findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon_fanhs)
                    requireView().findViewById<ImageView>(R.id.iv_cart).setImageResource(R.drawable.icon_gouwus)
                    requireView().findViewById<ImageView>(R.id.iv_menu).setImageResource(R.drawable.icon_gengs)
                    BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#858585"))
                } else {
                    // Example: alpha 0.8 gives icons at 0.6 using the second drawable set.
                    requireView().findViewById<ImageView>(R.id.iv_back).alpha = (alpha - 0.5f) * 2
                    requireView().findViewById<ImageView>(R.id.iv_cart).alpha = (alpha - 0.5f) * 2
                    requireView().findViewById<ImageView>(R.id.iv_menu).alpha = (alpha - 0.5f) * 2
                    requireView().findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon_return)
                    requireView().findViewById<ImageView>(R.id.iv_cart).setImageResource(R.drawable.icon_shoppinss)
                    requireView().findViewById<ImageView>(R.id.iv_menu).setImageResource(R.drawable.gengd)
                    BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#858585"))
                }
            } else {
                // Past one title height, everything is held fully opaque so further scrolling
                // changes nothing.
                requireView().findViewById<View>(R.id.view_title_bar_bg).alpha = 1F
                requireView().findViewById<ImageView>(R.id.iv_back).alpha = 1F
                requireView().findViewById<ImageView>(R.id.iv_cart).alpha = 1F
                requireView().findViewById<ImageView>(R.id.iv_menu).alpha = 1F
                requireView().findViewById<LinearLayout>(R.id.ll_text_title).alpha = 1F
                requireView().findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon_return)
                requireView().findViewById<ImageView>(R.id.iv_cart).setImageResource(R.drawable.icon_shoppinss)
                requireView().findViewById<ImageView>(R.id.iv_menu).setImageResource(R.drawable.gengd)
                BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#858585"))
            }
        }
    }

    /**
     * Receives every click action from this page; it may stay null.
     */
    private var mClickListener: OnNGoodsDetailsClickListener? = null

    /**
     * Can be called before or after the view exists, since onClick reads the field only when a tap
     * happens.
     */
    fun setOnNGoodsDetailsClickListener(onMallGoodsDetailsClickListener: OnNGoodsDetailsClickListener?) {
        this.mClickListener = onMallGoodsDetailsClickListener
    }


    /**
     * Sets up the image carousel in the first header and keeps the "current / total" indicator
     * text in step with it.
     */
    private fun initBanner(bannerData: List<String>) {
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner).setAdapter(BaseBannerAdapter(bannerData))
        // Ties the banner to this fragment's lifecycle.
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner).addBannerLifecycleObserver(this)
        // The indicator starts at page 1. onPageSelected gives a 0-based position, so 1 is added
        // when the indicator text is updated.
        mHeaderView1.findViewById<TextView>(R.id.tv_indicator).text = "1 / ${bannerData.size}"
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner).addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {

                mHeaderView1.findViewById<TextView>(R.id.tv_indicator).text = "${position + 1} / ${bannerData.size}"
            }

        })
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun initWebView(web_details: String?) {
        val head =
            "<head><meta charset=\"UTF-8\">"
        // A null detail string becomes an empty body, so the WebView still gets a full page to
        // load.
        val html =
            "<html" + head + "<body>" + (web_details ?: "") + "</body>" + "</html>"
        // Rewrites scheme-relative image URLs to https and gives relative sku values a fixed host,
        // so they resolve even though the page is loaded with no base URL.
        var source = html.replace("image:url(//", "image:url(https://")
            .replace("src=\"//", "img src=\"https://")
            .replace("value=\"/sku", "value=\"http://img30.360buyimg.com/sku")
        // Wide viewport together with overview mode makes the page lay out at its own width and
        // then scale to fit the WebView.
        mHeaderView3.findViewById<WebView>(R.id.webView).settings.useWideViewPort = true
        mHeaderView3.findViewById<WebView>(R.id.webView).settings.loadWithOverviewMode = true
        mHeaderView3.findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        val newContent = getNewContent(source)
        // The HTML is loaded as text with a null base URL, so only absolute URLs in the content
        // can be fetched.
        mHeaderView3.findViewById<WebView>(R.id.webView)
            .loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null)
    }

    /**
     * Post-processes the detail HTML with Jsoup and returns it serialised as one document string.
     */
    private fun getNewContent(htmlText: String): String {
        val doc = Jsoup.parse(htmlText)
        // Adds the viewport meta so the page uses the device width.
        doc.append(mJS)
        val head = doc.getElementsByTag("head")[0]
        // Replaces everything inside head, including the charset meta built in initWebView, with a
        // style that resets border, margin and padding to 0.
        head.html("<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style>")
        val elements = doc.getElementsByTag("img")
        // Every image gets width 100% and height auto so it scales to the screen width and keeps
        // its aspect ratio.
        for (element in elements) {
            element.attr("width", "100%")
                .attr("height", "auto")
        }
        // Divs get the same width and height attributes as the images.
        val divs = doc.getElementsByTag("div")
        for (div in divs) {
            div.attr("width", "100%")
                .attr("height", "auto")
        }
        return doc.toString()
    }

    /**
     * Layout whose views the requireView() lookups in this class expect to find, such as the title
     * bar, the tabs and recyclerView.
     */
    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_n_default_goods_details
    }

    /**
     * Nothing to load here; setData in initView takes everything from the arguments.
     */
    override fun initData() {
    }

    /**
     * Highlights one of the three title tabs: it gives that title the dark colour and shows only
     * its underline view. Any index other than 0, 1 or 2 changes nothing.
     */
    private fun changeUI(index: Int) {
        // The indexes match the header order: 0 is the product block, 1 the reviews block and 2
        // the detail page.
        when (index) {
            0 -> {
                //设置标题文字颜色变化
                requireView().findViewById<TextView>(R.id.tv_title1)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                requireView().findViewById<TextView>(R.id.tv_title2)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_title3)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<View>(R.id.view_1).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view_2).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.view_3).visibility = View.INVISIBLE
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.tv_title1)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_title2)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                requireView().findViewById<TextView>(R.id.tv_title3)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<View>(R.id.view_1).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.view_2).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view_3).visibility = View.INVISIBLE
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tv_title1)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_title2)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_title3)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                requireView().findViewById<View>(R.id.view_1).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.view_2).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.view_3).visibility = View.VISIBLE
            }
        }
    }
}
