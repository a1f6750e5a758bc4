/*
 * Shows a product detail page as one vertical list: three header views (a banner with price,
 * coupons and spec summary; reviews and shop info; and a picture-and-text description) sit above
 * the body adapter's rows, with a tab title bar fixed on top. The entity comes from the fragment
 * arguments and initView fills every header in one pass through setData. As the list scrolls, a
 * running offset drives both which tab is highlighted and how far the title bar fades in. Tapping
 * a tab sets that same offset and jumps the list. Other taps are forwarded to the host through
 * OnMallGoodsDetailsClickListener.
 */
package com.norrorel.modulemall.home.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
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
import com.en.libcommon.mvvm.config.BaseBannerAdapter
import com.en.libcommon.util.NumberUtil
import com.en.libcommon.widget.CashCouponView
import com.en.libcommon.widget.StarsView
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.adapter.MallGoodsDetailsBodyAdapter
import com.norrorel.modulemall.home.adapter.MallGoodsDetailsCouponAdapter
import com.norrorel.modulemall.home.adapter.MallGoodsDetailsEvaluateAdapter
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity
import com.norrorel.modulemall.interfaces.OnMallGoodsDetailsClickListener
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.android.synthetic.main.fragment_mall_default_goods_details.*
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

class MallDefaultGoodsDetailsFragment : BaseMvpViewFragment(), View.OnClickListener {

    companion object {
        /**
         * The argument key written here must match the one getMData reads back; the fragment can
         * only be built this way, because initView unwraps arguments without a fallback.
         */
        fun newInstance(mallGoodsDetailsEntity: MallGoodsDetailsEntity): MallDefaultGoodsDetailsFragment {
            val fragment = MallDefaultGoodsDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable("MallGoodsDetailsEntity", mallGoodsDetailsEntity)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * This sits in the companion object, so it reaches the instance's private mHeaderView3 and
         * getNewContent through the passed fragment. It returns early on empty HTML, although
         * setData only calls it in the non-empty branch. It is only safe after getHeaderView3 has
         * run.
         */
        private fun initWebView(
            mallDefaultGoodsDetailsFragment: MallDefaultGoodsDetailsFragment,
            web_details: String
        ) {
            if (!TextUtils.isEmpty(web_details)) {
                mallDefaultGoodsDetailsFragment.mHeaderView3.findViewById<WebView>(R.id.webView).settings.cacheMode =
                    WebSettings.LOAD_DEFAULT
                mallDefaultGoodsDetailsFragment.mHeaderView3.findViewById<WebView>(R.id.webView).settings.loadWithOverviewMode =
                    true
                // The HTML passes through getNewContent first, so every img tag is rewritten
                // before the WebView lays it out. The base URL is null, so any relative links in
                // the markup have nothing to resolve against.
                mallDefaultGoodsDetailsFragment.mHeaderView3.findViewById<WebView>(R.id.webView).loadDataWithBaseURL(
                    null,
                    mallDefaultGoodsDetailsFragment.getNewContent(web_details),
                    "text/html",
                    "utf-8",
                    null
                );
            }
        }
    }

    /**
     * The entity is read out of the arguments again on each call. initView reads it once and hands
     * it to setData.
     */
    private fun getMData() = arguments!!.getSerializable("MallGoodsDetailsEntity") as MallGoodsDetailsEntity

    /**
     * This stays null until the host calls setOnMallGoodsDetailsClickListener. Every forward in
     * onClick uses a safe call, so until then those taps do nothing.
     */
    private var mClickListener : OnMallGoodsDetailsClickListener? = null

    private lateinit var mBodyAdapter : MallGoodsDetailsBodyAdapter

    /**
     * These hold the three inflated headers so setData and the scroll logic can find views inside
     * them. They are lateinit, so any method that touches them must run after initView.
     */
    private lateinit var mHeaderView1 : View
    private lateinit var mHeaderView2 : View
    private lateinit var mHeaderView3 : View

    private lateinit var mCouponAdapter : MallGoodsDetailsCouponAdapter
    private lateinit var mEvaluateAdapter : MallGoodsDetailsEvaluateAdapter


    /**
     * This is the running sum of negated vertical scroll deltas. It is 0 at the top and -n after
     * scrolling n pixels down. Tab clicks overwrite it directly, so it must always agree with the
     * real position of the list.
     */
    private var totalDy = 0


    override fun getFragmentLayoutId(): Int = R.layout.fragment_mall_default_goods_details


    override fun initView(view: View) {

        // Light mode is turned off and the status bar is made transparent. view_status_bar is then
        // sized to the status bar height, so the layout draws its own strip under that bar.
        BarUtils.setStatusBarLightMode(activity!!,false)
        BarUtils.setStatusBarColor(activity!!, Color.TRANSPARENT)

        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(),BarUtils.getStatusBarHeight())
        view_status_bar.setBackgroundColor(Color.parseColor("#80000000"))


        // Header order matters: getPosByDy and the tab clicks address the headers as children 0, 1
        // and 2 of the adapter's header layout, in the order they are added here.
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBodyAdapter = MallGoodsDetailsBodyAdapter(R.layout.item_mall_goods_details_body,null)
        mBodyAdapter.addHeaderView(getHeaderView1())
        mBodyAdapter.addHeaderView(getHeaderView2())
        mBodyAdapter.addHeaderView(getHeaderView3())
        recyclerView.adapter = mBodyAdapter


        iv_back.setOnClickListener(this)
        iv_cart.setOnClickListener(this)
        iv_menu.setOnClickListener(this)
        ll_goods_title.setOnClickListener(this)
        ll_evaluate_title.setOnClickListener(this)
        ll_details_title.setOnClickListener(this)


        // setData must come after the three getHeaderView calls, because it looks views up inside
        // mHeaderView1–3 and uses the coupon and evaluate adapters created there.
        setData(getMData())
    }

    /**
     * Inflates the top header and gives its coupon list a horizontal LinearLayoutManager. The
     * adapter starts empty and setData fills it. The share, coupon and spec rows route their taps
     * to this fragment's onClick.
     */
    private fun getHeaderView1() : View {
        mHeaderView1 = View.inflate(mContext,R.layout.item_mall_goods_details_top1_head,null)

        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.HORIZONTAL

        mHeaderView1.findViewById<RecyclerView>(R.id.rec_coupon).layoutManager = manager
        mCouponAdapter = MallGoodsDetailsCouponAdapter(R.layout.item_mall_goods_details_coupon,null)
        mHeaderView1.findViewById<RecyclerView>(R.id.rec_coupon).adapter = mCouponAdapter
        mHeaderView1.findViewById<TextView>(R.id.tv_share).setOnClickListener(this)
        mHeaderView1.findViewById<LinearLayout>(R.id.ll_coupon).setOnClickListener(this)
        mHeaderView1.findViewById<LinearLayout>(R.id.ll_spec).setOnClickListener(this)
        return mHeaderView1
    }

    /**
     * Inflates the review and shop header with a vertical review list. The whole review row, each
     * grade count and the enter-shop button all route to onClick, which maps each to a listener
     * call.
     */
    private fun getHeaderView2() : View {
        mHeaderView2 = View.inflate(mContext,R.layout.item_mall_goods_details_center1_head,null)

        mHeaderView2.findViewById<RecyclerView>(R.id.rec_evaluate).layoutManager = LinearLayoutManager(mContext)
        mEvaluateAdapter = MallGoodsDetailsEvaluateAdapter(R.layout.item_mall_goods_details_evaluate,null)
        mHeaderView2.findViewById<RecyclerView>(R.id.rec_evaluate).adapter = mEvaluateAdapter
        mHeaderView2.findViewById<RelativeLayout>(R.id.rl_evaluate).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_image_grade_num).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_good_grade_num).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_center_grade_num).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_bad_grade_num).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_enter_shop).setOnClickListener(this)
        return mHeaderView2
    }

    private fun getHeaderView3() : View {
        mHeaderView3 = View.inflate(mContext,R.layout.item_mall_goods_details_picture_text,null)
        return mHeaderView3
    }

    /**
     * The spec label is replaced with a fixed prefix plus the given title; a null argument is
     * inserted as the text "null". Calling this before initView fails, because mHeaderView1 is
     * still uninitialised.
     */
    fun setSelectedSpecTitle(selectedSpecTitle : String?) {
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_spec).text = "已选择  $selectedSpecTitle"
    }

    @SuppressLint("SetTextI18n")
    private fun setData(data: MallGoodsDetailsEntity) {
        initBanner(data.cover_image)

        // sku_coupon is a numeric string. A value of 0 hides both coupon views. Otherwise the
        // price shown after the coupon is sale_price minus sku_coupon, for example "59.9" and "10"
        // give 49.9 before NumberUtil formats it.
        if (data.sku_coupon.toFloat() == 0.0f) {
            mHeaderView1.findViewById<LinearLayout>(R.id.layout_coupon_hot).visibility = View.GONE
            mHeaderView1.findViewById<CashCouponView>(R.id.ccv_coupon).visibility = View.GONE
        }else {
            mHeaderView1.findViewById<TextView>(R.id.txt_coupon_price_hot).text = NumberUtil.forMatDouble(data.sale_price.toDouble() - data.sku_coupon.toDouble())
            mHeaderView1.findViewById<CashCouponView>(R.id.ccv_coupon).setRightText(data.sku_coupon+"元")
        }



        mHeaderView1.findViewById<TextView>(R.id.tvGoodsShare).text = "分享赚" + data.goods_brokerage + "元"
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_price).text = data.sale_price
        mHeaderView1.findViewById<TextView>(R.id.tv_old_price).text = "¥ " + data.market_price
        mHeaderView1.findViewById<TextView>(R.id.tv_old_price).centerLine()
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_name).text = data.goods_title
        mHeaderView1.findViewById<TextView>(R.id.tv_freight).text = "快递:  " + data.express_price
        mHeaderView1.findViewById<TextView>(R.id.tv_scale).text = "销量" + data.sale_amount + "件"

        // The shop-coupon row is hidden when there are no coupons, and the list shows at most
        // three. With five coupons, subList(0,3) passes only the first three to the adapter.
        if (data.goods_shop_coupon.size == 0) {
            mHeaderView1.findViewById<LinearLayout>(R.id.ll_coupon).visibility = View.GONE
        }else if (data.goods_shop_coupon.size <= 3){
            mCouponAdapter.setNewData(data.goods_shop_coupon)
        }else {
            mCouponAdapter.setNewData(data.goods_shop_coupon.subList(0,3))
        }


        // Joins the attribute titles with commas after a fixed prefix, with no comma after the
        // last one. For ["Color","Size"] the label ends in "Color,Size". An empty list leaves only
        // the prefix.
        val buffer = StringBuffer()
        buffer.append("选择  ")
        for (i in data.goods_sku_key.indices) {
            if (i != data.goods_sku_key.size - 1) {
                buffer.append(data.goods_sku_key[i].attr_title)
                buffer.append(",")
            }else {
                buffer.append(data.goods_sku_key[i].attr_title)
            }
        }
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_spec).text = buffer.toString()

        mHeaderView2.findViewById<TextView>(R.id.tv_evaluate).text =  "商品评价 (" + data.goods_comment.goods_comment_type.comment_amount  + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_image_grade_num).text = "有图 (" + data.goods_comment.goods_comment_type.image_amount  + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_good_grade_num).text  = "好评 (" + data.goods_comment.goods_comment_type.evaluate_one_amount  + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_center_grade_num).text  = "中评 (" + data.goods_comment.goods_comment_type.evaluate_two_amount  + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_bad_grade_num).text = "差评 (" + data.goods_comment.goods_comment_type.evaluate_three_amount  + ")"
        mEvaluateAdapter.setNewData(data.goods_comment.goods_comment_data)
        mHeaderView2.findViewById<ImageView>(R.id.iv_shop_cover).loadImage(data.goods_shop_info.shop_cover_image, radius = 5)
        mHeaderView2.findViewById<TextView>(R.id.tv_shop_name).text = data.goods_shop_info.shop_title
        // The composite score arrives as a string. It is parsed to a double and truncated, so
        // "4.8" gives 4 stars.
        mHeaderView2.findViewById<StarsView>(R.id.starBar).setStar(data.goods_shop_info.composite_evaluate_score.toDouble().toInt())
        mHeaderView2.findViewById<TextView>(R.id.tv_fans).text = "粉丝数" + data.goods_shop_info.follow_amount
        mHeaderView2.findViewById<TextView>(R.id.tv_goods_describe).text = "商品描述  " + data.goods_shop_info.describe_evaluate_score
        mHeaderView2.findViewById<TextView>(R.id.tv_shop_service).text = "卖家服务  " + data.goods_shop_info.service_evaluate_score
        mHeaderView2.findViewById<TextView>(R.id.tv_logistics_service).text = "物流服务  " + data.goods_shop_info.logistics_evaluate_score

        // Only one description form is shown. With empty goods_detail HTML, each detail_image URL
        // becomes a full-width ImageView; adjustViewBounds makes its height follow the image's
        // aspect ratio. Otherwise the WebView renders the HTML.
        if (TextUtils.isEmpty(data.goods_detail)) {
            // The container is cleared before the images are added, so a second setData call does
            // not stack a second copy of every image.
            mHeaderView3.findViewById<LinearLayout>(R.id.ll_img_container).removeAllViews()
            mHeaderView3.findViewById<LinearLayout>(R.id.ll_img_container).visibility = View.VISIBLE
            for (i in data.detail_image.indices) {
                val imageView = ImageView(mContext)
                imageView.adjustViewBounds = true
                imageView.loadImage(data.detail_image[i])
                mHeaderView3.findViewById<LinearLayout>(R.id.ll_img_container).addView(imageView, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }else {
            mHeaderView3.findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
            initWebView(this, data.goods_detail)
        }
        // The special-notes line is hidden when desc is null or empty. Otherwise it shows desc
        // after a label.
        if (data.desc.isNullOrEmpty()){
            mHeaderView3.findViewById<TextView>(R.id.tv_special_desc).visibility = View.GONE
        }else {
            mHeaderView3.findViewById<TextView>(R.id.tv_special_desc).text = "特殊说明: ${data.desc}"
        }
    }

    /**
     * Jsoup parses the fragment into a full document, and each img gets width and height
     * attributes that replace any it had. The whole document, including the html, head and body
     * wrappers Jsoup adds, is serialized back for the WebView.
     */
    private fun getNewContent(htmlText: String): String {
        //计算图片宽高 默认手机宽 高度自适应

        val doc: Document = Jsoup.parse(htmlText)
        val elements: Elements = doc.getElementsByTag("img")
        for (element in elements) {
            element.attr("width", "100%").attr("height", "auto")
        }
        return doc.toString()
    }


    override fun initData() {

    }

    override fun initEvent(view: View) {
        // dy is positive while the content moves up, so totalDy falls as the user scrolls down.
        // Each delta first picks the highlighted tab through getPosByDy, then updates the title
        // bar's fade through setUI.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy -= dy
                // getPosByDy returns a header index, and only 0, 1 and 2 map to a tab here.
                // Because three headers are added, no other index occurs.
                when(getPosByDy(totalDy)){
                    0->{
                        changeUI(0)
                    }
                    1->{
                        changeUI(1)
                    }
                    2->{
                        changeUI(2)
                    }
                }

                setUI(totalDy)
            }
        })

    }

    override fun onClick(v: View?) {
        // The view is unwrapped with !!, which is safe only because this listener is attached
        // solely to non-null views in this class.
        when(v!!.id) {
            R.id.iv_back-> {
                mClickListener?.onFinishActivity()
            }
            R.id.iv_cart -> {
                mClickListener?.onCartClick()
            }
            R.id.iv_menu -> {
                if (mClickListener != null) {
                    mClickListener?.onMenuClick(iv_menu)
                }
            }
            R.id.tv_share -> {
                mClickListener?.onShareClick()
            }
            R.id.ll_coupon -> {
                mClickListener?.onCouponClick()
            }
            R.id.ll_spec -> {
                mClickListener?.onSpecClick()
            }
            // Each review entry passes a fixed string code: the whole review row passes "0", the
            // image count "4", and the good, middle and bad grade counts "1", "2" and "3".
            R.id.rl_evaluate -> {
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
            R.id.tv_enter_shop -> {
                mClickListener?.onEnterShopClick()
            }
            // Each tab tap first stops any fling, so a late onScrolled cannot shift totalDy after
            // it is set. It then computes the target offset, applies setUI, and jumps the list.
            // The first tab resets everything to the top state.
            R.id.ll_goods_title -> {
                changeUI(0)
                recyclerView.stopScroll()
                totalDy = 0
                setUI(totalDy)
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0,0)
            }
            R.id.ll_evaluate_title -> {
                changeUI(1)
                recyclerView.stopScroll()
                // The offset places the chosen header's top just under the title bar. If header 1
                // starts at y=1200 and rl_title is 150 high, totalDy becomes -1050. Item 0 is then
                // scrolled up 1050 px, so the header's top lands at y=150.
                totalDy = -mBodyAdapter.headerLayout.getChildAt(1).top + rl_title.height
                setUI(totalDy)
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, -mBodyAdapter.headerLayout.getChildAt(1).top+rl_title.height)
            }
            R.id.ll_details_title -> {
                changeUI(2)
                recyclerView.stopScroll()
                totalDy = -mBodyAdapter.headerLayout.getChildAt(2).top + rl_title.height
                setUI(totalDy)
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, -mBodyAdapter.headerLayout.getChildAt(2).top+rl_title.height)
            }
        }
    }

    fun setOnMallGoodsDetailsClickListener(onMallGoodsDetailsClickListener : OnMallGoodsDetailsClickListener?) {
        mClickListener = onMallGoodsDetailsClickListener
    }

    /**
     * Each banner page is one URL from cover_image. The indicator starts at "1 / n" and
     * onPageSelected shows the 0-based position plus one. The banner is also given this fragment
     * as its lifecycle owner.
     */
    private fun initBanner(bannerData: List<String>) {
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner).setAdapter(BaseBannerAdapter(bannerData))
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner).addBannerLifecycleObserver(this)
        mHeaderView1.findViewById<TextView>(R.id.tv_indicator).text = "1 / " + bannerData.size
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner).addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            override fun onPageSelected(position: Int) {
                mHeaderView1.findViewById<TextView>(R.id.tv_indicator).text = (position+1).toString()+" / " + bannerData.size
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Colours the chosen tab's title with one colour resource and the other two with another, and
     * shows only that tab's underline. Any value other than 0–2 leaves the bar unchanged.
     */
    private fun changeUI (pos : Int) {
        when(pos) {
            0-> {
                tv_title1.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                tv_title2.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                tv_title3.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                view_1.visibility = View.VISIBLE
                view_2.visibility = View.INVISIBLE
                view_3.visibility = View.INVISIBLE
            }
            1-> {
                tv_title1.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                tv_title2.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                tv_title3.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                view_1.visibility = View.INVISIBLE
                view_2.visibility = View.VISIBLE
                view_3.visibility = View.INVISIBLE
            }
            2-> {
                tv_title1.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                tv_title2.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                tv_title3.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                view_1.visibility = View.INVISIBLE
                view_2.visibility = View.INVISIBLE
                view_3.visibility = View.VISIBLE
            }
            else->{}
        }
    }

    /**
     * currentY is the content y that sits at the bottom edge of the title bar: pixels scrolled
     * plus the bar's height. The first header whose bottom reaches that point wins. With the bar
     * 150 high, 900 px scrolled, and header bottoms at 1000 and 2000, currentY is 1050 and the
     * result is 1. Past the last header the result falls back to 0.
     */
    private fun getPosByDy(dy : Int) : Int{
        val currentY = -dy + rl_title.height
        val headerView = mBodyAdapter.headerLayout

        for (i in 0 until headerView.childCount) {
            val childView = headerView.getChildAt(i)
            if (currentY <= childView.bottom){
                return i
            }
        }
        return 0
    }

    /**
     * At exactly 0 the bar is reset to its top state: transparent background, hidden text titles,
     * fully visible first icon set, and a transparent status bar.
     */
    private fun setUI(dy: Int) {
        if (dy == 0){
            view_title_bar_bg.alpha = 0f
            iv_back.alpha = 1f
            iv_cart.alpha = 1f
            iv_menu.alpha = 1f
            ll_text_title.alpha = 0f
            iv_back.setImageResource(R.drawable.icon_fanhs)
            iv_cart.setImageResource(R.drawable.icon_gouwus)
            iv_menu.setImageResource(R.drawable.icon_gengs)
            BarUtils.setStatusBarColor(activity!!, Color.TRANSPARENT)
            return
        }

        val tempDy = -dy
        val originDy = tempDy.toFloat()

        // ratio is pixels scrolled divided by the title bar height, so the fade completes after
        // one bar height of scrolling. With a 150 px bar, 60 px gives 0.4.
        val ratio: Float = originDy / rl_title.height

        if (ratio <= 1.0) {
            view_title_bar_bg.alpha = ratio;
            ll_text_title.alpha = ratio;
            // The icons cross-fade through zero. Up to ratio 0.5 the first icon set fades out (0.4
            // gives alpha 0.2). Above 0.5 the second set fades in (0.8 gives 0.6). Both formulas
            // give alpha 0 at 0.5, which is where the drawables are swapped.
            if (ratio <= 0.5) {
                iv_back.alpha = 1f - ratio * 2;
                iv_cart.alpha = 1f - ratio * 2;
                iv_menu.alpha = 1f - ratio * 2;
                iv_back.setImageResource(R.drawable.icon_fanhs);
                iv_cart.setImageResource(R.drawable.icon_gouwus);
                iv_menu.setImageResource(R.drawable.icon_gengs);
                BarUtils.setStatusBarColor(activity!!, Color.parseColor("#858585"))
            }else {
                iv_back.alpha = (ratio - 0.5f) * 2;
                iv_cart.alpha = (ratio - 0.5f) * 2;
                iv_menu.alpha = (ratio - 0.5f) * 2;
                iv_back.setImageResource(R.drawable.icon_return);
                iv_cart.setImageResource(R.drawable.icon_shoppinss);
                iv_menu.setImageResource(R.drawable.gengd);
                BarUtils.setStatusBarColor(activity!!, Color.parseColor("#858585"))
            }
        } else {
            view_title_bar_bg.alpha = 1f;
            iv_back.alpha = 1f;
            iv_cart.alpha = 1f;
            iv_menu.alpha = 1f;
            ll_text_title.alpha = 1f;
            iv_back.setImageResource(R.drawable.icon_return);
            iv_cart.setImageResource(R.drawable.icon_shoppinss);
            iv_menu.setImageResource(R.drawable.gengd);
            BarUtils.setStatusBarColor(activity!!, Color.parseColor("#858585"))
        }
    }
}
