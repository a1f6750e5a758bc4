/*
 * Collects a new or follow-up order comment, checks its text, uploads any attached images one at a
 * time and then sends the comment to the server through the model. Both commit and appendComment
 * read the view's images and build a parameter map. With images, they hand off to uploadImage,
 * which chains itself until the last image and then calls the matching send method. The two fields
 * carry the image list and the joined URLs across that chain. getComment fetches a stored comment
 * for the view.
 */
package com.en.moduleorder.market.mvp.presenter

import android.text.TextUtils
import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.CommentSuccessEntity
import com.en.libcommon.bean.ConfigEntity
import com.en.libcommon.util.UploadImageUtil
import com.en.moduleorder.mall.entity.MallOrderCommentEntity
import com.en.moduleorder.market.mvp.contract.MarketOrderCommentContract
import com.en.moduleorder.market.mvp.model.MarketOrderCommentModel
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

class MarketOrderCommentPresenter : MarketOrderCommentContract.Presenter() {

    /**
     * Snapshot of the view's images taken in commit or appendComment; uploadImage uses its size to
     * detect the last image.
     */
    private lateinit var imagePaths:ArrayList<String>
    /**
     * Reset to empty before each upload chain so URLs from an earlier submit are not reused.
     */
    private lateinit var imageUrlsSb:StringBuilder

    /**
     * Builds a map for a new comment; the sending step later reads "order_goods_id" from it for
     * the success event.
     */
    override fun commit(orderId: String, goodsId: String,
                        describeEvaluateScore: String,
                        logisticsEvaluateScore: String,
                        serviceEvaluateScore: String,
                        anonymous: String,
                        commentContent: String) {
        if(TextUtils.isEmpty(commentContent)){
            view?.showToast("请输入评价内容！！")
            return
        }
        // Trimming means "  ab  " counts as 2 characters and is rejected, while "abc d" counts as
        // 5 and passes.
        if(commentContent.trim().length < 5){
            view?.showToast("请输入5个字以上评价内容！！")
            return
        }
        imagePaths = view?.getImgs()!!
        val map = HashMap<String,Any>()
        map["order_id"] = orderId
        map["order_goods_id"] = goodsId
        map["describe_evaluate_score"] = describeEvaluateScore
        map["logistics_evaluate_score"] = logisticsEvaluateScore
        map["service_evaluate_score"] = serviceEvaluateScore
        map["anonymous"] = anonymous
        map["comment_content"] = commentContent
        // Preset to empty so a comment without images still sends the key; uploadImage overwrites
        // it with the joined URLs.
        map["comment_image"] = ""
        if(imagePaths.size > 0){
            //有图片  先上传图片    再发起服务器
            imageUrlsSb = StringBuilder()
            uploadImage(0,map,true)
        }else{
            addCommentToServer(map)
        }

    }



    /**
     * On success it posts a CommentSuccessEntity with the goods id from the map and the server's
     * comment_id over EventBus, then notifies the view.
     */
    fun addCommentToServer(map: HashMap<String,Any>){
        model.commit(map).subscribe(object : RxHttpObserver<ConfigEntity>(){
            override fun onCompleted(msg: String?, entity: ConfigEntity?) {
                view?.showToast(msg)
                val commentSuccessEntity = CommentSuccessEntity()
                commentSuccessEntity.goodsId = map["order_goods_id"].toString()
                commentSuccessEntity.commentId = entity!!.comment_id
                EventBus.getDefault().post(commentSuccessEntity)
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
     * Same checks and image flow as commit, but the map is keyed by the existing comment_id and
     * sent through appendCommentToServer.
     */
    override fun appendComment(comment_id: String, comment_content: String) {
        if(TextUtils.isEmpty(comment_content)){
            view?.showToast("请输入追评内容！！")
            return
        }
        if(comment_content.trim().length < 5){
            view?.showToast("请输入5个字以上追评内容！！")
            return
        }
        imagePaths = view?.getImgs()!!
        val map = HashMap<String,Any>()
        map["comment_id"] = comment_id
        map["comment_content"] = comment_content
        map["comment_image"] = ""
        if(imagePaths.size > 0){
            //有图片  先上传图片    再发起服务器
            imageUrlsSb = StringBuilder()
            uploadImage(0,map,false)
        }else{
            appendCommentToServer(map)
        }
    }
    fun appendCommentToServer(map: HashMap<String,Any>){
        model.appendComment(map).subscribe(object : RxHttpObserver<Any>(){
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
     * Uploads the image at pos, then recurses with pos+1, so uploads run strictly in order. The
     * path is read from the view's current list, while the end test uses the snapshot in
     * imagePaths. isAdd chooses the final request: true for a new comment, false for an append.
     */
    fun uploadImage(pos:Int,map: HashMap<String,Any>,isAdd:Boolean){
        UploadImageUtil.getInstance().uploadImage(view?.getImgs()!![pos])
            .subscribe(Consumer{s: String ->
                model.upload(s).subscribe(object : RxHttpObserver<ConfigEntity>(){
                    override fun onCompleted(msg: String?, entity: ConfigEntity?) {
                        imageUrlsSb.append(entity!!.url)
                        // With three images the buffer ends as "u0,u1,u2": a comma is appended
                        // after every URL except the one at index size-1.
                        if(pos == (imagePaths.size - 1)){
                            map["comment_image"] = imageUrlsSb.toString()
                            if(isAdd){
                                addCommentToServer(map)
                            }else{
                                appendCommentToServer(map)
                            }
                        }else{
                            imageUrlsSb.append(",")
                            uploadImage(pos+1,map,isAdd)
                        }
                    }

                    // An error here stops the chain; no later image is uploaded and no comment is
                    // sent.
                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                        view?.dismissLoadingDialog()
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                        view?.showLoadingDialog()
                    }

                    // The loading dialog is left open between uploads. It closes only on an upload
                    // error or in the final comment request's onLoadingFinish.
                    override fun onLoadingFinish() {

                    }
                })
            })
    }

    /**
     * Loads the comment for an order and passes the non-null entity to the view.
     */
    override fun getComment(orderId: String) {
        model.getComment(orderId).subscribe(object : RxHttpObserver<MallOrderCommentEntity>(){
            override fun onCompleted(msg: String?, entity: MallOrderCommentEntity?) {
                view?.getCommentSuccess(entity!!)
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

    override fun createModel(): MarketOrderCommentModel {
        return MarketOrderCommentModel()
    }
}
