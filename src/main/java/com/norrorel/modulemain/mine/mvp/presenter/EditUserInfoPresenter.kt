/*
 * Submits profile edits and avatar images through the model and reports each outcome to the view.
 * editUserInfo sends the field map, and only on success copies avatar, nickname, birthday and
 * gender from that same map into SpConstant.UserInfo, then pushes avatar and nickname to
 * DemoHelper's user profile manager. upload chains two requests: UploadImageUtil first processes
 * the local path, and its result is then passed to model.upload, whose returned URL goes to the
 * view. Every observer here calls attachObserver with itself when loading starts.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.ConfigEntity
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.UploadImageUtil
import com.hyphenate.easeui.helper.DemoHelper
import com.norrorel.modulemain.mine.mvp.contract.EditUserInfoContract
import com.norrorel.modulemain.mine.mvp.model.EditUserInfoModel

class EditUserInfoPresenter : EditUserInfoContract.Presenter() {
    override fun createModel(): EditUserInfoModel {
        return EditUserInfoModel()
    }

    /**
     * The map must hold Strings under "avatar", "nick_name" and "birthday" and an Int under
     * "gender". The casts in onCompleted throw if a key is missing or has another type.
     */
    override fun editUserInfo(map: HashMap<String, Any>) {
        model.editUserInfo(map).subscribe(object : RxHttpObserver<Any>() {
            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onCompleted(msg: String, entity: Any?) {
                // The cache is filled from the submitted values, not from the response, and only
                // after the server accepts the edit.
                SpConstant.UserInfo.avatar = map["avatar"] as String
                SpConstant.UserInfo.nickName = map["nick_name"] as String
                SpConstant.UserInfo.birthday = map["birthday"] as String
                SpConstant.UserInfo.gender = map["gender"] as Int
                DemoHelper.getInstance().userProfileManager.setCurrentUserAvatar(map["avatar"] as String)
                DemoHelper.getInstance().userProfileManager.updateCurrentUserNickName(map["nick_name"] as String)
                view?.showToast(msg)
                view?.editUserInfoSuccess()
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

    override fun upload(path: String) {
        // Shown before the image upload, so one dialog covers both upload steps. It is only
        // dismissed here on an error.
        view?.showLoadingDialog()
        // s is the result emitted by UploadImageUtil, and it becomes the argument of model.upload.
        UploadImageUtil.getInstance().uploadImage(path).subscribe({ s ->
            model.upload(s).subscribe(object : RxHttpObserver<ConfigEntity>() {
                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    view?.dismissLoadingDialog()
                }

                override fun onCompleted(msg: String, entity: ConfigEntity?) {
                    // Both the entity and its url are force-unwrapped, so a success response
                    // without a URL throws instead of reaching the view.
                    view?.uploadAvatarSuccess(entity!!.url!!)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }

            })
        }, { e ->
            view?.showToast(e.message ?: e.toString())
            view?.dismissLoadingDialog()
        })
    }
}
