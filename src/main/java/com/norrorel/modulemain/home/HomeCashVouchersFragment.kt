/*
 * Shows a cash-voucher web page in an X5 WebView inside a pull-to-refresh layout, loading the web
 * host's coupon route with the stored token as a query parameter. The view client keeps links on
 * the host's origin inside the WebView, opens other http links in an external activity, and turns
 * tel: links into a dial request after a permission check. Progress callbacks drive the progress
 * bar and close the refresh, and title callbacks fill the tab title. The back icon steps through
 * the WebView history, and an EventBus event hides or restores that icon.
 */
package com.norrorel.modulemain.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.en.libcommon.CommonConstant
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.bean.IsHideBackViewEvent
import com.en.libcommon.mvvm.BaseViewBindingFragment
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.web.WebJsInterface
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.norrorel.modulemain.R
import com.norrorel.modulemain.databinding.FragmentCashVouchersBinding
import org.greenrobot.eventbus.Subscribe

/**
 * 现金券
 */
class HomeCashVouchersFragment : BaseViewBindingFragment<FragmentCashVouchersBinding>(R.layout.fragment_cash_vouchers) {


  override fun initView() {
    super.initView()
    initX5WebView()
  }

  override fun viewListener() {
    mBinding!!.ivBack.singleClick {
      onGoBackWebView()
    }
    mBinding!!.smartRefresh.setOnRefreshListener {
      mBinding!!.webView.reload()
    }
    // Pull-to-refresh is allowed only when the page is scrolled to its top, and load-more is
    // always off.
    mBinding!!.smartRefresh.setScrollBoundaryDecider(object : ScrollBoundaryDecider {
      override fun canRefresh(content: View?): Boolean {
        return mBinding!!.webView.webScrollY <= 0
      }

      override fun canLoadMore(content: View?): Boolean {
        return false
      }

    })
  }

  override fun onVisible() {
    super.onVisible()
    // Reloads the current page each time the fragment becomes visible, so the voucher data is
    // fetched again.
    mBinding!!.webView.reload()
  }

  private fun initX5WebView() {
    mBinding!!.webView.webViewClient = object : WebViewClient() {

      override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null or empty URL is left to the default handling.
        if (url.isNullOrEmpty()) return super.shouldOverrideUrlLoading(view, url)
        LogUtils.e("==============", url)
        when {
          url.startsWith("http") -> {
            if (isWebHostUrl(url)) {
              view?.loadUrl(url)
            } else {
              openInBrowser(url)
            }
            return true
          }
          url.startsWith("tel:") -> {
            callPhone(url)
            return true
          }
          else -> {
            // Any other scheme, such as a custom one, goes to the default client behaviour.
            return super.shouldOverrideUrlLoading(view, url)
          }
        }
      }

      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
      }
    }
    mBinding!!.webView.webChromeClient = object : WebChromeClient() {

      override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // At 100 the bar is hidden and the refresh layout is passed to finishRefreshLoad. Below
        // 100 the bar shows the current value.
        if (newProgress == 100) {
          mBinding!!.progress.visibility = View.GONE
          mBinding!!.smartRefresh.finishRefreshLoad()
        } else {
          mBinding!!.progress.progress = newProgress
          mBinding!!.progress.visibility = View.VISIBLE
        }
      }

      override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)

        if (TextUtils.isEmpty(title)) {
          mBinding!!.tvTabTitle.text = ""
        } else {
          // A title that starts with http is shown as empty, so a URL never appears as the tab
          // title.
          if (title!!.startsWith("http")) {
            mBinding!!.tvTabTitle.text = ""
          } else {
            mBinding!!.tvTabTitle.text = title
          }
        }
      }
    }

    mBinding!!.webView.isHorizontalScrollBarEnabled = false
    val settings = mBinding!!.webView.settings
    settings.apply {
      allowFileAccess = true // 设置可以访问文件
      layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS // 支持内容重新布局
      setSupportZoom(true) // 支持缩放
      setBuiltInZoomControls(true) // 设置内置的缩放控件
      textZoom = 100 // 设置文本的缩放倍数，默认为 100
      useWideViewPort = true // 将图片调整到适合WebView的大小
      setSupportMultipleWindows(false) // 不支持多窗口
      loadWithOverviewMode = true // 缩放至屏幕的大小

      setAppCacheEnabled(true) //开启应用程序缓存
      databaseEnabled = true // 开启数据库
      setAppCacheMaxSize(Long.MAX_VALUE) //设置应用程序缓存最大值
      setAppCachePath(requireActivity().getDir("appcache", Context.MODE_PRIVATE).path)  //设置应用程序缓存路径

      domStorageEnabled = true // 设置是否开启 DOM storage 接口
      javaScriptEnabled = true // 支持js
      setGeolocationEnabled(true) // 启用地理定位
      allowFileAccess = true // 允许访问文件
      databasePath = requireActivity().getDir("databases", Context.MODE_PRIVATE).path // 设置数据库路径
      setGeolocationDatabasePath(requireActivity().getDir("geolocation", Context.MODE_PRIVATE).path) // 设置定位的数据库路径

      this.setPluginState(WebSettings.PluginState.ON_DEMAND)

    }

    // Page scripts reach WebJsInterface through the global name APP.
    mBinding!!.webView.addJavascriptInterface(WebJsInterface(mContext, mBinding!!.flWebViewRoot), "APP")
    // The token goes after the hash route, so it reaches the page's front-end router rather than
    // the server path.
    mBinding!!.webView.loadUrl("${CommonConstant.webHostUrl()}/#/coupon?token=${SpConstant.getToken()}")
    LogUtils.e("token", "${CommonConstant.webHostUrl()}/#/coupon")
  }

  private fun isWebHostUrl(url: String): Boolean {
    val base = Uri.parse(CommonConstant.webHostUrl())
    val target = Uri.parse(url)
    return base.scheme.equals(target.scheme, true) &&
      base.host.equals(target.host, true) &&
      base.port == target.port
  }

  private fun openInBrowser(url: String) {
    try {
      // If no activity can open the URL, the exception is only logged and the click does nothing.
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
      LogUtils.e(e)
    }
  }

  /**
   * 权限判断:对应AndroidManifest.xml的运行时权限
   */
  private fun callPhone(phone: String) {
    // Requests the PHONE permission group. When it is granted, a dial intent carrying the original
    // tel: URI is started. The rationale always asks again.
    PermissionUtils.permission("PHONE")
      .callback(object : PermissionUtils.SimpleCallback {
        override fun onGranted() {
          val intent = Intent(Intent.ACTION_DIAL)
          intent.data = Uri.parse(phone)
          startActivity(intent)
        }

        override fun onDenied() {
          showToast("电话权限被拒绝,拨打失败")
        }
      })
      .rationale { _, shouldRequest -> shouldRequest.again(true) }
      .request()

  }

  @Subscribe
  fun isHideBackView(isHideBackViewEvent: IsHideBackViewEvent) {
    // Resource 0 clears the icon image, but the view keeps its click listener.
    if (isHideBackViewEvent.isHide) {
      mBinding!!.ivBack.setImageResource(0)
    } else {
      mBinding!!.ivBack.setImageResource(R.mipmap.ic_back_new_grey)
    }
  }

  private fun onGoBackWebView() {
    // At the start of the history the tap does nothing.
    if (mBinding!!.webView.canGoBack()) {
      mBinding!!.webView.goBack()
    }
  }

  /**
   * Sets a white status bar and lets autoDarkModeEnable switch the bar icons to dark on it.
   */
  override fun initImmersionBar() {
    ImmersionBar.with(this)
      .fitsSystemWindows(true)
      .keyboardEnable(false)
      .statusBarColor(R.color.color_ffffff)
      .autoDarkModeEnable(true)
      .init()
  }

  override fun immersionBarEnabled(): Boolean = true

  override fun isRegisterEventBus() = true//需要用EventBus就改true
  override fun viewBind(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentCashVouchersBinding {

    // Passing false leaves attaching the inflated view to the container up to the fragment.
    return FragmentCashVouchersBinding.inflate(inflater, container, false)
  }
}
