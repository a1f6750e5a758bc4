/*
 * Shows a flash-sale goods detail screen from a serialized goods entity stored in the fragment
 * arguments by newInstance. The screen is a RecyclerView whose body adapter carries three header
 * views: the top part (banner, prices, countdown, specs), the evaluation and shop part, and the
 * picture-text detail part. The scroll listener and the three title tabs share the field totalDy.
 * From it, getPosByDy and changeUI pick the highlighted tab, and setUI fades the title bar in.
 * Clicks go to an optional listener set from outside. initView must run before
 * setSelectedSpecTitle, because the header views are lateinit fields filled there.
 */
package com.norrorel.modulemall.home.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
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
import com.norrorel.modulemall.view.CashCouponTextView
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

import kotlinx.android.synthetic.main.fragment_mall_default_goods_details.*

import org.jsoup.Jsoup

/**
 * 商品详情
 */
class MallBeginKillGoodsDetailsFragment : BaseMvpViewFragment(), View.OnClickListener {

    /**
     * Body list adapter; its header layout holds the three header views in order 0, 1, 2, which
     * getPosByDy and the tab clicks look up by index.
     */
    private lateinit var mBodyAdapter: MallGoodsDetailsBodyAdapter
    private var mCouponAdapter: MallGoodsDetailsCouponAdapter? = null
    private lateinit var mEvaluateAdapter: MallGoodsDetailsEvaluateAdapter
    /**
     * Scroll offset kept as a negative number: 0 at the top, and it drops by dy on each scroll, so
     * 300 px scrolled down gives -300. setUI and getPosByDy both read it with this sign.
     */
    private var totalDy = 0
    /**
     * The three header views are assigned in initView through getHeaderView1..3, and setData later
     * fills them. Touching them earlier throws because they are lateinit.
     */
    private lateinit var mHeaderView1: View
    private lateinit var mHeaderView2: View
    private lateinit var mHeaderView3: View
    /**
     * Optional receiver of all clicks. Every forward uses a safe call, so with no listener set,
     * clicks other than the title tabs do nothing.
     */
    private var mClickListener: OnMallGoodsDetailsClickListener? = null

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_mall_default_goods_details
    }
    /**
     * Throws if the fragment was not created through newInstance, since the arguments or the
     * entity would then be missing.
     */
    private fun getMData(): MallGoodsDetailsEntity =
        arguments!!.getSerializable("MallGoodsDetailsEntity") as MallGoodsDetailsEntity

    override fun initView(view: View?) {
        // Sets a light status bar mode with a transparent status bar. view_status_bar is then
        // sized to the status bar height so the content below starts under it.
        BarUtils.setStatusBarLightMode(activity!!, true)
        BarUtils.setStatusBarColor(activity!!, Color.TRANSPARENT)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        view_status_bar.setBackgroundColor(Color.parseColor("#80000000"))

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The body list gets no items of its own here; everything visible comes from the three
        // header views added next.
        mBodyAdapter = MallGoodsDetailsBodyAdapter(R.layout.item_mall_goods_details_body, null)

        /*初始化头部的布局*/
        mBodyAdapter.addHeaderView(getHeaderView1())
        mBodyAdapter.addHeaderView(getHeaderView2())
        mBodyAdapter.addHeaderView(getHeaderView3())

        recyclerView.adapter = mBodyAdapter

        /*白色标题栏点击*/
        iv_back.setOnClickListener(this)
        iv_cart.setOnClickListener(this)
        iv_menu.setOnClickListener(this)
        ll_goods_title.setOnClickListener(this)
        ll_evaluate_title.setOnClickListener(this)
        ll_details_title.setOnClickListener(this)
        // Filling the data comes last, because setData writes into all three header views created
        // above.
        setData(getMData())
    }


    private fun getHeaderView1(): View {
        val mHeadVP1 = ArrayList<MallGoodsDetailsEntity>()
        for (i in 0 until 3) {
            mHeadVP1.add(MallGoodsDetailsEntity())
        }

        /*第一部分*/
        mHeaderView1 = View.inflate(mContext, R.layout.item_mall_goods_details_top3_head, null)
        // Share and spec clicks in the top header are routed to this fragment's onClick and
        // forwarded from there.
        mHeaderView1.findViewById<TextView>(R.id.tv_share).setOnClickListener(this)
        mHeaderView1.findViewById<LinearLayout>(R.id.ll_spec).setOnClickListener(this)
        return mHeaderView1
    }

    private fun getHeaderView2(): View {
        mHeaderView2 = View.inflate(mContext, R.layout.item_mall_goods_details_center1_head, null)
        /*第二部分*/
        mHeaderView2.findViewById<RecyclerView>(R.id.rec_evaluate).layoutManager = LinearLayoutManager(mContext)
        // Evaluation items are shown in a nested list inside header 2; setData supplies them via
        // setNewData.
        mEvaluateAdapter = MallGoodsDetailsEvaluateAdapter(R.layout.item_mall_goods_details_evaluate, null)
        mHeaderView2.findViewById<RecyclerView>(R.id.rec_evaluate).adapter = mEvaluateAdapter
        // The whole evaluation row and the four filter labels each map to their own code string in
        // onClick.
        mHeaderView2.findViewById<RelativeLayout>(R.id.rl_evaluate).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_image_grade_num).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_good_grade_num).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_center_grade_num).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_bad_grade_num).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_enter_shop).setOnClickListener(this)
        return mHeaderView2
    }

    private fun getHeaderView3(): View {
        mHeaderView3 = View.inflate(mContext, R.layout.item_mall_goods_details_picture_text, null)
        return mHeaderView3
    }

    /*修改已经选择的规格数据*/
    fun setSelectedSpecTitle(selectedSpecTitle: String) {
        // Replaces the "选择" text that setData built from the spec titles with the chosen spec.
        val tvSelectedSpecTitle = mHeaderView1.findViewById<TextView>(R.id.tv_goods_spec)
        tvSelectedSpecTitle.text = "已选择  $selectedSpecTitle"
    }

    /*处理数据*/
    @SuppressLint("SetTextI18n")
    private fun setData(data: MallGoodsDetailsEntity) {
        // 添加轮播
        initBanner(data.cover_image)
        // When the coupon amount is zero, the hot coupon price row and the coupon view are hidden.
        // Otherwise the coupon price is the flash-sale price minus the coupon: for example, 59.9
        // and 10 give 49.9, formatted by NumberUtil.
        if (data.sku_coupon.toFloat() == 0.toFloat()) {
            mHeaderView1.findViewById<LinearLayout>(R.id.layout_coupon_hot).visibility = View.GONE
            mHeaderView1.findViewById<CashCouponView>(R.id.ccv_coupon).visibility = View.GONE
        } else {
            mHeaderView1.findViewById<TextView>(R.id.txt_coupon_price_hot).text = NumberUtil.forMatDouble(data.promotion_seckill.seckill_price.toDouble() - data.sku_coupon.toDouble())
            mHeaderView1.findViewById<CashCouponView>(R.id.ccv_coupon).setRightText(data.sku_coupon.toString() + "元")
        }
        mHeaderView1.findViewById<TextView>(R.id.tvGoodsShare).text = "分享赚" + data.goods_brokerage + "元"
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_price).text = data.promotion_seckill.seckill_price
        mHeaderView1.findViewById<TextView>(R.id.tv_old_price).text = "¥ " + data.sale_price
        mHeaderView1.findViewById<TextView>(R.id.tv_old_price).centerLine()
        mHeaderView1.findViewById<TextView>(R.id.tv_buyed_num).text = "已抢${data.promotion_seckill.seckill_sale_amount}件"
        // seckill_time is turned into milliseconds by appending three zeros to its text, so 120
        // becomes 120000. The countdown runs for that minus the current time in milliseconds.
        mHeaderView1.findViewById<CountdownView>(R.id.cdv_time).start(data.promotion_seckill.seckill_time.toString().plus("000").toLong() - System.currentTimeMillis())
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_name).text = data.goods_title
        mHeaderView1.findViewById<TextView>(R.id.tv_freight).text = "快递:  " + data.express_price
        mHeaderView1.findViewById<TextView>(R.id.tv_scale).text = "销量" + data.sale_amount + "件"
        mHeaderView1.findViewById<CashCouponTextView>(R.id.tv_brokerage).text = "分享赚" + data.goods_brokerage + "元"
        // Joins the attribute titles with commas and no trailing comma: ["颜色","尺码"] gives "选择
        // 颜色,尺码", and an empty list leaves just "选择  ".
        val buffer = StringBuffer()
        buffer.append("选择  ")
        for (i in data.goods_sku_key.indices) {
            if (i != data.goods_sku_key.size - 1) {
                buffer.append(data.goods_sku_key[i].attr_title).append(",")
            } else {
                buffer.append(data.goods_sku_key[i].attr_title)
            }
        }

        mHeaderView1.findViewById<TextView>(R.id.tv_goods_spec).text = buffer.toString()
        mHeaderView2.findViewById<TextView>(R.id.tv_evaluate).text = "商品评价 (" + data.goods_comment.goods_comment_type.comment_amount + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_image_grade_num).text = "有图 (" + data.goods_comment.goods_comment_type.image_amount + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_good_grade_num).text = "好评 (" + data.goods_comment.goods_comment_type.evaluate_one_amount + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_center_grade_num).text = "中评 (" + data.goods_comment.goods_comment_type.evaluate_two_amount + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_bad_grade_num).text = "差评 (" + data.goods_comment.goods_comment_type.evaluate_three_amount + ")"
        // The comment list replaces whatever the evaluation adapter held.
        mEvaluateAdapter.setNewData(data.goods_comment.goods_comment_data)
        mHeaderView2.findViewById<ImageView>(R.id.iv_shop_cover).loadImage(data.goods_shop_info.shop_cover_image, radius = 5)
        mHeaderView2.findViewById<TextView>(R.id.tv_shop_name).text = data.goods_shop_info.shop_title
        // The composite score is parsed as a double and truncated toward zero for the star count,
        // so "4.8" shows 4 stars.
        mHeaderView2.findViewById<StarsView>(R.id.starBar).setStar(data.goods_shop_info.composite_evaluate_score.toDouble().toInt())
        mHeaderView2.findViewById<TextView>(R.id.tv_fans).text = "粉丝数" + data.goods_shop_info.follow_amount
        mHeaderView2.findViewById<TextView>(R.id.tv_goods_describe).text = "商品描述  " + data.goods_shop_info.describe_evaluate_score
        mHeaderView2.findViewById<TextView>(R.id.tv_shop_service).text = "卖家服务  " + data.goods_shop_info.service_evaluate_score
        mHeaderView2.findViewById<TextView>(R.id.tv_logistics_service).text = "物流服务  " + data.goods_shop_info.logistics_evaluate_score

        // An empty HTML detail falls back to the list of detail images, and only one of the two
        // containers is made visible.
        if (TextUtils.isEmpty(data.goods_detail)) {
            mHeaderView3.findViewById<LinearLayout>(R.id.ll_img_container).visibility = View.VISIBLE
            for (i in data.detail_image.indices) {
                // One ImageView is created per image URL and appended to the container, so calling
                // setData again adds a second set. adjustViewBounds lets each image keep its
                // aspect ratio at full width.
                val iv_banner = ImageView(mContext)
                iv_banner.adjustViewBounds = true
                iv_banner.loadImage(data.detail_image[i])
                mHeaderView3.findViewById<LinearLayout>(R.id.ll_img_container).addView(iv_banner)
            }
        } else {
            mHeaderView3.findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
            initWebView(data.goods_detail)
        }

        // Hides the special description line when desc is null or empty; otherwise it is prefixed
        // with its label.
        if (data.desc.isNullOrEmpty()) {
            mHeaderView3.findViewById<TextView>(R.id.tv_special_desc).visibility = View.GONE
        } else
            mHeaderView3.findViewById<TextView>(R.id.tv_special_desc).text = "特殊说明: " + data.desc
    }

    /**
     * Does nothing for empty HTML. Otherwise it loads the rewritten HTML as text/html in UTF-8
     * with no base URL.
     */
    private fun initWebView(web_details: String) {
        if (!TextUtils.isEmpty(web_details)) {
            val mSettings = mHeaderView3.findViewById<WebView>(R.id.webView).settings
            mSettings.cacheMode = WebSettings.LOAD_DEFAULT
            mSettings.loadWithOverviewMode = true
            mHeaderView3.findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, getNewContent(web_details), "text/html", "utf-8", null)
        }
    }

    /**
     * 将html里面的标签加入合适的样式
     */
    private fun getNewContent(htmlText: String): String {
        // Jsoup wraps the fragment in a full document, and toString returns that whole document,
        // not only the input fragment.
        val doc = Jsoup.parse(htmlText)
        //获取到内容中的img标签
        val imgs = doc.getElementsByTag("img")
        // Every img tag is forced to full width with automatic height, so images scale to the
        // WebView width instead of overflowing it.
        for (img in imgs) {
            //图片宽度
            img.attr("width", "100%")
            //高度。如果要保持图片的比例，把height设置为auto即可
            img.attr("height", "auto")
        }
        return doc.toString()
    }

    override fun initData() {

    }

    override fun initEvent(view: View?) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // dy is positive when the content moves up, so subtracting it keeps totalDy negative
            // as described at the field. The tab highlight and the title bar alpha are then
            // recomputed on every scroll step.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy -= dy
                // getPosByDy only returns values from 0 up to the header count minus one. With
                // three headers, each case maps straight to changeUI.
                when (getPosByDy(totalDy)) {
                    0 -> changeUI(0)               // 第一个条目
                    1 -> changeUI(1)               // 第二个条目
                    2 -> changeUI(2)               // 第三个条目
                }
                setUI(totalDy)
            }
        })
    }

    companion object{
        /**
         * 商品详情
         * @param mallGoodsDetailsEntity 商品信息
         */
        fun newInstance(mallGoodsDetailsEntity: MallGoodsDetailsEntity): MallBeginKillGoodsDetailsFragment{
            // The entity travels as a Serializable in the arguments under the same key that
            // getMData reads.
            val beginKillGoodsDetailsFragment = MallBeginKillGoodsDetailsFragment()

            val bundle = Bundle()
            bundle.putSerializable("MallGoodsDetailsEntity", mallGoodsDetailsEntity)
            beginKillGoodsDetailsFragment.arguments = bundle
            return beginKillGoodsDetailsFragment
        }
    }

    override fun onClick(v: View?) {
        // Each filter label passes its own code string to onEvaluateClick; the whole evaluation
        // row passes "0".
        when (v!!.id) {
            R.id.iv_back -> {
                mClickListener?.onFinishActivity()
            }
            R.id.iv_cart -> {
                mClickListener?.onCartClick()
            }
            R.id.iv_menu -> {
                mClickListener?.onMenuClick(iv_menu)
            }
            R.id.tv_share -> {
                mClickListener?.onShareClick()
            }
            R.id.ll_spec -> {
                mClickListener?.onSpecClick()
            }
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
            // A tab jump stops any fling first, so no pending scroll events move totalDy away from
            // the value set here. Then totalDy and the title bar are updated before scrolling.
            R.id.ll_goods_title -> {
                changeUI(0)
                recyclerView.stopScroll()
                totalDy = 0
                setUI(totalDy)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                linearLayoutManager.scrollToPositionWithOffset(0, 0)
            }
            R.id.ll_evaluate_title -> {
                changeUI(1)
                recyclerView.stopScroll()
                // Places the top of header 1 just below the title bar. If its top is 900 and the
                // title is 100 tall, position 0 is offset by -800, and totalDy is set to the same
                // -800 so setUI and getPosByDy agree with the new position.
                totalDy = -mBodyAdapter.headerLayout.getChildAt(1).top + rl_title.height
                setUI(totalDy)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                linearLayoutManager.scrollToPositionWithOffset(0, -mBodyAdapter.headerLayout.getChildAt(1).top + rl_title.height)
            }
            R.id.ll_details_title -> {
                changeUI(2)
                recyclerView.stopScroll()
                // Same computation as the evaluation tab, but for header 2, the picture-text part.
                totalDy = -mBodyAdapter.headerLayout.getChildAt(2).top + rl_title.height
                setUI(totalDy)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                linearLayoutManager.scrollToPositionWithOffset(0, -mBodyAdapter.headerLayout.getChildAt(2).top + rl_title.height)
            }
        }
    }

    /**
     * May be called with null, which turns off the forwarding of clicks.
     */
    fun setOnMallGoodsDetailsClickListener(onMallGoodsDetailsClickListener: OnMallGoodsDetailsClickListener?) {
        mClickListener = onMallGoodsDetailsClickListener
    }

    private fun initBanner(bannerData:List<String>) {
        // The banner is tied to this fragment's lifecycle, and the indicator starts at "1 / n"
        // where n is the number of images.
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner).setAdapter(BaseBannerAdapter(bannerData))
            .addBannerLifecycleObserver(this)
        mHeaderView1.findViewById<TextView>(R.id.tv_indicator).text = "1 / ${bannerData.size}"
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner).addOnPageChangeListener(object: OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Page positions start at 0, so the shown index adds 1: position 2 of 5 shows "3 /
                // 5".
                mHeaderView1.findViewById<TextView>(R.id.tv_indicator).text = "${position+1} / ${bannerData.size}"
            }

        })
    }

    /*修改UI*/
    private fun changeUI(index:Int){
        // Highlights one tab title and shows only its underline view. Indexes other than 0, 1 and
        // 2 leave the tabs unchanged.
        when(index){
            0 -> {
                tv_title1.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                tv_title2.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_title3.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                view_1.visibility = View.VISIBLE
                view_2.visibility = View.INVISIBLE
                view_3.visibility = View.INVISIBLE
            }
            1 -> {
                tv_title1.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_title2.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                tv_title3.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                view_1.visibility = View.INVISIBLE
                view_2.visibility = View.VISIBLE
                view_3.visibility = View.INVISIBLE
            }
            2 -> {
                tv_title1.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_title2.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_title3.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                view_1.visibility = View.INVISIBLE
                view_2.visibility = View.INVISIBLE
                view_3.visibility = View.VISIBLE
            }
        }

    }

    /**
     * 根据dy值获取当前的item位置
     *
     * @param dy dy值
     * @return 当前的item位置
     */
    private fun getPosByDy(dy: Int): Int {
        val height = rl_title.height
        // 滚动距离加上标题栏高度后的位置
        val position = -dy + height
        val headLayout = mBodyAdapter.headerLayout
        var select = 0
        // Picks the first header whose bottom reaches that y. If no header does, for example when
        // scrolled past all of them, the result stays 0.
        for (i in 0 until headLayout.childCount) {
            val view = headLayout.getChildAt(i)
            if (position <= view.bottom) {
                select = i
                break
            }
        }
        return select
    }

    /**
     * 根据dy值修改ui样式
     *
     * @param dy dy值
     */
    private fun setUI(dy: Int) {
        // At offset 0 the title bar background and text are fully transparent, and the first set
        // of icons is shown fully opaque.
        if (dy == 0) {
            // 默认的状态
            view_title_bar_bg.alpha = 0f
            iv_back.alpha = 1f
            iv_cart.alpha = 1f
            iv_menu.alpha = 1f
            ll_text_title.alpha = 0f

            iv_back.setImageResource(R.drawable.icon_fanhs)
            iv_cart.setImageResource(R.drawable.icon_gouwus)
            iv_menu.setImageResource(R.drawable.icon_gengs)
            BarUtils.setStatusBarColor(activity!!, Color.TRANSPARENT)

        } else {
            // 其它情况
            val alpha = -dy.toFloat() / rl_title.height
            if (alpha <= 1) {
                view_title_bar_bg.alpha = alpha
                ll_text_title.alpha = alpha

                // For the first half, the first set of icons fades out: at 0.3 their alpha is 1 -
                // 0.6 = 0.4. From 0.5 on, the icons switch to the second set and fade in: at 0.8
                // their alpha is (0.8 - 0.5) * 2 = 0.6.
                if (alpha <= 0.5f) {
                    iv_back.alpha = 1 - alpha * 2
                    iv_cart.alpha = 1 - alpha * 2
                    iv_menu.alpha = 1 - alpha * 2

                    iv_back.setImageResource(R.drawable.icon_fanhs)
                    iv_cart.setImageResource(R.drawable.icon_gouwus)
                    iv_menu.setImageResource(R.drawable.icon_gengs)

                    BarUtils.setStatusBarColor(activity!!, Color.parseColor("#858585"))
                } else {
                    iv_back.alpha = (alpha - 0.5f) * 2
                    iv_cart.alpha = (alpha - 0.5f) * 2
                    iv_menu.alpha = (alpha - 0.5f) * 2

                    iv_back.setImageResource(R.drawable.icon_return)
                    iv_cart.setImageResource(R.drawable.icon_shoppinss)
                    iv_menu.setImageResource(R.drawable.gengd)
                    BarUtils.setStatusBarColor(activity!!, Color.parseColor("#858585"))
                }
            } else {
                // 标题栏全部展示了
                view_title_bar_bg.alpha = 1f
                iv_back.alpha = 1f
                iv_cart.alpha = 1f
                iv_menu.alpha = 1f
                ll_text_title.alpha = 1f
                iv_back.setImageResource(R.drawable.icon_return)
                iv_cart.setImageResource(R.drawable.icon_shoppinss)
                iv_menu.setImageResource(R.drawable.gengd)
                BarUtils.setStatusBarColor(activity!!, Color.parseColor("#858585"))
            }
        }
    }
}
