/*
 * Declares the HTTP endpoints used by the abroad shopping module: home and category browsing,
 * search, goods details and comments, cart, seckill and pink goods, addresses, orders, refunds,
 * favourites, reviews and payment. Retrofit builds the implementation, and each suspend method
 * maps to one relative path. GET calls send their arguments as URL query parameters, and POST
 * calls send them as form-encoded fields. The configured converter decodes each body into a
 * BaseBean that wraps the declared payload type. The interface holds no state and enforces no
 * order between calls; for example, confirmOrder and createOrder take identical fields, and
 * nothing here ties one to the other.
 */
package com.norrorel.modulebuyabroad

import com.en.httputil.entity.BaseBean
import com.en.httputil.entity.BaseRefreshData
import com.norrorel.modulebuyabroad.bean.AbroadAddressListBean
import com.norrorel.modulebuyabroad.bean.AbroadCartBean
import com.norrorel.modulebuyabroad.bean.AbroadCateGoryBean
import com.norrorel.modulebuyabroad.bean.AbroadGoodsDetailsBean
import com.norrorel.modulebuyabroad.bean.AbroadHomeCateGorySecondBean
import com.norrorel.modulebuyabroad.bean.AbroadIndexHomeBean
import com.norrorel.modulebuyabroad.bean.AbroadSearchBean
import com.norrorel.modulebuyabroad.bean.AddCartBean
import com.norrorel.modulebuyabroad.bean.CategoryGoodsBean
import com.norrorel.modulebuyabroad.bean.ClassifyGoodsBean
import com.norrorel.modulebuyabroad.bean.CommentListBean
import com.norrorel.modulebuyabroad.bean.ConfirmOrderBean
import com.norrorel.modulebuyabroad.bean.CreateOrderBean
import com.norrorel.modulebuyabroad.bean.FavoriteGoodsBean
import com.norrorel.modulebuyabroad.bean.GoodsCommentBean
import com.norrorel.modulebuyabroad.bean.GroupBean
import com.norrorel.modulebuyabroad.bean.GuessLikeBean
import com.norrorel.modulebuyabroad.bean.ImageUploadBean
import com.norrorel.modulebuyabroad.bean.OrderCommentBean
import com.norrorel.modulebuyabroad.bean.OrderCommentDetailsBean
import com.norrorel.modulebuyabroad.bean.OrderDetailsBean
import com.norrorel.modulebuyabroad.bean.OrderListBean
import com.norrorel.modulebuyabroad.bean.OrderRefundBean
import com.norrorel.modulebuyabroad.bean.PanicBuyingBean
import com.norrorel.modulebuyabroad.bean.PayModuleBean
import com.norrorel.modulebuyabroad.bean.SeckillGoodsBean
import com.norrorel.modulebuyabroad.bean.SellLikeHotCakesBean
import com.norrorel.modulebuyabroad.bean.WeChatPayBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each call resolves against the base URL set where the service is created. As suspend functions,
 * the methods must run in a coroutine, and Retrofit raises a non-2xx response as an exception
 * instead of returning a BaseBean.
 */
interface AbroadService {

    @GET("JtIndex/index")
    suspend fun homeData(): BaseBean<AbroadIndexHomeBean>

    @GET("JtIndex/Category_1")
    suspend fun firstCategory(): BaseBean<List<AbroadCateGoryBean>>

    /**
     * Takes the category id as a non-null Int, whereas cateGoryGoods sends category_id as a
     * nullable String.
     */
    @GET("JtIndex/Category_2")
    suspend fun firstCategorySecond(
        @Query("category_id") cateGoryId: Int
    ): BaseBean<List<AbroadHomeCateGorySecondBean>>

    @GET("JtIndex/categoryGoods")
    suspend fun cateGoryGoods(
        @Query("category_id") cateGoryId: String?,
        @Query("search_sort") searchSort: Int,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): BaseBean<CategoryGoodsBean>

    /**
     * Unlike cateGoryGoods, search_sort here is a nullable String, so passing null omits the
     * parameter entirely instead of sending a number.
     */
    @GET("JtIndex/search")
    suspend fun abroadSearch(
        @Query("search_keyword") searchKeyword: String?,
        @Query("search_sort") searchSort: String?,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): BaseBean<List<AbroadSearchBean>>


    /**
     * Both ids are nullable; when sceneId is null, scene_id is simply not sent.
     */
    @GET("JtShop/goodsDetail")
    suspend fun goodsDetails(
        @Query("goods_id") goodsId: String?,
        @Query("scene_id") sceneId: String?
    ): BaseBean<AbroadGoodsDetailsBean>

    @GET("JtShop/cartList")
    suspend fun goodsCart(): BaseBean<List<AbroadCartBean>>

    @GET("JtShop/goodsCommentType")
    suspend fun goodsCommType(@Query("goods_id") goodsId: String?): BaseBean<GoodsCommentBean>

    @GET("JtShop/goodsCommentList")
    suspend fun commentList(
        @Query("goods_id") goodsId: String?,
        @Query("comment_type") commentType: Int,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): BaseBean<List<CommentListBean>>


    /**
     * goods_amount and order_now are Ints and are always sent. seckill_scene_id is dropped from
     * the query when secKillSceneId is null.
     */
    @GET("JtShop/addCart")
    suspend fun addCart(
        @Query("goods_id") goodsId: String?,
        @Query("goods_amount") goodsAmount: Int,
        @Query("order_now") orderNow: Int,
        @Query("seckill_scene_id") secKillSceneId: String?
    ): BaseBean<AddCartBean>

    /**
     * goodsAmount defaults to 1, so a call with only cartId sends goods_amount=1. No specific
     * payload type is declared for the result.
     */
    @GET("JtShop/updateCart")
    suspend fun updateCart(
        @Query("cart_id") cartId: Int,
        @Query("goods_amount") goodsAmount: Int = 1
    ): BaseBean<Any>


    /**
     * All cart ids travel in one string value; how they are joined is up to the caller.
     */
    @GET("JtShop/removeCart")
    suspend fun removeCartGoods(@Query("cart_ids") cartIds: String?): BaseBean<Any>

    @GET("JtIndex/secKillScene")
    suspend fun panicBuyingTab(): BaseBean<List<PanicBuyingBean>>


    @GET("JtIndex/secKillGoods")
    suspend fun seckillGoods(
        @Query("scene_id") sceneId: String?,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): BaseBean<List<SeckillGoodsBean>>

    @GET("JtIndex/pinkGoodsList")
    suspend fun pinkGoodsList(
        @Query("category_id") cateGoryId: String?,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): BaseBean<List<GroupBean>>

    /**
     * Uses the same path and query names as cateGoryGoods, but size has no default and the body is
     * decoded as BaseRefreshData of ClassifyGoodsBean.
     */
    @GET("JtIndex/categoryGoods")
    suspend fun classifyGoods(
        @Query("category_id") categoryId: String?,
        @Query("search_sort") searchSort: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BaseRefreshData<ClassifyGoodsBean>>


    /**
     * Page size defaults to 10 here, unlike the 20 used by most of the other paged calls.
     */
    @GET("JtIndex/getHotGoods")
    suspend fun guessLike(
        @Query("page") page: Int,
        @Query("size") size: Int = 10
    ): BaseBean<List<GuessLikeBean>>


    @FormUrlEncoded
    @POST("JtIndex/addPink")
    suspend fun createPink(
        @Field("goods_id") goodsId: String?,
        @Field("goods_amount") goodsAmount: Int
    ): BaseBean<AddCartBean>

    /**
     * Like createPink, but also posts pink_id as a non-null Int, so that field is always included.
     */
    @FormUrlEncoded
    @POST("JtIndex/attendPink")
    suspend fun attendPink(
        @Field("goods_id") goodsId: String?,
        @Field("goods_amount") goodsAmount: Int,
        @Field("pink_id") pinkId: Int
    ): BaseBean<AddCartBean>

    /**
     * cart_id is a nullable String here, whereas updateCart sends it as an Int.
     */
    @FormUrlEncoded
    @POST("JtIndex/updatePink")
    suspend fun updatePink(
        @Field("cart_id") cartId: String?,
        @Field("goods_amount") goodsAmount: Int
    ): BaseBean<Any>

    /**
     * Shares its result type with todaySale. Neither gives size a default, so callers pass both
     * page and size.
     */
    @GET("JtIndex/hotGoodsRank")
    suspend fun sellLikeHotCakes(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): BaseBean<SellLikeHotCakesBean>

    @GET("JtIndex/hotGoods")
    suspend fun todaySale(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): BaseBean<SellLikeHotCakesBean>


    /**
     * Every address part is a nullable String, and null values are dropped from the form body.
     * longitude and latitude default to "1" and type defaults to 6, so callers that leave them out
     * still send those fields.
     */
    @FormUrlEncoded
    @POST("CustomAddress/addAddress")
    suspend fun addAddress(
        @Field("receiver") receiver: String?,
        @Field("mobile") mobile: String?,
        @Field("province") province: String?,
        @Field("city") city: String?,
        @Field("area") area: String?,
        @Field("town") town: String?,
        @Field("code") code: String?,
        @Field("address") address: String?,
        @Field("is_default") is_default: String?,
        @Field("name") name: String?,
        @Field("num") num: String?,
        @Field("positive_photo") positive_photo: String?,
        @Field("back_photo") back_photo: String?,
        @Field("longitude") longitude: String? = "1",
        @Field("latitude") latitude: String? = "1",
        @Field("type") type: Int = 6
    ): BaseBean<Any>


    /**
     * Takes the same fields and defaults as addAddress, with address_id added first. Keep the two
     * parameter lists in step so that an edit sends what an add sends.
     */
    @FormUrlEncoded
    @POST("CustomAddress/updateAddress")
    suspend fun editAddress(
        @Field("address_id") addressId: String?,
        @Field("receiver") receiver: String?,
        @Field("mobile") mobile: String?,
        @Field("province") province: String?,
        @Field("city") city: String?,
        @Field("area") area: String?,
        @Field("town") town: String?,
        @Field("code") code: String?,
        @Field("address") address: String?,
        @Field("is_default") is_default: String?,
        @Field("name") name: String?,
        @Field("num") num: String?,
        @Field("positive_photo") positive_photo: String?,
        @Field("back_photo") back_photo: String?,
        @Field("longitude") longitude: String? = "1",
        @Field("latitude") latitude: String? = "1",
        @Field("type") type: Int = 6
    ): BaseBean<Any>


    /**
     * All three parameters have defaults, so addressList() with no arguments requests page 1 with
     * size 100 and type 6.
     */
    @GET("CustomAddress/addressList")
    suspend fun addressList(
        @Query("type") type: Int = 6,
        @Query("size") size: Int = 100,
        @Query("page") page: Int = 1
    ): BaseBean<List<AbroadAddressListBean>>

    /**
     * type is a nullable String supplied by the caller here, not the Int default of 6 used by
     * addAddress and addressList.
     */
    @FormUrlEncoded
    @POST("CustomAddress/defaultAddress")
    suspend fun defaultAddress(
        @Field("address_id") address_id: String?,
        @Field("type") type: String?
    ): BaseBean<Any>

    @FormUrlEncoded
    @POST("CustomAddress/deleteAddress")
    suspend fun deleteAddress(@Field("address_ids") address_ids: String?): BaseBean<Any>


    /**
     * confirmOrder and createOrder post identical fields to different paths and differ only in
     * result type: ConfirmOrderBean versus CreateOrderBean.
     */
    @FormUrlEncoded
    @POST("JtOrder/confirmOrder")
    suspend fun confirmOrder(
        @Field("address_id") addressId: String?,
        @Field("cart_ids") cartIds: String?,
        @Field("remark") remark: String?
    ): BaseBean<ConfirmOrderBean>

    @FormUrlEncoded
    @POST("JtOrder/createOrder")
    suspend fun createOrder(
        @Field("address_id") addressId: String?,
        @Field("cart_ids") cartIds: String?,
        @Field("remark") remark: String?
    ): BaseBean<CreateOrderBean>

    /**
     * status has no default. size defaults to 20 and order_type to -1, and both are sent on every
     * call unless overridden.
     */
    @GET("JtOrder/orderList")
    suspend fun orderList(
        @Query("status") status: Int,
        @Query("page") page: Int,
        @Query("size") size: Int = 20,
        @Query("order_type") orderType: Int = -1
    ): BaseBean<List<OrderListBean>>

    /**
     * cancelOrder, remindOrder, confirmReceive and deleteOrder each post only an Int order_id and
     * declare no specific payload type.
     */
    @FormUrlEncoded
    @POST("JtOrder/cancelOrder")
    suspend fun cancelOrder(@Field("order_id") orderId: Int): BaseBean<Any>

    @FormUrlEncoded
    @POST("JtOrder/remindOrder")
    suspend fun remindOrder(@Field("order_id") orderId: Int): BaseBean<Any>


    @FormUrlEncoded
    @POST("JtOrder/confirmReceive")
    suspend fun confirmReceive(@Field("order_id") orderId: Int): BaseBean<Any>

    @GET("JtOrder/orderDetail")
    suspend fun orderDetail(@Query("order_id") orderId: Int): BaseBean<OrderDetailsBean>

    @FormUrlEncoded
    @POST("JtOrder/deleteOrder")
    suspend fun deleteOrder(@Field("order_id") orderId: Int): BaseBean<Any>

    /**
     * Unlike orderDetail, which sends its id as a GET query, this call posts refund_id as a form
     * field.
     */
    @FormUrlEncoded
    @POST("JtOrder/orderRefundDetail")
    suspend fun orderRefundDetails(@Field("refund_id") refundId: Int): BaseBean<OrderRefundBean>

    /**
     * The image is sent as a plain form string rather than a multipart part, and the result is
     * decoded into ImageUploadBean.
     */
    @FormUrlEncoded
    @POST("Common/imageUpload")
    suspend fun uploadPic(@Field("image") image: String?): BaseBean<ImageUploadBean>


    /**
     * order_id, type and is_receive are Ints and are always sent. order_goods_id, reason, desc and
     * img are nullable Strings and are omitted when null.
     */
    @FormUrlEncoded
    @POST("JtOrder/orderRefund")
    suspend fun orderRefund(
        @Field("order_id") orderId: Int,
        @Field("type") type: Int,
        @Field("order_goods_id") order_goods_id: String?,
        @Field("is_receive") is_receive: Int,
        @Field("reason") reason: String?,
        @Field("desc") desc: String?,
        @Field("img") img: String?
    ): BaseBean<Any>


    /**
     * Adding and removing favourites use different ids and paths: goods_ids for this call and
     * collect_ids for delFavorite, each as one string.
     */
    @FormUrlEncoded
    @POST("JtIndex/collectBatchAdd")
    suspend fun addFavorite(@Field("goods_ids") goodsIds: String?): BaseBean<Any>

    @FormUrlEncoded
    @POST("CustomUser/delCollect")
    suspend fun delFavorite(@Field("collect_ids") collect_ids: String?): BaseBean<Any>

    /**
     * module defaults to 6, collect_type to 1 and size to 20, so a call can pass only page.
     */
    @GET("CustomUser/userCollect")
    suspend fun favoriteList(
        @Query("page") page: Int,
        @Query("module") moduleType: Int = 6,
        @Query("collect_type") collectType: Int = 1,
        @Query("size") size: Int = 20
    ): BaseBean<List<FavoriteGoodsBean>>

    /**
     * The three scores and anonymous are non-null Ints and are always posted. The comment text and
     * image are nullable and omitted when null.
     */
    @FormUrlEncoded
    @POST("JtOrder/orderComment")
    suspend fun orderComment(
        @Field("order_id") orderId: String?,
        @Field("order_goods_id") orderGoodsId: String?,
        @Field("describe_evaluate_score") describeEvaluateScore: Int,
        @Field("logistics_evaluate_score") logisticsEvaluateScore: Int,
        @Field("service_evaluate_score") serviceEvaluateScore: Int,
        @Field("anonymous") anonymous: Int,
        @Field("jt_comment_content") commentContent: String?,
        @Field("jt_comment_image") commentImage: String?
    ): BaseBean<OrderCommentBean>

    @GET("JtOrder/commentDetail")
    suspend fun commentDetail(@Query("comment_id") commentId: String?): BaseBean<OrderCommentDetailsBean>

    /**
     * Reuses orderComment's jt_comment_content and jt_comment_image field names but is keyed by
     * comment_id instead of the order ids.
     */
    @FormUrlEncoded
    @POST("JtOrder/appendComment")
    suspend fun appendComment(
        @Field("comment_id") commentId: String?,
        @Field("jt_comment_content") commentContent: String?,
        @Field("jt_comment_image") commentImage: String?
    ): BaseBean<Any>

    /**
     * type defaults to "1" and pay to "0", so getPayModule() with no arguments still posts both
     * fields.
     */
    @FormUrlEncoded
    @POST("TakeoutOrder/orderPayList")
    suspend fun getPayModule(@Field("type") type: String? = "1", @Field("pay") pay: String? = "0"): BaseBean<List<PayModuleBean>>


    /**
     * aliPay, wxPay and otherPay post the same five fields to the same TakeoutOrder/payOrder path.
     * They differ only in declared result, so the converter reads the payload as a String here, as
     * WeChatPayBean in wxPay and as Any in otherPay.
     */
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    suspend fun aliPay(
        @Field("type") type: String?,
        @Field("order_id") orderId: String?,
        @Field("pay_app_id") payAppId: String?,
        @Field("ogpassword") password: String? = "",
        @Field("bank_id") bankId: String? = ""
    ): BaseBean<String>

    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    suspend fun wxPay(
        @Field("type") type: String?,
        @Field("order_id") orderId: String?,
        @Field("pay_app_id") payAppId: String?,
        @Field("ogpassword") password: String? = "",
        @Field("bank_id") bankId: String? = ""
    ): BaseBean<WeChatPayBean>


    /**
     * Unlike aliPay and wxPay, passWord has no default here, so callers must pass it explicitly; a
     * null value still drops the field.
     */
    @FormUrlEncoded
    @POST("TakeoutOrder/payOrder")
    suspend fun otherPay(
        @Field("type") type: String?,
        @Field("order_id") orderId: String?,
        @Field("pay_app_id") payAppId: String?,
        @Field("ogpassword") passWord: String?,
        @Field("bank_id") bankId: String? = ""
    ): BaseBean<Any>

}
