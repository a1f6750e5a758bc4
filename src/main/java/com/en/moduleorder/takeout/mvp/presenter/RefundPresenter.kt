/*
 * Drives the refund request screen: it loads the takeout order detail for the view's order id and
 * submits a refund with a reason, a free-text description and optional images. commit checks that
 * a reason is chosen. It then either posts at once with an empty image field or starts a chain of
 * uploads one after another: each image goes through UploadImageUtil, the result is passed to the
 * model's upload call, and the returned URL is appended to imageUrlsSb. Only after the last image
 * does the chain call commitToServer. imagePaths and imageUrlsSb are lateinit state set by commit,
 * so uploadImage relies on commit having run first.
 */
package com.en.moduleorder.takeout.mvp.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.ConfigEntity
import com.en.libcommon.util.UploadImageUtil
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.en.moduleorder.takeout.mvp.contract.ReFundContract
import com.en.moduleorder.takeout.mvp.model.RefundModel
import io.reactivex.functions.Consumer

class RefundPresenter : ReFundContract.Presenter() {
    /**
     * Snapshot of the view's image list taken in commit; its size decides which upload counts as
     * the last one.
     */
    private lateinit var imagePaths:ArrayList<String>
    /**
     * Collects uploaded image URLs separated by commas; it is recreated on each commit, so a new
     * attempt starts empty.
     */
    private lateinit var imageUrlsSb: StringBuilder
    override fun getOrderDetail() {
        // Needs an attached view with a non-null id, because the id is force-unwrapped before the
        // request is made.
        getModel().getOrderDetail(getView()?.getID()!!)
            .subscribe(object : RxHttpObserver<TakeoutOrderDetailsEntity>() {
                override fun onCompleted(msg: String?, entity: TakeoutOrderDetailsEntity?) {
                    getView()?.getDetailSuccess(entity!!)
                }

                override fun onError(error: String?, code: String?) {
                    getView()?.showToast(error)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                    getView()?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    getView()?.dismissLoadingDialog()
                }
            })
    }

    override fun commit() {
        // TextUtils.isEmpty treats null as empty, so a missing view or an unset reason both stop
        // here with a toast, before any upload starts.
        if(TextUtils.isEmpty(getView()?.getReason())){
            ToastUtils.showShort("请选择退款原因")
            return
        }
        imagePaths = getView()?.getImageList()!!
        // With no images the request is sent at once with img set to an empty string; otherwise
        // the upload chain builds img and submits when it ends.
        if (imagePaths.size > 0) {
            imageUrlsSb = StringBuilder()
            uploadImage(0)
        } else {
            val map = HashMap<String, Any>()
            map["order_id"] = getView()?.getID().toString()
            map["reason"] = getView()?.getReason().toString()
            map["desc"] = getView()?.getInputReason().toString()
            map["img"] = ""
            commitToServer(map)
        }

    }

    // Uploads the images one after another, collecting their URLs comma-separated, then submits the refund
    fun uploadImage(pos: Int) {
        // Each call handles the image at pos and, on success, calls itself with pos + 1, so
        // uploads run strictly one at a time in list order.
        UploadImageUtil.getInstance()
            .uploadImage(getView()?.getImageList()!![pos])
            .subscribe(
                object : Consumer<String> {
                    override fun accept(s: String) {
                        // The string returned by UploadImageUtil goes through the model's upload,
                        // and the url in the returned ConfigEntity is what ends up in img.
                        getModel().upload(s)
                            .subscribe(
                                object : RxHttpObserver<ConfigEntity>() {
                                    override fun onCompleted(msg: String?, entity: ConfigEntity?) {
                                        imageUrlsSb.append(entity!!.url)
                                        // Example with three images: pos 0 and pos 1 each append
                                        // their URL plus a comma and recurse; pos 2 appends its
                                        // URL with no comma and submits "url0,url1,url2".
                                        if (pos == imagePaths.size - 1) {
                                            val map = HashMap<String, Any>()
                                            map["order_id"] = getView()?.getID().toString()
                                            map["reason"] = getView()?.getReason().toString()
                                            map["desc"] = getView()?.getInputReason().toString()
                                            val strImgs = imageUrlsSb.toString()
                                            map["img"] = strImgs
                                            commitToServer(map)
                                        } else {
                                            imageUrlsSb.append(",")
                                            uploadImage(pos + 1)
                                        }
                                    }

                                    // An error ends the chain: no later images are uploaded and
                                    // nothing is submitted, so the dialog has to be dismissed
                                    // here.
                                    override fun onError(error: String?, code: String?) {
                                        getView()?.showToast(error)
                                        getView()?.dismissLoadingDialog()
                                    }

                                    override fun onLoadingStart() {
                                        attachObserver(this)
                                        getView()?.showLoadingDialog()
                                    }

                                    // Left empty so the loading dialog stays shown across the
                                    // chained uploads; it is closed by commitToServer's
                                    // onLoadingFinish or by an upload error.
                                    override fun onLoadingFinish() {

                                    }
                                }
                            )
                    }
                }
            )
    }

    fun commitToServer(map: HashMap<String, Any>) {
        // On success the server message is shown as a toast and the view's onSuccess is called; on
        // failure only the error toast appears.
        getModel().commit(map)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, entity: Any?) {
                    getView()?.showToast(msg)
                    getView()?.onSuccess()
                }

                override fun onError(error: String?, code: String?) {
                    getView()?.showToast(error)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                    getView()?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    getView()?.dismissLoadingDialog()
                }
            })
    }

    override fun createModel(): RefundModel {
        return RefundModel()
    }
}
