/*
 * Shows one product's details, including a start time and a special price read from its promotion
 * data, as a RecyclerView topped by three inflated header views: the banner and price block, the
 * review summary, and an HTML description in a WebView. The entity comes in through the Bundle
 * that newInstance builds, and initView creates all three headers before calling setData, so the
 * lateinit header fields and the review adapter exist before anything fills them. Taps are
 * forwarded to an OnNGoodsDetailsClickListener set by the host, and three title tabs jump the list
 * to a header. A scroll listener keeps a running offset, totalDy, that picks the highlighted tab
 * and fades the title bar in or out.
 */
package com.norrorel.modulenewmall.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.webkit.WebView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.en.libcommon.mvvm.config.BaseBannerAdapter
import com.norrorel.modulemall.interfaces.OnNGoodsDetailsClickListener
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.adapter.NGoodsDetailsBodyAdapter
import com.norrorel.modulenewmall.home.adapter.NGoodsDetailsEvaluateAdapter
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.setWidthHeight
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

import java.text.SimpleDateFormat

import org.jsoup.Jsoup

class NNoBeginKillGoodsDetailsFragment : BaseMvpViewFragment(), View.OnClickListener {

    companion object {

        /**
         * Stores the entity under the same key that the mData getter reads back, so the fragment
         * must be created through this method or given an equivalent Bundle.
         */
        fun newInstance(mallGoodsDetailsEntity: NGoodsDetailsEntity): NNoBeginKillGoodsDetailsFragment {
            var fragment = NNoBeginKillGoodsDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable("NGoodsDetailsEntity", mallGoodsDetailsEntity)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Viewport tag that getNewContent appends to the parsed description, so the WebView lays the
     * page out at device width.
     */
    private val mJS: String = "<meta name=\"viewport\"" +
            "content=\"width=device-width\"/>"
    /**
     * Stays null until setOnNGoodsDetailsClickListener is called; until then onClick ignores every
     * forwarded tap.
     */
    private var mClickListener: OnNGoodsDetailsClickListener? = null
    private lateinit var mHeaderView1: View
    private lateinit var mHeaderView2: View
    private lateinit var mHeaderView3: View
    /**
     * Running scroll offset in pixels, kept as the negative of the distance scrolled down, so 0
     * means the list is at the top and -300 means it is 300 px down.
     */
    private var totalDy = 0
    private val mOnScrollListener = MyOnScrollListener()
    private lateinit var mBodyAdapter: NGoodsDetailsBodyAdapter
    private lateinit var mEvaluateAdapter: NGoodsDetailsEvaluateAdapter

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_n_default_goods_details
    }

    /**
     * Reads and casts the Bundle entry on every access, so it throws if the fragment was created
     * without newInstance's arguments.
     */
    private val mData: NGoodsDetailsEntity
        get() = requireArguments().getSerializable("NGoodsDetailsEntity") as NGoodsDetailsEntity

    override fun initData() {

    }

    /**
     * Order matters here: the three header getters assign mHeaderView1..3 and mEvaluateAdapter as
     * they are read, and setData at the end relies on all of them being set.
     */
    override fun initView(view: View) {
        BarUtils.setStatusBarLightMode(requireActivity(), true)
        BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
        // Sizes the status bar spacer to the full screen width and the system status bar height,
        // so content below it starts under the bar.
        setWidthHeight(requireView().findViewById(R.id.view_status_bar), ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        requireView().findViewById<View>(R.id.view_status_bar).setBackgroundColor(Color.parseColor("#80000000"))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext)
        mBodyAdapter = NGoodsDetailsBodyAdapter(R.layout.item_n_goods_details_body, null)
        // Headers are added in order 1, 2, 3; onClick and getPosByDy take the header container's
        // child indexes 0, 1 and 2 to mean these views.
        mBodyAdapter.addHeaderView(headerView1)
        mBodyAdapter.addHeaderView(headerView2)
        mBodyAdapter.addHeaderView(headerView3)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mBodyAdapter
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_cart).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_menu).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.ll_goods_title).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_evaluate_title).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_details_title).setOnClickListener(this)
        setData(mData)
    }

    /**
     * Inflates a fresh view and overwrites mHeaderView1 on every read, so it should be read only
     * once, as initView does, or earlier references go stale.
     */
    private val headerView1: View
        private get() {
            mHeaderView1 = View.inflate(mContext, R.layout.item_n_goods_details_top2_head, null)
            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            mHeaderView1.findViewById<TextView>(R.id.tv_share).setOnClickListener(this)
            mHeaderView1.findViewById<LinearLayout>(R.id.ll_spec).setOnClickListener(this)
            mHeaderView1.findViewById<LinearLayout>(R.id.ll_param).setOnClickListener(this)
            mHeaderView1.findViewById<RelativeLayout>(R.id.rl_address).setOnClickListener(this)
            return mHeaderView1
        }
    /**
     * Besides inflating the review header, this getter creates mEvaluateAdapter, which setData
     * later fills; reading it again would replace both the view and the adapter.
     */
    private val headerView2: View
        private get() {
            mHeaderView2 = View.inflate(mContext, R.layout.item_n_goods_details_center1_head, null)
            mHeaderView2.findViewById<RecyclerView>(R.id.rec_evaluate).layoutManager = LinearLayoutManager(mContext)
            mEvaluateAdapter = NGoodsDetailsEvaluateAdapter(R.layout.item_mall_goods_details_evaluate, null)
            mHeaderView2.findViewById<RecyclerView>(R.id.rec_evaluate).adapter = mEvaluateAdapter

            mHeaderView2.findViewById<RelativeLayout>(R.id.rl_evaluate).setOnClickListener(this)
            mHeaderView2.findViewById<TextView>(R.id.tv_image_grade_num).setOnClickListener(this)
            mHeaderView2.findViewById<TextView>(R.id.tv_good_grade_num).setOnClickListener(this)
            mHeaderView2.findViewById<TextView>(R.id.tv_center_grade_num).setOnClickListener(this)
            mHeaderView2.findViewById<TextView>(R.id.tv_bad_grade_num).setOnClickListener(this)
            return mHeaderView2
        }
    private val headerView3: View
        private get() {
            mHeaderView3 = View.inflate(mContext, R.layout.item_n_goods_details_picture_text, null)
            return mHeaderView3
        }

    //选中规格
    fun setSelectedSpecTitle(selectedSpecTitle: String) {
        mHeaderView1!!.findViewById<TextView>(R.id.tv_goods_spec).setText("已选择  $selectedSpecTitle")
    }

    //选择收货地址
    fun setSelectedAddress(address: String) {
        mHeaderView1!!.findViewById<TextView>(R.id.tv_address).setText(address)
    }

    //设置是否有货
    fun setInStock(isInStock: Boolean) {
        if (isInStock) {
            mHeaderView1!!.findViewById<TextView>(R.id.tv_in_stock).setText("有货")
        } else {
            mHeaderView1!!.findViewById<TextView>(R.id.tv_in_stock).setText("无货")
        }
    }

    /**
     * Fills all three headers from one entity; it runs only from initView, after the headers
     * exist.
     */
    private fun setData(data: NGoodsDetailsEntity) {
        val bannerData: List<String> = data.img_url_list
        initBanner(bannerData)
        mHeaderView1!!.findViewById<TextView>(R.id.tv_goods_price).setText(data.sale_price)
        mHeaderView1!!.findViewById<TextView>(R.id.tv_old_price).setText("¥ " + data.market_price)
        if (data.market_price.toDouble() > 0) {
            mHeaderView1!!.findViewById<TextView>(R.id.tv_old_price).visibility = View.VISIBLE
        } else {
            mHeaderView1!!.findViewById<TextView>(R.id.tv_old_price).visibility = View.INVISIBLE
        }
        val mSeckill: NGoodsDetailsEntity.PromotionSeckillBean = data.promotion_seckill

        // The start time is taken as seconds, and appending "000" turns it into milliseconds for
        // TimeUtils: for example 1500000000 becomes 1500000000000.
        var timeString = TimeUtils.millis2String("${mSeckill.seckill_start_time}000".toLong(), SimpleDateFormat("MM月dd日HH:mm"))
        mHeaderView1!!.findViewById<TextView>(R.id.tv_time).setText("${timeString}秒杀价¥ ${mSeckill.seckill_price}")

        centerLine(mHeaderView1!!.findViewById<TextView>(R.id.tv_old_price))
        mHeaderView1!!.findViewById<TextView>(R.id.tv_goods_name).setText(data.goods_name)
        mHeaderView1!!.findViewById<TextView>(R.id.tv_freight).setText("快递:  " + data.express_price)
        mHeaderView1!!.findViewById<TextView>(R.id.tv_scale).setText("销量" + data.sale_amount + "件")
        var title = ""

        // 获取默认选中的规格信息
        for (bean in mData!!.goods_sku_list) {
            if (bean.sku_stock != 0) {
                title = bean.sku_title
                break
            }
        }
        setSelectedSpecTitle(title)

        val mEvaluate = data.goods_comment
        val goodsCommentType: NGoodsDetailsEntity.GoodsCommentBean.GoodsCommentTypeBean = mEvaluate.goods_comment_type
        // Each label shows a total count from the review type summary; the same labels also act as
        // filter buttons in onClick.
        mHeaderView2!!.findViewById<TextView>(R.id.tv_evaluate).setText("商品评价 (" + goodsCommentType.comment_amount + ")")
        mHeaderView2!!.findViewById<TextView>(R.id.tv_image_grade_num).setText("有图 (" + goodsCommentType.image_amount + ")")
        mHeaderView2!!.findViewById<TextView>(R.id.tv_good_grade_num).setText("好评 (" + goodsCommentType.evaluate_one_amount + ")")
        mHeaderView2!!.findViewById<TextView>(R.id.tv_center_grade_num).setText("中评 (" + goodsCommentType.evaluate_two_amount + ")")
        mHeaderView2!!.findViewById<TextView>(R.id.tv_bad_grade_num).setText("差评 (" + goodsCommentType.evaluate_three_amount + ")")

        // Fills the inner review list created in the headerView2 getter.
        mEvaluateAdapter.setNewData(mEvaluate.goods_comment_data)

        mHeaderView3!!.findViewById<WebView>(R.id.webView).visibility = View.VISIBLE

        val goodsDetailImage = data.goods_detail_image

        initWebView(goodsDetailImage)
    }

    /**
     * Wraps the description fragment in a minimal HTML page, makes protocol-relative links
     * absolute, then lets getNewContent restyle it before loading.
     */
    private fun initWebView(web_details: String) {
        var sBuffer = StringBuffer()
        var text_style = ""
        sBuffer?.append("<html<head><meta charset=\"UTF-8\"><body>")
        sBuffer?.append(text_style)
        sBuffer?.append(web_details)
        sBuffer?.append("</body></html>")
        var text = sBuffer.toString()
        // Turns CSS background URLs that start with "//" into https URLs so they resolve, because
        // the page is loaded with a null base URL.
        text = text.replace("image:url(//", "image:url(https://", false)
        text = text.replace("src=\"//", "img src=\"https://", false)
        // Prefixes relative "/sku" values with a fixed image host.
        text = text.replace("value=\"/sku", "value=\"http://img30.360buyimg.com/sku", false)
        val settings = mHeaderView3!!.findViewById<WebView>(R.id.webView).settings
        // Wide viewport plus overview mode make the WebView fit the page width to the screen
        // instead of showing it zoomed in.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.javaScriptEnabled = true
        // A null base URL means that relative links left in the HTML have nothing to resolve
        // against.
        mHeaderView3!!.findViewById<WebView>(R.id.webView).loadDataWithBaseURL(
                null, getNewContent(text), "text/html", "utf-8", null
        )
    }

    /**
     * 调整html：加入viewport，去掉边距，图片和div宽度铺满、高度自适应
     */
    private fun getNewContent(htmlText: String): String {
        // Jsoup rebuilds a full document tree, adding html, head and body where they are missing,
        // so the head lookup below always finds an element.
        val doc = Jsoup.parse(htmlText)
        doc.append(mJS)

        val head = doc.getElementsByTag("head").get(0)

        //css设置页面显示
        head.html("<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style>")

        // Sets width 100% and height auto as attributes on every img, so each image spans the page
        // width and keeps its own proportions.
        val elements = doc.getElementsByTag("img")
        for (element in elements) {
            element.attr("width", "100%").attr("height", "auto")
        }

        // Sets the same width and height attributes on every div.
        val divs = doc.getElementsByTag("div")
        for (element in divs) {
            element.attr("width", "100%").attr("height", "auto")
        }

        return doc.toString()
    }

    override fun initEvent(view: View) {
        // The listener is added here and removed in onDestroyView, so one view lifetime never
        // registers it twice.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(mOnScrollListener)
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView, while requireView still returns the view.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).removeOnScrollListener(mOnScrollListener)
        super.onDestroyView()
    }

    /**
     * Header and title bar taps are forwarded to mClickListener when one is set; the three tab ids
     * instead scroll the list locally and never reach the listener.
     */
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.iv_back -> {
                if (mClickListener != null) {
                    mClickListener!!.onFinishActivity()
                }
            }
            R.id.iv_cart -> {
                if (mClickListener != null) {
                    mClickListener!!.onCartClick()
                }
            }
            R.id.iv_menu -> {
                if (mClickListener != null) {
                    mClickListener!!.onMenuClick(requireView().findViewById(R.id.iv_menu))
                }
            }
            R.id.tv_share -> {
                if (mClickListener != null) {
                    mClickListener!!.onShareClick()
                }
            }
            R.id.ll_spec -> {
                if (mClickListener != null) {
                    mClickListener!!.onSpecClick(false, null)
                }
            }
            R.id.ll_param -> {
                if (mClickListener != null) {
                    mClickListener!!.onParamClick()
                }
            }
            R.id.rl_address -> {
                if (mClickListener != null) {
                    mClickListener!!.onSelectAddressClick()
                }
            }
            R.id.rl_evaluate -> {
                if (mClickListener != null) {
                    // Review filter codes used here: "0" for the whole review row, "4" for the
                    // with-images label, and "1", "2", "3" for the good, neutral and bad labels.
                    mClickListener!!.onEvaluateClick("0")
                }
            }
            R.id.tv_image_grade_num -> {
                if (mClickListener != null) {
                    mClickListener!!.onEvaluateClick("4")
                }
            }
            R.id.tv_good_grade_num -> {
                if (mClickListener != null) {
                    mClickListener!!.onEvaluateClick("1")
                }
            }
            R.id.tv_center_grade_num -> {
                if (mClickListener != null) {
                    mClickListener!!.onEvaluateClick("2")
                }
            }
            R.id.tv_bad_grade_num -> {
                if (mClickListener != null) {
                    mClickListener!!.onEvaluateClick("3")
                }
            }
            // Goes back to the top: the offset is reset to 0 so setUI shows the clear title bar,
            // and item 0 is placed with offset 0.
            R.id.ll_goods_title -> {
                changeUI(0)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                totalDy = 0
                setUI(totalDy)
                val llm = requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
                llm.scrollToPositionWithOffset(0, 0)
            }
            R.id.ll_evaluate_title -> {
                changeUI(1)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                // Second header, the review summary, measured inside the header container.
                val view2 = mBodyAdapter.headerLayout.getChildAt(1)
                // Offset that puts this header's top just under the title bar: if its top is 900
                // and the title is 100 high, totalDy becomes -800, matching the 800 px that the
                // list scrolls.
                totalDy = -view2.top + requireView().findViewById<RelativeLayout>(R.id.rl_title).height
                setUI(totalDy)
                var llm = requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
                // scrollToPositionWithOffset on item 0, the header container, moves the container
                // up by the same amount, so the chosen header sits just below the title bar.
                llm.scrollToPositionWithOffset(0, -view2.top + requireView().findViewById<RelativeLayout>(R.id.rl_title).height)
            }
            R.id.ll_details_title -> {
                changeUI(2)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                // Same steps as the review tab, for the third header, which holds the WebView.
                val view3 = mBodyAdapter.headerLayout.getChildAt(2)
                totalDy = -view3.top + requireView().findViewById<RelativeLayout>(R.id.rl_title).height
                setUI(totalDy)
                val llm = requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
                llm.scrollToPositionWithOffset(0, -view3.top + requireView().findViewById<RelativeLayout>(R.id.rl_title).height)
            }
        }
    }

    /**
     * Must be called by the host for any of the forwarded taps to have an effect.
     */
    fun setOnNGoodsDetailsClickListener(onMallGoodsDetailsClickListener: OnNGoodsDetailsClickListener) {
        mClickListener = onMallGoodsDetailsClickListener
    }

    /*
     * 轮播图
     */
    private fun initBanner(bannerData: List<String>) {
        //轮播
        val mBannerAdapter = BaseBannerAdapter(bannerData)
        mHeaderView1!!.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner).setAdapter(mBannerAdapter)
        // Registers the fragment as the banner's lifecycle owner so that the banner can react to
        // the fragment's lifecycle.
        mHeaderView1!!.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner).addBannerLifecycleObserver(this)
        mHeaderView1!!.findViewById<TextView>(R.id.tv_indicator).setText("1 / " + bannerData.size)
        mHeaderView1!!.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner).addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Page positions start at 0, so 1 is added: position 2 out of 5 images shows "3 /
                // 5".
                mHeaderView1!!.findViewById<TextView>(R.id.tv_indicator).setText("${position + 1} / ${bannerData.size}")
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Updates totalDy on each scroll step, then uses it to choose the highlighted tab and the
     * title bar style.
     */
    inner class MyOnScrollListener : RecyclerView.OnScrollListener() {
        public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // 列表滚动的总距离
            totalDy = totalDy - dy
            val currentPos: Int
            currentPos = getPosByDy(totalDy) //根据下滑距离判断当前位置
            if (currentPos == 0) {
                changeUI(0)
            } else if (currentPos == 1) {
                changeUI(1)
            } else if (currentPos == 2) {
                changeUI(2)
            }
            setUI(totalDy)
        }
    }

    /**
     * Marks one of three tabs: the chosen tab gets the darker text color and its underline view
     * shown, and the other two get the lighter color and hidden underlines; any other index
     * changes nothing.
     */
    private fun changeUI(index: Int) {
        when (index) {
            0 -> {
                requireView().findViewById<TextView>(R.id.tv_title1).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                requireView().findViewById<TextView>(R.id.tv_title2).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_title3).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<View>(R.id.view_1).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view_2).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.view_3).visibility = View.INVISIBLE
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.tv_title1).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_title2).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                requireView().findViewById<TextView>(R.id.tv_title3).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<View>(R.id.view_1).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.view_2).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view_3).visibility = View.INVISIBLE
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tv_title1).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_title2).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_title3).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                requireView().findViewById<View>(R.id.view_1).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.view_2).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.view_3).visibility = View.VISIBLE
            }
        }
    }

    // 根据下滑的距离范围，定位当前屏幕顶部的view位置
    private fun getPosByDy(dy: Int): Int {
        // 实时坐标位置
        val current = requireView().findViewById<RelativeLayout>(R.id.rl_title).height + -dy
        // headview
        val llHead = mBodyAdapter!!.headerLayout
        val count = llHead.childCount
        for (i in 0 until count) {
            val child = llHead.getChildAt(i)
            if (current <= child.bottom) {
                return i
            }
        }
        // When the position is past every header, as when scrolled into the body items, this
        // returns 0 and the first tab is highlighted.
        return 0
    }

    /**
     * Sets the title bar style from the scroll offset; the fade runs over one title bar height of
     * scrolling.
     */
    private fun setUI(dy: Int) {
        // At the very top the bar background and text title are fully transparent, the light icon
        // set is fully shown and the status bar is transparent.
        if (dy == 0) {
            requireView().findViewById<View>(R.id.view_title_bar_bg).alpha = 0f
            requireView().findViewById<ImageView>(R.id.iv_back).alpha = 1f
            requireView().findViewById<ImageView>(R.id.iv_cart).alpha = 1f
            requireView().findViewById<ImageView>(R.id.iv_menu).alpha = 1f
            requireView().findViewById<LinearLayout>(R.id.ll_text_title).alpha = 0f
            requireView().findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon_fanhs)
            requireView().findViewById<ImageView>(R.id.iv_cart).setImageResource(R.drawable.icon_gouwus)
            requireView().findViewById<ImageView>(R.id.iv_menu).setImageResource(R.drawable.icon_gengs)
            BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
            return
        }
        // Fraction of one title bar height scrolled: with the title 100 high and dy at -30, rate
        // is 0.3.
        val rate = (-dy).toFloat() / requireView().findViewById<RelativeLayout>(R.id.rl_title).height
        if (rate <= 1) {
            requireView().findViewById<View>(R.id.view_title_bar_bg).alpha = rate
            requireView().findViewById<LinearLayout>(R.id.ll_text_title).alpha = rate
            // In the first half of the fade the light icons fade out: rate 0.3 gives icon alpha 1
            // - 0.6 = 0.4, reaching 0 at rate 0.5.
            if (rate <= 0.5) {
                val rate1 = 1 - rate * 2
                requireView().findViewById<ImageView>(R.id.iv_back).alpha = rate1
                requireView().findViewById<ImageView>(R.id.iv_cart).alpha = rate1
                requireView().findViewById<ImageView>(R.id.iv_menu).alpha = rate1
                requireView().findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon_fanhs)
                requireView().findViewById<ImageView>(R.id.iv_cart).setImageResource(R.drawable.icon_gouwus)
                requireView().findViewById<ImageView>(R.id.iv_menu).setImageResource(R.drawable.icon_gengs)
                BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#858585"))
            } else {
                // In the second half the dark icon set fades in: rate 0.8 gives alpha (0.8 - 0.5)
                // * 2 = 0.6, reaching 1 at rate 1.
                val rate1 = (rate - 0.5f) * 2
                requireView().findViewById<ImageView>(R.id.iv_back).alpha = rate1
                requireView().findViewById<ImageView>(R.id.iv_cart).alpha = rate1
                requireView().findViewById<ImageView>(R.id.iv_menu).alpha = rate1
                requireView().findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon_return)
                requireView().findViewById<ImageView>(R.id.iv_cart).setImageResource(R.drawable.icon_shoppinss)
                requireView().findViewById<ImageView>(R.id.iv_menu).setImageResource(R.drawable.gengd)
                BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#858585"))
            }
        } else {
            // Scrolled more than one title bar height: everything is fully opaque and the dark
            // icons stay shown.
            requireView().findViewById<View>(R.id.view_title_bar_bg).alpha = 1f
            requireView().findViewById<ImageView>(R.id.iv_back).alpha = 1f
            requireView().findViewById<ImageView>(R.id.iv_cart).alpha = 1f
            requireView().findViewById<ImageView>(R.id.iv_menu).alpha = 1f
            requireView().findViewById<LinearLayout>(R.id.ll_text_title).alpha = 1f
            requireView().findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon_return)
            requireView().findViewById<ImageView>(R.id.iv_cart).setImageResource(R.drawable.icon_shoppinss)
            requireView().findViewById<ImageView>(R.id.iv_menu).setImageResource(R.drawable.gengd)
            BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#858585"))
        }
    }
}
