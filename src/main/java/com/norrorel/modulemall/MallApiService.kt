/*
 * Declares the mall module's HTTP endpoints as a Retrofit interface covering home listings,
 * search, categories, flash sales, goods details and reviews, the cart, group buying, shops and
 * coupons, collections, order confirmation and creation, and payment. Retrofit generates the
 * implementation, and each method returns an RxJava Observable of BaseResponseEntity wrapping the
 * type the response body is parsed into. Paged endpoints take page as a string, and a caller that
 * omits size sends "10". Every argument is passed as a string except the nullable Int shop_id of
 * the shop search.
 */
package com.norrorel.modulemall

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.BankCardPayEntity
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.bean.PayBean
import com.en.libcommon.test.OrderPayMethodEntity
import com.norrorel.modulemall.cart.entity.MallCartEntity
import com.norrorel.modulemall.category.entity.MallCategoryAllGoodsEntity
import com.norrorel.modulemall.category.entity.MallCategoryEntity
import com.norrorel.modulemall.category.entity.MallCategoryGoodsEntity
import com.norrorel.modulemall.home.entity.MallBuyEntity
import com.norrorel.modulemall.home.entity.MallCollectEntity
import com.norrorel.modulemall.home.entity.MallConfirmOrderEntity
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity
import com.norrorel.modulemall.home.entity.MallGoodsEvaluateEntity
import com.norrorel.modulemall.home.entity.MallGoodsEvaluateNumEntity
import com.norrorel.modulemall.home.entity.MallGroupZoneCategoryEntity
import com.norrorel.modulemall.home.entity.MallGroupZoneEntity
import com.norrorel.modulemall.home.entity.MallHomeEntity
import com.norrorel.modulemall.home.entity.MallLovelyEntity
import com.norrorel.modulemall.home.entity.MallRecommendEntity
import com.norrorel.modulemall.home.entity.MallSearchEntity
import com.norrorel.modulemall.home.entity.MallSearchHotEntity
import com.norrorel.modulemall.home.entity.MallSecondCategoryEntity
import com.norrorel.modulemall.home.entity.MallShopAllGoodsEntity
import com.norrorel.modulemall.home.entity.MallShopCategoryEntity
import com.norrorel.modulemall.home.entity.MallShopCategoryGoodsEntity
import com.norrorel.modulemall.home.entity.MallShopCouponEntity
import com.norrorel.modulemall.home.entity.MallShopDetailsEntity
import com.norrorel.modulemall.home.entity.MallShopImpressionEntity
import com.norrorel.modulemall.home.entity.MallShopSearchEntity
import com.norrorel.modulemall.home.entity.SecKillEntity
import com.norrorel.modulemall.home.entity.SecKillTitleEntity

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MallApiService {

    /**
     * 获取banner和分类数据
     */
    @GET("MallIndex/index")
    fun getHomeData(): Observable<BaseResponseEntity<MallHomeEntity>>

    /**
     * 获取爱逛列表
     *
     * @return
     */
    @GET("MallIndex/getHotGoods")
    fun getLovelyData(@Query("page") page: String, @Query("size") size: String = "10"): Observable<BaseResponseEntity<List<MallLovelyEntity>>>

    /**
     * 获取分类选择
     *
     * @return
     */
    @GET("MallIndex/shopCategory")
    fun getGoodsCategory(): Observable<BaseResponseEntity<List<MallCategoryEntity>>>

    /**
     * 获取新品推荐、热销推荐、今日上新
     *
     * @param search_sort(1：新品推荐、2：热销推荐、3：今日上新)
     * @return
     */
    @GET("MallIndex/getRecommendAd")
    fun getAdvertList(@Query("search_sort") search_sort: String, @Query("page") page: String, @Query("size") size: String = "10"): Observable<BaseResponseEntity<List<MallRecommendEntity>>>

    /**
     * 获取新品推荐、热销推荐、今日上新
     *
     * @param search_sort(1：新品推荐、2：热销推荐、3：今日上新)
     * @return
     */
    @GET("MallIndex/getRecommend")
    fun getRecommendList(@Query("search_sort") search_sort: String, @Query("page") page: String, @Query("size") size: String = "10"): Observable<BaseResponseEntity<List<MallRecommendEntity>>>

    /**
     * 获取二级分类列表
     *
     * @param category_id
     * @return
     */
    @GET("MallIndex/categoryChild")
    fun getSecondCategory(@Query("category_id") category_id: String): Observable<BaseResponseEntity<List<MallSecondCategoryEntity>>>

    /**
     * 搜索
     *
     * @return
     */
    @GET("MallIndex/search")
    fun loadSearchContent(@Query("search_keyword") search_keyword: String, @Query("search_sort") search_sort: String, @Query("search_shop") search_shop: String,
                          @Query("page") page: String, @Query("size") size: String = "10"): Observable<BaseResponseEntity<List<MallSearchEntity>>>

    /**
     * 获取热搜
     *
     * @return
     */
    @GET("MallIndex/topSearch")
    fun getMallSearchHot(): Observable<BaseResponseEntity<List<MallSearchHotEntity>>>

    /**
     * 获取二级分类商品列表
     *
     * @param category_id
     * @param search_sort
     * 1销量降序，2-销量升序 3时间倒序
     * @return
     */
    @GET("MallIndex/categoryGoods")
    fun getHomeCategoryGoods(@Query("category_id") category_id: String,
                             @Query("search_sort") search_sort: String, @Query("page") page: String, @Query("size") size: String = "10"): Observable<BaseResponseEntity<List<MallCategoryAllGoodsEntity>>>

    /**
     * 获取分类页分类商品列表
     *
     */
    @GET("MallIndex/categoryGoods")
    fun getCategoryCategoryGoods(@Query("category_id") category_id: String,
                                 @Query("search_sort") search_sort: String, @Query("page") page: String, @Query("size") size: String = "10"): Observable<BaseResponseEntity<List<MallCategoryGoodsEntity>>>



    /**
     * 获取限时秒杀专场
     *
     * @return
     */
    @GET("MallPromotion/secKillScene")
    fun getKillScene(): Observable<BaseResponseEntity<List<SecKillTitleEntity>>>

    /**
     * 获取秒杀商品列表数据
     * @param scene_id
     */
    @GET("MallPromotion/secKillGoods")
    fun getKillGoods(@Query("scene_id") scene_id: String,
                     @Query("page") page: String, @Query("size") size: String = "10"): Observable<BaseResponseEntity<List<SecKillEntity>>>

    /**
     * 商品详情
     *
     * @return
     */
    @GET("MallShop/goodsDetail")
    fun getGoodsDetails(@Query("goods_id") goods_id: String): Observable<BaseResponseEntity<MallGoodsDetailsEntity>>

    /**
     * 商品评价分类数量
     *
     * @return
     */
    @GET("MallShop/goodsCommentType")
    fun getGoodsEvaluateTitleNum(@Query("goods_id") goods_id: String): Observable<BaseResponseEntity<MallGoodsEvaluateNumEntity>>

    /**
     * 商品评价列表
     *
     * @return
     */
    @GET("MallShop/goodsCommentList")
    fun getGoodsEvaluateList(@Query("goods_id") goods_id: String,
                             @Query("comment_type") comment_type: String, @Query("page") page: String, @Query("size") size: String = "10"): Observable<BaseResponseEntity<List<MallGoodsEvaluateEntity>>>

    /**
     * 获取购物车
     *
     * @return
     */
    @GET("MallShop/cartList")
    fun getCartData(): Observable<BaseResponseEntity<List<MallCartEntity>>>

    /**
     * 加入购物车 立即购买
     *
     * @param goods_id//商品id
     * @param goods_sku_id//规格ID
     * @param goods_amount//购买数量
     * @param order_now//是否立即购买(1:是,0：否)
     * @return
     */
    @FormUrlEncoded
    @POST("MallShop/addCart")
    fun addCartOrBuyNow(@Field("goods_id") goods_id: String, @Field("goods_sku_id") goods_sku_id: String,
                        @Field("goods_amount") goods_amount: String, @Field("order_now") order_now: String): Observable<BaseResponseEntity<MallBuyEntity>>

    /**
     * 发起拼团
     *
     * @param goods_id//商品id
     * @param goods_sku_id//规格ID
     * @param goods_amount//购买数量
     * @return
     */
    @FormUrlEncoded
    @POST("MallPromotion/addPink")
    fun initiateGroup(@Field("goods_id") goods_id: String, @Field("goods_sku_id") goods_sku_id: String,
                      @Field("goods_amount") goods_amount: String): Observable<BaseResponseEntity<MallBuyEntity>>

    /**
     * 参与拼团
     *
     * @param goods_id//商品id
     * @param goods_sku_id//规格ID
     * @param goods_amount//购买数量
     * @return
     */
    @FormUrlEncoded
    @POST("MallPromotion/attendPink")
    fun joinGroup(@Field("goods_id") goods_id: String, @Field("goods_sku_id") goods_sku_id: String,
                  @Field("goods_amount") goods_amount: String, @Field("pink_id") pink_id: String): Observable<BaseResponseEntity<MallBuyEntity>>

    /**
     * 秒杀下单
     *
     * @param goods_id//商品id
     * @param goods_sku_id//规格ID
     * @param goods_amount//购买数量
     * @param scene_id//场次id
     * @param order_now//是否立即购买(1:是,0：否)
     * @return
     */
    @FormUrlEncoded
    @POST("MallPromotion/addSecKill")
    fun seckillAddCartOrBuyNow(@Field("goods_id") goods_id: String, @Field("goods_sku_id") goods_sku_id: String,
                               @Field("goods_amount") goods_amount: String, @Field("scene_id") scene_id: String,
                               @Field("order_now") order_now: String): Observable<BaseResponseEntity<MallBuyEntity>>

    /**
     * 删除购物车商品
     *
     * @param cart_ids
     * @return
     */
    @FormUrlEncoded
    @POST("MallShop/removeCart")
    fun deleteCart(@Field("cart_ids") cart_ids: String): Observable<BaseResponseEntity<Any>>

    /**
     * 修改购物车商品数量
     *
     * @param cart_id(购物车id)
     * @param goods_amount（购买数量）
     * @return
     */
    @FormUrlEncoded
    @POST("MallShop/updateCart")
    fun updateCart(@Field("cart_id") cart_id: String, @Field("goods_amount") goods_amount: String): Observable<BaseResponseEntity<Any>>

    /**
     * 加载商圈分类
     */
    @GET("MallPromotion/goodsCategory")
    fun getGroupCategory(): Observable<BaseResponseEntity<List<MallGroupZoneCategoryEntity>>>

    /**
     * 点击加载商圈商品
     */
    @GET("MallPromotion/goodsList")
    fun getGroupCategoryGoods(@Query("category_id") category_id: String, @Query("page") page: String,
                              @Query("size") size: String = "10"): Observable<BaseResponseEntity<List<MallGroupZoneEntity>>>

    /**
     * 店铺
     *
     * @return
     */
    @GET("MallShop/shopDetail")
    fun getShopDetails(@Query("shop_id") shop_id: String): Observable<BaseResponseEntity<MallShopDetailsEntity>>

    /**
     * 店铺印象
     *
     * @return
     */
    @GET("MallShop/shopDetail")
    fun getShopImpressionData(@Query("shop_id") shop_id: String): Observable<BaseResponseEntity<MallShopImpressionEntity>>

    /**
     * 关注店铺或者商品时调用
     *
     * @param collect_type
     * @param module_type
     * @param form_id
     * @return
     */
    @FormUrlEncoded
    @POST("CustomUser/collect")
    fun followShop(
            @Field("collect_type") collect_type: String,
            @Field("module_type") module_type: String,
            @Field("form_id") form_id: String): Observable<BaseResponseEntity<MallCollectEntity>>

    /**
     * 收藏商品
     *
     * @param collect_type
     * @param module_type
     * @param form_id
     * @return
     */
    @FormUrlEncoded
    @POST("CustomUser/collect")
    fun collectGoods(
            @Field("collect_type") collect_type: String,
            @Field("module_type") module_type: String,
            @Field("form_id") form_id: String): Observable<BaseResponseEntity<MallCollectEntity>>

    /**
     * 取消关注
     *
     * @param collect_ids (出参下标为1的data.first_id)
     * @return
     */
    @FormUrlEncoded
    @POST("CustomUser/deleteCollect")
    fun delCollect(@Field("collect_ids") collect_ids: String, @Field("collect_type") collect_type: String): Observable<BaseResponseEntity<Any>>

    /**
     * 领取优惠券
     *
     * @param coupon_id  优惠券id
     * @return
     */
    @FormUrlEncoded
    @POST("MallShop/receiveCoupon")
    fun receiveCoupon(@Field("coupon_id") coupon_id: String): Observable<BaseResponseEntity<Any>>

    /**
     * 获取店铺优惠券信息
     *
     * @return
     */
    @GET("MallShop/shopCoupon")
    fun getShopCoupon(@Query("shop_id") shop_id: String, @Query("page") page: String,
                      @Query("size") size: String = "10"): Observable<BaseResponseEntity<List<MallShopCouponEntity>>>

    /**
     * 获取店铺分类列表
     *
     * @return
     */
    @GET("MallShop/shopCategory")
    fun getShopCategory(@Query("shop_id") shop_id: String): Observable<BaseResponseEntity<List<MallShopCategoryEntity>>>

    /**
     * 获取店铺按分类查找列表
     *
     * @param category_id（1：全部商品 2：第一次购买列表 3：上新推荐 4：百亿补贴 5：圈圈推荐 6:其他）
     * @return
     */
    @GET("MallShop/categoryGoods")
    fun getShopCategoryGoods(@Query("shop_id") shop_id: String, @Query("category_id") category_id: String,
                             @Query("search_sort") search_sort: String, @Query("page") page: String,
                             @Query("size") size: String = "10"): Observable<BaseResponseEntity<List<MallShopCategoryGoodsEntity>>>

    /**
     * 获取店铺分类列表(全部商品)
     *
     * @return
     */
    @GET("MallShop/wholeGoods")
    fun getShopAllGoods(@Query("shop_id") shop_id: String, @Query("search_sort") search_sort: String,
                        @Query("page") page: String, @Query("size") size: String = "10"): Observable<BaseResponseEntity<List<MallShopAllGoodsEntity>>>

    /**
     * 店铺搜索
     *
     * @return
     */
    @GET("MallIndex/shopSearch")
    fun loadSearchShopGoods(@Query("search_keyword") search_keyword: String, @Query("search_sort") search_sort: String,
                            @Query("shop_id") shop_id: Int?, @Query("page") page: String,
                            @Query("size") size: String = "10"): Observable<BaseResponseEntity<List<MallShopSearchEntity>>>

    /**
     * 共同到账支付下单
     *
     */
    @FormUrlEncoded
    @POST("MallOrder/confirmOrder")
    fun confirmOrder(@Field("address_id") address_id: String, @Field("cart_ids") cart_ids: String,
                     @Field("coupon_id") coupon_id: String, @Field("receipt") receipt: String): Observable<BaseResponseEntity<MallConfirmOrderEntity>>

    /**
     * Posts the same address_id, cart_ids, coupon_id and receipt fields as confirmOrder to
     * MallOrder/createOrder, adds remark, and parses the reply as CreateOrderEntity. All fields
     * are non-null strings, so an unused coupon or empty remark is sent as an empty form value
     * rather than omitted. The payment methods below take an order_id but no cart or address, so
     * they act on an order that already exists.
     */
    @FormUrlEncoded
    @POST("MallOrder/createOrder")
    fun createOrder(@Field("address_id") address_id: String, @Field("cart_ids") cart_ids: String,
                    @Field("coupon_id") coupon_id: String, @Field("remark") remark: String,
                    @Field("receipt") receipt: String): Observable<BaseResponseEntity<CreateOrderEntity>>

    /**
     * 批量加入收藏盒
     *
     * @return
     */
    @FormUrlEncoded
    @POST("MallIndex/collectBatchAdd")
    fun batchCollect(@Field("goods_ids") goods_ids: String): Observable<BaseResponseEntity<Any>>

    /**
     * 获取商品收藏列表
     *
     * @return
     */
    @GET("MallIndex/collectList")
    fun getCollectList(@Query("page") page: String,
                       @Query("collect_type") collect_type: String): Observable<BaseResponseEntity<List<com.norrorel.modulemall.collect.entity.MallCollectEntity>>>

    /**
     * 取消商品收藏
     *
     * @return
     */
    @FormUrlEncoded
    @POST("CustomUser/delCollect")
    fun cancelCollectGoods(@Field("collect_ids") collect_ids: String): Observable<BaseResponseEntity<Any>>


    //*****************************************************************支付*****************************************************************
    @POST("TakeoutOrder/orderPayList")
    fun getPayModule(): Observable<BaseResponseEntity<MutableList<OrderPayMethodEntity>>>

    // 微信支付
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    fun wxPay(
            @Field("type") type: String,
            @Field("order_id") order_id: String,
            @Field("pay_app_id") pay_app_id: String,
            @Field("ogpassword") ogpassword: String,
            @Field("bank_id") bank_id: String
    ): Observable<BaseResponseEntity<PayBean>>

    // 阿里支付
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    fun aliPay(
            @Field("type") type: String,
            @Field("order_id") order_id: String,
            @Field("pay_app_id") pay_app_id: String,
            @Field("ogpassword") ogpassword: String,
            @Field("bank_id") bank_id: String
    ): Observable<BaseResponseEntity<String>>

    // 其他支付
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    fun otherPay(
            @Field("type") type: String,
            @Field("order_id") order_id: String,
            @Field("pay_app_id") pay_app_id: String,
            @Field("ogpassword") ogpassword: String,
            @Field("bank_id") bank_id: String
    ): Observable<BaseResponseEntity<Any>>

    // 银联支付发送短信接口
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    fun unionPaySendCode(
            @Field("type") type: String,
            @Field("order_id") order_id: String,
            @Field("pay_app_id") pay_app_id: String,
            @Field("ogpassword") ogpassword: String,
            @Field("bank_id") bank_id: String
    ): Observable<BaseResponseEntity<BankCardPayEntity>>

    // 银联支付接口
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    fun unionPay(
            @Field("type") type: String,
            @Field("order_id") order_id: String,
            @Field("code") code: String,
            @Field("agree_id") agree_id: String
    ): Observable<BaseResponseEntity<Any>>


    //重新发送银行卡验证短信
    @FormUrlEncoded
    @POST("TakeoutOrder/payBankResend")
    fun reSendBankCardCode(
            @Field("order_id") order_id: String,
            @Field("agree_id") agree_id: String
    ): Observable<BaseResponseEntity<BankCardPayEntity>>


    //获取银行卡列表请求
    @GET("CustomUser/bankCardList")
    fun getBankCardList(
            @Query("page") page: String,
            @Query("size") size: String = "10"
    ): Observable<BaseResponseEntity<List<BankCardEntity>>>
}
