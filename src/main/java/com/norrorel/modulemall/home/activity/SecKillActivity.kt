/*
 * Drives a flash-sale screen with a row of session tabs, a countdown for the selected session, a
 * paged list of its goods, and a menu that either shares a saved image or opens an explanation
 * page. initData calls loadData, which asks the presenter for sessions. The presenter answers
 * through setKillTitleData, which selects the first session, stores its id in mScene_id and calls
 * loadKillGoods. Goods pages come back through setData or addData, and a failure comes back
 * through onDataFailure. The fields page and mScene_id are shared by every goods request, so both
 * must be set before loadKillGoods runs.
 */
package com.norrorel.modulemall.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.moments.WechatMoments

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.web.RefreshWebViewActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.adapter.SecKillGoodsAdapter
import com.norrorel.modulemall.home.adapter.SecKillTitleAdapter
import com.norrorel.modulemall.home.entity.SecKillEntity
import com.norrorel.modulemall.home.entity.SecKillTitleEntity
import com.norrorel.modulemall.home.mvp.contact.SecKillContract
import com.norrorel.modulemall.home.mvp.presenter.SecKillPresenter
import com.norrorel.modulemall.widget.MallGroupPopupWindow
import com.norrorel.modulemall.widget.MallPopEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight

import kotlinx.android.synthetic.main.activity_sec_kill.*

import java.io.File
import java.text.SimpleDateFormat

/**
 * 秒杀
 */
@Route(path = "/mall/SecKillActivity")
class SecKillActivity : BaseMvpLoadActivity<LinearLayout, List<SecKillEntity>, SecKillContract.Model, SecKillContract.View, SecKillPresenter>(),SecKillContract.View {

    override fun createPresenter(): SecKillPresenter { return SecKillPresenter()}

    /**
     * One-based page number sent with each goods request: refresh resets it to 1, load-more
     * increments it, and onDataFailure steps it back so a retry asks for the same page.
     */
    private var page: Int = 1
    /**
     * Stays "-1" until session data arrives or a tab is clicked; every goods request carries this
     * value.
     */
    private var mScene_id : String = "-1" //活动场次id
    private lateinit var mTitleAdapter: SecKillTitleAdapter
    private lateinit var mGoodsAdapter: SecKillGoodsAdapter

    /**
     * Built on first use in showPopWindow; the callback gets the list position, so position 0 is
     * the first entry (share) and 1 the second (explanation).
     */
    private val mTaskHomePopupWindow: MallGroupPopupWindow by lazy {
        MallGroupPopupWindow(mContext) { position ->
            when (position) {
                0 -> {
                    // A user who is not logged in is sent to login with a return route back to
                    // this screen, so sharing only starts once logged in.
                    if (!SPUtils.getInstance().getBoolean("is_login")) {
                        ARouter.getInstance().build("/login/loginActivity")
                            .withString("returnUrl", "/mall/SecKillActivity")
                            .navigation()
                    } else {
                        checkPermission()
                    }
                }
                1 -> {
                    // The explanation text is fetched asynchronously and shown in a web page only
                    // when the callback fires.
                    AgreementUtils.getInstance().getAgreement("1", "seckill_illustration") { agreement ->
                        RefreshWebViewActivity.start(mContext, "秒杀说明", agreement)
                    }
                }
            }
        }.apply {
            // 弹窗关闭后恢复窗口亮度
            setOnDismissListener(object : PopupWindow.OnDismissListener{
                // Undoes the 0.5 alpha dimming applied in showPopWindow, however the popup was
                // closed.
                override fun onDismiss() {
                    val attributes: WindowManager.LayoutParams = this@SecKillActivity.window.attributes
                    attributes.alpha = 1f
                    this@SecKillActivity.window.attributes = attributes
                }
            })
        }
    }

    override fun getActivityLayoutId(): Int { return R.layout.activity_sec_kill}

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        BarUtils.setStatusBarLightMode(window, true)
        // A placeholder view is sized to the screen width and status bar height, so content starts
        // below the status bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(),BarUtils.getStatusBarHeight())
        iv_back.setOnClickListener { finish() }

        // Five columns match the cap of five sessions applied in setKillTitleData.
        rec_kill_title.layoutManager = GridLayoutManager(mContext,5)
        mTitleAdapter = SecKillTitleAdapter(R.layout.item_sec_kill_title,null)
        rec_kill_title.adapter = mTitleAdapter
        rec_kill_goods.layoutManager = LinearLayoutManager(mContext)
        mGoodsAdapter = SecKillGoodsAdapter(null)
        rec_kill_goods.adapter = mGoodsAdapter
        // Load-more calls loadKillGoods(false), which increments page before requesting.
        mGoodsAdapter.setOnLoadMoreListener { loadKillGoods(false) }

    }

    override fun initData() {
        super.initData()
        // The refresh flag is ignored by loadData, which always requests sessions first; goods
        // follow only after setKillTitleData.
        loadData(true)

    }

    override fun initEvent() {
        smartRefreshLayout.setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh reloads page 1 of the current session's goods but not the
                // session tabs.
                loadKillGoods(true)
            }
        })

        iv_menu.setOnClickListener { showPopWindow() }

        mTitleAdapter.setOnItemClickListener { _, _, position ->
            val data : List<SecKillTitleEntity> = mTitleAdapter.data as List<SecKillTitleEntity>
            // Clears every check first so that only the clicked tab ends up checked.
            for (it in data){
                it.isCheck = false
            }
            data[position].isCheck = true
            mScene_id = data[position].scene_id
            mTitleAdapter.setNewData(data)

            // Times arrive as second counts in strings, and appending "000" turns them into
            // milliseconds, e.g. "1600000000" becomes 1600000000000; a non-numeric string throws
            // NumberFormatException here.
            mGoodsAdapter.setNoBeginStartTime(TimeUtils.millis2String((data[position].scene_start_time + "000").toLong(), SimpleDateFormat("HH:mm")))
            //滚动到0
            (rec_kill_goods.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)

            // Status "1" counts down to the session end and any other status counts down to its
            // start; the duration is the target in milliseconds minus the current time, so a
            // target already passed gives a negative value.
            if (data[position].scene_status == "1"){
                tv_down_title.text = "距结束"
                cdv_time.start((data[position].scene_end_time + "000").toLong() - System.currentTimeMillis())
            }else{
                tv_down_title.text = "距开始"
                cdv_time.start((data[position].scene_start_time + "000").toLong() - System.currentTimeMillis())
            }

            loadKillGoods(true)
        }

        mGoodsAdapter.setOnItemClickListener { _, _, position ->
            MallGoodsDetailsActivity.start(mContext,(mGoodsAdapter.data[position] as SecKillEntity).goods_id)
        }
    }


    /**
     * 显示顶部泡泡对话框
     */
    private fun showPopWindow() {
        // The order of entries, not their ids, sets the positions handled in the popup callback.
        val data = ArrayList<MallPopEntity>()
        data.add(MallPopEntity("0",R.drawable.icon_fenxiang,"分享"))
        data.add(MallPopEntity("1",R.drawable.icon_shuoming,"秒杀说明"))
        mTaskHomePopupWindow.setData(data)
        mTaskHomePopupWindow.show(iv_menu)

        // Dims the window while the popup is open; the dismiss listener restores it.
        val attributes: WindowManager.LayoutParams = window.attributes
        attributes.alpha = 0.5f
        window.attributes = attributes
    }

    /**
     * 检测权限
     */
    fun checkPermission() {
        // Storage access is needed because the share image is first written to shared media. After
        // a rationale the request is simply repeated, and a refusal only shows a toast.
        PermissionUtils.permission("STORAGE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    shareDailog()
                }

                override fun onDenied() {
                    showToast("权限被拒绝，保存失败")
                }
            })
            .rationale { _, shouldRequest -> shouldRequest.again(true) }
            .request()
    }

    /**
     * 分享Dailog
     */
    private fun shareDailog(){
        // One bundled resource image is used for every share target, always under the same display
        // name.
        val bitMap: Bitmap = ImageUtils.getBitmap(R.mipmap.yonghu)
        DefShareDialog(mContext) { type ->
            when (type) {
                0 -> {
                    saveBitmapFile(bitMap, "分享Logo.jpg", 0)
                }
                1 -> {
                    saveBitmapFile(bitMap, "分享Logo.jpg", 1)
                }
                2 -> {
                    saveBitmapFile(bitMap, "分享Logo.jpg", 2)
                }
                // Choices 2 and 3 both lead to save type 2, the QQ share branch.
                3 -> {
                    saveBitmapFile(bitMap, "分享Logo.jpg", 2)
                }
            }
        }.show()
    }

    /**使用uri将文件插入媒体库*/
    private fun saveBitmapFile(bitmap: Bitmap, fileName: String, type: Int) {
        try {
            val values = ContentValues()
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.ImageColumns.TITLE, fileName)
            // RELATIVE_PATH is only supported from API 29 onward, so older versions skip it.
            if (Build.VERSION.SDK_INT >= 29){
                values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH,"DCIM/signImage")
            }
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE,"image/jpeg")
            // If insert returns null, nothing is written or shared and no message is shown.
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values)
            if (uri != null){
                val outputStream = contentResolver.openOutputStream(uri)
                if (outputStream != null){
                    // Written as JPEG at quality 90; if the stream cannot be opened, the image is
                    // skipped but the share below still runs.
                    bitmap.compress(Bitmap.CompressFormat.JPEG,90,outputStream)
                    outputStream.flush()
                    outputStream.close()
                }
                // The content URI is turned into a file path because the share calls take an image
                // path.
                val file: File = UriUtils.uri2File(uri)
                val sharePath: String = file.absolutePath
                ShareUtils.getInstance().apply {
                    // Type 0 shares a fetched link to WeChat Moments, type 1 shares a mini-program
                    // page that carries the user's invite code, and type 2 shares a fetched link
                    // to QQ.
                    when (type) {
                        0 -> {
                            getZoneShareUrl(5) { url ->
                                ShareUtils.getInstance().shareUrlPath(WechatMoments.NAME, 4,"乐购秒杀,  精选好货轮番秒!"
                                    ,"乐购最具魔性的限时促销栏目, 百款尖货更新秒, 品牌特卖上新抢。用最优惠价格买到最实惠的好货, 来秒杀就让你省钱!", url, sharePath)
                            }
                        }
                        1 -> {
                            val wechatAppletsEntity = ShareWeChatAppletsEntity("乐购秒杀,  精选好货轮番秒!","/pages/home/seckill/index?code=${SpConstant.UserInfo.inviteCode}",
                                "乐购最具魔性的限时促销栏目, 百款尖货更新秒, 品牌特卖上新抢。用最优惠价格买到最实惠的好货, 来秒杀就让你省钱!","YOUR_MINI_PROGRAM_ID",sharePath)
                            ShareUtil.shareWeChatApplets(wechatAppletsEntity)
                        }
                        2 -> {
                            getZoneShareUrl(5) { url ->
                                shareUrlPath(QQ.NAME, title = "乐购秒杀,  精选好货轮番秒!"
                                    , text = "乐购最具魔性的限时促销栏目, 百款尖货更新秒, 品牌特卖上新抢。用最优惠价格买到最实惠的好货, 来秒杀就让你省钱!", url = url, imagePath = sharePath)
                            }
                        }
                    }
                }.setOnShareStatusListener(object : ShareUtils.OnShareStatusListener{
                    // Only a failed share gives feedback; completion and cancel are ignored.
                    override fun onComplete() { }
                    override fun onError() {
                        showToast("分享失败")
                    }
                    override fun onCancel() { }
                })
            }
        } catch (e: Exception) {
            // Any exception during save or share setup is reported in a dialog with its message.
            AlertDialog.Builder(mContext).setTitle("图片保存失败").setMessage(e.message).setPositiveButton("确定", null).show()
        }
    }

    /**
     * 数据加载
     */
    override fun loadData(refresh: Boolean) {
        presenter.loadKillTitle()
    }

    private fun loadKillGoods(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            page++
        }
        // The page is sent as a string along with the refresh flag and session id.
        presenter.loadKillGoods(refresh,mScene_id,page.toString())
    }

    /**
     * 数据展示
     */
    override fun setData(data: List<SecKillEntity>) {
        // A first page replaces the whole list and ends the pull-to-refresh spinner.
        showContent()
        smartRefreshLayout.finishRefresh()
        mGoodsAdapter.setNewData(data)
    }

    /**
     * 设置秒杀标题数据
     */
    override fun setKillTitleData(data: List<SecKillTitleEntity>?) {
        showContent()
        // With no sessions the method returns early, so mScene_id stays "-1" and no goods are
        // requested.
        if (data == null || data.isEmpty()) return
        data[0].isCheck = true
        mGoodsAdapter.setNoBeginStartTime(TimeUtils.millis2String((data[0].scene_start_time + "000").toLong(), SimpleDateFormat("HH:mm")))

        // At most the first five sessions are shown, e.g. seven sessions become tabs 0 to 4.
        if (data.size <= 5){
            mTitleAdapter.setNewData(data)
        }else{
            mTitleAdapter.setNewData(data.subList(0, 5))
        }

        // The first session becomes current before its goods are requested, so the request uses
        // its id.
        mScene_id = data[0].scene_id
        loadKillGoods(true)

        if (data[0].scene_status == "1"){
            tv_down_title.text = "距结束"
            cdv_time.start((data[0].scene_end_time + "000").toLong() - System.currentTimeMillis())
        }else{
            tv_down_title.text = "距开始"
            cdv_time.start((data[0].scene_start_time + "000").toLong() - System.currentTimeMillis())
        }
    }

    /**
     * 数据加载下一页
     */
    override fun addData(data: List<SecKillEntity>?) {
        // An empty or null page marks the list as having no more pages; otherwise the page is
        // appended.
        if (data == null || data.isEmpty()) {
            mGoodsAdapter.loadMoreEnd()
        } else {
            mGoodsAdapter.loadMoreComplete()
            mGoodsAdapter.addData(data)
        }
    }

    /**
     * 数据加载失败回调
     */
    override fun onDataFailure() {
        // Page 1 is never stepped back, so a failed refresh retries page 1 and a failed page 3
        // retries page 3.
        if (page > 1) page--
        mGoodsAdapter.loadMoreFail()
    }
}
