/*
 * Submits a refund request for an order and fetches a value for a given order and goods through
 * the model, sending the result to the view. commit builds the request map from the form fields.
 * With no images it posts the map at once. Otherwise it uploads the view's images one at a time:
 * each goes through UploadImageUtil, then model.upload, and the returned urls are joined with
 * commas into "img" before the final post. imagePaths and imageUrlsSb carry state across that
 * chain, and the loading dialog stays open from the first upload until the commit finishes.
 */
package com.en.moduleorder.mall.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.ConfigEntity
import com.en.libcommon.util.UploadImageUtil
import com.en.moduleorder.mall.mvp.contract.MallOrderRefundContract
import com.en.moduleorder.mall.mvp.model.MallOrderRefundModel

class MallOrderRefundPresenter : MallOrderRefundContract.Presenter() {

    /**
     * Snapshot of the view's image list taken in commit; its size decides which upload is the last
     * one.
     */
    private lateinit var imagePaths: ArrayList<String>
    /**
     * Collects uploaded urls; a new builder is created only when a commit has images, so earlier
     * urls never leak into it.
     */
    private lateinit var imageUrlsSb: StringBuilder

    override fun count(orderId: String, goodsIds: String) {
        model.count(orderId, goodsIds)
            .subscribe(object : RxHttpObserver<Double>() {
                override fun onCompleted(msg: String?, entity: Double?) {
                    view?.countSuccess(entity!!)
                }

                override fun onError(error: String?, code: String?) {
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

    override fun commit(
        orderId: String, type: String, goodsIds: String, refundPrice: String,
        isReceive: String, reason: String, desc: String
    ) {
        // The view must be attached here, since the !! throws when view is null.
        imagePaths = view?.getImgs()!!
        val map = hashMapOf<String, Any>()
        map["order_id"] = orderId
        map["order_goods_id"] = goodsIds
        map["refund_price"] = refundPrice
        map["type"] = type
        map["is_receive"] = isReceive
        map["reason"] = reason
        map["desc"] = desc
        //图片是以,号连接的
        map["img"] = ""

        if (imagePaths.size > 0) {
            imageUrlsSb = StringBuilder()
            uploadImage(0, map)
        } else {
            commitToServer(map)
        }
    }

    fun commitToServer(map:HashMap<String, Any>) {
        model.commit(map)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.showToast(msg)
                    view?.onSuccess()
                }

                override fun onError(error: String?, code: String?) {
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

    /**
     * Recursive step of the upload chain; pos indexes the image list. Example with two images: pos
     * 0 appends "u0" and ",", pos 1 appends "u1", and 1 == size - 1, so img becomes "u0,u1" and
     * the commit starts.
     */
    fun uploadImage(pos: Int, map:HashMap<String, Any>) {
        UploadImageUtil.getInstance().uploadImage(view?.getImgs()!![pos])
            .subscribe({ path ->
                model.upload(path)
                    .subscribe(object : RxHttpObserver<ConfigEntity>() {
                        override fun onCompleted(msg: String?, entity: ConfigEntity?) {
                            // The url goes in before the comma is decided, so the joined string
                            // has no trailing comma.
                            imageUrlsSb.append(entity!!.url)
                            if (pos == imagePaths.size - 1) {
                                //最后一张了
                                val imgString = imageUrlsSb.toString()
                                map["img"] = imgString
                                commitToServer(map)
                            } else {
                                imageUrlsSb.append(",")
                                uploadImage(pos + 1, map)
                            }
                        }

                        // A failed upload ends the chain with no commit; the dialog is closed here
                        // because onLoadingFinish below does nothing.
                        override fun onError(error: String?, code: String?) {
                            view?.showToast(error)
                            view?.dismissLoadingDialog()
                        }

                        override fun onLoadingStart() {
                            attachObserver(this)
                            view?.showLoadingDialog()
                        }

                        // Left empty so the dialog stays up between one upload, the next, and the
                        // final commit.
                        override fun onLoadingFinish() {
                        }
                    })
            }, { e ->
                view?.showToast(e.message)
                // This error comes from the local upload step, before the model is called; the
                // chain stops here as well.
                view?.dismissLoadingDialog()
            })
    }

    override fun createModel(): MallOrderRefundModel {
        return MallOrderRefundModel()
    }
}
