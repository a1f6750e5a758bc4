/*
 * Collects an order evaluation from the view and submits it. When images are attached, it uploads
 * them one at a time and joins their URLs before submitting. commit() must run first, because it
 * sets imagePaths and imageUrlsSb, which uploadImage reads. Each request registers its observer
 * through attachObserver when loading starts and reports back through the view's toast, loading
 * dialog and onSuccess.
 */
package com.en.moduleorder.takeout.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.ConfigEntity
import com.en.libcommon.util.UploadImageUtil
import com.en.moduleorder.takeout.mvp.contract.AddEvaluateContract
import com.en.moduleorder.takeout.mvp.model.AddEvaluateModel
import io.reactivex.functions.Consumer

class AddEvaluatePresenter : AddEvaluateContract.Presenter() {
    override fun commit() {
        // The !! throws if the view is detached, because getView() then yields null.
        imagePaths = getView()?.imgs()!!
        if (imagePaths.size > 0) {
            // A new builder on every commit keeps URLs gathered by an earlier, failed attempt out
            // of this submission.
            imageUrlsSb = StringBuilder()
            uploadImage(0)
        } else {
            val map = HashMap<String, Any>()
            map["order_id"] = getView()?.orderId().toString()
            map["evaluate_rider"] = getView()?.riderComment().toString()
            map["composite_evaluate_score"] = getView()?.starComposite().toString()
            map["flavor_evaluate_score"] = getView()?.starFlavor().toString()
            map["pack_evaluate_score"] = getView()?.starPack().toString()
            map["anonymous"] = getView()?.isAnonymous().toString()
            map["comment_content"] = getView()?.content().toString()
            map["comment_content"] = getView()?.content().toString()
            map["comment_goods_like"] = getView()?.goodsComment().toString()
            // With no images, comment_image is sent as an empty string rather than being left out.
            map["comment_image"] = ""

            commitToServer(map)
        }
    }

    fun commitToServer(map: HashMap<String, Any>) {
        model.commit(map).subscribe(object : RxHttpObserver<Any>() {
            override fun onError(error: String?, code: String?) {
                getView()?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                getView()?.showLoadingDialog()
            }

            // The loading dialog is dismissed here for the final submit, which also closes the
            // dialog left open during the image uploads.
            override fun onLoadingFinish() {
                getView()?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                getView()?.showToast(msg)
                getView()?.onSuccess()
            }
        })
    }

    // Uploads the images one after another, then submits the evaluation with the comma-joined URLs
    fun uploadImage(pos: Int) {
        // The path is read again from the view at index pos, not from imagePaths, so the view's
        // list must keep the same size while the chain runs.
        UploadImageUtil.instance.uploadImage(getView()?.imgs()!![pos]).subscribe(Consumer {
            model.upload(it).subscribe(object : RxHttpObserver<ConfigEntity>() {
                override fun onError(error: String?, code: String?) {
                    getView()?.showToast(error)
                    getView()?.dismissLoadingDialog()
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                    getView()?.showLoadingDialog()
                }

                // Left empty so that the dialog stays up between one upload and the next.
                override fun onLoadingFinish() {
                }

                override fun onCompleted(msg: String?, entity: ConfigEntity?) {
                    // Each URL is appended, then a comma is added unless this was the last index.
                    // With three images this yields "u0,u1,u2".
                    imageUrlsSb.append(entity!!.url)
                    // Only the final successful upload triggers the submit. A failure at any step
                    // stops the chain through onError or the error Consumer, with no retry.
                    if (pos == imagePaths.size - 1) {
                        val map = HashMap<String, Any>()
                        map["order_id"] = getView()?.orderId().toString()
                        map["evaluate_rider"] = getView()?.riderComment().toString()
                        map["composite_evaluate_score"] = getView()?.starComposite().toString()
                        map["flavor_evaluate_score"] = getView()?.starFlavor().toString()
                        map["pack_evaluate_score"] = getView()?.starPack().toString()
                        map["anonymous"] = getView()?.isAnonymous().toString()
                        map["comment_content"] = getView()?.content().toString()
                        map["comment_content"] = getView()?.content().toString()
                        map["comment_goods_like"] = getView()?.goodsComment().toString()
                        map["comment_image"] = imageUrlsSb.toString()

                        commitToServer(map)
                    } else {
                        imageUrlsSb.append(",")
                        // Recursing only from the success callback keeps the uploads strictly
                        // sequential and the URLs in image order.
                        uploadImage(pos + 1)
                    }
                }
            })
        }, Consumer {
            getView()?.showToast(it.message)
            getView()?.dismissLoadingDialog()
        })
    }

    /**
     * lateinit fields are assigned in commit(). Calling uploadImage before commit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imagePaths: ArrayList<String>
    private lateinit var imageUrlsSb: StringBuilder

    override fun createModel(): AddEvaluateModel {
        return AddEvaluateModel()
    }
}
