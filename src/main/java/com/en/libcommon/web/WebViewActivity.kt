/*
 * Shows either a web address or a raw HTML string, passed in the "content" extra, inside a WebView
 * that is built a moment after the screen starts and placed in flWebView. initView works out the
 * load type from the content, then posts a task that creates the WebView and calls initX5WebView.
 * That method installs the clients, the settings and the "APP" JavaScript bridge, then loads the
 * content. Link taps either stay in the view, open in another app or start a dial, and
 * file-chooser callbacks are held until onActivityResult answers them. Back handling, EventBus
 * reloads and lifecycle calls all reach the same nullable webview field.
 */
package com.en.libcommon.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.R
import com.en.libcommon.showToast
import com.en.libcommon.bean.RefreshWebPage
import com.en.libcommon.util.AndroidBug5497Workaround
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WebViewActivity : BaseMvpViewActivity() {

    /**
     * mLoadType is set to one of these two values once, in initView; HTML is loaded through
     * loadDataWithBaseURL and URL through loadUrl.
     */
    private var LOAD_TYPE_HTML = 0
    private val LOAD_TYPE_URL = 1
    /**
     * Lazy, so it is read from the intent on first use; both start overloads store either an
     * address or markup under "content".
     */
    private val mLoadContent by lazy {
        intent.getStringExtra("content")
    }

    /**
     * Only the HTML overload of start sets "title"; with the URL overload this is null, so
     * onReceivedTitle fills the bar from the page itself.
     */
    private val mTitle by lazy {
        intent.getStringExtra("title")
    }

    /**
     * Stays null until the posted task in initView runs, so the back handlers check for null
     * before using it.
     */
    private var webview: WebView? = null
    /**
     * This is only the default; initView always replaces it before the WebView loads anything.
     */
    private var mLoadType = LOAD_TYPE_URL

    companion object {

        /**
         * The html argument is treated as markup unless it begins with "http", in which case
         * initView loads it as an address anyway.
         */
        fun start(context: Context, title: String, html: String) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java).putExtra(
                    "title",
                    title
                ).putExtra(
                    "content",
                    html
                )
            )
        }

        /**
         * No title extra is added here, so the title bar shows the loaded page's own title.
         */
        fun start(context: Context, url: String) {
            context.startActivity(
                Intent(
                    context,
                    WebViewActivity::class.java
                ).putExtra("content", url)
            )
        }
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_webview_no_refresh
    }

    override fun initView() {
        super.initView()

        AndroidBug5497Workaround.assistActivity(this)
        // Sets a white status bar with dark icons and pushes the title bar down by the status bar
        // height so it does not sit underneath it.
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.ll_title_bar))

        findViewById<TextView>(R.id.tv_tab_title).text = mTitle
        mLoadType = if (mLoadContent.startsWith("http")) {
            LOAD_TYPE_URL
        } else {
            LOAD_TYPE_HTML
        }

        // On Android 10 and above the X5 SDK is told to use the system WebView; this happens
        // before the WebView is created in the posted task below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            QbSdk.forceSysWebView();
        }

        // The WebView is created 10 ms later on the container's message queue rather than inline.
        // It is built with mContext, sized to fill flWebView, and only then configured and loaded.
        findViewById<FrameLayout>(R.id.flWebView).postDelayed({
            webview = WebView(mContext)
            findViewById<FrameLayout>(R.id.flWebView).addView(
                webview,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            initX5WebView()
        }, 10)
    }


    override fun initData() {
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun initEvent() {
        // The back arrow walks the page history first and finishes the screen only on the first
        // page, or when no WebView exists yet.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            if (null != webview && webview!!.canGoBack()) {
                webview!!.goBack()
            } else {
                finish()
            }
        }
    }

    private fun initX5WebView() {
        webview!!.webViewClient = object : WebViewClient() {
            // Non-empty http(s) links are loaded in this view when the host matches the original
            // address and are handed to another app otherwise. "tel:" links start a dial, and
            // everything else uses the default handling. For example, a link whose host differs
            // from the original only in letter case still stays here.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                //链接地址
                if (url.isNullOrEmpty()) {
                    return super.shouldOverrideUrlLoading(view, url)
                }
                if (url.startsWith("http")) {
                    if (isSameHost(url)) {
                        view?.loadUrl(url)
                    } else {
                        openExternal(url)
                    }
                    // Returning true stops the WebView from loading the link itself; for same-host
                    // links, view.loadUrl above does that load explicitly.
                    return true
                } else if (url.startsWith("tel:")) {
                    callPhone(url)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            // The image script is injected again after every finished page, because each new
            // document brings fresh img elements with no handlers.
            override fun onPageFinished(p0: WebView?, p1: String?) {
                super.onPageFinished(p0, p1)
                addImageClickListener()
            }


        }
        webview!!.webChromeClient = object : WebChromeClient() {
            // At 100 the bar is hidden; any lower value shows the bar with that progress.
            override fun onProgressChanged(p0: WebView?, p1: Int) {
                if (p1 == 100) {
                    findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                } else {
                    findViewById<ProgressBar>(R.id.progress).progress = p1
                    findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
                }
            }

            override fun onReceivedTitle(p0: WebView?, p1: String?) {
                super.onReceivedTitle(p0, p1)
                // The page title is used only when no title extra was given; empty titles and
                // titles beginning with "http" leave the bar blank.
                if (TextUtils.isEmpty(mTitle)) {
                    val textView = findViewById<TextView>(R.id.tv_tab_title)
                    if (TextUtils.isEmpty(p1)) {
                        textView.text = ""
                    } else {
                        if (p1!!.startsWith("http")) {
                            textView.text = ""
                        } else {
                            textView.text = p1
                        }
                    }
                }

            }

            override fun onShowFileChooser(
                p0: WebView?,
                p1: ValueCallback<Array<Uri>>?,
                p2: FileChooserParams?
            ): Boolean {
                // Returning true means the app owns this chooser, so the stored callback must
                // later receive a value, which onActivityResult provides.
                mFileChooserCallBack5 = p1
                chooseFile()
                return true
            }


            override fun openFileChooser(p0: ValueCallback<Uri>?, p1: String?, p2: String?) {
                // This is the older single-Uri form of the chooser callback; it is stored
                // separately but goes through the same chooseFile flow.
                mFileChooserCallBack4 = p0
                chooseFile()
            }
        }


        webview!!.setHorizontalScrollBarEnabled(false)
        webview!!.settings.apply {
            allowFileAccess = true
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
            //设置页面支持缩放
            setSupportZoom(true)
            //设置页面支持手动缩放
            setBuiltInZoomControls(true)

            // Fixing textZoom at 100 keeps page text at the page's own size whatever font scale
            // the system uses.
            textZoom = 100

            //webview基础设置
            //是否使用 wide viewport(广阔视野),一般启用,点击缩放图片调整到适合webview的大小
            useWideViewPort = true  // 缩放至屏幕的大小
            // 关闭多窗体支持
            setSupportMultipleWindows(false)
            //wide viewport(广阔视野)与overview mode一起使用
            //是否使用 overview mode(概览模式),加载页面自适应屏幕
            loadWithOverviewMode = true
            //缓存设置
            setAppCacheEnabled(true) // 是否启用Applicaton Cache api
            databaseEnabled = true // 设置数据库缓存
            // 设置Application缓存 api  的最大值
            setAppCacheMaxSize(Long.MAX_VALUE)
            //缓存文件位置
            setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).path)
            //是否启用web的DOM Storage API,
            domStorageEnabled = true  //设置可以使用localStorage
            // JavaScript must be on both for the APP bridge and for the image script injected by
            // addImageClickListener.
            javaScriptEnabled = true //是否使用 javascript
            setGeolocationEnabled(true);
            allowFileAccess = true

            // 设置数据库缓存路径
            setDatabasePath(getDir("databases", Context.MODE_PRIVATE).path)

            // 设置地理位置数据库路径
            setGeolocationDatabasePath(
                getDir(
                    "geolocation",
                    Context.MODE_PRIVATE
                )
                    .path
            )
            pluginState = WebSettings.PluginState.ON_DEMAND
        }

        // The interface is exposed as window.APP, and the image script calls window.APP.openImage,
        // so both names must stay the same.
        webview!!.addJavascriptInterface(
            WebJsInterface(this, findViewById(R.id.flWebView)),
            "APP"
        )
        // In HTML mode the base URL is null, and isSameHost returns false, so every http link
        // tapped there opens in another app.
        if (mLoadType == LOAD_TYPE_HTML) {
            webview!!.loadDataWithBaseURL(null, mLoadContent, "text/html", "utf-8", null)
        } else {
            // Empty content falls back to a fixed default address.
            if (TextUtils.isEmpty(mLoadContent)) {
                webview!!.loadUrl("https://www.baidu.com")
            } else {
                webview!!.loadUrl(mLoadContent)
            }
        }
    }

    /**
     * Hosts are compared ignoring case. The result is false in HTML mode and false when the tapped
     * link has no host.
     */
    private fun isSameHost(url: String): Boolean {
        if (mLoadType != LOAD_TYPE_URL) return false
        val target = Uri.parse(url)
        val origin = Uri.parse(mLoadContent)
        return target.host != null && target.host.equals(origin.host, true)
    }

    private fun openExternal(url: String) {
        // Any failure, such as no app being able to handle the intent, is swallowed, so the tap
        // simply does nothing.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
        }
    }

    private fun callPhone(url: String) {
        // Asks for the phone permission group first. ACTION_DIAL then opens the dialer with the
        // "tel:" URL passed unchanged as its data. The rationale callback asks again straight
        // away, and a denial only shows a toast.
        PermissionUtils.permission(PermissionConstants.PHONE).callback(object :
            PermissionUtils.SimpleCallback {
            override fun onGranted() {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }

            override fun onDenied() {
                showToast(this@WebViewActivity, "电话权限被拒绝,拨打失败", 0)
            }
        }).rationale { _, shouldRequest ->
            shouldRequest.again(true)
        }.request()
    }

    /**
     * Matched in onActivityResult to pick out results from chooseFile.
     */
    private val CHOOSE_FILE_REQUEST_CODE = 12
    /**
     * Holds the pending chooser callback from onShowFileChooser; the older single-Uri callback
     * below is kept apart, and both are cleared in onDestroy.
     */
    private var mFileChooserCallBack5: ValueCallback<Array<Uri>>? = null
    private var mFileChooserCallBack4: ValueCallback<Uri>? = null


    private fun chooseFile() {
        // After the storage permission is granted, a picker is opened for any MIME type and its
        // result returns through onActivityResult with CHOOSE_FILE_REQUEST_CODE.
        PermissionUtils.permission(PermissionConstants.STORAGE).callback(object :
            PermissionUtils.SimpleCallback {
            override fun onDenied() {
                ToastUtils.showShort("权限被拒绝")
            }

            override fun onGranted() {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                startActivityForResult(intent, CHOOSE_FILE_REQUEST_CODE)
            }

        }).rationale { _, shouldRequest ->
            shouldRequest.again(true)
        }.request()
    }

    /**
     * The script collects the src of every img into an array, then makes each image pass its own
     * src and that full array to window.APP.openImage when tapped.
     */
    private fun addImageClickListener() {
        //这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        //点击的时候调用的是WebJsInterface里面的openImage方法
        webview!!.loadUrl(
            ("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    " var array=new Array(); " +
                    " for(var j=0;j<objs.length;j++){ array[j]=objs[j].src; }" +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "    objs[i].onclick=function()  " +
                    "    { " +
                    "         window.APP.openImage(this.src,array);  " +
                    "    }  " +
                    "}" +
                    "})()")
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful pick with data delivers its Uri, wrapped in a one-element array for the
        // callback used on API 21 and above. A cancel or missing data delivers null instead, so
        // the page learns the chooser has closed.
        if (resultCode == Activity.RESULT_OK && data != null) {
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
        // The hardware back key behaves like the back arrow: it goes back in history and consumes
        // the key while history exists, and otherwise falls through to the default, which finishes
        // the screen.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != webview && webview!!.canGoBack()) {
                webview!!.goBack()
                return true
            } else {
                return super.onKeyDown(keyCode, event)
            }
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Any posted RefreshWebPage event reloads whatever page is currently shown.
     */
    @Subscribe
    fun refreshPage(refreshWebPage: RefreshWebPage) {
        webview!!.reload()
    }
    override fun onResume() {
        super.onResume()
        // The pause and resume calls are passed on only once the posted task has created the
        // WebView.
        if (webview!=null) webview!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (webview!=null) webview!!.onPause()
    }
    override fun onDestroy() {
        // Teardown destroys the WebView, drops the pending chooser callbacks, empties the
        // container and unregisters from EventBus, all before the superclass call.
        if (null != webview) {
            webview!!.removeAllViews()
            webview!!.destroy()
        }
        mFileChooserCallBack5 = null
        mFileChooserCallBack4 = null
        findViewById<FrameLayout>(R.id.flWebView).removeAllViews()
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
