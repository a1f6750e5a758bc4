/*
 * Links and unlinks third-party login accounts. getPlatform runs a ShareSDK authorization on a new
 * thread, builds a bind map from the returned user id and calls bind, which posts the map through
 * BindOtherAccountModel. On success, bind stores the open id in SpConstant.UserInfo and unBind
 * clears it, using the QQ field for type 3 and the WeChat field for any other value. Both network
 * calls show a loading dialog, toast the server message and then call view.onSuccess.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.PlatformDb
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.mine.mvp.contract.BindOtherAccountContract
import com.norrorel.modulemain.mine.mvp.model.BindOtherAccountModel

class BindOtherAccountPresenter :BindOtherAccountContract.Presenter(){
    override fun unBind(type:Int) {
        model.unBind(type).subscribe(object :RxHttpObserver<Any?>(){
            override fun onCompleted(msg: String?, t: Any?) {
                // Type 3 clears the QQ open id. Every other type, including 2, clears the WeChat
                // one.
                if(type==3){
                    SpConstant.UserInfo.setQQOpenId("")
                }else{
                    SpConstant.UserInfo.setWxOpenId("")
                }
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

    override fun bind(map: HashMap<String, Any>) {
        model.bind(map).subscribe(object :RxHttpObserver<Any?>(){
            override fun onCompleted(msg: String?, t: Any?) {
                // The value is a boxed Int, so == compares it to 3 with equals. A bind_type of 2,
                // or any other value, stores the open id as WeChat.
                if(map["bind_type"]==3){
                    SpConstant.UserInfo.setQQOpenId(map["openid"].toString())
                }else{
                    SpConstant.UserInfo.setWxOpenId(map["openid"].toString())
                }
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
     * The cancel and error listeners close the dialog opened here. On success nothing closes it at
     * this point; the next close call comes from bind's onLoadingFinish.
     */
    override fun getPlatform(platformType: String) {
        view?.showLoadingDialog("正在等待授权")
        Thread(object :Runnable {
            override fun run() {
                val platform: Platform = ShareSDK.getPlatform(platformType)
                platform.SSOSetting(false)
                //data 登陆成功，返回的数据
                //action 当前行为
                platform.platformActionListener = (object :PlatformActionListener {
                    override fun onComplete(platform: Platform?, action:Int , data: HashMap<String, Any>?) {
                        val map = HashMap<String, Any>()
                        // A null platform stops with NullPointerException before any bind map is
                        // built.
                        platform ?: throw NullPointerException()
                        val platDB: PlatformDb = platform.db
                        //通过DB获取各种数据
                        val openid = platDB.userId //获取用户ID
                        map["openid"] = openid
                        // Only the WeChat path adds unionid, read from the platform database, and
                        // tags the map with bind_type 2. Every other platform gets bind_type 3.
                        if (platformType == Wechat.NAME) {
                            val unionid = platform.db.get("unionid")
                            map["unionid"] = unionid
                            map["bind_type"] = 2
                        } else {
                            map["bind_type"] = 3
                        }
                        // The finished map goes to bind, which saves map["openid"] only after the
                        // server accepts it.
                        bind(map)
                    }

                    override fun onCancel(platform: Platform?, action: Int) {
                        view?.showToast("授权已取消")
                        view?.dismissLoadingDialog()
                    }

                    override fun onError(platform: Platform?, action: Int, t: Throwable?) {
                        view?.showToast("发生未知错误")
                        view?.dismissLoadingDialog()
                    }
                })
                platform.removeAccount(true) //移除授权狀態和本地缓存，下次授权会重新授权

                // showUser(null) starts the authorization, and its outcome reaches the listener.
                // The listener is attached above, before this call, so that the outcome has a
                // receiver.
                platform.showUser(null)
            }
        }).start()


    }

    /**
     * Supplies the model used by unBind and bind.
     */
    override fun createModel(): BindOtherAccountModel?{
        return BindOtherAccountModel()
    }
}
