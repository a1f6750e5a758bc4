/*
 * Validates a feedback form read from the view, uploads any attached images one at a time, then
 * submits the feedback. commit checks four fields in order and stops at the first empty one with a
 * prompt. With no images it submits at once with an empty problem_image. Otherwise it creates a
 * new StringBuilder and starts uploadImage(0), which calls itself for each following position;
 * only the last upload calls commitToServer. imagePaths and imageUrlsSb are state shared between
 * commit and uploadImage, and only commit initializes them.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.ConfigEntity
import com.en.libcommon.util.UploadImageUtil
import com.norrorel.modulemain.mine.mvp.contract.FAQContract
import com.norrorel.modulemain.mine.mvp.model.FAQModel

class FAQPresenter : FAQContract.Presenter() {
    override fun createModel(): FAQModel {
        return FAQModel()
    }

    /**
     * Set by commit. uploadImage compares pos with its size to detect the last image. Because the
     * field is lateinit, reading it before commit has run throws.
     */
    private lateinit var imagePaths: ArrayList<String>
    /**
     * A new builder is made for each commit that has images, so URLs from an earlier run are not
     * carried over.
     */
    private lateinit var imageUrlsSb: StringBuilder

    override fun commit() {
        // The checks run in this order and return at the first empty field, so at most one prompt
        // appears per call.
        if (view?.getProblemType() == "") {
            view?.showToast("请选择您的问题类型")
            return
        }
        if (view?.getProblemContent() == "") {
            view?.showToast("请描述您的问题")
            return
        }
        if (view?.getContacts() == "") {
            view?.showToast("请输入您的名称")
            return
        }
        if (view?.getContactsWay() == "") {
            view?.showToast("请输入您的联系方式")
            return
        }

        imagePaths = view?.getImageUrls()!!
        if (imagePaths.size > 0) {
            imageUrlsSb = StringBuilder()
            // With images, submission is deferred until the chain started here reaches its last
            // position.
            uploadImage(0)
        } else {
            val map = HashMap<String, Any>()
            map["feedback_type"] = view?.getProblemType().toString()
            map["problem_desc"] = view?.getProblemContent().toString()
            // With no images, the key is still sent, holding an empty string.
            map["problem_image"] = ""
            map["module_type"] = "1"
            map["contact_name"] = view?.getContacts().toString()
            map["contact_mobile"] = view?.getContactsWay().toString()
            commitToServer(map)
        }


    }

    /**
     * Both submission paths end here. The loading dialog is shown at start and dismissed at
     * finish, and the dismissal also closes the dialog left open by the image chain.
     */
    internal fun commitToServer(map: HashMap<String, Any>) {
        model.commit(map).subscribe(object : RxHttpObserver<Any>() {
            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
                view?.commitSuccess()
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

    // Uploads the images one after another, joining their URLs with commas, then submits the feedback
    internal fun uploadImage(pos: Int) {
        // The path for pos is read from the view again on each step, not from imagePaths.
        UploadImageUtil.getInstance().uploadImage(view?.getImageUrls()!![pos])
            .subscribe({ s ->
                model.upload(s).subscribe(object : RxHttpObserver<ConfigEntity>() {
                    // A failed image stops the chain. No feedback is submitted, and URLs already
                    // appended remain in the builder until the next commit replaces it.
                    override fun onError(error: String, code: String) {
                        view?.showToast(error)
                        view?.dismissLoadingDialog()
                    }

                    override fun onCompleted(msg: String, entity: ConfigEntity?) {
                        imageUrlsSb.append(entity!!.url)
                        // Example with three images: pos 0 appends A and ",", pos 1 appends B and
                        // ",", and pos 2 appends C, then submits "A,B,C".
                        if (pos == imagePaths.size - 1) {
                            val map = HashMap<String, Any>()
                            map["feedback_type"] = view?.getProblemType().toString()
                            map["problem_desc"] = view?.getProblemContent().toString()
                            map["contact_name"] = view?.getContacts().toString()
                            map["contact_mobile"] = view?.getContactsWay().toString()
                            map["problem_image"] = imageUrlsSb.toString()
                            map["module_type"] = "1"
                            commitToServer(map)
                        } else {
                            imageUrlsSb.append(",")
                            uploadImage(pos + 1)
                        }
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                        // The dialog is shown again for each image. Since onLoadingFinish is
                        // empty, the dialog stays up between uploads.
                        view?.showLoadingDialog()
                    }

                    override fun onLoadingFinish() {
                    }

                })
            }, { _ ->
                view?.dismissLoadingDialog()
            })
    }
}
