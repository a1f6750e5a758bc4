/*
 * Declares the HTTP endpoints that the takeout module calls through Retrofit, covering home feeds,
 * search, shop and goods details, carts, favourites, coupons, order creation and payment. Every
 * method returns an RxJava Observable of BaseResponseEntity, so callers subscribe and unwrap the
 * payload type named in the signature. Checkout uses three stages: confirmOrder builds the order
 * preview, createOrder submits it, and payOrder pays it. For bank card payment, payOrder returns a
 * BankCardPayEntity; payBankConfirm then sends the received code with an agree_id, and
 * payBankResend asks for a new code. Page size defaults to "10" only when a Kotlin caller leaves
 * that argument out.
 */
package com.melnenix.magicstickermall.module_takeout

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.BankCardPayEntity
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.bean.PayBean
import com.en.libcommon.test.OrderPayMethodEntity
import com.melnenix.magicstickermall.module_takeout.cart.entity.TakeOutCartEntity
import com.melnenix.magicstickermall.module_takeout.collect.entity.TakeoutCollectEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.CloseRecommendShopEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeAvailableCouponBean
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutActionEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutCategoryEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutFoodFilesEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutGoodsDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutHomeEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutInviteEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutLovelyEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSearchEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSelectEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopCartEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopSearchEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSubmitOrderEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeoutSecondCategoryEntity
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * wxPay, aliPay, otherPay and unionPaySendCode all post the same five fields to
 * TakeoutOrder/payOrder and differ only in the response type Gson parses, so the caller must pick
 * the method that matches the type value it sends (per the comments: 0 balance, 1 WeChat, 2
 * Alipay, 3 bank card). shopSortLabels, ignoreRecommend, deleteCollect and randomShops are each
 * declared twice, once for each result type they are read as. Retrofit leaves out a Query or Field
 * whose argument is null, so passing null drops that parameter from the request.
 */
interface TakOutApiService {

    /**
     * 外卖-提交订单
     */
    @FormUrlEncoded
    @POST("TakeoutOrder/createOrder")
    fun submitOrder(
        @Field("address_id") address_id: String?,
        @Field("self_pick") self_pick: String?,
        @Field("self_pick_time") self_pick_time: String?,
        @Field("self_pick_mobile") self_pick_mobile: String?,
        @Field("cart_ids") cart_ids: String?,
        @Field("shop_id") shop_id: String?,
        @Field("expect_time") expect_time: String?,
        @Field("remark") remark: String?,
        @Field("tableware_num") tableware_num: String?,
        @Field("receipt") receipt: String?,
        @Field("platp_id") platpId: String?
    ): Observable<BaseResponseEntity<CreateOrderEntity>>

    /**
     * 外卖 - 提交订单数据
     */
    @FormUrlEncoded
    @POST("TakeoutOrder/confirmOrder")
    fun loadSubmitOrderData(
        @Field("address_id") address_id: String?,
        @Field("self_pick") self_pick: String?,
        @Field("cart_ids") cart_ids: String?,
        @Field("shop_id") shop_id: String?,
        @Field("platp_id") platp_id: String?
    ): Observable<BaseResponseEntity<TakeOutSubmitOrderEntity>>

    /**
     * 外卖订单 微信支付
     * @param type int 是 支付类型（0余额支付,1微信支付,2支付宝支付3易联支付）
     * @param order_id int 是 外卖订单ID
     * @param pay_app_id int 是 支付通道ID
     * @param ogpassword int 是 余额支付，需要输入的密码，其他方式支付传空字符串即可
     * @param bank_id int 否 银行卡ID 仅银行卡支付时需要
     */
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    fun wxPay(
        @Field("type") type: String?,
        @Field("order_id") order_id: String?,
        @Field("pay_app_id") pay_app_id: String?,
        @Field("ogpassword") ogpassword: String?,
        @Field("bank_id") bank_id: String?
    ): Observable<BaseResponseEntity<PayBean>>

    /**
     * 外卖订单 支付宝支付
     * @param type int 是 支付类型（0余额支付,1微信支付,2支付宝支付）
     * @param order_id int 是 外卖订单ID
     * @param pay_app_id int 是 支付通道ID
     * @param ogpassword int 是 余额支付，需要输入的密码，其他方式支付传空字符串即可
     * @param bank_id int 否 银行卡ID 仅银行卡支付时需要
     */
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    fun aliPay(
        @Field("type") type: String?,
        @Field("order_id") order_id: String?,
        @Field("pay_app_id") pay_app_id: String?,
        @Field("ogpassword") ogpassword: String?,
        @Field("bank_id") bank_id: String?
    ): Observable<BaseResponseEntity<String>>

    /**
     * 外卖订单 其他方式支付
     * @param type int 是 支付类型（0余额支付,1微信支付,2支付宝支付3易联支付）
     * @param order_id int 是 外卖订单ID
     * @param pay_app_id int 是 支付通道ID
     * @param ogpassword int 是 余额支付，需要输入的密码，其他方式支付传空字符串即可
     * @param bank_id int 否 银行卡ID 仅银行卡支付时需要
     */
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    fun otherPay(
        @Field("type") type: String?,
        @Field("order_id") order_id: String?,
        @Field("pay_app_id") pay_app_id: String?,
        @Field("ogpassword") ogpassword: String?,
        @Field("bank_id") bank_id: String?
    ): Observable<BaseResponseEntity<Any>>

    /**
     * 外卖订单 易联支付-发送验证码
     * @param type int 是 支付类型（0余额支付,1微信支付,2支付宝支付3易联支付）
     * @param order_id int 是 外卖订单ID
     * @param pay_app_id int 是 支付通道ID
     * @param ogpassword int 是 余额支付，需要输入的密码，其他方式支付传空字符串即可
     * @param bank_id int 否 银行卡ID 仅银行卡支付时需要
     */
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    fun unionPaySendCode(
        @Field("type") type: String?,
        @Field("order_id") order_id: String?,
        @Field("pay_app_id") pay_app_id: String?,
        @Field("ogpassword") ogpassword: String?,
        @Field("bank_id") bank_id: String?
    ): Observable<BaseResponseEntity<BankCardPayEntity>>

    /**
     * 外卖订单 易联支付-验证码确认
     * @param type int 是 支付类型（0余额支付,1微信支付,2支付宝支付3易联支付）
     * @param order_id int 是 外卖订单ID
     */
    @FormUrlEncoded
    @POST("TakeoutOrder/payBankConfirm")
    fun unionPay(
        @Field("type") type: String?,
        @Field("order_id") order_id: String?,
        @Field("code") code: String?,
        @Field("agree_id") agree_id: String?
    ): Observable<BaseResponseEntity<Any>>

    /**
     * 外卖订单 易联支付-重发验证码
     * @param order_id int 是 外卖订单ID
     * @param agree_id string !!!此id可通过获取银行卡列表获取
     */
    @FormUrlEncoded
    @POST("TakeoutOrder/payBankResend")
    fun reSendBankCardCode(
        @Field("order_id") order_id: String?,
        @Field("agree_id") agree_id: String?
    ): Observable<BaseResponseEntity<BankCardPayEntity>>


    /**
     * 获取支付方式模块
     */
    @POST("TakeoutOrder/orderPayList")
    fun getPayModule(): Observable<BaseResponseEntity<List<OrderPayMethodEntity>>>


    /**
     *获取购物车列表
     */
    @GET("TakeoutIndex/cartList")
    fun getHomeCartList(): Observable<BaseResponseEntity<List<TakeOutCartEntity>>>

    /**
     *删除购物车
     */
    @FormUrlEncoded
    @POST("TakeoutIndex/removeCart")
    fun deleteHomeCart(@Field("cart_ids") cart_ids: String?): Observable<BaseResponseEntity<Any>>


    /**
     * 获取标签
     */
    @GET("TakeoutIndex/shopSortLabels")
    fun getTakeOutShopNearbyTag(): Observable<BaseResponseEntity<List<TakeOutHomeEntity.NearbyTagBean>>>

    /**
     * 获取标签
     */
    @GET("TakeoutIndex/shopSortLabels")
    fun getTakeOutShopNearbyTag2(): Observable<BaseResponseEntity<List<TakeOutSearchEntity.TagsBean>>>


    /**
     * 获取必达品牌商家
     *   page	int	否	默认1，页码
     *   size	int	否	默认10，单页展示条目数
     */
    @GET("TakeoutIndex/nearbyShops")
    fun getTakeOutHomeNearbyShop(
        @Query("sort_type") sort_type: String?,
        @Query("label_key") label_key: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<List<TakeOutHomeEntity.NearbyBean>>>


    /**
     * 外卖  红包
     *   page	int	否	默认1，页码
     *   size	int	否	默认10，单页展示条目数
     */
    @GET("TakeoutIndex/nearbyShopsAd")
    fun getTakeOutHomeAdverthop(
        @Query("sort_type") sort_type: String?,
        @Query("label_key") label_key: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<List<TakeOutHomeEntity.NearbyBean>>>

    /**
     * 获取轮播图
     */
    @GET("TakeoutIndex/getSlider")
    fun getTakeOutHomeBannerCategory(): Observable<BaseResponseEntity<TakeOutHomeEntity>>


    /**
     * 获取首页推荐数据
     */
    @GET("TakeoutIndex/recommendShops")
    fun getTakeOutHomeRecommend(): Observable<BaseResponseEntity<TakeOutHomeEntity>>


    /**
     *优选好店更多
     */
    @GET("TakeoutIndex/optimizeShops")
    fun getTakeOutSelectMore(
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<List<TakeOutSelectEntity>>>

    /**
     * 不感兴趣
     */
    @GET("TakeoutIndex/ignoreRecommend")
    fun goneTakeOutShopRecommend(@Query("shop_id") shop_id: String?):
            Observable<BaseResponseEntity<List<TakeOutHomeEntity.OptimizeBean>>>

    /**
     * 不感兴趣
     */
    @GET("TakeoutIndex/ignoreRecommend")
    fun goneTakeOutShopRecommend2(
        @Query("shop_id") shop_id: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ):
            Observable<BaseResponseEntity<List<TakeOutSelectEntity>>>

    /**
     *二级分类
     */
    @GET("TakeoutIndex/categoryList")
    fun loadTakeOutSecondCategory(@Query("shop_category_id") shop_category_id: String?):
            Observable<BaseResponseEntity<List<TakeoutSecondCategoryEntity>>>


    /**
     *获取热门搜索
     */
    @GET("TakeoutIndex/topSearch")
    fun getHotList():
            Observable<BaseResponseEntity<List<TakeOutSearchEntity.HotBean>>>


    /**
     * 搜索商家
     */

    @GET("TakeoutIndex/search")
    fun loadSearchShop(
        @Query("keyword") keyword: String?,
        @Query("sort_type") sort_type: String?,
        @Query("label_key") label_key: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ):
            Observable<BaseResponseEntity<List<TakeOutSearchEntity.SearchShopBean>>>


    /**
     *外卖门店详情
     */

    @GET("TakeoutShop/shopDetail")
    fun getShopDetails(
        @Query("shop_id") shop_id: String?
    ):
            Observable<BaseResponseEntity<TakeOutShopDetailsEntity.DetailsBean>>


    /**
     *外卖门店详情-商品分类及商品列表
     */

    @GET("TakeoutShop/getGoodsByCate")
    fun getShopGoods(
        @Query("shop_id") shop_id: String?
    ):
            Observable<BaseResponseEntity<List<TakeOutShopDetailsEntity.ShopGoodsBean>>>


    /**
     *外卖-商家购物车列表
     */

    @GET("TakeoutShop/shopCartList")
    fun getShopCart(
        @Query("shop_id") shop_id: String?
    ):
            Observable<BaseResponseEntity<List<TakeOutShopCartEntity>>>

    /**
     *外卖门店详情-商品详情
     */

    @GET("TakeoutShop/getGoodsDetail")
    fun getGoodsDetails(
        @Query("goods_id") goods_id: String?
    ):
            Observable<BaseResponseEntity<TakeOutGoodsDetailsEntity>>

    /**
     *外卖-商家食品档案
     */

    @GET("TakeoutShop/safetyArchive")
    fun getFoodFiles(
        @Query("shop_id") shop_id: String?
    ):
            Observable<BaseResponseEntity<TakeOutFoodFilesEntity>>


    /**
     *外卖门店详情-商品评价
     */

    @GET("TakeoutShop/shopComment")
    fun getShopEvaluates(
        @Query("shop_id") shop_id: String?,
        @Query("image_type") image_type: String?,
        @Query("comment_type") comment_type: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ):
            Observable<BaseResponseEntity<List<TakeOutShopDetailsEntity.ShopEvaluateBean>>>

    /**
     *外卖门店-搜索商品列表NEW
     */

    @GET("TakeoutShop/searchGoods")
    fun loadShopSearch(
        @Query("goods_title") goods_title: String?,
        @Query("shop_id") shop_id: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ):
            Observable<BaseResponseEntity<List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean>>>


    /**
     *外卖门店详情-热门搜索列表
     */

    @GET("TakeoutShop/hotSearch")
    fun getShopHotSearch(
        @Query("shop_id") shop_id: String?
    ):
            Observable<BaseResponseEntity<List<TakeOutShopSearchEntity>>>


    /**
     * 获取收藏列表
     */
    @GET("CustomUser/collectList")
    fun getCollectList(
        @Query("page") page: String?,
        @Query("collect_type") collect_type: Int,
        @Query("module_type") module_type: Int
    ): Observable<BaseResponseEntity<List<TakeoutCollectEntity>>>


    /**
     * 批量取消收藏列表
     */
    @FormUrlEncoded
    @POST("CustomUser/deleteCollect")
    fun cancelCollect(
        @Field("collect_ids") collect_ids: String?,
        @Field("collect_type") collect_type: String?
    ): Observable<BaseResponseEntity<Any>>

    /**
     * 删除收藏
     */
    @FormUrlEncoded
    @POST("CustomUser/deleteCollect")
    fun delCollect(
        @Field("collect_ids") collect_ids: String?,
        @Field("collect_type") collect_type: String?
    ): Observable<BaseResponseEntity<Any>>

    /**
     * 收藏
     * @param collect_type int 是 收藏类型:2品牌厂家,10特权专区
     * @param module_type int 是 模块类型:9电商,4收藏(根据collect_type类型传相应的id)
     * @param form_id int 是 特权/特权专区ID
     */
    @FormUrlEncoded
    @POST("CustomUser/collect")
    fun collect(
        @Field("collect_type") collect_type: String?,
        @Field("module_type") module_type: String?,
        @Field("form_id") form_id: String?
    ): Observable<BaseResponseEntity<TakeOutShopDetailsEntity>>

    /**
     * 银行卡列表
     */
    @GET("CustomUser/bankCardList")
    fun getBankCardList(
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<List<BankCardEntity>>>


    /**
     * 活动商家列表
     */
    @GET("TakeoutIndex/activityDetailShops")
    fun getActionShop(
        @Query("activity_id") activity_id: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<List<TakeOutActionEntity.ActionShopBean>>>


    /**
     * 活动规则
     *
     */
    @GET("TakeoutIndex/activityDetail")
    fun getActionRule(
        @Query("activity_id") activity_id: String?
    ): Observable<BaseResponseEntity<TakeOutActionEntity.ActionRuleBean>>


    /**
     * 领取外卖优惠券
     *
     */
    @GET("CustomUser/addUserCoupon")
    fun addUserCoupon(
        @Query("plat_id") platId: String?
    ): Observable<BaseResponseEntity<Any>>

    /**
     * 可用优惠券
     *
     */
    @GET("CustomUser/availableCoupon")
    fun availableCoupon(): Observable<BaseResponseEntity<List<TakeAvailableCouponBean>>>


    /**
     * 挚选推荐
     *
     */
    @GET("TakeoutShop/randomShops")
    fun getCloseRecommendShop(): Observable<BaseResponseEntity<List<CloseRecommendShopEntity>>>


    /**
     *修改购物车
     */
    @FormUrlEncoded
    @POST("TakeoutShop/updateCart")
    fun changeShopCart(
        @Field("cart_id") cart_id: String?,
        @Field("goods_amount") goods_amount: String?
    ): Observable<BaseResponseEntity<Any>>

    /**
     *添加购物车
     */

    @FormUrlEncoded
    @POST("TakeoutShop/addCart")
    fun addCart(
        @Field("goods_id") goods_id: String?,
        @Field("goods_sku_id") goods_sku_id: String?,
        @Field("goods_amount") goods_amount: String?
    ): Observable<BaseResponseEntity<TakeOutShopDetailsEntity>>

    /**
     *清空购物车
     */
    @FormUrlEncoded
    @POST("TakeoutShop/emptyCart")
    fun clearShopCart(
        @Field("shop_id") shop_id: String?
    ): Observable<BaseResponseEntity<Any>>

    /**
     *外卖分类
     */
    @GET("TakeoutIndex/categoryShops")
    fun getCategoryShop(
        @Query("shop_category_id") shop_category_id: String?,
        @Query("sort_type") sort_type: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<List<TakeOutCategoryEntity.CategoryShopBean>>>

    /**
     *外卖分类-品牌推荐
     */
    @GET("TakeoutIndex/categoryRecommendShops")
    fun getCategoryRecommendShop(
        @Query("shop_category_id") shop_category_id: String?
    ): Observable<BaseResponseEntity<TakeOutCategoryEntity.RecommendBean>>


    /**
     *外卖 - 自提点
     */
    @GET("TakeoutIndex/selfServiceShops")
    fun getInviteShop(): Observable<BaseResponseEntity<List<TakeOutInviteEntity>>>


    /**
     *外卖 - 超范
     */
    @GET("TakeoutShop/randomShops")
    fun getLovelyList(): Observable<BaseResponseEntity<List<TakeOutLovelyEntity>>>


}
