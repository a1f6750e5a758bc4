/*
 * Declares the Retrofit endpoint contract that the module's network layer calls to reach the
 * backend, with one annotated method per request and no logic of its own. Retrofit turns each
 * method into an HTTP call. @GET methods put their arguments into the query string, while
 * @FormUrlEncoded @POST methods send @Field or @FieldMap values as a form body. Two calling styles
 * sit side by side: suspend functions return the parsed BaseBean directly inside a coroutine, and
 * plain functions return an RxJava Observable of BaseResponseEntity that does nothing until
 * subscribed. No state is shared between calls, so methods may be invoked in any order.
 */
package com.norrorel.modulemain

import com.en.httputil.entity.BaseBean
import com.en.httputil.entity.BaseRefreshData
import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.Area
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.BannerEntity
import com.en.libcommon.bean.ConfigEntity
import com.en.libcommon.bean.EMUserInfoEntity
import com.en.libcommon.bean.UserInfoEntity
import com.en.libcommon.test.OrderPayMethodEntity
import com.norrorel.modulemain.bean.ActivePinkGoodsBean
import com.norrorel.modulemain.bean.AllCouponEntity
import com.norrorel.modulemain.bean.AvailableCouponBean
import com.norrorel.modulemain.bean.CashCouponsBean
import com.norrorel.modulemain.bean.CollectionRerecordBean
import com.norrorel.modulemain.bean.CollectionRerecordDetailsBean
import com.norrorel.modulemain.bean.ConsumptionBean
import com.norrorel.modulemain.bean.ConsumptionDetailsBean
import com.norrorel.modulemain.bean.CouponTabEntity
import com.norrorel.modulemain.bean.HxbCodeSelectListEntity
import com.norrorel.modulemain.bean.InviteeChangeBean
import com.norrorel.modulemain.bean.LotteryResultBean
import com.norrorel.modulemain.bean.PlatformCouponBean
import com.norrorel.modulemain.bean.SignInfoBean
import com.norrorel.modulemain.bean.SignInfoListBean
import com.norrorel.modulemain.bean.SuccessPinkBean
import com.norrorel.modulemain.community.entity.CommentListEntity
import com.norrorel.modulemain.community.entity.CommunityDetailsEntity
import com.norrorel.modulemain.community.entity.CommunityListEntity
import com.norrorel.modulemain.community.entity.ComplainEntity
import com.norrorel.modulemain.home.entity.AddressIdEntity
import com.norrorel.modulemain.home.entity.BaseHomeEntity
import com.norrorel.modulemain.home.entity.CodeEntity
import com.norrorel.modulemain.home.entity.HomeEntity
import com.norrorel.modulemain.home.entity.HomeHeadEntity
import com.norrorel.modulemain.home.entity.MainSearchEntity
import com.norrorel.modulemain.home.entity.MainSearchHotEntity
import com.norrorel.modulemain.home.entity.MealPayEntity
import com.norrorel.modulemain.home.entity.NewQrCodePayEntity
import com.norrorel.modulemain.home.entity.StorePaymentShopEntity
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.entity.BankCardRecordEntity
import com.norrorel.modulemain.mine.entity.BillListEntity
import com.norrorel.modulemain.mine.entity.CollectEntity
import com.norrorel.modulemain.mine.entity.CommonProblemsEntity
import com.norrorel.modulemain.mine.entity.CooperationEntity
import com.norrorel.modulemain.mine.entity.CouponListEntity
import com.norrorel.modulemain.mine.entity.DetailEntity
import com.norrorel.modulemain.mine.entity.DeviceEarningsListEntity
import com.norrorel.modulemain.mine.entity.GroupShopDetailsEntity
import com.norrorel.modulemain.mine.entity.HuxibaoEntity
import com.norrorel.modulemain.mine.entity.HxbAllOrderListDetailsEntity
import com.norrorel.modulemain.mine.entity.HxbBillAreaEntity
import com.norrorel.modulemain.mine.entity.HxbBillUserEntity
import com.norrorel.modulemain.mine.entity.HxbCommentCountEntity
import com.norrorel.modulemain.mine.entity.HxbCommentDetailsEntity
import com.norrorel.modulemain.mine.entity.HxbCommentListEntity
import com.norrorel.modulemain.mine.entity.HxbFindEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsDetailsEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsOrderEntity
import com.norrorel.modulemain.mine.entity.HxbMiniCodeListEntity
import com.norrorel.modulemain.mine.entity.HxbOrderDetailsEntity
import com.norrorel.modulemain.mine.entity.HxbRetailGoodsSetEntity
import com.norrorel.modulemain.mine.entity.HxbShopOrderDetailsEntity
import com.norrorel.modulemain.mine.entity.HxbShopOrderEntity
import com.norrorel.modulemain.mine.entity.HxbStateEntity
import com.norrorel.modulemain.mine.entity.HxbSubmitOrderEntity
import com.norrorel.modulemain.mine.entity.HxbUpEntity
import com.norrorel.modulemain.mine.entity.HxbUpResultEntity
import com.norrorel.modulemain.mine.entity.HxbUserOrderDetailsEntity
import com.norrorel.modulemain.mine.entity.IncomeDetailEntity
import com.norrorel.modulemain.mine.entity.LevelEntity
import com.norrorel.modulemain.mine.entity.MealBillAreaEntity
import com.norrorel.modulemain.mine.entity.MealDeviceEntity
import com.norrorel.modulemain.mine.entity.MealTopRecordEntity
import com.norrorel.modulemain.mine.entity.MealVipEntity
import com.norrorel.modulemain.mine.entity.MemberEntity
import com.norrorel.modulemain.mine.entity.MyTeamEntity
import com.norrorel.modulemain.mine.entity.OutRecordEntity
import com.norrorel.modulemain.mine.entity.StoreVipEntity
import com.norrorel.modulemain.mine.entity.TeamCountEntity
import com.norrorel.modulemain.mine.entity.TransferToBalanceEntity
import com.norrorel.modulemain.mine.entity.UnionPayEntity
import com.norrorel.modulemain.mine.entity.UpgradeInfoBean
import com.norrorel.modulemain.mine.entity.VipDetailsEntity
import com.norrorel.modulemain.mine.entity.VipEntity
import com.norrorel.modulemain.mine.entity.WithdrawalRecordEntity
import com.norrorel.modulemain.mine.entity.WxPayResultEntity
import com.norrorel.modulemain.msg.entity.MessageEntity
import com.norrorel.modulemain.msg.entity.MessageListEntity
import com.norrorel.modulemain.receive_payment.entity.HxbCodeListManagerEntity

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiServicer {

    /**
     * 消费记录
     */
    @FormUrlEncoded
    @POST("CustomUser/consumptionList")
    suspend fun consumptionList(@Field("month") month: String,
                                @Field("day") day: String = "",
    ): BaseBean<ConsumptionBean>


    /**
     * 供货商消费记录记录
     */
    @FormUrlEncoded
    @POST("CustomUser/shopConsumptionList")
    suspend fun consumptionShopList(@Field("shop_id") shopId: Int,
                                    @Field("type") type: Int,
                                    @Field("month") month: String,
                                    @Field("day") day: String = "",
    ): BaseBean<ConsumptionBean>


    /**
     * 消费记录详情
     */
    @FormUrlEncoded
    @POST("CustomUser/consumptionDetail")
    suspend fun consumptionDetails(@Field("id") id: String, @Field("type") type: Int): BaseBean<ConsumptionDetailsBean>


    /**
     * 忽略推荐
     */
    @GET("Home/ignoreRecommend")
    suspend fun ignoreRecommend(
        @Query("ignore_id") ignore_id: String,
        @Query("ignore_type") ignore_type: String,
    ): BaseBean<Any>


    /**
     * 获取群拼团 中奖结果
     */
    @GET("/GroupShop/lotteryResult")
    suspend fun lotteryResult(@Query("term_id") termId: String,): BaseBean<LotteryResultBean>


    /**
     * 查看收款地址
     */
    @POST("CustomUser/checkUserQrcodeAddress")
    suspend fun checkUserQrCodeAddress(): BaseBean<Boolean>


    /**
     * 设置默认收款地址
     */
    @FormUrlEncoded
    @POST("CustomUser/setUserQrcodeAddress")
    suspend fun setUserQrCodeAddress(
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("area") area: String,
    ): BaseBean<Any>


    /**
     * 获取活动商品信息
     */
    @FormUrlEncoded
    @POST("SlIndex/activePinkGoodsList")
    suspend fun activePinkGoods(
        @Field("page") page: Int,
        @Field("search_sort") searchSort: Int,
        @Field("size") size: Int = 15,
    ): BaseBean<ActivePinkGoodsBean>


    /**
     * 获取 可使用优惠券
     */
    @GET("CustomUser/availableCoupon")
    suspend fun availableCoupon(): BaseBean<List<AvailableCouponBean>>


    /**
     *  我参与的 拼团
     */
    @FormUrlEncoded
    @POST("SlIndex/myAttendPink")
    suspend fun myAttendPink(
        @Field("page") page: Int,
        @Field("search_sort") searchSort: Int,
        @Field("size") size: Int = 15,
    ): BaseBean<ActivePinkGoodsBean>


    /**
     * Only the coupon's plat_id is sent, as a query parameter on a GET, so no form body is built.
     * The payload is declared as Any, so the caller learns only that a BaseBean came back, not a
     * typed coupon. Getting the resulting coupon list takes a separate call such as
     * availableCoupon or allCouponList. Because this is a suspend function, a non-2xx HTTP status
     * surfaces as a thrown HttpException inside the calling coroutine rather than as a BaseBean.
     * Callers therefore need a try/catch or an equivalent handler around the call.
     */
    @GET("CustomUser/addUserCoupon")
    suspend fun addUserCoupon(
        @Query("plat_id") platId: String
    ): BaseBean<Any>

    /**
     * 拼团成功
     */
    @FormUrlEncoded
    @POST("SlIndex/successPink")
    suspend fun successPink(
        @Field("goods_id") goodsId: String,
        @Field("page") page: Int,
        @Field("size") size: String = "15",
    ): BaseBean<List<SuccessPinkBean>>


    /**
     * 获取优惠券tab信息
     */
    @GET("MallShop/userCouponSummary")
    suspend fun allCouponTab(
        @Query("coupon_type") couponType: Int,
    ): BaseBean<CouponTabEntity>


    /**
     * 获取优惠券列表
     */
    @GET("CustomUser/userCoupon")
    suspend fun allCouponList(
        @Query("status") status: Int,
        @Query("use_type") use_type: Int,
        @Query("page") page: String,
        @Query("size") size: String = Int.MAX_VALUE.toString(),
    ): BaseBean<List<AllCouponEntity>>


    /**
     * 邀请人数变更
     */
    @POST("CustomUser/getInviteeChange")
    suspend fun inviteeChange(): BaseBean<InviteeChangeBean>


    /**
     * 签到信息
     */
    @GET("CustomUser/signInfo")
    suspend fun signInfo(): BaseBean<SignInfoBean>


    /**
     * 签到
     */
    @GET("CustomUser/sign")
    suspend fun sign(): BaseBean<Any>


    /**
     * 签到列表
     */
    @GET("CustomUser/signList")
    suspend fun signList(
        @Query("page") page: Int,
        @Query("size") size: Int = 15,
    ): BaseBean<BaseRefreshData<SignInfoListBean>>


    /**
     * 获取购买会员信息
     */
    @GET("Commission/beanUpgradeInfo")
    suspend fun upgradeInfo(): BaseBean<UpgradeInfoBean>


    /**
     * 获取平台优惠券列表
     */
    @FormUrlEncoded
    @POST("GroupOrder/getPlatformCoupon")
    suspend fun platFormCoupon(
        @Field("total_fee") totalFee: String,
        @Field("shop_id") shopId: String,
    ): BaseBean<PlatformCouponBean>


    /**
     * 获取新手劵
     */
    @POST("CustomUser/getIsNewUser")
    suspend fun cashCoupons(): BaseBean<CashCouponsBean>


    /**
     * 消费码
     */
    @POST("CustomUser/userQrcode")
    suspend fun receiveQrCode(): BaseBean<CodeEntity>


    /**
     * 收款明细
     */
    @FormUrlEncoded
    @POST("CustomUser/userIncomeList")
    suspend fun incomeList(@Field("day") day: String, @Field("sub_code_id") sub_code_id: String?): BaseBean<List<CollectionRerecordBean>>


    /**
     * 收款明细
     */
    @FormUrlEncoded
    @POST("CustomUser/userQrcodeIncomeList")
    suspend fun collectionRerecordList(
        @Field("day") day: String,
        @Field("sub_code_id") sub_code_id: String,
    ): BaseBean<List<CollectionRerecordBean>>


    /**
     * 团队收款明细
     */
    @FormUrlEncoded
    @POST("CustomUser/userQrcodeIncomeDetail")
    suspend fun collectionRerecordDetails(@Field("income_id") incomeId: Int): BaseBean<CollectionRerecordDetailsBean>


    /**
     * 团队收款明细
     */
    @FormUrlEncoded
    @POST("CustomUser/userIncomeDetail")
    suspend fun incomeDetails(@Field("income_id") incomeId: Int): BaseBean<CollectionRerecordDetailsBean>


    /**
     * 完善地址登录
     */
    @FormUrlEncoded
    @POST("CustomAddress/addAddress")
    suspend fun createAddress(@FieldMap map: HashMap<String, Any>): BaseBean<AddressIdEntity>


    /**
     * 地址列表
     */
    @GET("CustomAddress/addressList")
    suspend fun addressList(
        @Query("page") page: Int,
        @Query("type") type: Int,
        @Query("size") size: Int = 10,
    ): BaseBean<List<AddressEntity>>


    /**
     * 修改默认地址
     */
    @FormUrlEncoded
    @POST("CustomAddress/updateAddress")
    suspend fun changeAddress(@FieldMap map: HashMap<String, Any>): BaseBean<Any>


    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("CustomAddress/deleteAddress")
    suspend fun deleteAddress(@Field("address_ids") address_ids: String): BaseBean<Any>


    /**
     * This is the first of the Rx-style calls. The returned Observable is cold, so the form is
     * posted only when something subscribes, and every new subscription posts it again. The
     * current payment password goes in the ogpassword field as form text; hxbToBalance, hxbToBank
     * and transferToBalance reuse the same field name. A non-2xx response arrives through onError
     * as an HttpException. A 2xx response emits a single BaseResponseEntity whose data is typed
     * Any, so the caller works only with the envelope rather than a typed payload.
     */
    @FormUrlEncoded
    @POST("CustomUser/checkPayPd")
    fun checkPayPd(@Field("ogpassword") ogpassword: String): Observable<BaseResponseEntity<Any>>


    /**
     * Every map entry becomes one form field, with the key as the name and the value converted to
     * text. The caller alone therefore decides which fields the reset sends, and nothing here
     * checks them. The value type is Any, so numbers and strings can be mixed in one map. Keys and
     * values are non-null Kotlin types, so Retrofit's rejection of null map entries cannot be
     * triggered from Kotlin callers. editPayPassWord below has the identical shape, so only the
     * path distinguishes the two requests.
     */
    @FormUrlEncoded
    @POST("CustomUser/resetPayPd")
    fun resetPayPassWord(@FieldMap map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>>


    /**
     * This posts to changePayPd rather than resetPayPd. Both methods share the same
     * HashMap<String, Any> signature, so mixing them up still compiles and sends the map to the
     * other endpoint; the method name is the only guard. editLoginPassWord has fixed parameters
     * for its three fields, but this method leaves field names to the caller's map. A misspelled
     * key therefore reaches the server unchanged, and any rejection shows up only in the response.
     * The Observable must be subscribed for the request to be made.
     */
    @FormUrlEncoded
    @POST("CustomUser/changePayPd")
    fun editPayPassWord(@FieldMap map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>>


    /**
     * The three values are bound to the fixed field names ogpassword, password and repassword. A
     * caller cannot omit one, because Kotlin requires all three as non-null strings. Retrofit
     * form-encodes each value, so characters such as & or = inside a password are escaped and
     * cannot split or merge fields. Nothing on the client compares password with repassword;
     * whether they match is left to the caller or to the server's response. As with the other Rx
     * calls, the request runs once per subscription.
     */
    @FormUrlEncoded
    @POST("CustomUser/changeLoginPd")
    fun editLoginPassWord(
        @Field("ogpassword") ogpassword: String,
        @Field("password") password: String,
        @Field("repassword") repassword: String,
    ): Observable<BaseResponseEntity<Any>>


    /**
     * Member data is requested by POST with caller-chosen string fields. The hxb order submissions
     * further down follow the same pattern, and their maps are also HashMap<String, String>.
     * Because the map's value type is String rather than Any, numbers must be converted to text
     * before being put in the map. The reply's data is parsed into HuxibaoEntity by whichever
     * converter the Retrofit instance was built with. As with every Observable here, nothing is
     * sent until a subscriber attaches.
     */
    @FormUrlEncoded
    @POST("AllianceMember/memberInfo")
    fun huxibaoData(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<HuxibaoEntity>>


    /**
     * Kotlin names and wire names differ here: bean_type is sent as type and date as search_time.
     * Renaming the parameters therefore changes nothing on the wire, while editing the annotation
     * strings does. All three arguments are required Strings, so page travels as text, for example
     * "1". The method mirrors balanceList, which calls CustomUser/balanceAmount with the same
     * three query names and the same List<DetailEntity> result. Code that handles one result can
     * therefore handle the other.
     */
    @GET("AllianceMember/allianceBalanceAmount")
    fun hxbBanlanceList(
        @Query("page") page: String,
        @Query("type") bean_type: String,
        @Query("search_time") date: String,
    ): Observable<BaseResponseEntity<List<DetailEntity>>>


    /**
     * 会员详情
     */
    @POST("Sh/coinInfo")
    fun mealVipTopList(): Observable<BaseResponseEntity<MealVipEntity>>


    /**
     * 记录明细
     */
    @FormUrlEncoded
    @POST("Sh/coinLogList")
    fun mealVipRecordList(
        @Field("type") type: Int,
        @Field("page") page: Int,
        @Field("size") size: Int = 14,
    ): Observable<BaseResponseEntity<MealTopRecordEntity>>


    /**
     * 设备列表
     */
    @GET("Sh/machineList")
    fun mealDeviceList(@Query("page") page: Int, @Query("size") size: Int = 10): Observable<BaseResponseEntity<MealDeviceEntity>>


    /**
     * 订单详情
     */
    @GET("Sh/orderDetail")
    fun mealOrderDetails(@Query("id") id: Int): Observable<BaseResponseEntity<HxbOrderDetailsEntity>>


    /**
     * 获订单Id
     */
    @GET("ShOrders/orderReview")
    fun mealPayOrder(@Query("order_id") order_id: Int): Observable<BaseResponseEntity<MealPayEntity>>


    /**
     * 每月汇总明细
     */
    @GET("Sh/commissionList")
    fun mealBillList(@Query("month") month: String, @Query("page") page: Int, @Query("size") size: Int = 10): Observable<BaseResponseEntity<BillListEntity>>


    /**
     * 每月上缴企业汇总明细
     */
    @GET("Sh/regionCommissionList")
    fun mealBillAreaList(@Query("month") month: String, @Query("page") page: Int, @Query("size") size: Int = 10): Observable<BaseResponseEntity<MealBillAreaEntity>>


    /**
     * 设备收益列表
     */
    @GET("Sh/incomelist ")
    fun mealUserOrder(
        @Query("month") month: String,
        @Query("page") page: Int,
        @Query("machine_id") machine_id: Int,
        @Query("size") size: Int = 10,
    ): Observable<BaseResponseEntity<DeviceEarningsListEntity>>


    /**
     * 零售商提交订单
     */
    @FormUrlEncoded
    @POST("AllianceRetail/selfCreateOrder")
    fun hxbNoSubmitOrder(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<HxbSubmitOrderEntity>>


    /**
     * 零售商 商品详情
     */
    @GET("AllianceRetail/selfGoodsDetail ")
    fun hxbGoodsDetailsNo(@Query("goods_id") goods_id: Int): Observable<BaseResponseEntity<HxbGoodsDetailsEntity>>


    /**
     * 零售商 商品列表
     */
    @GET("AllianceRetail/selfGoodsList")
    fun hxbUserGoodsData(
        @Query("page") page: Int,
        @Query("cate_id") cate_id: Int,
        @Query("search_keyword") search_keyword: String = "",
        @Query("size") size: Int = 10,
    ): Observable<BaseResponseEntity<HxbGoodsEntity>>


    /**
     * Sends goods_id and is_show as query parameters on a GET, so the request has no body. The
     * result data is typed Any, so the client learns only whether the envelope came back. The
     * caller must keep its own copy of the rows current, for instance the list fetched by
     * getHxbRetailSetList. Because this is an Observable, the request is sent once per
     * subscription, so re-subscribing repeats it.
     */
    @GET("AllianceRetail/goodsShowSwitch")
    fun updateHxbRetailSet(
        @Query("goods_id") goods_id: Int,
        @Query("is_show") is_show: Int,
    ): Observable<BaseResponseEntity<Any>>


    /**
     * Both arguments have defaults, so getHxbRetailSetList() called with no arguments sends
     * page=1&size=20, the first page of twenty rows. Passing page 3 alone keeps size 20 and asks
     * for the rows that would be 41 through 60 if the server pages by size. getHxbUpList uses the
     * same defaults of 1 and 20. Most other list calls here instead default size to 10 and make
     * page mandatory.
     */
    @GET("AllianceRetail/goodsOptionsList")
    fun getHxbRetailSetList(
        @Query("page") page: Int = 1,
        @Query("size") size: Int = 20,
    ): Observable<BaseResponseEntity<HxbRetailGoodsSetEntity>>


    /**
     * 零售商商品详情
     */
    @GET("AllianceRetail/goodsDetail")
    fun hxbUserGoodsDetails(@Query("goods_id") goods_id: Int): Observable<BaseResponseEntity<HxbGoodsDetailsEntity>>


    /**
     * 零售商订单的详情
     */
    @GET("AllianceRetail/orderDetail")
    fun hxbAllOrderDetails(@Query("order_id") order_id: Int): Observable<BaseResponseEntity<HxbAllOrderListDetailsEntity>>


    /**
     * 修改提示发货
     */
    @GET("AllianceWholesaleOrder/remindOrder")
    fun hxbShipments(@Query("order_id") order_id: Int): Observable<BaseResponseEntity<Any>>


    /**
     * 修改确认收货
     */
    @GET("AllianceWholesaleOrder/confirmReceive")
    fun hxbTake(@Query("order_id") order_id: Int): Observable<BaseResponseEntity<Any>>


    /**
     * /剩余金额转入余额
     */
    @FormUrlEncoded
    @POST("AllianceMember/allianceBalanceToBalance")
    fun hxbToBalance(
        @Field("amount") amount: String,
        @Field("ogpassword") ogpassword: String,
    ): Observable<BaseResponseEntity<Any>>


    /**
     * 剩余金额提现到银行卡
     */
    @FormUrlEncoded
    @POST("AllianceMember/allianceBalanceWithdrawal")
    fun hxbToBank(
        @Field("card_id") card_id: Int,
        @Field("amount") amount: String,
        @Field("ogpassword") ogpassword: String,
    ): Observable<BaseResponseEntity<Any>>


    /**
     * 用户订单删除
     */
    @GET("AllianceWholesaleOrder/deleteOrder")
    fun hxbDel(@Query("order_id") order_id: Int): Observable<BaseResponseEntity<Any>>


    /**
     * 用户订单的详情
     */
    @GET("AllianceWholesaleOrder/orderDetail")
    fun hxbOrderDetails(@Query("order_id") order_id: Int): Observable<BaseResponseEntity<HxbOrderDetailsEntity>>


    /**
     * 供货商 订单列表
     */
    @GET("AllianceMember/adminOrderList")
    fun hxbBillShopOrder(
        @Query("page") page: Int,
        @Query("size") size: Int = 10,
    ): Observable<BaseResponseEntity<HxbShopOrderEntity>>


    /**
     * 供货商 订单详情
     */
    @GET("AllianceMember/adminOrderDetail")
    fun hxbShopOrderDetails(@Query("order_id") order_id: Int): Observable<BaseResponseEntity<HxbShopOrderDetailsEntity>>


    /**
     * 批发，代理 升级订单信息
     */
    @GET("AllianceMember/createUpgrade")
    fun hxbUp(
        @Query("id") id: Int,
        @Query("wholesale_goods") wholesale_goods: String,
    ): Observable<BaseResponseEntity<HxbUpResultEntity>>


    /**
     * 批发，代理 升级信息列表
     */
    @GET("AllianceMember/upgradeOption")
    fun getHxbUpList(
        @Query("page") page: Int = 1,
        @Query("size") size: Int = 20,
    ): Observable<BaseResponseEntity<HxbUpEntity>>


    /**
     * 代理采购订单的详情
     */
    @GET("AllianceMember/userOrderDetail")
    fun hxbUserOrderDetails(@Query("order_id") order_id: Int): Observable<BaseResponseEntity<HxbUserOrderDetailsEntity>>


    /**
     * 采购订单列表
     */
    @GET("AllianceWholesaleOrder/orderList")
    fun hxbBillGoodsOrder(@Query("page") page: Int, @Query("size") size: Int = 10): Observable<BaseResponseEntity<HxbGoodsOrderEntity>>


    /**
     * 获取用户 代理总账单
     */
    @GET("AllianceMember/commissionList")
    fun hxbBillList(@Query("month") month: String, @Query("page") page: Int, @Query("size") size: Int = 10): Observable<BaseResponseEntity<BillListEntity>>


    /**
     *  获取用户 代理上缴企业总账单
     */
    @GET("AllianceMember/regionCommissionList")
    fun hxbBillAreaList(@Query("month") month: String, @Query("page") page: Int, @Query("size") size: Int = 10): Observable<BaseResponseEntity<HxbBillAreaEntity>>


    /**
     * 获取用户 账单
     */
    @GET("AllianceMember/userOrderList")
    fun hxbBillUserOrder(@Query("month") month: String, @Query("page") page: Int, @Query("sub_code_id") id: String, @Query("size") size: Int = 10,): Observable<BaseResponseEntity<HxbBillUserEntity>>


    /**
     * 用户订单提交
     */
    @FormUrlEncoded
    @POST("AllianceRetail/createOrder")
    fun hxbUserSubmitOrder(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<HxbSubmitOrderEntity>>


    /**
     * 胡吸保  批发订单提交
     */
    @FormUrlEncoded
    @POST("AllianceWholesaleOrder/createOrder")
    fun hxbSubmitOrder(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<HxbSubmitOrderEntity>>


    /**
     * 胡吸保  追加评论
     */
    @FormUrlEncoded
    @POST("Alliance/appendOrderComment")
    fun hxbComments(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>


    /**
     * 胡吸保  订单评论
     */
    @FormUrlEncoded
    @POST("Alliance/orderComment")
    fun hxbComment(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>


    /**
     * 胡吸保  获取评论数量
     */
    @GET("Alliance/goodsCommentCount")
    fun hxbCommentCount(@Query("goods_id") goods_id: Int): Observable<BaseResponseEntity<HxbCommentCountEntity>>


    /**
     * 胡吸保  获取评论详情
     */
    @GET("Alliance/orderCommentDetail")
    fun hxbCommentDetails(@Query("comment_id") comment_id: Int): Observable<BaseResponseEntity<HxbCommentDetailsEntity>>


    /**
     * 胡吸保  WARNING:获取评论列表
     */
    @GET("Alliance/goodsCommentList")
    fun hxbCommentList(
        @Query("goods_id") goods_id: Int,
        @Query("comment_type") comment_type: Int,
        @Query("page") page: Int,
        @Query("size") size: Int = 14,
    ): Observable<BaseResponseEntity<List<HxbCommentListEntity>>>


    /**
     * 胡吸保  发现详情
     */
    @GET("Alliance/articleDetail")
    fun hxbFindDetails(@Query("id") id: Int): Observable<BaseResponseEntity<HxbFindEntity.DataBean>>


    /**
     * 胡吸保  WARNING:发现首页
     */
    @GET("Alliance/articleList")
    fun hxbFindList(@Query("page") page: Int, @Query("content") content: String, @Query("cate") cate: Int, @Query("size") size: Int = 10): Observable<BaseResponseEntity<HxbFindEntity>>


    /**
     * 胡吸保  WARNING:商品列表
     */
    @GET("AllianceWholesaleGoods/wholesaleGoods")
    fun hxbGoodsData(
        @Query("page") page: Int,
        @Query("cate_id") cate_id: Int,
        @Query("search_keyword") search_keyword: String = "",
        @Query("size") size: Int = 10,
    ): Observable<BaseResponseEntity<HxbGoodsEntity>>


    /**
     * 胡吸保  获取批发商商品详情
     */
    @GET("AllianceWholesaleGoods/goodsDetail")
    fun hxbGoodsDetails(@Query("goods_id") goods_id: Int): Observable<BaseResponseEntity<HxbGoodsDetailsEntity>>


    /**
     * Lists goods for a given shop_id with page-based paging, and size defaults to 10. For
     * example, a call with page 2 and shop_id 5 sends page=2&shop_id=5&size=10, in parameter
     * order. It returns the same HxbGoodsEntity type as hxbGoodsData and hxbUserGoodsData, so one
     * result handler can serve all three. Unlike those two, this variant has no cate_id or
     * search_keyword, so it cannot filter by category or search text.
     */
    @GET("Breathing/goodsList")
    fun hxbMainGoodsData(
        @Query("page") page: Int,
        @Query("shop_id") shop_id: Int,
        @Query("size") size: Int = 10,
    ): Observable<BaseResponseEntity<HxbGoodsEntity>>


    /**
     * 胡吸保  获取会员状态
     */
    @GET("CustomUser/memberStatus")
    fun getHxbState(): Observable<BaseResponseEntity<HxbStateEntity>>


    /**
     * 胡吸保  获取副码列表
     */
    @GET("AllianceMember/subCodeList")
    fun getHxbCodeList(): Observable<BaseResponseEntity<List<HxbCodeListManagerEntity>>>


    /**
     * 胡吸保  获取副码列表
     */
    @GET("AllianceMember/subCodeCondition")
    suspend fun getHxbSelectList(): BaseBean<List<HxbCodeSelectListEntity>>


    /**
     * 胡吸保  获取副码列表
     */
    @GET("AllianceMember/miniSubCodeList")
    fun getHxbMiniCodeList(): Observable<BaseResponseEntity<List<HxbMiniCodeListEntity>>>


    /**
     * 胡吸保  新增副商
     */
    @FormUrlEncoded
    @POST("AllianceMember/createSubCode")
    fun saveHxbCode(
        @Field("name") name: String,
    ): Observable<BaseResponseEntity<Any>>


    /**
     * 胡吸保  编辑副商
     */
    @FormUrlEncoded
    @POST("AllianceMember/updateSubCode")
    fun editHxbCode(
        @Field("sub_code_id") sub_code_id: Int,
        @Field("name") name: String,
    ): Observable<BaseResponseEntity<Any>>


    /**
     * 胡吸保  删除副商
     */
    @FormUrlEncoded
    @POST("AllianceMember/deleteSubCode")
    fun delHxbCode(
        @Field("sub_code_id") sub_code_id: Int,
    ): Observable<BaseResponseEntity<Any>>


    /**
     * Shares the relative path mall_recommend_goods with getArea, loginAccount and loginPhone, so
     * all four methods request the same URL. Only getArea adds a query parameter, cityId. Nothing
     * is sent here, and the reply's data is typed Any. The four methods declare different response
     * types: getArea expects a list of Area, while the other three accept any data. A change to
     * that endpoint's payload therefore affects getArea's parsing differently from the others.
     */
    @GET("mall_recommend_goods")
    fun forgetPassWord(): Observable<BaseResponseEntity<Any>>


    /**
     * 获取送货地址
     */
    @Deprecated("")
    @GET("CustomAddress/addressList")
    fun getAddressList(
        @Query("page") page: String,
        @Query("type") type: String,
        @Query("size") size: Int = 10,
    ): Observable<BaseResponseEntity<List<AddressEntity>>>


    /**
     * 新增地址
     */
    @Deprecated("")
    @FormUrlEncoded
    @POST("CustomAddress/addAddress")
    fun addAddress(@FieldMap map: HashMap<String, Any>): Observable<BaseResponseEntity<AddressEntity>>


    /**
     * 修改地址
     */
    @Deprecated("")
    @FormUrlEncoded
    @POST("CustomAddress/updateAddress")
    fun editAddress(@FieldMap map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>>


    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("CustomAddress/defaultAddress")
    fun defaultAddress(
        @Field("address_id") address_id: String,
        @Field("type") type: String,
    ): Observable<BaseResponseEntity<Any>>


    /**
     * 删除地址
     */
    @Deprecated("")
    @FormUrlEncoded
    @POST("CustomAddress/deleteAddress")
    fun delAddress(@Field("address_ids") address_ids: String): Observable<BaseResponseEntity<Any>>


    /**
     * 胡吸保  删除地址
     */
    @FormUrlEncoded
    @POST("CustomAddress/deleteAddress")
    fun deleteHxbAddress(
        @Field("address_ids") address_ids: String,
    ): Observable<BaseResponseEntity<Any>>


    /**
     * 获取区县列表
     */
    @GET("mall_recommend_goods")
    fun getArea(@Query("cityId") cityId: String): Observable<BaseResponseEntity<List<Area>>>


    /**
     * 绑定
     */
    @FormUrlEncoded
    @POST("Login/bindMobile")
    fun editBindPhone(
        @Field("mobile") mobile: String,
        @Field("verify") verify: String,
        @Field("spreat_code") spreat_code: String,
        @Field("app_module") app_module: String,
    ): Observable<BaseResponseEntity<Any>>


    /**
     * 绑定三方
     */
    @FormUrlEncoded
    @POST("Login/bindThird")
    fun bind(@FieldMap map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>>


    /**
     * 解绑三方
     */
    @FormUrlEncoded
    @POST("Login/unbind")
    fun unBind(@Field("unbind_type") unbind_type: Int): Observable<BaseResponseEntity<Any>>


    /**
     * 论坛点赞
     */
    @FormUrlEncoded
    @POST("College/articleLike")
    fun communityLick(
        @Field("article_id") article_id: Int,
        @Field("like_type") like_type: Int,
    ): Observable<BaseResponseEntity<Any>>


    /**
     * 论坛评论点赞
     */
    @FormUrlEncoded
    @POST("College/commentLike")
    fun communityCommentLike(
        @Field("comment_id") comment_id: Int,
        @Field("like_type") like_type: Int,
    ): Observable<BaseResponseEntity<Any>>


    /**
     * 论坛评论
     */
    @FormUrlEncoded
    @POST("College/articleComment")
    fun communityComment(
        @Field("article_id") article_id: Int,
        @Field("comment_content") comment_content: String,
    ): Observable<BaseResponseEntity<CommentListEntity.DataBean>>


    /**
     * 论坛分享
     */
    @FormUrlEncoded
    @POST("College/articleCountShare")
    fun communityShare(@Field("article_id") article_id: Int): Observable<BaseResponseEntity<Any>>


    /**
     * 论坛投诉内容
     */
    @GET("College/commentReportCategory")
    fun getComplainList(): Observable<BaseResponseEntity<List<ComplainEntity>>>


    /**
     * 论坛投诉
     */
    @FormUrlEncoded
    @POST("College/commentReport")
    fun submitComplain(
        @Field("comment_id") comment_id: Int,
        @Field("cate2_id") cate2_id: Int,
    ): Observable<BaseResponseEntity<Any>>


    /**
     * 获取用户信息
     */
    @GET("CustomUser/getUserInfo")
    fun getUserInfo(): Observable<BaseResponseEntity<UserInfoEntity>>


    /**
     * 获取et配置信息
     */
    @GET("mall_recommend_goods")
    fun loginAccount(): Observable<BaseResponseEntity<Any>>


    /**
     * 获取环信用户信息
     */
    @GET("Common/easemobList")
    fun getEMUserList(@Query("alias") alias: String): Observable<BaseResponseEntity<List<EMUserInfoEntity>>>


    /**
     * 获取et配置信息
     */
    @GET("mall_recommend_goods")
    fun loginPhone(): Observable<BaseResponseEntity<Any>>

    /**
     * 胡吸保 获取首页banner
     */
    @GET("Home/getSlider")
    fun getHomeBanner(): Observable<BaseResponseEntity<HomeHeadEntity>>

    /**
     * 获取论坛banner
     */
    @GET("College/banner")
    fun getBannerList(): Observable<BaseResponseEntity<List<BannerEntity>>>


    /**
     * 获取论坛列表
     */
    @GET("College/articleList")
    fun getCommunityList(@Query("page") page: Int,
                         @Query("cate") cate: Int,
                         @Query("is_hot") is_hot: Int,
                         @Query("order_by") order_by: Int,
                         @Query("title") title: String,
                         @Query("size") size: Int = 10): Observable<BaseResponseEntity<CommunityListEntity>>


    /**
     * 获取论坛详情
     */
    @GET("College/articleDetail")
    fun getCommunityDetails(@Query("id") id: Int): Observable<BaseResponseEntity<CommunityDetailsEntity>>


    /**
     * 获取论坛详情 评论列表
     */
    @GET("College/articleCommentList")
    fun getCommunityDetailsCommentList(@Query("id") id: Int,
                                       @Query("page") page: Int,
                                       @Query("size") size: Int = 10): Observable<BaseResponseEntity<CommentListEntity>>


    /**
     * 获取第一页首页列表
     */
    @GET("Home/recommendData")
    fun index(@Query("page") page: String): Observable<BaseResponseEntity<MutableList<BaseHomeEntity?>>>


    /**
     * 获取新版首页列表（2.0）
     */
    @GET("Home/recommendDataNew")
    suspend fun newIndex(
        @Query("page") page: Int,
        @Query("type") type: Int,
        @Query("size") size: Int = 30,
    ): BaseBean<List<HomeEntity>>


    /**
     * 获取热门搜索
     */
    @GET("Home/topSearch")
    fun getMallSearchHot(): Observable<BaseResponseEntity<List<MainSearchHotEntity>>>

    /**
     * 搜索数据
     */
    @GET("Home/search")
    fun loadSearchContent(
        @Query("search_keyword") search_keyword: String?,
        @Query("search_sort") search_sort: String?,
        @Query("search_shop") search_shop: String?,
        @Query("page") page: String?,
        @Query("size") size: Int = Int.MAX_VALUE,
    ): Observable<BaseResponseEntity<List<MainSearchEntity>>>


    /**
     * Unlike most list calls in this interface, page and size have no defaults here, so every
     * caller must choose the page size explicitly. For example, page 1 and size 10 sends
     * page=1&size=10. The rows come back as a MutableList, so a caller can append the next page's
     * StoreVipEntity items into the same list object. vipDetails and getVipRecord below each take
     * a single shop_id, and getVipRecord also needs page and size from the caller.
     */
    @GET("CustomUser/shopVip")
    fun getStoreVipList(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Observable<BaseResponseEntity<MutableList<StoreVipEntity>>>


    /**
     * 经销商详情
     */
    @GET("GroupShop/shopDetail")
    fun shopDetails(@Query("shop_id") shop_id: Int?): Observable<BaseResponseEntity<GroupShopDetailsEntity>>


    /**
     * 获取会员配置列表
     */
    @GET("Commission/beanConfig")
    fun getVipList(@Query("page") page: String): Observable<BaseResponseEntity<MutableList<VipEntity>>>


    /**
     * 获取vip详情
     */
    @GET("CustomUser/shopVipDetail")
    fun vipDetails(@Query("shop_id") shop_id: Int?): Observable<BaseResponseEntity<VipDetailsEntity>>


    /**
     * 获取vip 豆子记录
     */
    @GET("CustomUser/shopCoin")
    fun getVipRecord(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("shop_id") shop_id: Int,
        @Query("type") type: Int,
    ): Observable<BaseResponseEntity<OutRecordEntity>>


    /**
     * 获取卡券列表
     */
    @GET("CustomUser/userCoupon")
    fun getCardTicket(
        @Query("page") page: String,
        @Query("status") type: String,
        @Query("use_type") use_type: String = "",
    ): Observable<BaseResponseEntity<MutableList<CouponListEntity>>>


    /**
     * 获取优惠券数量
     */
    @GET("MallShop/userCouponSummary")
    fun getMallCounpNumber(): Observable<BaseResponseEntity<ConfigEntity>>


    /**
     * 获取忘记密码的验证码
     */
    @FormUrlEncoded
    @POST("Common/sendSms")
    fun getCode(
        @Field("mobile") phone: String,
        @Field("send_id") send_id: String,
    ): Observable<BaseResponseEntity<Any>>


    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST("Common/sendSms")
    fun getVCode(
        @Field("mobile") mobile: String,
        @Field("send_id") send_id: Int,
    ): Observable<BaseResponseEntity<Any>>


    /**
     * 获取收藏列表
     */
    @GET("CustomUser/userCollect")
    fun getCollectList(
        @Query("page") page: String,
        @Query("collect_type") collect_type: Int,
        @Query("module") module: String,
    ): Observable<BaseResponseEntity<MutableList<CollectEntity>>>


    /**
     * Posts collect_ids as one string, so the caller must join several ids into a single value;
     * this method does no joining. collect_type is a String here, while getCollectList sends the
     * same name as an Int. Form and query encoding both turn values into text, so 2 and "2" reach
     * the server identically. The result carries no data, so after a success the caller must
     * either call getCollectList again or remove the rows locally.
     */
    @FormUrlEncoded
    @POST("CustomUser/delCollect")
    fun delCollect(
        @Field("collect_ids") collect_ids: String,
        @Field("collect_type") collect_type: String,
    ): Observable<BaseResponseEntity<Any>>


    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("Common/feedbackProblem")
    fun faq(@FieldMap map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>>


    /**
     * 提交合作
     */
    @FormUrlEncoded
    @POST("Common/cooperationPost")
    fun submitPact(@FieldMap map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>>


    /**
     * 获取常见问题
     */
    @GET("Common/commonProblem")
    fun getCommonProblems(
        @Query("page") page: String,
        @Query("problem_type") problem_type: String,
    ): Observable<BaseResponseEntity<MutableList<CommonProblemsEntity>>>


    /**
     * 招商合作
     */
    @GET("Common/cooperation")
    fun getCooperation(@Query("page") page: String): Observable<BaseResponseEntity<MutableList<CooperationEntity>>>


    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST("CustomUser/setUserInfo")
    fun editUserInfo(@FieldMap map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>>


    /**
     * 上传头像获取头像URL
     */
    @FormUrlEncoded
    @POST("Common/imageUpload")
    fun uploadPic(@Field("image") image: String): Observable<BaseResponseEntity<ConfigEntity>>


    /**
     * 退出登陆
     */
    @GET("CustomUser/logoff")
    fun logout(@Query("logoff_remark") logoff_remark: String): Observable<BaseResponseEntity<Any>>


    /**
     * 账户余额明细
     */
    @GET("CustomUser/balanceAmount")
    fun balanceList(
        @Query("page") page: String,
        @Query("type") bean_type: String,
        @Query("search_time") date: String,
    ): Observable<BaseResponseEntity<List<DetailEntity>>>


    /**
     * 花之呗明细
     */
    @GET("CustomUser/beanList")
    fun beanList(
        @Query("page") page: String,
        @Query("bean_type") bean_type: String,
        @Query("search_time") date: String,
    ): Observable<BaseResponseEntity<List<DetailEntity>>>


    /**
     * 银行卡明细
     */
    @GET("CustomUser/bankCardDetail")
    fun bankCardDetail(
        @Query("page") page: String,
        @Query("bank_id") bank_id: String,
        @Query("type") type: String,
        @Query("create_time") create_time: String,
    ): Observable<BaseResponseEntity<List<BankCardRecordEntity>>>


    /**
     * 删除银行卡
     */
    @GET("CustomUser/deleteBankCard")
    fun unbind(@Query("bank_id") bank_id: Int): Observable<BaseResponseEntity<Any>>


    /**
     * 获取当前用户银行卡
     */
    @GET("CustomUser/bankCardList")
    fun getBankCard(@Query("page") page: Int): Observable<BaseResponseEntity<MutableList<BankCardEntity>>>


    /**
     * 获取当前用户银行卡
     */
    @GET("CustomUser/bankCardList")
    fun getBankCardAll(): Observable<BaseResponseEntity<MutableList<BankCardEntity>>>


    /**
     * 添加银行卡
     */
    @FormUrlEncoded
    @POST("CustomUser/addBankCard")
    fun addBankCard(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>


    /**
     * 获取添加银行卡的手机验证码
     */
    @FormUrlEncoded
    @POST("CustomUser/addBankCardMsg")
    fun getBankCardCode(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>


    /**
     * 提现时获取待领取收益和转余额
     */
    @GET("Commission/myProfit")
    fun getIncome(@Query("type") type: Int): Observable<BaseResponseEntity<IncomeDetailEntity>>


    /**
     * 提现时获取待领取收益和转余额
     */
    @GET("Commission/myProfitList")
    fun getIncomeDetail(
        @Query("page") page: String,
        @Query("type") type: String,
        @Query("select") select: String,
    ): Observable<BaseResponseEntity<MutableList<IncomeDetailEntity>>>


    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("CustomUser/walletWithdrawal")
    fun withdrawal(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<ConfigEntity>>


    /**
     * 收款码提现
     */
    @FormUrlEncoded
    @POST("CustomUser/userQrcodeWithdrawal")
    fun qrCodeWithdrawal(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<ConfigEntity>>


    /**
     * 提现记录
     */
    @GET("Commission/commissionDepositCashList")
    fun getWithdrawalRecord(@Query("page") page: String): Observable<BaseResponseEntity<MutableList<WithdrawalRecordEntity>>>


    /**
     * 获取我的全部团队
     */
    @GET("Commission/groupList")
    fun getTeamList(
        @Query("page") page: String,
        @Query("level") level: String,
        @Query("uid") uid: String,
    ): Observable<BaseResponseEntity<MutableList<MyTeamEntity>>>


    /**
     * 获取会员等级
     */
    @GET("Commission/myLevel")
    fun getLevel(): Observable<BaseResponseEntity<LevelEntity>>


    /**
     * 获取消息列表
     */
    @GET("CustomUser/userMessage2")
    fun getMessage(): Observable<BaseResponseEntity<List<MessageEntity>>>


    /**
     * 获取消息列表
     */
    @GET("CustomUser/messageList")
    fun getMessageList(
        @Query("page") page: String,
        @Query("message_type") message_type: String,
    ): Observable<BaseResponseEntity<List<MessageEntity>>>


    /**
     * 获取消息列表
     */
    @GET("CustomUser/messageList2")
    fun getMessageList2(
        @Query("page") page: Int,
        @Query("type") type: Int,
        @Query("size") size: Int = 14,
    ): Observable<BaseResponseEntity<MessageListEntity>>


    /**
     * 阅读消息
     */
    @GET("CustomUser/readMessage")
    fun readMessage(@Query("message_id") message_id: String): Observable<BaseResponseEntity<Any>>


    /**
     * 获取团队数量
     */
    @GET("Commission/groupCount")
    fun groupCount(): Observable<BaseResponseEntity<TeamCountEntity>>


    /**
     * 第二级团队数量
     */
    @GET("Commission/secondGroup")
    fun secondGroup(@Query("custom_uid") custom_uid: String): Observable<BaseResponseEntity<TeamCountEntity>>


    /**
     * 用户推荐奖励
     */
    @GET("Commission/memberDetail")
    fun memberDetail(): Observable<BaseResponseEntity<MemberEntity>>


    /**
     * 领取收益返回余额
     */
    @FormUrlEncoded
    @POST("CustomUser/transferToBalance")
    fun transferToBalance(
        @Field("amount") amount: String,
        @Field("ogpassword") ogpassword: String,
    ): Observable<BaseResponseEntity<TransferToBalanceEntity>>


    /**
     * 骑手服务费
     */
    @FormUrlEncoded
    @POST("CustomUser/riderReward")
    fun rewardRiderXgd(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>


    /**
     * 余额支付 骑手服务费
     */
    @FormUrlEncoded
    @POST("CustomUser/riderReward")
    fun rewardRiderBalance(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>


    /**
     * 扫描二维码
     */
    @FormUrlEncoded
    @POST("TakeoutOrder/scan")
    fun newQrCode(
        @Field("sn") sn: String,
    ): Observable<BaseResponseEntity<NewQrCodePayEntity>>


    /**
     * 获取付款方式
     */
    @FormUrlEncoded
    @POST("TakeoutOrder/orderPayList")
    fun getPayModule(@Field("pay") payType: Int): Observable<BaseResponseEntity<List<OrderPayMethodEntity>>>


    /**
     * 获取经销商名称信息
     */
    @FormUrlEncoded
    @POST("Common/getShopTitle")
    fun getStorePaymentShopData(
        @Field("shop_id") shop_id: String?,
    ): Observable<BaseResponseEntity<StorePaymentShopEntity>>


    /**
     * 获取经销商名称信息
     */
    @FormUrlEncoded
    @POST("Common/getShopTitle")
    suspend fun storePaymentShopData(
        @Field("shop_id") shopId: String,
    ): BaseBean<StorePaymentShopEntity>


    /**
     * 微信支付 经销商付款
     */
    @FormUrlEncoded
    @POST("Commission/payShop")
    fun wxPayStore(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<WxPayResultEntity>>


    /**
     * 阿里支付 经销商付款
     */
    @FormUrlEncoded
    @POST("Commission/payShop")
    fun aliPayStore(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<String>>


    /**
     * 银联支付 经销商付款
     */
    @FormUrlEncoded
    @POST("Commission/payShop")
    fun unionPayStore(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<UnionPayEntity>>


    /**
     * 其他支付 经销商付款
     */
    @FormUrlEncoded
    @POST("Commission/payShop")
    fun otherPayStore(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>


    /**
     * 微信支付 用户充值
     */
    @FormUrlEncoded
    @POST("Commission/beanRecharge")
    fun wxRecharge(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<WxPayResultEntity>>


    /**
     * 阿里支付 用户充值
     */
    @FormUrlEncoded
    @POST("Commission/beanRecharge")
    fun aliRecharge(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<String>>


    /**
     * 银联支付 用户充值
     */
    @FormUrlEncoded
    @POST("Commission/beanRecharge")
    fun unionRecharge(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<UnionPayEntity>>


    /**
     * 银联验证码发送
     */
    @FormUrlEncoded
    @POST("TakeoutOrder/payBankResend")
    fun unionResendCode(@Field("order_id") order_id: String, @Field("agree_id") agree_id: String): Observable<BaseResponseEntity<Any>>


    /**
     * 银联验证码支付发送
     */
    @FormUrlEncoded
    @POST("TakeoutOrder/payBankConfirm")
    fun unionConfirm(
        @Field("order_id") order_id: String,
        @Field("agree_id") agree_id: String,
        @Field("code") code: String,
    ): Observable<BaseResponseEntity<Any>>


    /**
     * 微信支付 骑手服务费
     */
    @FormUrlEncoded
    @POST("CustomUser/riderReward")
    fun wxPayRiderReward(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<WxPayResultEntity>>


    /**
     * 阿里支付 骑手服务费
     */
    @FormUrlEncoded
    @POST("CustomUser/riderReward")
    fun aliPayRiderReward(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<String>>


    /**
     * 银联支付 骑手服务费
     */
    @FormUrlEncoded
    @POST("CustomUser/riderReward")
    fun unionPayRiderReward(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<UnionPayEntity>>


}
