/*
 * Shows a flash-sale screen: a five-column strip of sale sessions, a countdown, and a paged,
 * pull-to-refresh goods list, all fed by NSecKillPresenter through the NSecKillContract.View
 * callbacks. Start-up asks the presenter for the sessions only. setKillTitleData then selects the
 * first session, stores its scene_id and requests page 1 of its goods, which come back through
 * setData (a new list) or addData (the next page). Tapping a session repeats that selection and
 * reload. The menu popup leads to the rules page or to sharing, which is gated by login and
 * storage permission, saves a bundled image to the media store and passes its path to the chosen
 * share target.
 */
package com.norrorel.modulenewmall.home.activity

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.web.RefreshWebViewActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.adapter.NSecKillGoodsAdapter
import com.norrorel.modulenewmall.home.adapter.NSecKillTitleAdapter
import com.norrorel.modulenewmall.home.entity.NPopEntity
import com.norrorel.modulenewmall.home.entity.NSecKillEntity
import com.norrorel.modulenewmall.home.entity.NSecKillTitleEntity
import com.norrorel.modulenewmall.home.mvp.contract.NSecKillContract
import com.norrorel.modulenewmall.home.mvp.presenter.NSecKillPresenter
import com.norrorel.modulenewmall.widget.NGroupPopupWindow
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight
import java.text.SimpleDateFormat
import cn.sharesdk.wechat.moments.WechatMoments
import cn.sharesdk.tencent.qq.QQ

/**
 * 秒杀
 */
class NSecKillActivity : BaseMvpLoadActivity<LinearLayout,
        List<NSecKillEntity>,
        NSecKillContract.Model,
        NSecKillContract.View,
        NSecKillPresenter>(),
    NSecKillContract.View {


    /**
     * Opens this screen with a plain Intent; no extras are needed because the screen picks its
     * session itself once the session list arrives.
     */
    companion object {
        fun starter(context: Context) {
            context.startActivity(Intent(context, NSecKillActivity::class.java))
        }
    }

    private lateinit var mGoodsAdapter: NSecKillGoodsAdapter
    private lateinit var mTitleAdapter: NSecKillTitleAdapter

    /**
     * Current goods page, 1-based; loadKillGoods resets or advances it and onDataFailure steps it
     * back, so it names the last page successfully asked for.
     */
    private var page = 1
    /**
     * Session whose goods are listed; stays "-1" until setKillTitleData or a session tap replaces
     * it with a real scene_id, and it is sent with every goods request.
     */
    private var mScene_id = "-1" //场次ID
    override fun createPresenter(): NSecKillPresenter {
        return NSecKillPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_n_seckill
    }

    override fun initView() {
        super.initView()

        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        BarUtils.setStatusBarLightMode(window, true)
        // Gives the placeholder view the status bar's height across the full screen width,
        // reserving that space at the top of the layout.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(
            ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight()
        )

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<RecyclerView>(R.id.rec_kill_title).run {
            // Five columns, matching the at most five sessions that setKillTitleData hands to this
            // adapter.
            layoutManager = GridLayoutManager(mContext, 5)
            mTitleAdapter = NSecKillTitleAdapter(R.layout.item_n_sec_kill_title, null)
            adapter = mTitleAdapter
        }
        findViewById<RecyclerView>(R.id.rec_kill_goods).run {
            layoutManager = LinearLayoutManager(mContext)
            mGoodsAdapter = NSecKillGoodsAdapter(null)
            adapter = mGoodsAdapter
            // Reaching the list end asks for the next page; refresh=false makes loadKillGoods
            // increment page.
            mGoodsAdapter.setOnLoadMoreListener { loadKillGoods(false) }
        }

    }

    override fun initData() {
        super.initData()
        // Only the session list is requested here; goods follow once setKillTitleData has chosen a
        // session.
        loadData(true)
    }

    override fun initEvent() {
        // Pull-to-refresh reloads page 1 of the current session's goods; the spinner is stopped in
        // setData.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            loadKillGoods(true)
        }

        findViewById<ImageView>(R.id.iv_menu).setOnClickListener {
            showPopWindow()
        }

        // Makes the tapped session the only checked one, switches mScene_id to it and rebuilds the
        // countdown and goods list for it.
        mTitleAdapter.setOnItemClickListener { _, view, position ->
            mTitleAdapter.data.run {
                forEach {
                    it.isCheck = false
                }
                get(position).isCheck = true
                mScene_id = get(position).scene_id
                mTitleAdapter.setNewData(this)
                // Session times arrive in seconds; appending "000" turns them into milliseconds,
                // e.g. "12" becomes 12000, before formatting as HH:mm for the goods adapter.
                mGoodsAdapter.setNoBeginStartTime(
                    TimeUtils.millis2String(
                        "${get(position).scene_start_time}000".toLong(),
                        SimpleDateFormat("HH:mm")
                    )
                )
                // Jumps the goods list back to its first item so the new session's page 1 is seen
                // from the top.
                findViewById<RecyclerView>(R.id.rec_kill_goods).run {
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0,0)
                }
                // Status "1" counts down to the session's end, any other status to its start; the
                // length is that moment minus now in milliseconds, e.g. an end of 12000 ms with
                // now at 2000 runs 10000 ms.
                if (get(position).scene_status == "1") {
                    findViewById<TextView>(R.id.tv_down_title).text = "距结束"
                    findViewById<CountdownView>(R.id.cdv_time).start(
                        "${get(position).scene_end_time}000".toLong()
                                - System.currentTimeMillis()
                    )
                } else {
                    findViewById<TextView>(R.id.tv_down_title).text = "距开始"
                    findViewById<CountdownView>(R.id.cdv_time).start(
                        "${get(position).scene_start_time}000".toLong()
                                - System.currentTimeMillis()
                    )
                }
                // refresh=true resets page to 1 for the newly selected session.
                loadKillGoods(true)
            }
        }

        mGoodsAdapter.setOnItemClickListener { _, _, position ->
            NGoodsDetailsActivity.starter(mContext, mGoodsAdapter.data[position].goods_id)
        }
    }


    /**
     * Built once on first use and reused; the callback's value selects sharing (0) or the rules
     * page (1), and other values do nothing.
     */
    private val mTaskHomePopupWindow: NGroupPopupWindow by lazy {
        NGroupPopupWindow(mContext) {
            when (it) {
                0 -> {
                    //分享
                    if (!SPUtils.getInstance().getBoolean("is_login")) {
                        // Not logged in: routes to the login screen with a returnUrl and returns,
                        // so sharing does not start for a signed-out user.
                        ARouter.getInstance()
                            .build("/login/loginActivity")
                            .withString("returnUrl", "/mall/SecKillActivity")
                            .navigation()
                        return@NGroupPopupWindow
                    }
                    // Sharing continues through the storage permission request, then the share
                    // dialog.
                    checkPermission()

                }
                1 -> {
                    //说明
                    AgreementUtils.getInstance().getAgreement(
                        "1",
                        "seckill_illustration"
                    ) {
                        // The page fetched for the seckill_illustration key is opened in a web
                        // view.
                        RefreshWebViewActivity.start(mContext, "秒杀说明", it)
                    }
                }
            }
        }.apply {
            // Undoes the dimming that showPopWindow applies, however the popup closes.
            setOnDismissListener {
                window.attributes = window.attributes.apply { alpha = 1f }
            }
        }
    }


    /**
     * Rebuilds the two menu rows on each open, shows the popup anchored to the menu icon and dims
     * the window to half opacity until the dismiss listener restores it.
     */
    private fun showPopWindow() {
        ArrayList<NPopEntity>().apply {
            add(NPopEntity("0", R.drawable.icon_fenxiang, "分享"))
            add(NPopEntity("1", R.drawable.icon_shuoming, "秒杀说明"))
            mTaskHomePopupWindow.setData(this)
            mTaskHomePopupWindow.show(findViewById<ImageView>(R.id.iv_menu))
        }
        window.attributes = window.attributes.apply { alpha = 0.5f }


    }


    /**
     * Asks for both storage permissions before saveBitmapFile writes to shared storage; the share
     * dialog appears only on grant, and a denial shows a toast.
     */
    internal fun checkPermission() {
        PermissionUtils.permission(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                shareDailog()
            }

            override fun onDenied() {
                showToast("权限被拒绝，保存失败")
            }

        }).rationale(object : PermissionUtils.OnRationaleListener {
            override fun rationale(
                activity: UtilsTransActivity,
                shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
            ) {
                // Whenever a rationale would be shown, the request is repeated without showing an
                // explanation first.
                shouldRequest!!.again(true)
            }

        }).request()
    }


    /**
     * Saves the bitmap as a JPEG into the media store, then shares the resulting file path to the
     * target chosen by type: 0 moments, 1 mini program, 2 QQ. Any exception during saving or share
     * setup is shown in an alert with its message.
     */
    private fun saveBitmapFile(bitmap: Bitmap, fileName: String, type: Int) {
        try {
            //设置保存参数到ContentValues中
            val contentValues = ContentValues()
            //设置文件名
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.Images.Media.TITLE, fileName)
            //兼容Android Q和以下版本
            //android Q中不再使用DATA字段，而用RELATIVE_PATH代替
            //RELATIVE_PATH是相对路径不是绝对路径
            //DCIM是系统文件夹，关于系统文件夹可以到系统自带的文件管理器中查看，不可以写没存在的名字
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    "DCIM/signImage"
                )
            }

            //设置文件类型
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            //执行insert操作，向系统文件夹中添加文件
            //EXTERNAL_CONTENT_URI代表外部存储器，该值不变
            val uri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (uri != null) {
                //若生成了uri，则表示该文件添加成功
                ///使用流将内容写入该uri中即可
                val outputStream = contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    // Quality 90 of 100, matching the image/jpeg MIME type set above.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    outputStream.flush()
                    outputStream.close()
                }
                // The share calls take a file path, so the new content Uri is turned back into a
                // File.
                val file = UriUtils.uri2File(uri)
                val absolutePath = file.absolutePath

                ShareUtils.getInstance().run {
                    when (type) {
                        0 -> {
                            // The link returned by getZoneShareUrl(22) becomes the shared URL,
                            // passed together with the saved image's path.
                            getZoneShareUrl(
                                22
                            ) {
                                ShareUtils.getInstance().shareUrlPath(
                                    WechatMoments.NAME,
                                    4,
                                    "星集秒杀,  精选好货轮番秒!",
                                    "星集最具魔性的限时促销栏目, 百款尖货更新秒, 品牌特卖上新抢。用最优惠价格买到最实惠的好货, 来秒杀就让你省钱!",
                                    it,
                                    absolutePath
                                )
                            }
                        }

                        1 -> {
                            // The mini-program path embeds SpConstant.UserInfo.inviteCode as its
                            // code query value, and the saved image path is passed as imageUrl.
                            ShareWeChatAppletsEntity(
                                title = "星集秒杀,  精选好货轮番秒!",
                                wxPath = "pages/home/seckill/index?code=${SpConstant.UserInfo.inviteCode}",
                                text = "星集最具魔性的限时促销栏目, 百款尖货更新秒, 品牌特卖上新抢。用最优惠价格买到最实惠的好货, 来秒杀就让你省钱!",
                                wxId = "gh_xxxxxxxxxxxx",
                                imageUrl = absolutePath
                            ).run {
                                ShareUtil.shareWeChatApplets(this)
                            }
                        }

                        2 -> {
                            getZoneShareUrl(
                                22
                            ) {
                                shareUrlPath(
                                    QQ.NAME,
                                    0,
                                    "星集秒杀,  精选好货轮番秒!",
                                    "星集最具魔性的限时促销栏目, 百款尖货更新秒, 品牌特卖上新抢。用最优惠价格买到最实惠的好货, 来秒杀就让你省钱!",
                                    it,
                                    absolutePath
                                )
                            }
                        }
                    }
                    // Only errors reach the user, as a toast; cancel and completion do nothing.
                    setOnShareStatusListener(object : ShareUtils.OnShareStatusListener {
                        override fun onCancel() {

                        }

                        override fun onComplete() {

                        }

                        override fun onError() {
                            showToast("分享失败")
                        }

                    })
                }
            }
        } catch (e: Exception) {
            AlertDialog.Builder(mContext)
                .setTitle("图片保存失败")
                .setMessage(e.message)
                .setPositiveButton("确定", null)
                .show()
        }
    }

    /**
     * Uses the bundled R.mipmap.yonghu image for every target; dialog positions 2 and 3 both go to
     * type 2 (QQ), and any other position does nothing.
     */
    private fun shareDailog() {
        val bitmap = ImageUtils.getBitmap(R.mipmap.yonghu)
        val dailog = DefShareDialog(mContext) { position ->
            when (position) {
                0 -> {
                    saveBitmapFile(
                        bitmap = bitmap,
                        fileName = "分享Logo.jpg",
                        0
                    )
                }
                1 -> {
                    saveBitmapFile(
                        bitmap = bitmap,
                        fileName = "分享Logo.jpg",
                        1
                    )
                }
                2, 3 -> {
                    saveBitmapFile(
                        bitmap = bitmap,
                        fileName = "分享Logo.jpg",
                        2
                    )
                }
            }
        }
        dailog.show()


    }


    /**
     * Requests the session list; the goods load follows from setKillTitleData.
     */
    override fun loadData(refresh: Boolean) {
        presenter.loadKillTitle()
    }

    private fun loadKillGoods(refresh: Boolean) {
        // A refresh sets page to 1, while a load-more from page 2 asks for page 3.
        if (refresh) page = 1 else page++
        presenter.loadKillGoods(refresh, mScene_id, "$page")
    }

    override fun setKillTitleData(data: MutableList<NSecKillTitleEntity>?) {
        showContent()
        // A null or empty list leaves the countdown and goods untouched after showing content.
        data?.run {
            if (isEmpty()) {
                return
            }
            get(0).isCheck = true
            mGoodsAdapter.setNoBeginStartTime(
                TimeUtils.millis2String(
                    "${get(0).scene_start_time}000".toLong(),
                    SimpleDateFormat("HH:mm")
                )
            )
            // Only the first five sessions are shown, filling the five-column grid; the first one
            // is already marked checked.
            if (this.size <= 5) {
                mTitleAdapter.setNewData(this)
            } else {
                mTitleAdapter.setNewData(this.subList(0, 5))
            }
            // mScene_id must be set before the goods request below, since that request reads it.
            mScene_id = get(0).scene_id
            loadKillGoods(true)
            // Same countdown rule as a session tap: status "1" counts to the end, otherwise to the
            // start.
            if (get(0).scene_status == "1") {
                findViewById<TextView>(R.id.tv_down_title).text = "距结束"
                findViewById<CountdownView>(R.id.cdv_time).start(
                    "${get(0).scene_end_time}000".toLong()
                            - System.currentTimeMillis()
                )
            } else {
                findViewById<TextView>(R.id.tv_down_title).text = "距开始"
                findViewById<CountdownView>(R.id.cdv_time).start(
                    "${get(0).scene_start_time}000".toLong()
                            - System.currentTimeMillis()
                )
            }
        }
    }

    override fun setData(data: List<NSecKillEntity>?) {
        showContent()
        // A refreshed page replaces the whole list and stops the pull-to-refresh spinner.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
        mGoodsAdapter.setNewData(data)
    }

    override fun addData(data: MutableList<NSecKillEntity>?) {
        // A null or empty page means there are no more goods, so load-more is ended; otherwise the
        // page is appended and load-more stays armed.
        if (null == data || data.isEmpty()) {
            mGoodsAdapter.loadMoreEnd()
        } else {
            mGoodsAdapter.loadMoreComplete()
            mGoodsAdapter.addData(data)
        }
    }

    override fun onDataFailure() {
        // Rolls page back so the next load-more retries the failed page, e.g. a failed page 3
        // leaves page at 2 and the retry asks for 3 again; page never drops below 1.
        if (page > 1) page--
        mGoodsAdapter.loadMoreFail()
    }


}
