/*
 * Declares the mall's HTTP endpoints as a Retrofit interface, and each call returns an RxJava
 * Observable of BaseResponseEntity wrapping the typed payload. GET methods send their arguments as
 * query parameters, and POST methods marked FormUrlEncoded send them as form fields. Relative
 * paths resolve against the Retrofit base URL. With the RxJava adapter, a request is made only
 * when the returned Observable is subscribed to, and a null argument is left out of the query or
 * form instead of being sent as text.
 */
package com.norrorel.modulenewmall

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.BankCardPayEntity
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.bean.PayBean
import com.en.libcommon.test.OrderPayMethodEntity
import com.norrorel.modulenewmall.cart.entity.NCartEntity
import com.norrorel.modulenewmall.cart.entity.NLovelyEntity
import com.norrorel.modulenewmall.home.entity.CheckAreaAndStockEntity
import com.norrorel.modulenewmall.home.entity.NBuyEntity
import com.norrorel.modulenewmall.home.entity.NCollectEntity
import com.norrorel.modulenewmall.home.entity.NConfirmOrderEntity
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity
import com.norrorel.modulenewmall.home.entity.NGoodsEvaluateEntity
import com.norrorel.modulenewmall.home.entity.NGoodsEvaluateNumEntity
import com.norrorel.modulenewmall.home.entity.NGroupZoneEntity
import com.norrorel.modulenewmall.home.entity.NHotListEntity
import com.norrorel.modulenewmall.home.entity.NMallHomeEntity
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity
import com.norrorel.modulenewmall.home.entity.NSearchBean
import com.norrorel.modulenewmall.home.entity.NSearchEntity
import com.norrorel.modulenewmall.home.entity.NSearchHotEntity
import com.norrorel.modulenewmall.home.entity.NSecKillEntity
import com.norrorel.modulenewmall.home.entity.NSecKillTitleEntity
import com.norrorel.modulenewmall.home.entity.NSpecialSaleEntity
import com.norrorel.modulenewmall.home.entity.NorroRelMarketHomeEntity
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Default size values apply only when Kotlin callers omit the argument, and loadSearchContent
 * defaults to "2147483647". Several methods share a path but differ in what they decode.
 * marketIndexGoods and getLovelyData both call SlIndex/getHotGoods, and only getLovelyData sends a
 * size. aliPay, wxPay, otherPay and unionPaySendCode post identical fields to
 * TakeoutOrder/payOrder and read the reply as String, PayBean, Any? or BankCardPayEntity. The
 * caller therefore picks the method whose response type matches the chosen payment. unionPay and
 * reSendBankCardCode both take the same agree_id.
 */
interface MarketApiService {

    /**
     *首页
     * */
    @GET("SlIndex/index")
    fun marketIndex(): Observable<BaseResponseEntity<NorroRelMarketHomeEntity.Head>>

    /**
     *首页商品列表
     * */
    @GET("SlIndex/getHotGoods")
    fun marketIndexGoods(@Query("page") page: String): Observable<BaseResponseEntity<MutableList<NorroRelMarketHomeEntity.Goods>>>

    /**
     * 获取数据
     * */
    @GET("SlIndex/getHotGoods")
    fun getLovelyData(
        @Query("page") page: String,
        @Query("size") size: String = "10"
    ): Observable<BaseResponseEntity<MutableList<NLovelyEntity>>>

    /**
     * 获得购物车数据
     * */
    @GET("SlGoods/cartList")
    fun getCartData(): Observable<BaseResponseEntity<MutableList<NCartEntity>>>

    /**
     * 获得二级分类数据
     * */
    @GET("SlIndex/categoryTwo")
    fun getSecondCategory(@Query("category_id") category_id: String?):
            Observable<BaseResponseEntity<MutableList<NMallHomeSecondEntity.Category>>>

    /**
     * 获得热销排行数据
     * */
    @GET("SlIndex/hotGoodsRank")
    fun getSpecialGoods(
        @Query("page") page: String,
        @Query("size") size: String = "10"
    ): Observable<BaseResponseEntity<NSpecialSaleEntity>>

    /**
     * 获得热销数据
     * */
    @GET("SlIndex/hotGoods")
    fun getHotList(
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<NHotListEntity>>

    /**
     * 获得一级分类数据
     * */
    @GET("SlIndex/CategoryOne")
    fun getFirstCategory():
            Observable<BaseResponseEntity<MutableList<NMallHomeEntity>>>

    /**
     * 商品详情页
     * */
    @GET("SlGoods/goodsDetail")
    fun getGoodsDetails(@Query("goods_id") goods_id: String?):
            Observable<BaseResponseEntity<NGoodsDetailsEntity>>


    /**
     * 商品详情页评价list
     * */
    @GET("SlGoods/goodsCommentList")
    fun getGoodsEvaluateList(
        @Query("goods_id") goods_id: String?,
        @Query("comment_type") comment_type: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<MutableList<NGoodsEvaluateEntity>>>

    /**
     * 获取不同评价的创切换文字
     * */
    @GET("SlGoods/goodsCommentType")
    fun getGoodsEvaluateTitleNum(@Query("goods_id") goods_id: String?):
            Observable<BaseResponseEntity<NGoodsEvaluateNumEntity>>

    /**
     * 检测库存
     * */
    @FormUrlEncoded
    @POST("JdShop/goodsStock")
    fun checkStock(
        @Field("skuNums") skuNums: String?,
        @Field("area") area: String?
    ): Observable<BaseResponseEntity<MutableList<CheckAreaAndStockEntity.StockEntity>>>

    /**
     * 检测区域限制
     * */
    @FormUrlEncoded
    @POST("SlGoods/goodsAreaLimit")
    fun checkArea(
        @Field("goods_id") goodsId: String?,
        @Field("city") city: String?
    ): Observable<BaseResponseEntity<String>>

    /**
     * 获取地址列表
     * */
    @GET("CustomAddress/addressList")
    fun getAddressListData(
        @Query("type") type: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "20"
    ): Observable<BaseResponseEntity<MutableList<NGoodsDetailsEntity.AddressBean>>>


    /**
     * 单点收藏
     * */
    @FormUrlEncoded
    @POST("CustomUser/collect")
    fun collectGoods(
        @Field("collect_type") collect_type: String?,
        @Field("module_type") module_type: String?,
        @Field("form_id") form_id: String?
    ): Observable<BaseResponseEntity<NCollectEntity>>

    /**
     * 批量收藏
     * */
    @FormUrlEncoded
    @POST("SlIndex/collectBatchAdd")
    fun batchCollect(@Field("goods_ids") goods_ids: String): Observable<BaseResponseEntity<Any>>

    /**
     * 取消收藏
     * */
    @FormUrlEncoded
    @POST("CustomUser/delCollect")
    fun cancelCollect(@Field("collect_ids") collect_ids: String?): Observable<BaseResponseEntity<Any>>

    /**
     * 加入购物车or立即购买
     * */
    @FormUrlEncoded
    @POST("SlGoods/addCart")
    fun addCartOrBuyNow(
        @Field("goods_id") goods_id: String?,
        @Field("goods_sku_id") goods_sku_id: String?,
        @Field("goods_amount") goods_amount: String?,
        @Field("order_now") order_now: String?,
        @Field("cart_type") cartType: String?
    ): Observable<BaseResponseEntity<NBuyEntity>>

    /**
     * 确认订单
     * */
    @FormUrlEncoded
    @POST("SlOrder/confirmOrder")
    fun confirmOrder(
        @Field("address_id") address_id: String?,
        @Field("cart_ids") cart_ids: String?,
        @Field("remark") remark: String?
    ): Observable<BaseResponseEntity<NConfirmOrderEntity>>

    /**
     * 创建订单
     * */
    @FormUrlEncoded
    @POST("SlOrder/createOrder")
    fun createOrder(
        @Field("address_id") address_id: String?,
        @Field("cart_ids") cart_ids: String?,
        @Field("remark") remark: String?
    ): Observable<BaseResponseEntity<CreateOrderEntity>>

    /**
     * 删除购物车
     * */
    @FormUrlEncoded
    @POST("SlGoods/removeCart")
    fun deleteCart(@Field("cart_ids") cart_ids: String): Observable<BaseResponseEntity<Any>>

    /**
     * 更新购物车
     * */
    @FormUrlEncoded
    @POST("SlGoods/updateCart")
    fun updateCart(
        @Field("cart_id") cart_id: String,
        @Field("goods_amount") goods_amount: String
    ): Observable<BaseResponseEntity<Any>>

    /**
     * 获取秒杀的场次
     * */
    @GET("SlIndex/secKillScene")
    fun getKillScene(): Observable<BaseResponseEntity<MutableList<NSecKillTitleEntity>>>

    /**
     * 获取秒杀的数据
     * */
    @GET("SlIndex/secKillGoods")
    fun getKillGoods(
        @Query("scene_id") scene_id: String,
        @Query("page") page: String,
        @Query("size") size: String = "20"
    ): Observable<BaseResponseEntity<MutableList<NSecKillEntity>>>

    /**
     * 丽国搜索
     * */
    @GET("JtIndex/search")
    fun abroadSearch(
        @Query("search_keyword") search_keyword: String,
        @Query("search_sort") search_sort: String,
        @Query("page") page: String,
        @Query("size") size: String = "10"
    ): Observable<BaseResponseEntity<MutableList<NSearchEntity>>>

    /**
     * 丽国搜索热词
     * */
    @GET("JtIndex/topSearch")
    fun abroadSearchHot(): Observable<BaseResponseEntity<MutableList<NSearchHotEntity>>>

    /**
     * 商城搜索热词
     * */
    @GET("JdIndex/topSearch")
    fun getMallSearchHot(): Observable<BaseResponseEntity<MutableList<NSearchHotEntity>>>

    /**
     * 商城分类商品获取
     * */
    @GET("SlIndex/categoryGoods")
    fun getCategoryGoods(
        @Query("category_id") category_id: String?,
        @Query("search_sort") search_sort: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<MutableList<NMallHomeSecondEntity.Goods>>>

    /**
     * 立即购买秒杀商品
     * */
    @FormUrlEncoded
    @POST("SlIndex/addSecKill")
    fun seckillAddCartOrBuyNow(
        @Field("goods_id") goods_id: String?,
        @Field("goods_sku_id") goods_sku_id: String?,
        @Field("goods_amount") goods_amount: String?,
        @Field("scene_id") scene_id: String?,
        @Field("order_now") order_now: String?
    ): Observable<BaseResponseEntity<NBuyEntity>>

    /**
     * 小哥搜索进搜索
     * */
    @GET("SlIndex/search")
    fun loadSearchContent(
        @Query("search_keyword") search_keyword: String,
        @Query("search_sort") search_sort: String,
        @Query("page") page: String,
        @Query("size") size: String = Int.MAX_VALUE.toString()
    ): Observable<BaseResponseEntity<MutableList<NSearchBean>>>

    /**
     * 获取拼团商品分区
     * */
    @GET("SlIndex/pinkGoodsList")
    fun getGroupCategoryGoods(
        @Query("category_id") category_id: String?,
        @Query("page") page: String?,
        @Query("size") size: String? = "10"
    ): Observable<BaseResponseEntity<MutableList<NGroupZoneEntity>>>

    /**
     * 拼团
     * */
    @FormUrlEncoded
    @POST("SlIndex/addPink")
    fun initiateGroup(
        @Field("goods_id") goods_id: String?,
        @Field("goods_sku_id") goods_sku_id: String?,
        @Field("goods_amount") goods_amount: String?
    ): Observable<BaseResponseEntity<NBuyEntity>>

    /**
     * 参团
     * */
    @FormUrlEncoded
    @POST("SlIndex/attendPink")
    fun joinGroup(
        @Field("goods_id") goods_id: String?,
        @Field("goods_sku_id") goods_sku_id: String?,
        @Field("goods_amount") goods_amount: String?,
        @Field("pink_id") pink_id: String?
    ): Observable<BaseResponseEntity<NBuyEntity>>

    /**
     * 获取支付模块
     * */
    @POST("TakeoutOrder/orderPayList")
    fun getPayModule(): Observable<BaseResponseEntity<MutableList<OrderPayMethodEntity>>>

    /**
     *阿里支付支付
     * */
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    fun aliPay(
        @Field("type") type: String,
        @Field("order_id") order_id: String,
        @Field("pay_app_id") pay_app_id: String,
        @Field("ogpassword") ogpassword: String,
        @Field("bank_id") bank_id: String
    ): Observable<BaseResponseEntity<String>>

    /**
     * 微信支付
     * */
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    fun wxPay(
        @Field("type") type: String,
        @Field("order_id") order_id: String,
        @Field("pay_app_id") pay_app_id: String,
        @Field("ogpassword") ogpassword: String,
        @Field("bank_id") bank_id: String
    ): Observable<BaseResponseEntity<PayBean>>

    /**
     *其他支付
     * */
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    fun otherPay(
        @Field("type") type: String,
        @Field("order_id") order_id: String,
        @Field("pay_app_id") pay_app_id: String,
        @Field("ogpassword") ogpassword: String,
        @Field("bank_id") bank_id: String
    ): Observable<BaseResponseEntity<Any?>>

    /**
     *银联支付
     * */
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    fun unionPaySendCode(
        @Field("type") type: String,
        @Field("order_id") order_id: String,
        @Field("pay_app_id") pay_app_id: String,
        @Field("ogpassword") ogpassword: String,
        @Field("bank_id") bank_id: String
    ): Observable<BaseResponseEntity<BankCardPayEntity>>

    /**
     *银联第二步
     * */
    @FormUrlEncoded
    @POST("TakeoutOrder/payBankConfirm")
    fun unionPay(
        @Field("type") type: String,
        @Field("order_id") order_id: String,
        @Field("code") code: String,
        @Field("agree_id") agree_id: String
    ): Observable<BaseResponseEntity<Any?>>

    /**
     * 银联重新获取设置验证码
     * */
    @FormUrlEncoded
    @POST("TakeoutOrder/payBankResend")
    fun reSendBankCardCode(
        @Field("order_id") order_id: String,
        @Field("agree_id") agree_id: String
    ): Observable<BaseResponseEntity<BankCardPayEntity>>

    /**
     * 获取用户银行卡数据
     * */
    @GET("CustomUser/bankCardList")
    fun getBankCardList(
        @Query("page") page: String,
        @Query("size") size: String = "10"
    ): Observable<BaseResponseEntity<MutableList<BankCardEntity>>>
}
