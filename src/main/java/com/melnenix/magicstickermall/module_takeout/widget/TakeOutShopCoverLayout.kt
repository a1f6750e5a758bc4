/*
 * Builds the shop header from an inflated layout, fills its two tag lists through public adapters,
 * and toggles an expandable section with a fade. Tapping the merchant row flips the section, and
 * tapping the section folds it. Both taps go through switch, which keeps isExpanded as the single
 * record of the state. A listener set with setAnimListener is told when a user-started switch
 * begins, so the page can move in step.
 */
package com.melnenix.magicstickermall.module_takeout.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.comm.stateSave
import com.melnenix.magicstickermall.module_takeout.comm.statesChangeByAnimation
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity.DetailsBean.ShopInfoBean

/**
 * The head of the shop page: cover, avatar, name, delivery line, notice and collect button. A tap
 * expands it to the shop's full notice and service tags (or folds it again); the shop page's
 * behaviour hears the switch through [setAnimListener] and slides the menu panel with it.
 */
class TakeOutShopCoverLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Public so the page can hand in the shop's tags; both adapters start with no data.
     */
    var shopTagsAdapter: BaseQuickAdapter<ShopInfoBean.ShopTagsBean, BaseViewHolder>? = null
    var shopInfoTagsAdapter: BaseQuickAdapter<ShopInfoBean.ShopInfoTagsBean, BaseViewHolder>? = null
    private var animListener: SwitchAnimListener? = null
    private var isExpanded = false

    init {
        LayoutInflater.from(context).inflate(R.layout.take_out_shop_cover_layout, this)
        shopTagsAdapter = object : BaseQuickAdapter<ShopInfoBean.ShopTagsBean, BaseViewHolder>(R.layout.item_take_out_shop_tag, null) {
            override fun convert(helper: BaseViewHolder, item: ShopInfoBean.ShopTagsBean?) {
                helper.setText(R.id.tv_shop_long_tag, item?.tag_title)
            }
        }
        shopInfoTagsAdapter = object : BaseQuickAdapter<ShopInfoBean.ShopInfoTagsBean, BaseViewHolder>(R.layout.item_take_out_shop_cover_info_tags, null) {
            override fun convert(helper: BaseViewHolder, item: ShopInfoBean.ShopInfoTagsBean?) {
                helper.setText(R.id.vt1, item?.tag_title)
                helper.setText(R.id.vt111, item?.tag_desc)
            }
        }
        findViewById<RecyclerView>(R.id.rec_shop_tags).apply {
            // A flexbox layout lets tags of different widths wrap onto new lines.
            layoutManager = FlexboxLayoutManager(context)
            adapter = shopTagsAdapter
        }
        findViewById<RecyclerView>(R.id.rec_shop_info_tags).apply {
            layoutManager = FlexboxLayoutManager(context)
            adapter = shopInfoTagsAdapter
        }
        // vs1 and vs2 are the ids that switch hands to statesChangeByAnimation for ll_expand, so
        // both are registered here before the first tap can animate it.
        findViewById<View>(R.id.ll_expand).stateSave(R.id.vs1).a(0f)
        findViewById<View>(R.id.ll_expand).stateSave(R.id.vs2).a(1f)
        // The merchant row toggles, while the expanded section itself only folds; calling
        // switch(false) on an already folded header returns at once.
        findViewById<View>(R.id.ll_merchant).setOnClickListener { switch(!isExpanded, false) }
        findViewById<View>(R.id.ll_expand).setOnClickListener { switch(false, false) }
    }

    fun setAnimListener(listener: SwitchAnimListener) {
        animListener = listener
    }

    /**
     * Shows the expanded notice and tags ([expanded]) or folds them, fading over 300 ms. A switch
     * started by the panel's own slide ([byScrollerSlide]) is not reported back to the listener.
     */
    fun switch(expanded: Boolean, byScrollerSlide: Boolean) {
        // Repeated calls with the current state return early, so a request for the same state
        // starts no second animation.
        if (isExpanded == expanded) return
        isExpanded = expanded
        val expand = findViewById<LinearLayout>(R.id.ll_expand)
        statesChangeByAnimation(
            arrayOf(expand), R.id.vs1, R.id.vs2, if (expanded) 0f else 1f, if (expanded) 1f else 0f, null,
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    // The section is made visible at the start in both directions, so the fold is
                    // seen fading out as well as the unfold fading in.
                    expand.visibility = View.VISIBLE
                    if (!byScrollerSlide) animListener?.onAnimationStart(animation, expanded)
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Reads the field, not expanded: if a new expand began before this fold ended,
                    // isExpanded is true again and the section stays visible.
                    if (!isExpanded) expand.visibility = View.GONE
                }
            }, 300L
        )
    }

    abstract class SwitchAnimListener {
        abstract fun onAnimationStart(animation: Animator?, expanded: Boolean)
    }
}
