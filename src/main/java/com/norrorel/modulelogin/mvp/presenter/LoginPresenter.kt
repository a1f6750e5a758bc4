/*
 * Runs the login screen's flows: requesting an SMS code, logging in by code or password,
 * third-party sign-in through ShareSDK (WeChat or QQ), and the shanYanLogin token exchange. Each
 * flow calls a model request and subscribes an RxHttpObserver that passes itself to attachObserver
 * when loading starts. The returned LoginEntity then moves through a shared chain:
 * handleOtherLoginResult checks phone binding, handleNormalLoginResult checks new_custom,
 * getUserInfo stores the token and fetches the profile, and loginIM signs into EMUtils before
 * saving the session. SpConstant.token is the shared state; it is set before the profile request
 * and set back to an empty string when a later step fails.
 */
package com.norrorel.modulelogin.mvp.presenter

import android.text.TextUtils

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.LoginSuccessEntity
import com.en.libcommon.bean.UserInfoEntity
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.EMUtils
import com.en.libcommon.util.ICallBack
import com.en.libcommon.util.encryptMD5ToLowerCase
import com.norrorel.modulelogin.entity.LoginEntity
import com.norrorel.modulelogin.mvp.contract.LoginContract
import com.norrorel.modulelogin.mvp.model.LoginModel
import com.norrorel.modulelogin.util.ShanYanConfigUtil

import org.greenrobot.eventbus.EventBus

/**
 * The view is nullable, so every call on it is a safe call, while values read from it for requests
 * are forced with !!.
 */
class LoginPresenter : LoginContract.Presenter() {

    /**
     * An empty phone number stops here with a toast and sends no request; on success the view
     * shows the server message and gets its sendVerifyCode callback.
     */
    override fun sendVerifyCode() {
        if (TextUtils.isEmpty(view?.getPhone()))  {
            ToastUtils.showShort("请输入手机号码")
            return
        }
        model.getVCode(view?.getPhone()!!).subscribe(object : RxHttpObserver<Any>() {
            override fun onLoadingStart() {
                // Every observer in this class hands itself to attachObserver as its first step
                // once loading starts.
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                view?.sendVerifyCode()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

        })
    }

    /**
     * Supplies the model that every request in this presenter goes through.
     */
    override fun createModel(): LoginContract.Model {
        return LoginModel()
    }

    /**
     * Only 1 selects code login; 0 and any other value take the password branch.
     */
    override fun login(loginType: Int) {
        //1验证码登录 0 密码登录
        if (loginType == 1) {
            if (ObjectUtils.isEmpty(view?.getVerifyCode())) {
                ToastUtils.showShort("请输入验证码")
                return
            }
            model.loginSms(view?.getPhone()!!, view?.getVerifyCode()!!, view?.getInviteCodee()!!)
                    .subscribe(object : RxHttpObserver<LoginEntity>() {
                        override fun onCompleted(msg: String?, entity: LoginEntity?) {
                            handleNormalLoginResult(entity!!)
                        }

                        override fun onError(error: String?, code: String?) {
                            view?.showToast(error)
                            view?.dismissLoadingDialog()
                        }

                        override fun onLoadingStart() {
                            attachObserver(this)
                            view?.showLoadingDialog()
                        }

                        // Left empty so the dialog stays up while handleNormalLoginResult
                        // continues into getUserInfo; each later branch dismisses it where the
                        // chain ends.
                        override fun onLoadingFinish() {
                        }

                    })

        } else {
            if (ObjectUtils.isEmpty(view?.getPassword())) {
                ToastUtils.showShort("请输入密码")
                return
            }
            model.loginMobile(
                view?.getPhone()!!,
                view?.getPassword()!!.encryptMD5ToLowerCase()
            )
                .subscribe(object : RxHttpObserver<LoginEntity>() {
                    override fun onCompleted(msg: String?, entity: LoginEntity?) {
                        handleNormalLoginResult(entity!!)
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                        view?.dismissLoadingDialog()
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                        view?.showLoadingDialog()
                    }

                    override fun onLoadingFinish() {
                    }

                })
        }
    }

    /**
     * Removes any stored account before showUser(null) asks the platform for the user; the result
     * arrives through the listener assigned below.
     */
    override fun getPlatform(platformType: String) {
        val platform: Platform = ShareSDK.getPlatform(platformType)
        platform.SSOSetting(false)
        platform.removeAccount(true)
        platform.showUser(null)
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(
                platform: Platform?,
                i: Int,
                hashMap: HashMap<String, Any>?
            ) {
               // Any platform name other than Wechat.NAME is routed to loginQQ.
               if (platformType == Wechat.NAME){
                   loginWechat(platform!!)
               }else{
                   loginQQ(platform!!)
               }
            }

            override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                view?.showToast("发生未知错误")
            }

            override fun onCancel(platform: Platform?, i: Int) {
                view?.showToast("授权已取消")
            }
        }
    }

    /**
     * The map keys are the field names sent to the server; unionid and gender are read through
     * platform.db.get rather than typed getters.
     */
    override fun loginWechat(platform: Platform){
        view?.showLoadingDialog()
         val map = HashMap<String, Any>()
        map["openid"] = platform.db.userId
        map["nick_name"] = platform.db.userName
        map["avatar"] = platform.db.userIcon
        map["unionid"] = platform.db.get("unionid")
        map["gender"] = platform.db.get("gender")
        model.loginWechat(map).subscribe(object :RxHttpObserver<LoginEntity>(){
            override fun onCompleted(msg: String?, entity: LoginEntity?) {
                handleOtherLoginResult(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.dismissLoadingDialog()
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {

            }

        }

        )


    }

    /**
     * A bind_mobile of 0 sends the entity to the view's bindPhone step and ends the chain here;
     * any other value continues as a normal login.
     */
    private fun handleOtherLoginResult(loginEntity: LoginEntity) {
        if (loginEntity.bind_mobile ==0){
            view?.bindPhone(loginEntity)
        }else{
            handleNormalLoginResult(loginEntity)
        }
    }

    /**
     * A new_custom of 1 closes the dialog and asks the view for an invite code; at this point no
     * token has been stored yet.
     */
    private fun handleNormalLoginResult(loginEntity: LoginEntity) {
        if (loginEntity.new_custom == 1) {
            view?.dismissLoadingDialog()
            view?.inputInvCode(loginEntity)
        } else {
            getUserInfo(loginEntity)
        }
    }

    /**
     * The token is written to SpConstant before the profile request and reset to an empty string
     * if that request fails, so a failed login leaves no token behind.
     */
    private fun getUserInfo(loginEntity: LoginEntity) {

        SpConstant.token = loginEntity.token!!
        model.getUserInfo()
            .subscribe(object : RxHttpObserver<UserInfoEntity>() {
                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }

                override fun onCompleted(msg: String?, entity: UserInfoEntity?) {
                    loginIM(loginEntity,entity!!)
                }

                override fun onError(error: String?, code: String?) {
                    view?.dismissLoadingDialog()
                    SpConstant.token =""
                    view?.showToast(error)
                }

            })
    }

    /**
     * The alias is passed as both the first and second argument to EMUtils.loginEM, followed by
     * the profile's avatar and nick name.
     */
    private fun loginIM(loginEntity: LoginEntity, userInfoEntity: UserInfoEntity){
        EMUtils.loginEM(loginEntity.alias,loginEntity.alias,userInfoEntity.avatar,userInfoEntity.nick_name,object :ICallBack{
            // The order is: cache the user info, set is_login, post LoginSuccessEntity on
            // EventBus, then close the dialog and notify the view.
            override fun onSuccess() {
                SpConstant.UserInfo.putUserInfoCache(userInfoEntity)
                SPUtils.getInstance().put("is_login", true)
                EventBus.getDefault().post(LoginSuccessEntity())
                view?.dismissLoadingDialog()
                view?.onLoginSuccess(loginEntity,userInfoEntity)
            }

            // On failure the token is cleared, but no user info has been cached and is_login has
            // not been set.
            override fun onFail(code: Int, message: String) {
                view?.dismissLoadingDialog()
                SpConstant.token =""
                view?.showToast(message)
            }
        })
    }

    /**
     * Unlike loginWechat, this path does not show the loading dialog before the request.
     */
    override fun loginQQ(platform: Platform) {
        val map = HashMap<String, Any>()
        map["openid"] = platform.db.userId
        map["nick_name"] = platform.db.userName
        map["avatar"] = platform.db.userIcon
        // The platform's gender string is mapped to a number by getGender.
        map["gender"] = getGender(platform.db.userGender)

        model.loginQQ(map).subscribe(object :RxHttpObserver<LoginEntity>(){
            override fun onCompleted(msg: String?, entity: LoginEntity?) {
                handleOtherLoginResult(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.dismissLoadingDialog()
            }

            // Adds nothing here; it only passes the response to the base observer.
            override fun onNext(responseBean: BaseResponseEntity<LoginEntity>) {
                super.onNext(responseBean)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {

            }

        }

        )
    }

    /**
     * Sends the configured app key and app id along with the token from the caller. This
     * observer's own loading callbacks show and dismiss the dialog.
     */
    override fun shanYanLogin(token: String) {
        val map = HashMap<String, Any>()
        map["appKey"] = ShanYanConfigUtil.APP_KEY
        map["appId"] = ShanYanConfigUtil.APP_ID
        map["appToken"] = token
        model.shanYanLogin(map).subscribe(object : RxHttpObserver<LoginEntity>(){
            override fun onCompleted(msg: String?, entity: LoginEntity?) {
                handleNormalLoginResult(entity!!)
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
     * Only "男" maps to 1; every other string, including an empty one, maps to 2. For example, "女"
     * gives 2.
     */
    private fun getGender(g: String): Int {
        return if (g == "男") 1 else 2
    }

}
