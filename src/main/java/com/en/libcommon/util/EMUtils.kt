/*
 * Wraps the Hyphenate IM client for three jobs: logging in, opening a chat, and filling the local
 * contact cache with nicknames and avatars fetched from the backend. loginEM first runs
 * registerIm, which asks the backend for the profiles of every peer in the stored conversations.
 * Whatever the outcome of that fetch, it then continues into loginIM. Once the IM login succeeds,
 * loadEMUserInfo runs again without a listener to refresh the contacts. The object keeps no state
 * of its own: the contact cache lives in DemoHelper and the conversations in EMClient.
 */
package com.en.libcommon.util

import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.EMUserInfoEntity
import com.en.libcommon.provider.AgreementApiService
import com.blankj.utilcode.util.LogUtils
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.domain.EaseUser
import com.hyphenate.easeui.helper.DemoHelper

/**
 * 环信工具类
 */
object EMUtils {

    /**
     * 加载联系人信息后执行 login
     */
     fun registerIm(login: () -> Unit) {
        // login runs on both success and failure, so a failed or skipped profile fetch never stops
        // the IM login from starting.
        loadEMUserInfo(object : ICallBack {
            override fun onSuccess() {
                login.invoke()
            }

            override fun onFail(code: Int, message: String) {
                login.invoke()
            }

        })
    }


    /**
     * 登录环信
     */
    fun loginEM(
        account: String, pwd: String, avatar: String,
        nickName: String, emLoginListener: ICallBack
    ) {

        registerIm {
            loginIM(account, pwd, avatar, nickName, emLoginListener)
        }

    }

    /**
     * 登录IM
     */
    fun loginIM(
        account: String,
        pwd: String,
        avatar: String,
        nickName: String,
        emLoginListener: ICallBack
    ) {
        // On success, conversations are loaded and the given avatar, nickname and current user
        // name are stored before the listener hears onSuccess.
        EMClient.getInstance().login(account, pwd, object : EMCallBack {
            override fun onSuccess() {
                EMClient.getInstance().chatManager().loadAllConversations()
                DemoHelper.getInstance().userProfileManager.setCurrentUserAvatar(avatar)
                DemoHelper.getInstance().userProfileManager.setCurrentUserNick(nickName)
                DemoHelper.getInstance().setCurrentUserName(EMClient.getInstance().currentUser)
                loadEMUserInfo(null)
                emLoginListener.onSuccess()
                Log.e("===============","onSuccess")
            }

            override fun onProgress(progress: Int, status: String) {
                Log.e("===============","onProgress")
            }

            override fun onError(code: Int, message: String) {
                Log.e("===============","onError")
                // Code 200 additionally loads groups and conversations, and emLoginListener then
                // receives onSuccess for any error code as well.
                if (code == 200) {
                    EMClient.getInstance().groupManager().loadAllGroups()
                    EMClient.getInstance().chatManager().loadAllConversations()

                }
                emLoginListener.onSuccess()
            }
        })
    }

    /**
     * 指定开始跳转
     */
    fun startChatActivity(
        context: Context,
        userId: String,
        nickName: String,
        avatar: String,
    ) {
        // Saves the peer as a contact with the given nickname and avatar, then routes to the chat
        // screen, passing userId and nickName as the title_key extra.
        val easeUser = EaseUser(userId)
        easeUser.nickname = nickName
        easeUser.avatar = avatar
        DemoHelper.getInstance().saveContact(easeUser)
        ARouter.getInstance()
            .build("/main/ChatActivity")
            .withString(
                "userId",
                userId
            )
            .withString(
                "title_key",
                nickName
            )
            .navigation(context)
    }

    /**
     * 加载环信数据库的对话人列表
     * 指定加载
     */
    fun loadEMUserInfo(emListener: ICallBack?) {
        DemoHelper.getInstance().contactList
        // Joins every conversation id with a trailing comma, so ids a and b give "a,b,", and the
        // last comma is cut before the request, which sends "a,b".
        val sb = StringBuilder()
        val conversations = EMClient.getInstance().chatManager().allConversations
        for (conversation in conversations.values) {
            sb.append(conversation.conversationId()).append(",")
        }
        val uids = sb.toString()
        // With no conversations nothing is requested, and the listener gets onFail with code 204.
        if (uids.isNotEmpty()) {
            HttpManager.getInstance()
                .createApi(AgreementApiService::class.java)
                .getEMUserList(uids.substring(0, uids.length - 1))
                .compose(RxHelper.io_main())
                .subscribe(object : RxHttpObserver<List<EMUserInfoEntity>>() {

                    override fun onLoadingStart() {

                    }

                    override fun onLoadingFinish() {

                    }

                    // Each returned entry becomes an EaseUser keyed by its name, with avatar and
                    // nickname taken from its info, and entity must be non-null. The list is
                    // handed to DemoHelper before the listener hears onSuccess.
                    override fun onCompleted(msg: String?, entity: List<EMUserInfoEntity>?) {
                        val userList =
                            entity!!.map {
                                val easeUser = EaseUser(it.name)
                                easeUser.avatar = it.info.avatar
                                easeUser.nickname = it.info.nick_name
                                easeUser
                            }
                        DemoHelper.getInstance()
                            .updateContactList(userList)
                        emListener?.run {
                            onSuccess()
                        }
                    }

                    // The listener receives the code parsed as an Int, so code must be a numeric
                    // string and error must be non-null.
                    override fun onError(error: String?, code: String?) {
                        emListener?.run {
                            onFail(code?.toInt()!!, error!!)
                        }
                        LogUtils.d(error)
                    }
                })
        } else {
            emListener?.run {
                onFail(204, "用户已存在")
            }
        }
    }


}
