/*
 * Handles home screen actions. A scanned code is routed locally, either to a web view or decoded
 * into a payment entity. Banner and Hxb state loads subscribe to HomeModel and push their results
 * or errors to the optional view.
 */
package com.norrorel.modulemain.home.mvp.presenter

import android.util.Base64

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.home.entity.HomeHeadEntity
import com.norrorel.modulemain.home.entity.NewQrCodePayEntity
import com.norrorel.modulemain.home.mvp.contract.HomeContract
import com.norrorel.modulemain.home.mvp.model.HomeModel
import com.norrorel.modulemain.mine.entity.HxbStateEntity

class HomePresenter : HomeContract.Presenter() {
    override fun createModel() = HomeModel()
    override fun newQrCode(sn: String) {
        // Any sn that contains "http" anywhere, not only at the start, opens as a web page; every
        // other sn goes to the Base64 branch.
        if (sn.indexOf("http") != -1) {
            view?.startWebView(sn)
        } else try {
            // Non-URL codes carry Base64-encoded JSON
            view?.newQrCode(GsonUtils.fromJson(String(Base64.decode(sn, 0)), NewQrCodePayEntity::class.java))
        } catch (e: Exception) {
            // Decoding failures and JSON parse failures both land here and only show a toast; the
            // view gets no callback.
            ToastUtils.showShort("码不对")
        }
    }

    override fun getBanner() {
        model.getBanner()
            .subscribe(object : RxHttpObserver<HomeHeadEntity>() {
                override fun onCompleted(msg: String?, entity: HomeHeadEntity?) {
                    // entity!! throws if a successful response carries no body.
                    view?.getBannerSuccess(entity!!)
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                    // Besides the toast, refreshFailure tells the view the refresh failed. The
                    // banner load shows no dialog, so onLoadingFinish has nothing to undo.
                    view?.refreshFailure()
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }
            })
    }

    override fun getHxbState() {
        model.getHxbState()
            .subscribe(object : RxHttpObserver<HxbStateEntity>() {
                override fun onCompleted(msg: String?, entity: HxbStateEntity?) {
                    view?.getHxbState(entity!!)
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                    // Unlike the banner load, this load shows a dialog, which onLoadingFinish
                    // dismisses.
                    view?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }
            })
    }
}
