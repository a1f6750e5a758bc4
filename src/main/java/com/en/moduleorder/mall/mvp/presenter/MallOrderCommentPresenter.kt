/*
 * Posts a new goods comment or an appended comment, and loads an existing comment for an order.
 * commit and appendComment check the text, build a request map with an empty comment_image, and
 * then either send it directly or start uploadImage at index 0. uploadImage uploads one image at a
 * time. It starts the next upload from each success callback and joins the returned URLs with
 * commas. After the last image it calls addCommentToServer or appendCommentToServer, chosen by
 * isAdd. imagePaths and imageUrlsSb are shared state that is reassigned on each submission and
 * read throughout the upload chain.
 */
package com.en.moduleorder.mall.mvp.presenter

import android.text.TextUtils
import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.CommentSuccessEntity
import com.en.libcommon.bean.ConfigEntity
import com.en.libcommon.util.UploadImageUtil
import com.en.moduleorder.mall.entity.MallOrderCommentEntity
import com.en.moduleorder.mall.mvp.contract.MallOrderCommentContract
import com.en.moduleorder.mall.mvp.model.MallOrderCommentModel
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

class MallOrderCommentPresenter : MallOrderCommentContract.Presenter() {

    override fun createModel(): MallOrderCommentModel {
        return MallOrderCommentModel()
    }

    /**
     * 提交评论
     */
    override fun commit(
        orderId: String,
        goodsId: String,
        describeEvaluateScore: String,
        logisticsEvaluateScore: String,
        serviceEvaluateScore: String,
        anonymous: String,
        commentContent: String
    ) {
        // Empty text and text shorter than 5 characters after trimming both stop the submission
        // with a toast; for example, "  abcd " trims to 4 characters and is rejected.
        if (TextUtils.isEmpty(commentContent)) {
            view?.showToast("请输入评价内容！！")
            return
        } else {
            if (commentContent.trim().length < 5) {
                view?.showToast("请输入5个字以上评价内容！！")
                return
            }
        }

        // Takes the view's image list for this submission so the upload chain can tell which index
        // is the last one.
        this.imagePaths = view?.getImgs()!!

        val map =  HashMap<String,Any>()
        map.set("order_id",orderId)
        map.set("order_goods_id",goodsId)
        map.set("describe_evaluate_score",describeEvaluateScore)
        map.set("logistics_evaluate_score",logisticsEvaluateScore)
        map.set("service_evaluate_score",serviceEvaluateScore)
        map.set("anonymous",anonymous)
        map.set("comment_content",commentContent)
        // comment_image stays empty unless uploadImage overwrites it with the joined URLs after
        // every image has been uploaded.
        map.set("comment_image","")

        //判断图片是否存在
        if (imagePaths.size > 0) {    //存在，先把图片上传到服务器
            // A new builder for each submission, so URLs from an earlier submission are not
            // carried over.
            imageUrlsSb = StringBuilder()
            // isAdd = true sends the finished chain to addCommentToServer.
            uploadImage(0,map,true)
        } else {
            addCommentToServer(map)
        }
    }

    /**
     * Comma-joined URLs returned by the upload calls, built up across the recursive uploadImage
     * calls.
     */
    private lateinit var imageUrlsSb: StringBuilder
    /**
     * Local image paths for the current submission; the last index of this list is where the
     * upload chain stops.
     */
    private lateinit var imagePaths: ArrayList<String>


    /**
     * 上传评论信息到服务器
     * @param map
     */
    fun addCommentToServer(map: HashMap<String, Any>) {
        // On success, posts a CommentSuccessEntity on the default EventBus with the map's
        // order_goods_id and the server's comment_id, then calls the view's onSuccess.
        getModel().commit(map).subscribe(object : RxHttpObserver<ConfigEntity>(){
            override fun onCompleted(msg: String?, entity: ConfigEntity?) {
                view?.showToast(msg)

                val data = CommentSuccessEntity()
                data.goodsId= (map.get("order_goods_id").toString())
                data.commentId= (entity!!.comment_id)
                EventBus.getDefault().post(data)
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
     * 追加评论
     * @param comment_id
     * @param comment_content
     */
    override fun appendComment(comment_id: String,comment_content: String) {
        if (TextUtils.isEmpty(comment_content)) {
            view?.showToast("请输入追评内容！！")
            return
        } else {
            if (comment_content.trim().length < 5) {
                view?.showToast("请输入5个字以上追评内容！！")
                return
            }
        }

        // Same snapshot as in commit; uploadImage compares its position against this list.
        this.imagePaths = view?.getImgs()!!

        val map =  HashMap<String,Any>()
        map.set("comment_id",comment_id)
        map.set("comment_content",comment_content)
        map.set("comment_image","")

        //判断图片是否存在
        if (imagePaths.size > 0) {    //存在，先把图片上传到服务器
            imageUrlsSb = StringBuilder()
            // isAdd = false sends the finished chain to appendCommentToServer.
            uploadImage(0,map,false)
        } else {
            appendCommentToServer(map)
        }

    }

    /**
     * 上传评论信息到服务器
     * @param map
     */
    fun appendCommentToServer(map: HashMap<String, Any>) {
        // The response entity is not used; only the message is shown before onSuccess.
        getModel().appendComment(map).subscribe(object : RxHttpObserver<Any>(){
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
     * 上传图片
     * @param pos
     * @param map
     */
    fun uploadImage(pos: Int, map: HashMap<String, Any>,isAdd:Boolean) {
        // Reads the image at pos from the view's current list, passes it through UploadImageUtil,
        // and then uploads the resulting path through the model. With three images, pos 0 and pos
        // 1 each append a URL and a comma and then recurse, and pos 2 appends its URL and submits
        // "u0,u1,u2".
        UploadImageUtil.getInstance().uploadImage(view?.getImgs()!!.get(pos)).subscribe(object : Consumer<String> {
            override fun accept(path: String) {
                getModel().upload(path).subscribe(object : RxHttpObserver<ConfigEntity>(){
                    override fun onCompleted(msg: String?, entity: ConfigEntity?) {
                        imageUrlsSb.append(entity!!.url)

                        // Compares against imagePaths as it was captured when the submission
                        // started.
                        if (pos == imagePaths!!.size -1) {  //已经是最后一个
                            val imageStr = imageUrlsSb.toString()
                            //替换图片在本地的地址
                            map.set("comment_image",imageStr)

                            //图片上传完毕，开始上传评价
                            if(isAdd){
                                addCommentToServer(map)
                            }else{
                                appendCommentToServer(map)
                            }

                        } else {
                            imageUrlsSb.append(",")
                            //递归地把图片上传到服务器
                            val newPos = pos + 1
                            uploadImage(newPos, map,isAdd)
                        }
                    }

                    override fun onError(error: String?, code: String?) {
                        // On failure the chain stops: no later images are uploaded and the comment
                        // is not sent, so the dialog is closed here.
                        view?.showToast(error)
                        view?.dismissLoadingDialog()
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                        view?.showLoadingDialog()
                    }

                    // Left empty so the loading dialog stays open between uploads; it closes
                    // through the comment request's onLoadingFinish or through onError above.
                    override fun onLoadingFinish() {
                    }

                })

            }
        })
    }


    /**
     * 获取评论
     */
    override fun getComment(orderId: String) {
        // Loads the comment for an order and passes it to getCommentSuccess, with the same loading
        // dialog and error toast as the submit requests.
        getModel().getComment(orderId).subscribe(object : RxHttpObserver<MallOrderCommentEntity>(){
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
   
}
