/*
 * Presenter for an order refund screen. count asks the model for an amount for the chosen goods
 * and hands it to the view. commit builds the refund request from the form fields and either posts
 * it at once or first uploads every picked image, which then posts it. imagePaths and imageUrlsSb
 * are shared state set in commit, so uploadImage relies on commit having run first. Every request
 * observer registers itself through attachObserver when loading starts.
 */
package com.en.moduleorder.market.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.ConfigEntity
import com.en.libcommon.util.UploadImageUtil
import com.en.moduleorder.market.mvp.contract.MarketOrderRefundContract
import com.en.moduleorder.market.mvp.model.MarketOrderRefundModel
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.HashMap

class MarketOrderRefundPresenter : MarketOrderRefundContract.Presenter() {

    /**
     * Snapshot of the view's image list taken in commit; its size tells the upload chain which
     * index is the last.
     */
    private lateinit var imagePaths: ArrayList<String>
    /**
     * Collects the uploaded urls; it is recreated on each commit with images, so urls from an
     * earlier attempt are not carried over.
     */
    private lateinit var imageUrlsSb: StringBuilder

    override fun count(orderId: String, goodsIds: String) {
        model.count(orderId, goodsIds)
                .subscribe(object : RxHttpObserver<Double>() {
                    override fun onCompleted(msg: String, entity: Double?) {
                        view?.countSuccess(entity!!)
                    }

                    override fun onError(error: String, code: String) {
                        view?.showToast(error)
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                        view?.showLoadingDialog()
                    }

                    override fun onLoadingFinish() {
                        view?.dismissLoadingDialog()
                    }


                })
    }

    override fun commit(orderId: String,
                        type: String,
                        goodsIds: String,
                        refundPrice: String,
                        isReceive: String,
                        reason: String,
                        desc: String) {

        // Requires an attached view, because the !! throws when view is null.
        imagePaths = view?.getImgs()!!

        var hashMap: HashMap<String, Any> = HashMap()
        hashMap["order_id"] = orderId
        hashMap["order_goods_id"] = goodsIds
        hashMap["refund_price"] = refundPrice
        hashMap["type"] = type
        hashMap["is_receive"] = isReceive
        hashMap["reason"] = reason
        hashMap["desc"] = desc
        // The "img" key is always sent; it stays empty unless every image upload succeeds.
        hashMap["img"] = ""

        if (imagePaths.size > 0) {
            imageUrlsSb = StringBuilder()
            uploadImage(0, hashMap)
        } else {
            commitToServer(hashMap)
        }


    }

    /**
     * On success it shows the server message, then tells the view the refund went through.
     */
    fun commitToServer(hashMap: HashMap<String, Any>) {
        model.commit(hashMap)
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String, entity: Any?) {
                        view?.showToast(msg)
                        view?.onSuccess()
                    }

                    override fun onError(error: String, code: String) {
                        view?.showToast(error)
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                        view?.showLoadingDialog()
                    }

                    override fun onLoadingFinish() {
                        view?.dismissLoadingDialog()
                    }


                })
    }


    // Uploads the images one after another, collecting their urls comma-separated, then commits
    fun uploadImage(pos: Int, hashMap: HashMap<String, Any>) {
        UploadImageUtil.getInstance()
                .uploadImage(view?.getImgs()!![pos])
                .subscribe(Consumer {
                    model.upload(it)
                            .subscribe(object : RxHttpObserver<ConfigEntity>() {

                                // Each step converts the local file with UploadImageUtil, then
                                // sends the result through model.upload to get a url.
                                override fun onCompleted(msg: String, entity: ConfigEntity?) {

                                    imageUrlsSb.append(entity!!.url)
                                    // Trace with three images: pos 0 appends "u0,", pos 1 appends
                                    // "u1,", and pos 2 appends "u2". Since 2 equals size - 1, img
                                    // becomes "u0,u1,u2" and the request is committed.
                                    if (pos == imagePaths.size - 1) {
                                        hashMap["img"] = imageUrlsSb.toString()
                                        commitToServer(hashMap)
                                    } else {
                                        imageUrlsSb.append(",")
                                        uploadImage(pos + 1, hashMap)
                                    }
                                }

                                // A failed upload ends the chain and nothing is committed. The
                                // dialog is closed here because onLoadingFinish below does
                                // nothing.
                                override fun onError(error: String, code: String) {
                                    view?.showToast(error)
                                    view?.dismissLoadingDialog()
                                }

                                override fun onLoadingStart() {
                                    attachObserver(this)
                                    view?.showLoadingDialog()
                                }

                                // Left empty so the loading dialog stays up between consecutive
                                // uploads, until commitToServer or an error closes it.
                                override fun onLoadingFinish() {

                                }
                            })
                }, Consumer {
                    // Handles a failure in the local image step; a null message gives an empty
                    // toast.
                    view?.showToast(it.message ?: "")
                    view?.dismissLoadingDialog()
                })
    }

    /**
     * Supplies the model used by count, commit and the image uploads.
     */
    override fun createModel(): MarketOrderRefundModel {
        return MarketOrderRefundModel()
    }
}
