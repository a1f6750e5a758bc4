/*
 * Shows a web page with pull-to-refresh, taking its content from the intent extra "content": a
 * string starting with "http" loads as a URL, and anything else renders as an HTML string.
 * initView picks the load type and creates the WebView after a short delay, then initX5WebView
 * sets up clients and settings, adds a JavaScript bridge named "APP" and starts loading. Until
 * that delayed step runs, webview is null, so most handlers use safe calls. When a page asks to
 * pick a file, its callback is stored, storage permission is requested and a picker opens;
 * onActivityResult passes the picked file back. A RefreshWebPage event on EventBus reloads the
 * page; the subscription lasts from initData to onDestroy.
 */
package com.en.libcommon.web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.R
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.showToast
import com.en.libcommon.bean.RefreshWebPage
import com.en.libcommon.util.AndroidBug5497Workaround
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import java.io.File
import kotlinx.android.synthetic.main.activity_webview.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 支持下拉刷新的webview页面
 */
class RefreshWebViewActivity : BaseMvpViewActivity() {

    /**
     * Load-type tags are compared with mLoadType both when routing link clicks and when choosing
     * how initX5WebView loads the content.
     */
    private var LOAD_TYPE_HTML = 0
    private val LOAD_TYPE_URL = 1
    private var mLoadType = LOAD_TYPE_URL
    /**
     * Read lazily from the intent on first use; the same string serves as the HTML body, the URL
     * to load, and the origin whose host decides which links stay in this view.
     */
    private val mLoadContent by lazy { intent.getStringExtra("content") }
    /**
     * When empty, onReceivedTitle fills the header from the page's own title instead.
     */
    private val mTitle by lazy { intent.getStringExtra("title") }
    private var webview: WebView? = null
    /**
     * Only one of the two callbacks is set per file request, depending on which chooser hook the
     * engine calls; onActivityResult answers it.
     */
    private var mFileChooserCallBack5: ValueCallback<Array<Uri?>?>? = null
    private var mFileChooserCallBack4: ValueCallback<Uri>? = null
    /**
     * Request code matched in onActivityResult to recognise the file picker result.
     */
    private val CHOOSE_FILE_REQUEST_CODE = 12

    override fun getActivityLayoutId(): Int = R.layout.activity_webview

    override fun initView() {
        super.initView()
        // Status bar is made white with dark icons, and the title bar is pushed down by the status
        // bar height so it is not covered.
        AndroidBug5497Workaround.assistActivity(this)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(ll_title_bar)
        tv_tab_title.text = mTitle
        mLoadType = if (mLoadContent.startsWith("http")) LOAD_TYPE_URL else LOAD_TYPE_HTML
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //androidQ强制使用系统Webview
            QbSdk.forceSysWebView()
        }
        //延时创建webview
        flWebView.postDelayed({
            // The WebView is built inside the delayed runnable, so every callback that runs
            // earlier sees a null webview.
            webview = WebView(mContext)
            flWebView.addView(
                webview,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams
                        .MATCH_PARENT,
                    ViewGroup.LayoutParams
                        .MATCH_PARENT
                )
            )
            // Must follow the assignment above, because initX5WebView configures the view through
            // safe calls and would do nothing while webview is null.
            initX5WebView()
        }, 10)


    }


    override fun initData() {
        //注册界面刷新事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard keeps a repeated initData from registering twice.
            EventBus.getDefault().register(this)
        }
    }

    override fun initEvent() {
        refresh_layout.setOnRefreshListener {
            // The refresh animation is stopped later in onProgressChanged, once progress reaches
            // 100.
            webview?.reload()
        }
        refresh_layout.setScrollBoundaryDecider(object : ScrollBoundaryDecider {
            override fun canRefresh(content: View?): Boolean {
                // Pull-to-refresh is allowed only at the top of the page: webScrollY 0 allows it,
                // while 350 scrolls the content instead. Before the WebView exists, the value
                // counts as 0.
                return (webview?.webScrollY ?: 0) <= 0
            }

            override fun canLoadMore(content: View?): Boolean {
                return false
            }
        })
        // The on-screen back button walks the page history first and closes the activity only when
        // there is none.
        iv_back.setOnClickListener {
            if (webview?.canGoBack() == true) {
                webview?.goBack()
            } else
                finish()
        }
    }


    private fun initX5WebView() {
        webview?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                return if (url.isNullOrEmpty()) {
                    super.shouldOverrideUrlLoading(webView, url)
                } else if (url.startsWith("http")) {
                    val origin = Uri.parse(mLoadContent)
                    val target = Uri.parse(url)
                    if (mLoadType == LOAD_TYPE_URL && target.host != null && target.host.equals(origin.host, true)) {
                        webView?.loadUrl(url)
                    } else try {
                        startActivity(Intent(Intent.ACTION_VIEW, target))
                    } catch (e: Exception) {
                    }
                    true
                } else if (url.startsWith("tel:")) {
                    callPhone(url)
                    true
                } else
                    super.shouldOverrideUrlLoading(webView, url)
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                // Each finished page has a new DOM, so the image click script is injected again
                // every time.
                addImageClickListener()
            }
        }

        //设置WebChromeClient类
        webview?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView?, newProgress: Int) {

                // At 100 the progress bar hides and the refresh layout ends its refresh; below 100
                // the bar shows the value.
                if (newProgress == 100) {
                    progress.visibility = View.GONE
                    refresh_layout.finishRefreshLoad()
                } else {
                    progress.progress = newProgress
                    progress.visibility = View.VISIBLE
                }

            }

            override fun onReceivedTitle(webView: WebView?, title: String?) {
                super.onReceivedTitle(webView, title)
                // The page title is used only when no title came with the intent; an empty title
                // or one beginning with "http" leaves the header blank.
                if (TextUtils.isEmpty(mTitle)) {
                    when {
                        TextUtils.isEmpty(title) -> tv_tab_title.text = ""
                        title!!.startsWith("http") -> tv_tab_title.text = ""
                        else -> tv_tab_title.text = title
                    }
                }

            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri?>?>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true claims the request; the stored callback is answered from
                // onActivityResult.
                mFileChooserCallBack5 = filePathCallback
                chooseFile()
                return true
            }

            // Older chooser hook; it stores the single-Uri callback instead.
            override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
                mFileChooserCallBack4 = uploadMsg
                chooseFile()
            }
        }

        webview?.setHorizontalScrollBarEnabled(false) //不显示滚动条
        val webSetting: WebSettings? = webview?.settings
        // File access from pages, including from file URLs, is turned off.
        webSetting?.setAllowFileAccess(false)
        webSetting?.setAllowFileAccessFromFileURLs(false)
        webSetting?.setAllowUniversalAccessFromFileURLs(false)
        webSetting?.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        webSetting?.setSupportZoom(true)
        webSetting?.setBuiltInZoomControls(true)
        webSetting?.setTextZoom(100) //百分百原着

        webSetting?.useWideViewPort = true //设置此属性，可任意比例缩放。大视图模式
        webSetting?.setSupportMultipleWindows(false) // 不支持多窗口
        webSetting?.loadWithOverviewMode = true //和setUseWideViewPort(true)一起解决网页自适应问题
        webSetting?.setAppCacheEnabled(true) //是否使用缓存
        webSetting?.setDatabaseEnabled(true) //开启database storage API功能
        // App cache has no size cap and lives in a private app directory, as do the database and
        // geolocation stores set up below.
        webSetting?.setAppCacheMaxSize(Long.MAX_VALUE) // 设置缓冲大小
        var appCacheDir: File = getDir("appcache", MODE_PRIVATE)

        webSetting?.setAppCachePath(appCacheDir.path)

        webSetting?.setDomStorageEnabled(true) //开启 DOM storage API 功能
        webSetting?.setJavaScriptEnabled(true) //启用JavaScript
        webSetting?.setGeolocationEnabled(true) // 开启定位


        webSetting?.setAllowFileAccess(false) //不允许访问文件
        // The variable is reused so that the database path points at a separate private
        // "databases" directory.
        appCacheDir = getDir("databases", MODE_PRIVATE)

        webSetting?.setDatabasePath(appCacheDir.path)
        val geoLocationPath: String = getDir("geolocation", MODE_PRIVATE).path
        webSetting?.setGeolocationDatabasePath(geoLocationPath)


        webSetting?.pluginState = WebSettings.PluginState.ON_DEMAND

        // Exposed to page scripts as window.APP; the injected image script calls its openImage.
        webview?.addJavascriptInterface(WebJsInterface(this, flWebView), "APP")


        if (mLoadType == LOAD_TYPE_HTML) {
            webview?.loadDataWithBaseURL(null, mLoadContent, "text/html", "utf-8", null)
        } else {
            // An empty URL string falls back to a fixed default page.
            if (TextUtils.isEmpty(mLoadContent))
                webview?.loadUrl("https://www.baidu.com")
            else
                webview?.loadUrl(mLoadContent)
        }
    }

    /**
     * Asks for the PHONE permission group; on grant it opens the dial screen with the tel: URI
     * instead of placing the call. The rationale step always asks again.
     */
    private fun callPhone(phone: String) {
        PermissionUtils.permission("PHONE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    val intent = Intent(Intent.ACTION_DIAL) //打开拨号界面
                    intent.data = Uri.parse(phone)
                    startActivity(intent)
                }

                override fun onDenied() {
                    showToast(this@RefreshWebViewActivity, "电话权限被拒绝,拨打失败", Toast.LENGTH_SHORT)
                }

            })
            .rationale { _, shouldRequest -> shouldRequest.again(true) }
            .request()
    }

    //打开文件选择器
    private fun chooseFile() {
        // After STORAGE permission is granted, opens a picker for any openable file of any MIME
        // type.
        PermissionUtils.permission("STORAGE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onDenied() {
                    ToastUtils.showShort("权限被拒绝")
                }

                override fun onGranted() {
                    //开启文件管理器
                    val i = Intent(Intent.ACTION_GET_CONTENT)
                    i.addCategory(Intent.CATEGORY_OPENABLE)
                    i.type = "*/*"
                    startActivityForResult(i, CHOOSE_FILE_REQUEST_CODE)
                }

            }).rationale { _, shouldRequest ->
                shouldRequest!!.again(true)
            }.request()
    }

    /**
     * The script collects every img src into an array and gives each image an onclick that passes
     * the clicked src plus the whole array to APP.openImage. Only images present at that moment
     * get a handler.
     */
    private fun addImageClickListener() {
        //这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，在点击的时候调用本地接口传递url过去
        webview!!.loadUrl(
            "javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\");  var array=new Array();  for(var j=0;j<objs.length;j++){ array[j]=objs[j].src; }" +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "    objs[i].onclick=function()   " +
                    "   {" +
                    "          window.APP.openImage(this.src,array);  " +
                    "    }  " +
                    "}" +
                    "})()"
        )
    }

    /**
     * On success with data, the picked Uri goes to the newer callback as a one-element array, or
     * as is to the older one. Any other result hands null to the stored callback, and that branch
     * does not check the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == CHOOSE_FILE_REQUEST_CODE) {
                val result = data.data
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mFileChooserCallBack5!!.onReceiveValue(arrayOf(result!!))
                } else {
                    mFileChooserCallBack4!!.onReceiveValue(result)
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mFileChooserCallBack5?.onReceiveValue(null)
            } else {
                mFileChooserCallBack4?.onReceiveValue(null)
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key goes back in page history while there is one, and falls back to
        // default handling otherwise.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview?.canGoBack() == true) {
            webview?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 接收Eventbus更新信息事件
     *
     * @param refreshWebPage
     */
    @Subscribe
    fun refreshPage(refreshWebPage: RefreshWebPage) {
        // Reloads when any RefreshWebPage event is posted, no matter what it contains.
        webview!!.reload()
    }


    override fun onResume() {
        super.onResume()
        // Passes the activity's resume and pause on to the WebView.
        webview?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webview?.onPause()
    }

    override fun onDestroy() {

        // Drops the pending file callbacks, destroys the WebView and empties its container, and
        // unregisters from EventBus before the base class tears down.
        mFileChooserCallBack5 = null
        mFileChooserCallBack4 = null
        webview?.run {
            removeAllViews()
            destroy()
        }
        flWebView.removeAllViews()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    companion object {

        /**
         * The content may be an HTML string or a URL; the "http" prefix test in initView decides
         * which.
         */
        fun start(context: Context, title: String, html: String) {
            context.startActivity(
                Intent(
                    context, RefreshWebViewActivity::class.java
                ).putExtra("title", title)
                    .putExtra("content", html)
            )
        }

        /**
         * With no title extra, the header takes the page's own title.
         */
        fun start(context: Context, url: String) {
            context.startActivity(
                Intent(
                    context, RefreshWebViewActivity::class.java
                ).putExtra("content", url)
            )
        }
    }

}
