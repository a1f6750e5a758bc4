/*
 * Submits a comment on a group-buy order, uploading any attached images first, and loads an
 * existing comment for display. commit builds the request map. With no images it sends the comment
 * at once. Otherwise uploadImage uploads the images one at a time, each success starting the next
 * index and adding the returned URL to a shared builder. After the last image, the comma-joined
 * URLs go into comment_image and addCommentToServer sends the comment. The loading dialog stays
 * open across the whole chain.
 */
package com.en.moduleorder.groupbuy.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.ConfigEntity
import com.en.libcommon.util.UploadImageUtil
import com.en.moduleorder.groupbuy.entity.GroupBuyCommentEntity
import com.en.moduleorder.groupbuy.mvp.contract.GroupBuyOrderCommentContract
import com.en.moduleorder.groupbuy.mvp.model.GroupBuyOrderCommentModel

class GroupBuyOrderCommentPresenter constructor() : GroupBuyOrderCommentContract.Presenter(){
    /**
     * Shared by every step of the upload chain, and replaced on each commit that has images, so
     * URLs from an earlier attempt are not kept.
     */
    private lateinit var imageUrlsSb: StringBuilder
    /**
     * Taken from the view when commit is called; its size marks the end of the upload chain.
     */
    private lateinit var imagePaths: ArrayList<String>
    override fun commit(
        orderId: String,
        goodsId: String,
        describeEvaluateScore: String,
        anonymous: String,
        commentContent: String
    ) {
        // The non-null assertion throws if no view is attached.
        imagePaths = view?.getImgs()!!
        val map = HashMap<String, Any>()
        map["order_id"] = orderId
        map["order_goods_id"] = goodsId
        map["service_evaluate_score"] = describeEvaluateScore
        map["anonymous"] = anonymous
        map["comment_content"] = commentContent
        // Defaults to empty so a comment without images still sends the key; the upload chain
        // replaces it.
        map["comment_image"] = ""

        if (imagePaths.size > 0) {
            view?.showLoadingDialog()
            imageUrlsSb = StringBuilder()
            // Starts the chain at index 0; each next upload starts only after the previous one
            // succeeds, so the URLs keep the image order.
            uploadImage(0,map)
        }else{
            addCommentToServer(map)
        }
    }

    fun addCommentToServer(map: HashMap<String,Any>){
        model.commit(map)
            .subscribe(object : RxHttpObserver<ConfigEntity>(){
                override fun onLoadingStart() {
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                override fun onCompleted(msg: String?, entity: ConfigEntity?) {
                    view?.showToast(msg)
                    view?.onSuccess()
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }
            })
    }

    /**
     * For three images the builder ends as "u0,u1,u2": a comma follows pos 0 and 1, and at pos 2
     * (size - 1) the comment is sent instead.
     */
    fun uploadImage(pos: Int,map:HashMap<String,Any>) {
        UploadImageUtil.getInstance()
            .uploadImage(view?.getImgs()!![pos])
            .subscribe({ path ->
                model.upload(path)
                    .subscribe(object : RxHttpObserver<ConfigEntity>() {
                        override fun onLoadingStart() {
                            attachObserver(this)
                            view?.showLoadingDialog()
                        }

                        override fun onCompleted(msg: String?, entity: ConfigEntity?) {
                            // Throws if a successful response carries no entity.
                            imageUrlsSb.append(entity!!.url)
                            if (pos == imagePaths.size - 1) {
                                val imgUrls = imageUrlsSb.toString()
                                map["comment_image"] = imgUrls
                                addCommentToServer(map)

                            } else {
                                imageUrlsSb.append(",")
                                uploadImage(pos + 1,map)
                            }
                        }

                        // A failed upload ends the chain; the URLs already uploaded are dropped
                        // and the comment is not sent.
                        override fun onError(error: String?, code: String?) {
                            view?.showToast(error)
                            view?.dismissLoadingDialog()
                        }

                        override fun onLoadingFinish() {
                            // the loading dialog stays open until the comment itself is submitted
                        }

                    })

            }, { e ->
                view?.showToast(e.message)
                view?.dismissLoadingDialog()
            })
    }

    override fun getComment(commentId:String){
        model.getComment(commentId)
            .subscribe(object :RxHttpObserver<GroupBuyCommentEntity>(){
                override fun onLoadingStart() {
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                override fun onCompleted(msg: String?, entity: GroupBuyCommentEntity?) {
                    view?.showToast(msg)
                    // Throws if the response carries no entity.
                    view?.getCommentSuccess(entity!!)
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }

            })
    }

    override fun createModel(): GroupBuyOrderCommentModel {
        return GroupBuyOrderCommentModel()
    }
}
