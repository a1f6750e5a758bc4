/*
 * Fetches an agreement or article from the server by key and position type, and hands its text to
 * a callback. Callers reach one shared instance through getInstance. Both fetch methods call
 * AgreementApiService.getAgreement and pass the stream through RxHelper.io_main. While the request
 * runs, they show a LoadingDialog over the top activity. They toast any error and use only the
 * first returned entity. The companion holds the article keys and the position type codes that
 * callers pass in.
 */
package com.en.libcommon.provider

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.AgreementEntity
import com.xx.baseuilibrary.dialog.LoadingDialog

class AgreementUtils {
    /**
     * Both fetch methods share this field, which onLoadingStart assigns and onLoadingFinish reads.
     * onLoadingStart must therefore run first, because reading an unassigned lateinit field
     * throws.
     */
    private lateinit var mLoadingDialog: LoadingDialog


    /**
     * The string keys below are sent as the key query of getAgreement and select which article the
     * server returns. The type codes at the end are sent as position_type.
     */
    companion object {

        /**
         * 关于我们
         */

        const val ABOUT_US ="about_us"

        /**
         * 商家入驻
         */

        const val SHOP_ENTRY ="shop_entry"

      /**
         * 注册协议
         */


        const val REGISTER_AGREEMENT ="register_agreement"
        /**
         * 隐私政策
         */
        const val PRIVACY_PROTOCOL = "privacy_protocol"
        /**
         * 用户协议
         */
        const val SERVER_AGREEMENT ="server_agreement"

        /**
         * 提现协议
         */
        const val WITHDRAW_AGREEMENT = "withdraw_agreement"


        /**
         * 企业会员协议
         */
        const val MEMBER_AGREEMENT = "member_agreement"


        /**
         * 保证金协议
         */

        const val DEPOSIT_AGREEMENT = "deposit_agreement"


        /**
         * 意见反馈问题
         */

        const val BANK_PROBLEM = "bank_problem"

        /**
         * 意见反馈协议
         */
        const val  BANK_AGREEMENT ="bank_agreement"


        /**
         * 常见问题
         */

        const val COMMON_PROBLEM ="common_problem"

        /**
         * 集团专区   每日三次游戏规则
         */

        const val GROUP_GAME_RULE ="group3_rule"

        /**
         * 集团批量付款
         */

        const val GROUP_PAY_BILL ="group_paybill_rule"

        /**
         * 注销账号协议
         */

        const val LOGOUT_PROTOCOL ="logoff_agreement"

        /**
         * 用户授权
         */

        const val E_CONTRACT ="e-contract"
        /**
         * 积极拖团
         */
        const val  TEAMWORK_PROTOCOL ="alliance_join"


        /**
         * 打赏协议
         */
        const val MEAL_TOP_PROTOCOL ="sh_coin_agreement"


        /**
         * 共创会余额转账
         */
        const val ALLIANCE_BALANCE_PROTOCOL ="alliance_balance_transfer"

        /**
         * 共创会退款说明
         */
        const val HXB_REFUND_REMAKE="alliance_retail_sale_rule"


        /**
         * 共创会共创度说明
         */
        const val HXB_LEVEL_REMAKE ="alliance_level_explain"

        const val HXB_ALLIANCE_COUNT ="alliance_count"

        /**
         * 共创会打赏
         */
        const val HXB_TOP_PROTOCOL ="alliance_balance_topup"

        /**
         *   美团退款详情
         */
        const val MEAL_REFUND_REMAKE="sh_after_sale"

        /**
         * 积极拖货
         */

        const val ALLIANCE_OUT_PROTOCOL ="alliance_balance_withdraw"

        /**
         * 新商城退款详情
         */
        const val NEW_MALL_REFUND_DETAILS ="sl_after_sale"


        /**
         * 骑手签约
         */

        const val RIDER_CONSTRACTOR ="rider_constractor"

         /**
         * 骑手招募说明
         */
        const val RIDER_RECRUIT ="rider_recruit"

         /**
         * 集团VIP打赏协议
         */
        const val VIP_TOP_PROTOCOL ="group_shop_coin_agreement"


        /**
         * 店铺服务
         */

        const val SHOP_SERVICE ="shop_service"

        /**
         * 代理加盟协议
         */
        const val AGENT_JOIN ="agent_join"


        /**
         * 秒杀拖团图文说明
         */
        const val SECKILL_ILLUSTRATION ="seckill_illustration"


        /**
         * 福粉拖团图文说明
         */
        const val PINK_ILLUSTRATION ="pink_illustration"

        /**
         * 京东售后详情
         */
        const val JD_REFUND_RULE ="jd_shouhou"


        /**
         * 积极拖团
         */

        const val HXB_CONTRACT ="alliance_contract"

        /**
         *   退款须知
         */
         const val REFUND_ILLUSTRATION ="refund_illustration"


        /**
         *   积极贩 积分规则
         */
        const val DISTRIBUTION_PROFIT_RULE ="distribution_profit_rule"

        /**
         *   积极贩 等级规则
         */
        const val DISTRIBUTION_RANK_RULE ="distribution_rank_rule"

        /**
         *  积极贩 签到规则
         */
        const val SING_RULES ="sign_rule"

        /**
         *  积极贩 分销常见问题
         */
        const val DISTRIBUTION_COMMON_PROBLEM ="distribution_common_problem"


        /**
         *  聚团  全国退换货政策
         */
        const val JT_AFTER_SALE ="jt_after_sale"

        /**
         *  用户信用积分说明
         */

        const val USER_CREDIT_SCORE="user_credit_score"

        /**
         * Built once, on first access. SYNCHRONIZED makes concurrent first callers wait on one
         * lock, so exactly one instance is created.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AgreementUtils() }

        /**
         * The instance property already compiles to a getInstance getter, so this function is
         * renamed instanceOf on the JVM to avoid a signature clash. Kotlin callers still write
         * getInstance(); Java callers use Companion.instanceOf().
         */
        @JvmName("instanceOf")
        fun getInstance(): AgreementUtils = instance


        //客户协议
        const val AGREEMENT_CLIENT_TYPE = "1"
        //商家协议
        const val AGREEMENT_SHOP_TYPE = "2"
        //骑手协议
        const val AGREEMENT_RIDER_TYPE = "3"
        //平台协议
        const val AGREEMENT_COOPERATION_TYPE = "4"
    }


    /**
     * Passes only the content to action. getAgreementUrl sends the same request, takes the key as
     * its first parameter and also passes the title.
     */
    @Deprecated("过期方法 ,请采用getAgreementUrl")
    fun getAgreement(position_type: String = AGREEMENT_CLIENT_TYPE, key: String, action:(String)->Unit){
        // Nothing is sent until subscribe. The observer callbacks below handle loading, the result
        // and errors.
        HttpManager.getInstance().createApi(AgreementApiService::class.java).getAgreement(position_type, key)
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<List<AgreementEntity>>() {
                override fun onCompleted(msg: String?, entity: List<AgreementEntity>) {

                    // Only the first entity is used, so a two-entity list still yields only
                    // entity[0].content. A null or empty list leaves action uncalled and shows no
                    // toast.
                    if(entity.isNullOrEmpty() == false){
                        val content = entity[0].content
                        action.invoke(content)
                    }


                }

                // Shows the error text as a short toast; action is not called on this path.
                override fun onError(error: String?, code: String?) {
                    ToastUtils.showShort(error)
                }

                override fun onLoadingStart() {
                    // The dialog attaches to whichever activity is on top at the moment loading
                    // starts.
                    mLoadingDialog = LoadingDialog(ActivityUtils.getTopActivity())
                    mLoadingDialog.show()
                }
                override fun onLoadingFinish() {
                    mLoadingDialog.dismiss()
                }
            })

    }

    /**
     * Sends the same request as getAgreement, but positionType defaults to "1", the same value as
     * AGREEMENT_CLIENT_TYPE. action receives the content first and the title second.
     */
    fun getAgreementUrl(key: String,positionType:String ="1", action: (String,String)->Unit){
        // The named position_type argument can come before the positional key because it sits in
        // its own place in the parameter order.
        HttpManager.getInstance().createApi(AgreementApiService::class.java).getAgreement(position_type = positionType,key)
                .compose(RxHelper.io_main())
                .subscribe(object : RxHttpObserver<List<AgreementEntity>>() {
                    override fun onCompleted(msg: String?, entity: List<AgreementEntity>) {
                        // As in getAgreement, a null or empty list means action is never called.
                        if(entity.isNullOrEmpty() == false){
                            val content = entity[0].content
                            val title = entity[0].title
                            action.invoke(content,title)
                        }
                    }
                    override fun onError(error: String?, code: String?) {
                        ToastUtils.showShort(error)
                    }
                    override fun onLoadingStart() {
                        // Each request overwrites the shared field with a new dialog before
                        // showing it.
                        mLoadingDialog = LoadingDialog(ActivityUtils.getTopActivity())
                        mLoadingDialog.show()
                    }
                    override fun onLoadingFinish() {
                        // Dismisses whichever dialog the shared field holds when loading finishes.
                        mLoadingDialog.dismiss()
                    }
                })
    }



}
