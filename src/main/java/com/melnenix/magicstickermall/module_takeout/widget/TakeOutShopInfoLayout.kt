/*
 * Shows a takeout shop's info panel: the address, the delivery time, the service text, up to three
 * album thumbnails and a list of colored info tags. Data enters only through setData, which stores
 * the bean in mData and fills the views. The call icon and the files link read mData later, when
 * tapped, so they expect setData to have run first. Calling first requests the phone permission,
 * then asks for confirmation in a dialog before dialing.
 */
package com.melnenix.magicstickermall.module_takeout.widget

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.dialog.TipDialog
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.comm.ScrollableViewProvider
import com.melnenix.magicstickermall.module_takeout.home.activity.TakeOutFoodFilesActivity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.wanglu.photoviewerlibrary.ImageWatcherActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight

class TakeOutShopInfoLayout(context: Context) : FrameLayout(context),ScrollableViewProvider {
    private var mAdatper: ShopInfoTagsAdapter? = null

    /**
     * Read by the click handlers at tap time, so they always use the bean passed most recently to
     * setData.
     */
    var mData:TakeOutShopDetailsEntity.DetailsBean.ShopInfoBean?=null

    init {
        LayoutInflater.from(context).inflate(R.layout.take_out_shop_info_layout, this)
        var view = findViewById<RecyclerView>(R.id.rec_info_tags)
        view.layoutManager = LinearLayoutManager(context)
        // The adapter starts with no rows; rows appear once setUI hands it shop_info_tags.
        mAdatper = ShopInfoTagsAdapter(R.layout.item_take_out_shop_cover_info_tags, null)
        findViewById<RecyclerView>(R.id.rec_info_tags).adapter = mAdatper
        initEvent()

    }
    private fun initEvent() {
        findViewById<ImageView>(R.id.iv_call_phone).setOnClickListener {
            checkPermission()
        }
        findViewById<TextView>(R.id.tv_files).setOnClickListener {
            val intent=Intent(context,TakeOutFoodFilesActivity::class.java)
            // The files screen receives the shop id under the extra key "shop_id".
            intent.putExtra("shop_id",mData!!.shop_id)
            context.startActivity(intent)
        }
    }

    /**
     * 检查打电话权限
     */
    private fun checkPermission() {
        PermissionUtils.permission(Manifest.permission.CALL_PHONE)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    // The dialog callback gets a button code; only 1 places the call, and any
                    // other code just closes the dialog.
                    TipDialog(context,"是否拨打:${mData!!.contact_information}","取消","拨打"){
                        if (it==1){
                            PhoneUtils.call(mData!!.contact_information)
                        }
                    }.show()
                }

                override fun onDenied() {
                    ToastUtils.showShort("权限被拒绝，相关功能将无法使用")
                }
            }).rationale(object : PermissionUtils.OnRationaleListener {
        override fun rationale(activity: UtilsTransActivity, request: PermissionUtils.OnRationaleListener.ShouldRequest) {
            // When a rationale is due, the request is repeated at once, with no extra explanation
            // shown.
            request!!.again(true)
        }
    }
    )
            .request()
    }

    fun setData(data: TakeOutShopDetailsEntity.DetailsBean.ShopInfoBean?) {
        mData = data
        setUI(data)
    }

    private fun setUI(data: TakeOutShopDetailsEntity.DetailsBean.ShopInfoBean?) {
        // The address parts are joined with no separators between them.
        findViewById<TextView>(R.id.tv_shop_address).text="商家地址:  "+data!!.province+data.city+data.area+data.address
        // An empty album hides the whole image row, which also removes the tap target set up
        // below.
        if (data.takeout_shop_albums.isEmpty()){
            findViewById<LinearLayout>(R.id.ll_image).visibility=View.GONE
        }else{
            // Album index 0 always goes to iv_cover1 further down. With exactly two images, the
            // second fills iv_cover2 and iv_cover3 turns INVISIBLE, so it still keeps its space.
            // With one image, neither view is changed here. The loads are posted, so they run
            // after the pending layout pass.
            if (data.takeout_shop_albums.size == 2) {
                findViewById<ImageView>(R.id.iv_cover3).post {
                    findViewById<ImageView>(R.id.iv_cover2).loadImage(data.takeout_shop_albums[1].image_path,0,0,false,3)
                }
                findViewById<ImageView>(R.id.iv_cover3).visibility = View.INVISIBLE
            } else if (data.takeout_shop_albums.size > 2) {
                findViewById<ImageView>(R.id.iv_cover3).post {
                    findViewById<ImageView>(R.id.iv_cover2).loadImage(data.takeout_shop_albums[1].image_path,0,0,false,3)
                    findViewById<ImageView>(R.id.iv_cover3).loadImage(data.takeout_shop_albums[2].image_path,0,0,false,3)
                }
            }
        }


        findViewById<ImageView>(R.id.iv_cover1).post {
            // The square thumbnail is sized from the screen width. A 1080 px screen gives 1080 ×
            // 0.21333334 ≈ 230.4, which toInt truncates to 230 px per side.
            val width = (ScreenUtils.getScreenWidth() * 0.21333334F).toInt()
            findViewById<ImageView>(R.id.iv_cover1).setWidthHeight(width, width)
            if (data.takeout_shop_albums.isNotEmpty()){
                findViewById<ImageView>(R.id.iv_cover1).loadImage(data.takeout_shop_albums[0].image_path,0,0,false,3)
            }
        }
        findViewById<TextView>(R.id.tv_delivery_time).text="配送时间:  "+data!!.takeout_shop_business_time
        findViewById<TextView>(R.id.tv_shop_service).text="商家服务:  "+data!!.shop_service
        mAdatper!!.setNewData(data!!.shop_info_tags)
        // A tap opens the full-screen viewer over every album path, starting at index 0; the empty
        // check skips the launch when there are no images.
        findViewById<LinearLayout>(R.id.ll_image).setOnClickListener {
            val images_cover = ArrayList<String>()
            for (images in data.takeout_shop_albums.indices) {
                images_cover.add(data.takeout_shop_albums[images].image_path)
            }
            if (images_cover.isNotEmpty()) {
                ImageWatcherActivity.startWatcher(context, images_cover, 0)
            }
        }
    }

  class ShopInfoTagsAdapter(resLayoutId: Int, data: List<TakeOutShopDetailsEntity.DetailsBean.ShopInfoBean.ShopInfoTagsBean>?)
    : BaseQuickAdapter<TakeOutShopDetailsEntity.DetailsBean.ShopInfoBean.ShopInfoTagsBean, BaseViewHolder>(resLayoutId, data) {
      override fun convert(helper: BaseViewHolder, item: TakeOutShopDetailsEntity.DetailsBean.ShopInfoBean.ShopInfoTagsBean?) {
          val vt1=helper.getView<TextView>(R.id.vt1)
          vt1.text=item!!.tag_title
          // The cast requires the tag view's background to be a GradientDrawable. Each row
          // recolors it from rgbv, which Color.parseColor must accept (for example "#FF8800"), or
          // parseColor throws IllegalArgumentException.
          val myGrad = vt1.background as GradientDrawable
          myGrad.setColor(Color.parseColor(item.rgbv))

          // The description goes into a second text view in the same row layout.
          helper.setText(R.id.vt111,item.tag_desc)
      }
  }

    /**
     * Hands the inner NestedScrollView to callers that need this panel's scrolling view.
     */
    override fun getScrollableView(): View {
        return findViewById<NestedScrollView>(R.id.nestedScrollView)
    }
}
