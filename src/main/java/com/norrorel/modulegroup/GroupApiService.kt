/*
 * Declares the Retrofit endpoints that the group-buying module calls, covering home and category
 * listings, search, favorites, shop and goods details, reviews, coupons, order creation, payment,
 * bank cards, appointments, the ordering-food cart, award lists and goods praise. Methods come in
 * two styles: RxJava ones return Observable<BaseResponseEntity<T>>, and suspend ones return
 * BaseBean<T>. Several paths are declared in both styles, and some deprecated Rx methods name
 * their suspend replacement in the annotation message. Commission/payShop and
 * TakeoutOrder/payOrder are each bound to several methods that differ only in the response type
 * they parse, so a caller picks the method that matches the payment type it sends. Kotlin default
 * arguments such as size "10" apply only when the caller omits them, and Retrofit leaves out a
 * query or form parameter whose value is null.
 */
package com.norrorel.modulegroup

import com.en.httputil.entity.BaseBean
import com.en.httputil.entity.BaseRefreshData
import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.BankCardPayEntity
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.bean.GroupTagEntity
import com.en.libcommon.bean.PayBean
import com.en.libcommon.test.OrderPayMethodEntity
import com.norrorel.modulegroup.bean.AppointmentDetailsBean
import com.norrorel.modulegroup.bean.AppointmentSettingBean
import com.norrorel.modulegroup.bean.AwardListBean
import com.norrorel.modulegroup.bean.GroupBuyOrderDetailsBean
import com.norrorel.modulegroup.bean.GroupCartBean
import com.norrorel.modulegroup.bean.OrderGoodsBean
import com.norrorel.modulegroup.bean.OrderListBean
import com.norrorel.modulegroup.bean.PlatformCouponBean
import com.norrorel.modulegroup.bean.ShopTableBean
import com.norrorel.modulegroup.bean.SpecificationBean
import com.norrorel.modulegroup.bean.UnionPayEntity
import com.norrorel.modulegroup.bean.WinningRecordBean
import com.norrorel.modulegroup.bean.WxPayResultEntity
import com.norrorel.modulegroup.collect.entity.GroupCollectEntity
import com.norrorel.modulegroup.collect.entity.MyGrouponEntity
import com.norrorel.modulegroup.coupon.entity.AllCouponEntity
import com.norrorel.modulegroup.coupon.entity.GroupUseCouponEntity
import com.norrorel.modulegroup.coupon.entity.GroupUseCouponTitleEntity
import com.norrorel.modulegroup.home.entity.GoodsCOuponEntity
import com.norrorel.modulegroup.home.entity.GroupCategoryEntity
import com.norrorel.modulegroup.home.entity.GroupCollectIdEntity
import com.norrorel.modulegroup.home.entity.GroupDiscountZoneEntity
import com.norrorel.modulegroup.home.entity.GroupEvaluateEntity
import com.norrorel.modulegroup.home.entity.GroupEvaluateNumEntity
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsTabEntity
import com.norrorel.modulegroup.home.entity.GroupGroupZoneEntity
import com.norrorel.modulegroup.home.entity.GroupHomeEntity
import com.norrorel.modulegroup.home.entity.GroupHomeRecommendEntity
import com.norrorel.modulegroup.home.entity.GroupSearchEntity
import com.norrorel.modulegroup.home.entity.GroupSearchHotEntity
import com.norrorel.modulegroup.home.entity.GroupShopDetailsEntity
import com.norrorel.modulegroup.home.entity.RecommendGoods

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 拼团的接口
 */
interface GroupApiService {

    /**
     *获取拼团首页数据
     */
    @GET("GroupIndex/index")
    fun getGroupHomeData(): Observable<BaseResponseEntity<GroupHomeEntity>>

    //获取分类的商品
    @Deprecated("")
    @GET("GroupIndex/categoryGoods")
    fun getCategoryGoods(
        @Query("category_id") category_id: String?,
        @Query("sort_type") sort_type: String?,
        @Query("page") page: String?
    ): Observable<BaseResponseEntity<MutableList<GroupCategoryEntity>>>

    //获取分类的子分类
    @Deprecated("")
    @GET("GroupIndex/categoryChild")
    fun getSecondCategory(@Query("category_id") category_id: String?): Observable<BaseResponseEntity<MutableList<GroupTagEntity>>>

    //获取拼团首页的品类数据
    @GET("GroupPromotion/goodsCategory")
    fun getPingGroupCategory(): Observable<BaseResponseEntity<MutableList<GroupTagEntity>>>

    //获取拼团首页某个品类下的商品
    @GET("GroupPromotion/goodsList")
    fun getPingGroupData(
        @Query("category_id") category_id: String?,
        @Query("search_sort") search_sort: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<MutableList<GroupGroupZoneEntity>>>

    //拼团搜索
    @GET("GroupIndex/shopSearch")
    fun loadSearchContent(
        @Query("keyword") keyword: String?,
        @Query("sort_type") sort_type: String?,
        @Query("page") page: String?,
        @Query("size") size: Int = Int.MAX_VALUE
    ): Observable<BaseResponseEntity<MutableList<GroupSearchEntity>>>

    //首页专区之特价专区
    @GET("GroupShop/getSuperDiscount")
    fun disCountGoods(
        @Query("select_type") selectType: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<MutableList<GroupDiscountZoneEntity>>>

    //获取优惠券的个数
    @GET("GroupOrder/orderCountList")
    fun getUseCouponTabNum(): Observable<BaseResponseEntity<GroupUseCouponTitleEntity>>

    //收藏店铺或商品
    @Deprecated("favorite")
    @FormUrlEncoded
    @POST("CustomUser/collect")
    fun collect(
        @Field("collect_type") collect_type: String?,
        @Field("module_type") module_type: String?,
        @Field("form_id") form_id: String?
    ): Observable<BaseResponseEntity<GroupCollectIdEntity>>

    //取消商品收藏
    @Deprecated("unFavorite")
    @FormUrlEncoded
    @POST("CustomUser/delCollect")
    fun cancelCollect(
        @Field("collect_ids") collect_ids: String?
    ): Observable<BaseResponseEntity<Any>>

    //取消收藏
    @FormUrlEncoded
    @POST("CustomUser/deleteCollect")
    fun delCollect(
        @Field("collect_ids") collect_ids: String?,
        @Field("collect_type") collect_type: String?
    ): Observable<BaseResponseEntity<Any>>

    //获取收藏列表
    @GET("GroupIndex/collectList")
    fun getCollectList(
        @Query("page") page: String?,
        @Query("collect_type") collect_type: String?
    ): Observable<BaseResponseEntity<MutableList<GroupCollectEntity>>>

    //获取店铺详情
    @Deprecated("shopDetails")
    @GET("GroupShop/shopDetail")
    fun getShopDetails(@Query("shop_id") shop_id: String?): Observable<BaseResponseEntity<GroupShopDetailsEntity>>

    //获取拼团首页推荐的商品
    @GET("GroupIndex/recommendGoods")
    fun getGroupHomeRecommend(
        @Query("sort_type") sort_type: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<MutableList<GroupHomeRecommendEntity>>>

    //获取商品详情
    @GET("GroupShop/goodsDetail")
    fun getGoodsDetails(@Query("goods_id") goods_id: String?): Observable<BaseResponseEntity<GroupGoodsDetailsEntity>>

    //获取店铺商品分类
    @GET("GroupShop/goodsList")
    fun goodsDetailsTabs(
        @Query("shop_id") shopId: String?,
        @Query("goods_id") goodsId: String?
    ): Observable<BaseResponseEntity<MutableList<GroupGoodsDetailsTabEntity>>>

    //获取店铺评论的个数
    @GET("GroupShop/commentType")
    fun getShopEvaluateNum(
        @Query("type") type: String?,
        @Query("id") id: String?
    ): Observable<BaseResponseEntity<GroupEvaluateNumEntity>>

    //获取店铺评论
    @GET("GroupShop/commentList")
    fun getShopEvaluate(
        @Query("shop_id") shop_id: String?,
        @Query("comment_type") comment_type: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<MutableList<GroupEvaluateEntity>>>

    //获取商品详情的评论
    @GET("GroupShop/goodsCommentList")
    fun getGoodsEvaluate(
        @Query("goods_id") shop_id: String?,
        @Query("comment_type") comment_type: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<MutableList<GroupEvaluateEntity>>>

    //拼团搜索页面下搜索热词
    @GET("GroupIndex/topSearch")
    fun getSearchHot(): Observable<BaseResponseEntity<MutableList<GroupSearchHotEntity>>>

    //获取优惠券使用情况
    @GET("GroupOrder/orderList")
    fun getUseCouponData(
        @Query("status") status: String? = "0",
        @Query("order_type") order_type: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<MutableList<GroupUseCouponEntity>>>

    //点击加入拼团的时候要调用的接口
    @FormUrlEncoded
    @POST("GroupOrder/createOrder")
    fun createOrder(
        @Field("goods_id") goods_id: String?,
        @Field("goods_num") goods_num: String?,
        @Field("type") type: String?,
        @Field("pink_id") pink_id: String?,
        @Field("is_appointment")isAppointment : String?,
        @Field("add_eat_price")add_eat_price : String?,
        @Field("add_eat_goods")add_eat_goods : String?
    ): Observable<BaseResponseEntity<CreateOrderEntity>>

    /**
     * Sends a form-encoded POST to GroupOrder/getCoupon, where every entry of the map becomes one
     * form field, so the caller alone chooses which keys and values the server sees. The reply is
     * parsed as GoodsCOuponEntity inside BaseResponseEntity. With the RxJava call adapter, the
     * request runs on each subscription, so subscribing twice sends it twice. Unlike
     * platFormCoupon, no field names are fixed here, and a misspelled key only shows up in the
     * server's reply.
     */
    @FormUrlEncoded
    @POST("GroupOrder/getCoupon")
    fun getCoupon(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<GoodsCOuponEntity>>

    //收藏店铺(新)
    @FormUrlEncoded
    @POST("CustomUser/collect")
    suspend fun favorite(
        @Field("collect_type") collect_type: String?,
        @Field("module_type") module_type: String?,
        @Field("form_id") form_id: String?
    ): BaseBean<GroupCollectIdEntity>

    //取消收藏(新)
    @FormUrlEncoded
    @POST("CustomUser/delCollect")
    suspend fun unFavorite(@Field("collect_ids") collect_ids: String?): BaseBean<Any>

    //获取店铺详情
    @GET("GroupShop/shopDetail")
    suspend fun shopDetails(@Query("shop_id") shop_id: String?): BaseBean<GroupShopDetailsEntity>

    //获取二级分类
    @GET("GroupIndex/categoryChild")
    suspend fun secondCategory(@Query("category_id") category_id: String?): BaseBean<MutableList<GroupTagEntity>>

    //获取分类的商品
    @GET("GroupIndex/categoryGoods")
    suspend fun categoryGoods(
        @Query("category_id") category_id: String?,
        @Query("sort_type") sort_type: String?,
        @Query("page") page: String?
    ): BaseBean<MutableList<GroupCategoryEntity>>

    //获取商品详情
    @GET("GroupShop/goodsDetail")
    suspend fun goodsDetails(@Query("goods_id") goodsId: String?): BaseBean<GroupGoodsDetailsEntity>


    //获取拼团的所有优惠券(新)
    @GET("GroupOrder/orderList")
    suspend fun groupOrderList(
        @Query("status") status: String? = "0",
        @Query("order_type") order_type: String? = "0"
    ): BaseBean<MutableList<OrderListBean>>

    //获取订单平台代金券
    @FormUrlEncoded
    @POST("GroupOrder/getPlatformCoupon")
    suspend fun platFormCoupon(
        @Field("total_fee") totalFee: String?,
        @Field("shop_id") shopId: String?
    ): BaseBean<PlatformCouponBean>

    //获取订单平台代金券
    @FormUrlEncoded
    @POST("GroupOrder/getPlatformCoupon")
    fun platFormCouponRxJava(
        @Field("total_fee") totalFee: String?,
        @Field("shop_id") shopId: String?
    ): Observable<BaseResponseEntity<PlatformCouponBean>>

    //支付宝支付
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    fun aliPay(
        @Field("type") type: String?,
        @Field("order_id") order_id: String?,
        @Field("pay_app_id") pay_app_id: String?,
        @Field("ogpassword") ogpassword: String?,
        @Field("bank_id") bank_id: String?
    ): Observable<BaseResponseEntity<String>>

    //支付宝支付
    @FormUrlEncoded
    @POST("Commission/payShop")
    fun aliPayStore(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<String>>

    //微信支付
    @FormUrlEncoded
    @POST("Commission/payShop")
    fun wxPayStore(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<WxPayResultEntity>>

    //其他支付
    @FormUrlEncoded
    @POST("Commission/payShop")
    fun otherPayStore(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>

    //云闪付支付
    @FormUrlEncoded
    @POST("Commission/payShop")
    fun unionPayStore(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<UnionPayEntity>>

    //获取支付列表
    @FormUrlEncoded
    @POST("TakeoutOrder/orderPayList")
    fun getPayModule(@Field("shop_id") shop_id: Int): Observable<BaseResponseEntity<MutableList<OrderPayMethodEntity>>>

    //获取支付列表
    @FormUrlEncoded
    @POST("TakeoutOrder/orderPayList")
    fun getPayModule1(@Field("pay") payType: Int): Observable<BaseResponseEntity<MutableList<OrderPayMethodEntity>>>

    //微信支付
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    fun wxPay(
        @Field("type") type: String?,
        @Field("order_id") order_id: String?,
        @Field("pay_app_id") pay_app_id: String?,
        @Field("ogpassword") ogpassword: String?,
        @Field("bank_id") bank_id: String?
    ): Observable<BaseResponseEntity<PayBean>>

    //其他支付
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    fun otherPay(
        @Field("type") type: String?,
        @Field("order_id") order_id: String?,
        @Field("pay_app_id") pay_app_id: String?,
        @Field("ogpassword") ogpassword: String?,
        @Field("bank_id") bank_id: String?,
        @Field("shop_id") shop_id: Int?
    ): Observable<BaseResponseEntity<Any>>

    //云闪付支付
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    fun unionPaySendCode(
        @Field("type") type: String?,
        @Field("order_id") order_id: String?,
        @Field("pay_app_id") pay_app_id: String?,
        @Field("ogpassword") ogpassword: String?,
        @Field("bank_id") bank_id: String?
    ): Observable<BaseResponseEntity<BankCardPayEntity>>

    //云闪付再次发送验证码
    @FormUrlEncoded
    @POST("TakeoutOrder/payBankResend")
    fun unionResendCode(
        @Field("order_id") order_id: String?,
        @Field("agree_id") agree_id: String?
    ): Observable<BaseResponseEntity<Any>>

    //云闪付支付
    @FormUrlEncoded
    @POST("TakeoutOrder/payBankConfirm")
    fun unionPay(
        @Field("type") type: String?,
        @Field("order_id") order_id: String?,
        @Field("code") code: String?,
        @Field("agree_id") agree_id: String?
    ): Observable<BaseResponseEntity<Any>>

    //云闪付确认支付
    @FormUrlEncoded
    @POST("TakeoutOrder/payBankConfirm")
    fun unionConfirm(
        @Field("order_id") order_id: String?,
        @Field("agree_id") agree_id: String?,
        @Field("code") code: String?
    ): Observable<BaseResponseEntity<Any>>

    //再次发送验证码
    @FormUrlEncoded
    @POST("TakeoutOrder/payBankResend")
    fun reSendBankCardCode(
        @Field("order_id") order_id: String?,
        @Field("agree_id") agree_id: String?
    ): Observable<BaseResponseEntity<BankCardPayEntity>>


    //获取银行卡列表
    @GET("CustomUser/bankCardList")
    fun getBankCard(@Query("page") page: Int): Observable<BaseResponseEntity<MutableList<BankCardEntity>>>

    //获取银行卡列表
    @GET("CustomUser/bankCardList")
    fun getBankCardList(
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<MutableList<BankCardEntity>>>

    //获取银行卡列表
    @GET("CustomUser/bankCardList")
    fun getBankCard1(@Query("page") page: Int): Observable<BaseResponseEntity<MutableList<BankCardEntity>>>

    //我的拼团
    @GET("MallShop/userCoupon")
    fun getGrouponList(
        @Query("page") page: String?,
        @Query("coupon_status") couponStatus: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<MutableList<MyGrouponEntity>>>

    /**
     * 获取全部优惠券
     */
    @GET("CustomUser/userCoupon")
    suspend fun allCouponList(
        @Query("status") status: Int,
        @Query("use_type") use_type: Int,
        @Query("page") page: String?,
        @Query("size") size: String? = "10000"
    ): BaseBean<MutableList<AllCouponEntity>>


    /**
     * 获取预约设置信息
     */
    @GET("GroupOrder/getAppointmentSetting")
    suspend fun appointmentSetting(@Query("shop_id") shop_id: String?, @Query("goods_id") goods_id: String?): BaseBean<AppointmentSettingBean>

    /**
     * 预约发起
     */
    @GET("GroupOrder/userMakeAnAppointment")
    suspend fun userMakeAnAppointment(
        @Query("shop_id") shopId: String?,
        @Query("order_id") orderId: String?,
        @Query("goods_id") goodsId: String?,
        @Query("number_of_people") numberPeople: String?,
        @Query("arrival_time") arrivalTime: String?,
        @Query("booking_location") bookingLocation: String?,
        @Query("package_selection") packageSelection: String?,
        @Query("desk_number") deskNumber: String?,
        @Query("type") type: String?
    ): BaseBean<Any>


    //查询可用桌位信息
    @FormUrlEncoded
    @POST("GroupOrderingFood/getShopDesk")
    suspend fun shopTableInfo(
        @Field("shop_id") shopId: String?
    ): BaseBean<ShopTableBean>


    //获取规格数据
    @GET("GroupOrderingFood/specsDetail")
    suspend fun specsDetails(@Query("goods_id") goodsId: String?): BaseBean<MutableList<SpecificationBean>>


    //添加购物车
    @FormUrlEncoded
    @POST("GroupOrderingFood/addCart")
    suspend fun addGroupCart(
        @Field("goods_id") goodsId: String?,
        @Field("shop_id") shopId: String?,
        @Field("goods_amount") goodsAmount: String?,
        @Field("cart_type") cartType: String?,
        @Field("select_pack") selectPack: String?,
        @Field("specs") specs: String?
    ): BaseBean<GroupCartBean>


    //获取购物车
    @FormUrlEncoded
    @POST("GroupOrderingFood/cartList")
    suspend fun groupCartList(@Field("shop_id") shopId: String?): BaseBean<GroupCartBean>

    //获取点餐商品
    @GET("GroupOrderingFood/orderingFoodGoodsList")
    suspend fun orderGoodsList(@Query("shop_id") shopId: String?): BaseBean<MutableList<OrderGoodsBean>>

    //选中购物车
    @FormUrlEncoded
    @POST("GroupOrderingFood/updateSelectPack")
    suspend fun updateSelectPack(
        @Field("id") cartId: String?, @Field("select_pack") selectPack: String?
    ): BaseBean<Any>

    //获取团购订单详情
    @FormUrlEncoded
    @POST("GroupOrder/orderDetail")
    suspend fun groupBuyOrderDetail(@Field("order_id") orderId: String?): BaseBean<GroupBuyOrderDetailsBean>


    //清空购物车
    @FormUrlEncoded
    @POST("GroupOrderingFood/delCart")
    suspend fun clearCart(@Field("ids") cartIds: String?): BaseBean<Any>


    /**
     * 得奖记录
     */
    @GET("GroupShop/awardOrderList")
    suspend fun awardOrderList(@Query("page") page: Int,@Query("luck_type") luckType: Int,@Query("size") size: Int=20): BaseBean<BaseRefreshData<WinningRecordBean>>


    /**
     * 得奖名单
     */
    @GET("GroupShop/awardList")
    suspend fun awardList(@Query("page") page: Int,@Query("luck_type") luckType: Int,@Query("luck_goods_type") luckGoodsType: Int,@Query("size") size: Int=20): BaseBean<BaseRefreshData<AwardListBean>>

    /**
     * Loads one appointment by appointment_id with a suspending GET and parses it into
     * AppointmentDetailsBean. If the id is null, Retrofit drops the query parameter and the
     * request goes out without it. As with other Retrofit suspend functions, an HTTP error status
     * or a network failure is thrown to the calling coroutine rather than returned in BaseBean, so
     * the caller has to catch it.
     */
    @GET("GroupOrder/userMakeAnAppointmentDetail")
    suspend fun appointmentDetail(@Query("appointment_id") appointment_id: String?): BaseBean<AppointmentDetailsBean>

    /**
     * Cancels an appointment through a GET request, even though the call changes state on the
     * server. It uses the same appointment_id key as appointmentDetail. The body is typed as Any,
     * so only the status carried by the BaseBean wrapper tells the caller whether the cancellation
     * succeeded. Failures are thrown the same way as in appointmentDetail.
     */
    @GET("GroupOrder/cancelAppointment")
    suspend fun cancelAppointment(@Query("appointment_id") appointment_id: String?): BaseBean<Any>

    /**
     * 商品点赞列表
     */
    @GET("GroupShop/goodsPraiseList")
    suspend fun goodsPraiseList(@Query("shop_id") shopId: String?): BaseBean<MutableList<RecommendGoods>>

    /**
     * 商品点赞
     */
    @GET("GroupShop/goodsPraise")
    suspend fun praiseGoods(@Query("goods_id") goodsId: String?): BaseBean<Any>
}
