/*
 * Shows one goods record, passed in through the fragment arguments, as a scrolling detail page. A
 * single RecyclerView holds three header views: the top info block with the banner, the evaluation
 * summary, and a WebView with the HTML detail. `initView` builds those headers first and then
 * `setData` fills them, so `setData` and the public setters depend on the headers already
 * existing. A scroll listener keeps a running offset in `totalDy`. `getPosByDy`, `changeUI` and
 * `setUI` turn that offset into a highlighted tab and a fading title bar. Clicks are passed to an
 * `OnNGoodsDetailsClickListener` that the host sets, and a null listener means they are ignored.
 */
package com.norrorel.modulenewmall.home.fragment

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
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import com.xx.baseuilibrary.util.setWidthHeight
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import org.jsoup.Jsoup

class NDefaultGoodsDetailsFragment : BaseMvpViewFragment(), View.OnClickListener {

    companion object {

        /**
         * Stores the entity under the same key that the `mData` getter reads back, so the two
         * strings must stay equal.
         */
        fun newInstance(nGoodsDetailsEntity: NGoodsDetailsEntity): NDefaultGoodsDetailsFragment {
            val fragment = NDefaultGoodsDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable("NGoodsDetailsEntity", nGoodsDetailsEntity)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created in `initView`, and its header container holds the three headers in the order they
     * were added; `onClick` and `getPosByDy` index that order as 0, 1 and 2.
     */
    private lateinit var mBodyAdapter: NGoodsDetailsBodyAdapter
    /**
     * Assigned by `getHeaderView1`. `setSelectedSpecTitle`, `setSelectedAddress` and `setInStock`
     * all read it, so calling them before `initView` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var mHeaderView1: View
    private lateinit var mHeaderView2: View
    lateinit var mHeaderView3: View
    /**
     * Negative of the vertical distance scrolled, so it is 0 at the top and becomes more negative
     * as the user scrolls down. `onClick` overwrites it when a title tab jumps the list.
     */
    private var totalDy = 0
    private lateinit var mEvaluateAdapter: NGoodsDetailsEvaluateAdapter
    /**
     * One instance is kept in a field so that `onDestroyView` removes the same listener that
     * `initEvent` added.
     */
    private val mOnScrollListener = MyOnScrollListener()
    /**
     * Null until the host calls `setOnNGoodsDetailsClickListener`; until then every forwarded
     * click is dropped by the safe calls.
     */
    private var mClickListener: OnNGoodsDetailsClickListener? = null

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_n_default_goods_details
    }

    override fun initView(view: View?) {
        // The status bar is made transparent and the layout's own `view_status_bar` is sized to
        // the status bar height, so the page content can draw underneath it.
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
        requireView().findViewById<View>(R.id.view_status_bar).setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
        requireView().findViewById<View>(R.id.view_status_bar)
            .setBackgroundColor(Color.parseColor("#80000000"))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(mContext)
        mBodyAdapter =
            NGoodsDetailsBodyAdapter(R.layout.item_n_goods_details_body, null)
        // The order of these three calls fixes the header indices, and the tab jumps and the tab
        // detection both rely on those indices.
        mBodyAdapter.addHeaderView(getHeaderView1())
        mBodyAdapter.addHeaderView(getHeaderView2())
        mBodyAdapter.addHeaderView(getHeaderView3())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mBodyAdapter

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_cart).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_menu).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_goods_title).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_evaluate_title).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_details_title).setOnClickListener(this)

        // Runs last because `setData` writes into views inside all three headers and into
        // `mEvaluateAdapter`, which the header builders above create.
        setData(mData)
    }

    /**
     * Deserializes the arguments bundle on every access; the non-null cast throws if the fragment
     * was not created through `newInstance`.
     */
    private val mData: NGoodsDetailsEntity
        get() = requireArguments().getSerializable("NGoodsDetailsEntity") as NGoodsDetailsEntity

    override fun initData() {
    }

    private fun getHeaderView1(): View {
        mHeaderView1 = View.inflate(mContext, R.layout.item_n_goods_details_top1_head, null)
        LinearLayoutManager(mContext).orientation = RecyclerView.HORIZONTAL
        // The share, spec, param and address views in this header all report to this fragment's
        // `onClick`.
        mHeaderView1.findViewById<TextView>(R.id.tv_share).setOnClickListener(this)
        mHeaderView1.findViewById<LinearLayout>(R.id.ll_spec).setOnClickListener(this)
        mHeaderView1.findViewById<LinearLayout>(R.id.ll_param).setOnClickListener(this)
        mHeaderView1.findViewById<RelativeLayout>(R.id.rl_address).setOnClickListener(this)
        return mHeaderView1
    }

    private fun getHeaderView2(): View {
        mHeaderView2 = View.inflate(mContext, R.layout.item_n_goods_details_center1_head, null)
        // The evaluation list starts with no data; `setData` fills it later with `setNewData`.
        mHeaderView2.findViewById<RecyclerView>(R.id.rec_evaluate).layoutManager =
            LinearLayoutManager(mContext)
        mEvaluateAdapter =
            NGoodsDetailsEvaluateAdapter(R.layout.item_mall_goods_details_evaluate, null)
        mHeaderView2.findViewById<RecyclerView>(R.id.rec_evaluate).adapter = mEvaluateAdapter
        mHeaderView2.findViewById<RelativeLayout>(R.id.rl_evaluate).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_image_grade_num).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_good_grade_num).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_center_grade_num).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_bad_grade_num).setOnClickListener(this)
        return mHeaderView2
    }

    private fun getHeaderView3(): View {
        mHeaderView3 = View.inflate(mContext, R.layout.item_n_goods_details_picture_text, null)
        return mHeaderView3
    }

    fun setSelectedSpecTitle(selectedSpecTitle: String?) {
        // Prefixes the spec title with a fixed label. `setData` passes an empty string when no SKU
        // has stock, so only the label shows.
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_spec).text = "已选择  $selectedSpecTitle"
    }

    /**
     * The text colour depends on whether the shown text equals the fixed prompt string. It uses
     * `R.color.color_fd5750` when it matches and `R.color.color_333333` for any real address.
     */
    fun setSelectedAddress(address: String?) {
        mHeaderView1.findViewById<TextView>(R.id.tv_address).text = address
        if (mHeaderView1.findViewById<TextView>(R.id.tv_address).text.toString() == "请选择收货地址") {
            mHeaderView1.findViewById<TextView>(R.id.tv_address)
                .setTextColor(ContextCompat.getColor(mContext, R.color.color_fd5750))
        } else {
            mHeaderView1.findViewById<TextView>(R.id.tv_address)
                .setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        }
    }

    fun setInStock(isInStock: String) {
        mHeaderView1.findViewById<TextView>(R.id.tv_in_stock).text = isInStock
    }

    override fun initEvent(view: View?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addOnScrollListener(mOnScrollListener)
    }

    override fun onDestroyView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).removeOnScrollListener(
            mOnScrollListener
        )
        super.onDestroyView()
    }

    private fun setData(data: NGoodsDetailsEntity) {
        val bannerUrl = data.img_url_list
        initBanner(bannerUrl)
        // A `goods_type` above 0 uses `activity_price`, otherwise `sale_price`. For example, an
        // activity price of 59.9 and a coupon of 10 give 49.9, which is then passed to
        // `NumberUtil.forMatDouble`.
        if (data.goods_type > 0) {
            mHeaderView1.findViewById<SuperTextView>(R.id.tv_coupon_after_price_default).text =
                "券后￥" + NumberUtil.forMatDouble(
                    (data.activity_price.toDouble() - data.sku_coupon.toDouble()))
        } else {
            mHeaderView1.findViewById<SuperTextView>(R.id.tv_coupon_after_price_default).text =
                "券后￥" + NumberUtil.forMatDouble(
                    data.sale_price.toDouble() - data.sku_coupon.toDouble())
        }
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_price).text =
            if (data.goods_type > 0) data.activity_price else data.sale_price
        // The price flag is hidden only when `goods_type` is exactly 0; otherwise its visibility
        // is left as the layout sets it.
        if (data.goods_type == 0) {
            mHeaderView1.findViewById<TextView>(R.id.tv_price_flag).visibility =
                View.GONE
        }
        // The after-coupon price and the coupon tag are shown only for a coupon above 0. With a
        // zero coupon, the after-coupon text is still computed but stays hidden.
        if (data.sku_coupon.toFloat() > 0) {
            mHeaderView1.findViewById<SuperTextView>(R.id.tv_coupon_after_price_default).visibility =
                View.VISIBLE
        } else {
            mHeaderView1.findViewById<SuperTextView>(R.id.tv_coupon_after_price_default).visibility =
                View.GONE
        }
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_name).text = data.goods_name
        mHeaderView1.findViewById<TextView>(R.id.tv_freight).text =
            "快递:  " + data.express_price
        mHeaderView1.findViewById<TextView>(R.id.tv_scale).text =
            "销量" + data.sale_amount + "件"
        if (data.sku_coupon.toFloat() > 0) {
            mHeaderView1.findViewById<LinearLayout>(R.id.ll_tag_left).visibility = View.VISIBLE
            mHeaderView1.findViewById<TextView>(R.id.tv_right_text).text =
                data.sku_coupon + "元"
        } else {
            mHeaderView1.findViewById<LinearLayout>(R.id.ll_tag_left).visibility = View.GONE
        }
        mHeaderView1.findViewById<TextView>(R.id.tv_share_money)
            .text = "分享赚" + data.sku_brokerage + "元"
        // Picks the title of the first SKU whose stock is nonzero as the default selected spec. It
        // iterates `mData`, which holds the same arguments record as `data`.
        var s = ""
        for (it in mData.goods_sku_list) {
            if (it.sku_stock != 0) {
                s = it.sku_title
                break
            }
        }
        setSelectedSpecTitle(s)
        mHeaderView2.findViewById<TextView>(R.id.tv_evaluate).text =
            "商品评价 (" + data.goods_comment.goods_comment_type.comment_amount + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_image_grade_num).text =
            "有图 (" + data.goods_comment.goods_comment_type.image_amount + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_good_grade_num).text =
            "好评 (" + data.goods_comment.goods_comment_type.evaluate_one_amount + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_center_grade_num).text =
            "中评 (" + data.goods_comment.goods_comment_type.evaluate_two_amount + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_bad_grade_num).text =
            "差评 (" + data.goods_comment.goods_comment_type.evaluate_three_amount + ")"
        // Replaces the evaluate adapter's list with the comments from the record, which fills the
        // list inside the second header.
        mEvaluateAdapter.setNewData(data.goods_comment.goods_comment_data)
        mHeaderView3.findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
        initWebView(data.goods_detail_image)
    }

    /**
     * Viewport meta tag that `getNewContent` appends to the parsed document.
     */
    private val mJS = "<meta name=\"viewport\"content=\"width=device-width\"/>"

    /**
     * Builds a whole HTML page around the detail fragment, and a null fragment gives an empty
     * body. The document has no base URL, so protocol-relative `//` image URLs are rewritten to
     * `https`, and `/sku` values get a fixed image host prefixed.
     */
    private fun initWebView(web_details: String?) {
        var htmlString = ("<html"
                + "<head><meta charset=\"UTF-8\">"
                + "<body >"
                + (web_details ?: "") + "</body>"
                + "</html>")
        htmlString = htmlString.replace("image:url(//", "image:url(https://")
            .replace("src=\"//", "img src=\"https://")
            .replace("value=\"/sku", "value=\"http://img30.360buyimg.com/sku")
        // Wide viewport together with overview mode lets the page lay out at its own width and
        // then scale to fit the WebView.
        mHeaderView3.findViewById<WebView>(R.id.webView).settings.useWideViewPort = true
        mHeaderView3.findViewById<WebView>(R.id.webView).settings.loadWithOverviewMode = true
        mHeaderView3.findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        // A null base URL and a null history URL are passed, so only the absolute URLs produced by
        // the rewrites above can load.
        mHeaderView3.findViewById<WebView>(R.id.webView).loadDataWithBaseURL(
            null,
            getNewContent(htmlString),
            "text/html",
            "utf-8",
            null
        )
    }

    //插入viewport标签并重置样式，让图片适配手机屏幕
    private fun getNewContent(htmlText: String): String {
        // Jsoup normalizes the parsed text into a document that has head and body elements, which
        // is why `head[0]` exists even though the input's tags are loosely formed.
        val doc = Jsoup.parse(htmlText)
        doc.append(mJS)
        val head = doc.getElementsByTag("head")
        // `html()` replaces everything inside the head, including the charset meta, with the reset
        // style rule.
        head[0].html("<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style>")

        //给所有img标签添加自适应宽高
        val elements = doc.getElementsByTag("img")
        for (element in elements) {
            element.attr("width", "100%").attr("height", "auto")
        }

        //给所有div标签添加自适应宽高
        val elements2 = doc.getElementsByTag("div")
        for (element2 in elements2) {
            element2.attr("width", "100%").attr("height", "auto")
        }
        return doc.toString()
    }

    override fun onClick(v: View?) {
        // The `!!` throws if a null view is passed. Every registered view, in the headers and in
        // the title bar, is dispatched here by its id.
        when (v!!.id) {
            R.id.iv_back -> {
                mClickListener?.onFinishActivity()
            }
            R.id.iv_cart -> {
                mClickListener?.onCartClick()
            }
            R.id.iv_menu -> {
                mClickListener?.onMenuClick(requireView().findViewById(R.id.iv_menu))
            }
            R.id.tv_share -> {
                mClickListener?.onShareClick()
            }
            R.id.ll_spec -> {
                mClickListener?.onSpecClick(true,null)
            }
            R.id.ll_param -> {
                mClickListener?.onParamClick()
            }
            R.id.rl_address -> {
                mClickListener?.onSelectAddressClick()
            }
            R.id.rl_evaluate -> {
                // Each evaluation entry point forwards its own fixed code string to
                // `onEvaluateClick`: the whole section sends one code, and each of the four filter
                // counts sends another.
                mClickListener?.onEvaluateClick("0")
            }
            R.id.tv_image_grade_num -> {
                mClickListener?.onEvaluateClick("4")
            }
            R.id.tv_good_grade_num -> {
                mClickListener?.onEvaluateClick("1")
            }
            R.id.tv_center_grade_num -> {
                mClickListener?.onEvaluateClick("2")
            }
            R.id.tv_bad_grade_num -> {
                mClickListener?.onEvaluateClick("3")
            }
            R.id.ll_goods_title -> {
                // Jumps back to the top. `stopScroll` first cancels any running fling, so that no
                // later `onScrolled` delta is added after `totalDy` is reset to 0. `setUI(0)` then
                // restores the transparent bar.
                changeUI(0)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                totalDy = 0
                setUI(totalDy)
                (requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    0, 0
                )
            }
            // Header child 1 is the evaluate header because of the addHeaderView order in
            // initView. The added rl_title height puts that header's top just below the title bar.
            // totalDy is seeded with the same offset so later onScrolled deltas add onto the
            // jumped-to position.
            R.id.ll_evaluate_title -> {
                changeUI(1)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                totalDy = -mBodyAdapter.headerLayout.getChildAt(1).top + requireView().findViewById<RelativeLayout>(
                    R.id.rl_title
                ).height
                setUI(totalDy)
                (requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    0,
                    -mBodyAdapter.headerLayout.getChildAt(1).top + requireView().findViewById<RelativeLayout>(
                        R.id.rl_title
                    ).height
                )
            }
            // Same jump as the evaluate tab but onto header child 2, the picture-text header. For
            // example, a child top of 2400 and a title height of 150 give a `totalDy` and list
            // offset of -2250.
            R.id.ll_details_title -> {
                changeUI(2)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                totalDy = -mBodyAdapter.headerLayout.getChildAt(2).top + requireView().findViewById<RelativeLayout>(
                    R.id.rl_title
                ).height
                setUI(totalDy)
                (requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    0,
                    -mBodyAdapter.headerLayout.getChildAt(2).top + requireView().findViewById<RelativeLayout>(
                        R.id.rl_title
                    ).height
                )
            }
            else -> {
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns all forwarded clicks off.
     */
    fun setOnNGoodsDetailsClickListener(onMallGoodsDetailsClickListener: OnNGoodsDetailsClickListener?) {
        mClickListener = onMallGoodsDetailsClickListener
    }

    /**
     * Sets the banner images and ties the banner to this fragment's lifecycle. The indicator shows
     * "1 / n" at first, where n is the list size.
     */
    private fun initBanner(bannerData: List<String>) {
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner)
            .setAdapter(BaseBannerAdapter(bannerData))
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner).addBannerLifecycleObserver(this)
        mHeaderView1.findViewById<TextView>(R.id.tv_indicator).text = "1 / " + bannerData.size
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int,
                ) {
                }

                // The position is 0-based, so with 5 images a position of 2 shows "3 / 5".
                override fun onPageSelected(position: Int) {
                    mHeaderView1.findViewById<TextView>(R.id.tv_indicator).text =
                        (position + 1).toString() + " / " + bannerData.size
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }

    /**
     * `dy` is positive when the content moves up, so subtracting it keeps `totalDy` equal to minus
     * the total distance scrolled. The tab and the title bar are then recomputed from that running
     * value on every callback.
     */
    inner class MyOnScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            totalDy -= dy
            val pos = getPosByDy(totalDy)
            if (pos == 0) {
                changeUI(0)
            } else if (pos == 1) {
                changeUI(1)
            } else if (pos == 2) {
                changeUI(2)
            }
            setUI(totalDy)
        }
    }

    /**
     * Gives the selected tab's title the dark colour and the other two the grey colour, and shows
     * only the selected tab's underline view; any other `pos` changes nothing.
     */
    private fun changeUI(pos: Int) {
        when (pos) {
            0 -> {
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
            else -> {
            }
        }
    }

    /**
     * Adds the title bar height to the scrolled distance and returns the first header whose bottom
     * is at or below that line. For example, scrolled 900 with a title height of 150 gives 1050;
     * with header bottoms of 1000 and 1600, it returns 1. If the line passes every header's
     * bottom, `pos` stays 0.
     */
    private fun getPosByDy(dy: Int): Int {
        val offset = -dy + requireView().findViewById<RelativeLayout>(R.id.rl_title).height
        var pos = 0
        for (i in 0 until mBodyAdapter.headerLayout.childCount) {
            val view: View = mBodyAdapter.headerLayout.getChildAt(i)
            if (offset <= view.bottom) {
                pos = i
                break
            }
        }
        return pos
    }

    /**
     * At exactly 0 the title bar background and text are invisible and the first icon set shows at
     * full opacity, over a transparent status bar.
     */
    private fun setUI(dy: Int) {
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
        } else {
            // Fraction of the title bar height scrolled so far. For example, scrolled 60 with a
            // height of 150 gives 0.4.
            val alph =
                (-dy).toFloat() / requireView().findViewById<RelativeLayout>(R.id.rl_title).height
            if (alph <= 1) {
                requireView().findViewById<View>(R.id.view_title_bar_bg).alpha = alph
                requireView().findViewById<LinearLayout>(R.id.ll_text_title).alpha = alph
                // Up to halfway, the first icon set fades out, with `alpha = 1 - 2 * alph`, so 0.4
                // gives 0.2. Past halfway, the second icon set fades in, with `alpha = (alph -
                // 0.5) * 2`, so 0.8 gives 0.6. At 0.5 both formulas reach 0, which avoids a
                // visible jump when the images swap.
                if (alph <= 0.5) {
                    requireView().findViewById<ImageView>(R.id.iv_back).alpha = 1 - alph * 2
                    requireView().findViewById<ImageView>(R.id.iv_cart).alpha = 1 - alph * 2
                    requireView().findViewById<ImageView>(R.id.iv_menu).alpha = 1 - alph * 2
                    requireView().findViewById<ImageView>(R.id.iv_back)
                        .setImageResource(R.drawable.icon_fanhs)
                    requireView().findViewById<ImageView>(R.id.iv_cart)
                        .setImageResource(R.drawable.icon_gouwus)
                    requireView().findViewById<ImageView>(R.id.iv_menu)
                        .setImageResource(R.drawable.icon_gengs)
                    BarUtils.setStatusBarColor(
                        requireActivity(),
                        Color.parseColor("#858585")
                    )
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_back).alpha = (alph - 0.5f) * 2
                    requireView().findViewById<ImageView>(R.id.iv_cart).alpha = (alph - 0.5f) * 2
                    requireView().findViewById<ImageView>(R.id.iv_menu).alpha = (alph - 0.5f) * 2
                    requireView().findViewById<ImageView>(R.id.iv_back)
                        .setImageResource(R.drawable.icon_return)
                    requireView().findViewById<ImageView>(R.id.iv_cart)
                        .setImageResource(R.drawable.icon_shoppinss)
                    requireView().findViewById<ImageView>(R.id.iv_menu)
                        .setImageResource(R.drawable.gengd)
                    BarUtils.setStatusBarColor(
                        requireActivity(),
                        Color.parseColor("#858585")
                    )
                }
            } else {
                // Once the scroll passes the full title bar height, everything is held fully
                // opaque with the second icon set, so further scrolling changes nothing visible.
                requireView().findViewById<View>(R.id.view_title_bar_bg).alpha = 1f
                requireView().findViewById<ImageView>(R.id.iv_back).alpha = 1f
                requireView().findViewById<ImageView>(R.id.iv_cart).alpha = 1f
                requireView().findViewById<ImageView>(R.id.iv_menu).alpha = 1f
                requireView().findViewById<LinearLayout>(R.id.ll_text_title).alpha = 1f
                requireView().findViewById<ImageView>(R.id.iv_back)
                    .setImageResource(R.drawable.icon_return)
                requireView().findViewById<ImageView>(R.id.iv_cart)
                    .setImageResource(R.drawable.icon_shoppinss)
                requireView().findViewById<ImageView>(R.id.iv_menu)
                    .setImageResource(R.drawable.gengd)
                BarUtils.setStatusBarColor(
                    requireActivity(),
                    Color.parseColor("#858585")
                )
            }
        }
    }
}
