/*
 * Declares the HTTP calls that a Retrofit client turns into requests for orders across the
 * takeout, group-buy, mall, SlOrder market, meal (Sh), JtOrder and AllianceRetail services, plus
 * payment, invoice, coupon, bank-card and image-upload calls. Each path is relative, so it
 * resolves against the base URL of whichever Retrofit instance builds the interface. Form-encoded
 * POSTs send their arguments as @Field or @FieldMap body fields, and GETs send them as @Query
 * parameters. Every call except one returns an RxJava Observable of BaseResponseEntity, which
 * issues its request when it is subscribed. The one suspend function returns a BaseBean directly.
 */
package com.en.moduleorder

import com.en.httputil.entity.BaseBean
import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.ConfigEntity
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.moduleorder.abroad.entity.TakeAvailableCouponBean
import com.en.moduleorder.all.entity.AllOrderEntity
import com.en.moduleorder.all.entity.UnionPayEntity
import com.en.moduleorder.all.entity.WxPayResultEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyCommentEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderDetailEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyRefundDetailEntity
import com.en.moduleorder.hxb.entity.HxbOrderListDetailsEntity
import com.en.moduleorder.hxb.entity.HxbOrderListEntity
import com.en.moduleorder.hxb.entity.HxbRefundDetailsEntity
import com.en.moduleorder.mall.entity.ExpressEntity
import com.en.moduleorder.mall.entity.MallOrderCommentEntity
import com.en.moduleorder.mall.entity.MallOrderDetailEntity
import com.en.moduleorder.mall.entity.MallOrderEntity
import com.en.moduleorder.mall.entity.MallOrderRefundDetailEntity
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.en.moduleorder.market.entity.MarketOrderEntity
import com.en.moduleorder.market.entity.MarketOrderRefundDetailEntity
import com.en.moduleorder.meal.entity.MealCommentEntity
import com.en.moduleorder.meal.entity.MealOrderDetailsEntity
import com.en.moduleorder.meal.entity.MealOrderListEntity
import com.en.moduleorder.meal.entity.MealRefundEntity
import com.en.moduleorder.takeout.entity.AddEvaluateEntity
import com.en.moduleorder.takeout.entity.InvoiceEntity
import com.en.moduleorder.takeout.entity.RefundDetailEntity
import com.en.moduleorder.takeout.entity.RewardUserEntity
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.en.moduleorder.takeout.entity.TakeoutOrderEntity

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    //获取外卖订单列表 接口
    @FormUrlEncoded
    @POST("TakeoutOrder/orderList")
    fun getTakeoutOrder(@Field("page") page:String,
                        @Field("status") status:String) :Observable<BaseResponseEntity<List<TakeoutOrderEntity>>>


    //退款 接口  取消退款申请
    @FormUrlEncoded
    @POST("TakeoutOrder/orderCancelRefund")
    fun cancelRefund(@Field("order_id") order_id:String):Observable<BaseResponseEntity<Any>>



    //退款 提交申请 接口
    @FormUrlEncoded
    @POST("TakeoutOrder/orderRefund")
    fun addRefund(@FieldMap map: HashMap<String,Any>):Observable<BaseResponseEntity<Any>>


    //退款申请 平台介入 接口
    @FormUrlEncoded
    @POST("TakeoutOrder/orderRefundPlat")
    fun orderRefundPlat(@Field("order_id") order_id:String):Observable<BaseResponseEntity<Any>>


    //查看退款详情信息
    @FormUrlEncoded
    @POST("TakeoutOrder/orderRefundDetail")
    fun lookRefundDerails(@Field("order_id") order_id:String):Observable<BaseResponseEntity<RefundDetailEntity>>


    //外卖添加评论 接口
    @FormUrlEncoded
    @POST("TakeoutOrder/orderEvaluate")
    fun addEvaluate(@FieldMap map: HashMap<String,Any>):Observable<BaseResponseEntity<Any>>


    //查看 外卖评论详情信息
    @GET("TakeoutOrder/orderEvaluateDetail")
    fun getEvaluateData(@Query("order_id") order_id:String): Observable<BaseResponseEntity<AddEvaluateEntity>>



    //外卖追评
    @FormUrlEncoded
    @POST("TakeoutOrder/orderAppendEvaluate")
    fun addEvaluateTwo(@Field("comment_id") comment_id:String,
                       @Field("comment_content") comment_content:String):Observable<BaseResponseEntity<Any>>

    //用户确认收货 接口
    @FormUrlEncoded
    @POST("TakeoutOrder/confirmReceive")
    fun confirmReceive(@Field("order_id") order_id:String):Observable<BaseResponseEntity<Any>>


    //再来一单 接口
    @FormUrlEncoded
    @POST("TakeoutOrder/againOrder")
    fun againOrder(@Field("order_id") order_id:String):Observable<BaseResponseEntity<Any>>


    //取消订单
    @FormUrlEncoded
    @POST("TakeoutOrder/cancelOrder")
    fun cancelOrder(@Field("order_id") order_id:String):Observable<BaseResponseEntity<Any>>


    //删除订单
    @FormUrlEncoded
    @POST("TakeoutOrder/deleteOrder")
    fun deleteOrder(@Field("order_id") order_id:String):Observable<BaseResponseEntity<Any>>


    //催单 接口
    @FormUrlEncoded
    @POST("TakeoutOrder/remindOrder")
    fun remindOrder(@Field("order_id") order_id:String):Observable<BaseResponseEntity<Any>>


    //获取订单详情
    @FormUrlEncoded
    @POST("TakeoutOrder/orderDetail")
    fun getTakeoutOrderDerails(@Field("order_id") order_id:String):Observable<BaseResponseEntity<TakeoutOrderDetailsEntity>>



    //获取外卖支付方式
    @FormUrlEncoded
    @POST("TakeoutOrder/orderPayList")
    fun getPayModule(@Field("pay") payType:Int) : Observable<BaseResponseEntity<List<OrderPayMethodEntity>>>




    //获取打赏 列表
    @FormUrlEncoded
    @POST("CustomUser/riderRewardList")
    fun getRewardUserList(@Field("page") page:String,
                          @Field("rider_id") rider_id:String):Observable<BaseResponseEntity<List<RewardUserEntity>>>


    //获取打赏配将员信息
    @GET("CustomUser/riderInfo")
    fun riderInfo(@Query("rider_id") rider_id:String) : Observable<BaseResponseEntity<RewardUserEntity.RiderInfo>>




    //支付宝支付
    @FormUrlEncoded
    @POST("Commission/payShop")
    fun aliPayStore(@FieldMap map: HashMap<String,String>) : Observable<BaseResponseEntity<String>>


    //微信支付
    @FormUrlEncoded
    @POST("Commission/payShop")
    fun wxPayStore(@FieldMap map: HashMap<String,String>) : Observable<BaseResponseEntity<WxPayResultEntity>>


    //添加团购退货申请
    @FormUrlEncoded
    @POST("GroupOrder/orderRefund")
    fun addGroupRefund(@FieldMap map: HashMap<String,Any>):Observable<BaseResponseEntity<Any>>



    //获取共同拼单订单列表
    @GET("GroupOrder/orderList")
    fun getGroupBuyOrder(@Query("page") page:String,
                         @Query("status") status:String) : Observable<BaseResponseEntity<List<GroupBuyOrderEntity>>>

    //获取团购订单详情  （含退款详情）
    @FormUrlEncoded
    @POST("GroupOrder/orderDetail")
    suspend fun groupBuyOrderDetail(@Field("order_id") orderId:String) : BaseBean<GroupBuyOrderDetailEntity>



    //获取团购订单详情  （含退款详情）
    @FormUrlEncoded
    @POST("GroupOrder/orderDetail")
    fun getGroupBuyOrderDetail(@Field("order_id") order_id:String) : Observable<BaseResponseEntity<GroupBuyOrderDetailEntity>>


    //获取团购退货信息详情
    @FormUrlEncoded
    @POST("GroupOrder/orderRefundDetail")
    fun getGroupOrderRefundDetail(@Field("order_id") order_id:String,
                                  @Field("order_goods_id") order_goods_id:String):Observable<BaseResponseEntity<GroupBuyRefundDetailEntity>>

    //团购订单添加评论
    @FormUrlEncoded
    @POST("GroupOrder/orderComment")
    fun addGroupComment(@FieldMap map: HashMap<String,Any>) : Observable<BaseResponseEntity<ConfigEntity>>


    //获取团购评论详情
    @GET("GroupOrder/commentDetail")
    fun getGroupOrderComment(@Query("comment_id") comment_id:String):Observable<BaseResponseEntity<GroupBuyCommentEntity>>

    //取消订单
    @FormUrlEncoded
    @POST("GroupOrder/cancelOrder")
    fun groupBuyCancelOrder(@Field("order_id") order_id:String) :  Observable<BaseResponseEntity<Any>>

    //删除订单
    @FormUrlEncoded
    @POST("GroupOrder/deleteOrder")
    fun groupBuyDeleteOrder(@Field("order_id") order_id:String) : Observable<BaseResponseEntity<Any>>

    //商城订单 列表
    @GET("MallOrder/orderList")
    fun getMallOrder(@Query("page") page:String,
                     @Query("status") status:String,
                     @Query("order_type") order_type:String) : Observable<BaseResponseEntity<List<MallOrderEntity>>>

    //商城取消订单
    @FormUrlEncoded
    @POST("MallOrder/cancelOrder")
    fun mallCancelOrder(@Field("order_id") order_id:String) : Observable<BaseResponseEntity<Any>>

    //商城退款
    @FormUrlEncoded
    @POST("MallOrder/orderRefund")
    fun orderRefund(@FieldMap map: HashMap<String,Any>) : Observable<BaseResponseEntity<Any>>

    //商城退货寄回物流信息
    @FormUrlEncoded
    @POST("MallOrder/orderRefundSend")
    fun orderRefundSend(@Field("order_id") order_id:String,
                        @Field("name") name:String,
                        @Field("com") com:String,
                        @Field("num") num:String) : Observable<BaseResponseEntity<Any>>

    //商城获取退款金额
    @FormUrlEncoded
    @POST("MallOrder/orderRefundPrice")
    fun orderRefundPrice(@Field("order_id") order_id:String,
                         @Field("order_goods_id") order_goods_id:String) : Observable<BaseResponseEntity<Double>>


    //商城取消退款申请
    @FormUrlEncoded
    @POST("MallOrder/orderCancelRefund")
    fun orderCancelRefund(@Field("order_id") order_id:String) : Observable<BaseResponseEntity<Any>>

    //商城同意更换重新发货
    @FormUrlEncoded
    @POST("MallOrder/orderChangeConfirm")
    fun orderChangeConfirm(@Field("order_id") order_id:String) : Observable<BaseResponseEntity<Any>>


    //商城确认收货
    @FormUrlEncoded
    @POST("MallOrder/confirmReceive")
    fun mallConfirmOrder(@Field("order_id") order_id:String) : Observable<BaseResponseEntity<Any>>

    //商城删除订单
    @FormUrlEncoded
    @POST("MallOrder/deleteOrder")
    fun mallDeleteOrder(@Field("order_id") order_id:String) : Observable<BaseResponseEntity<Any>>

    //商城催单发货
    @FormUrlEncoded
    @POST("MallOrder/remindOrder")
    fun mallRemindOrder(@Field("order_id") order_id:String) : Observable<BaseResponseEntity<Any>>

    //商城获取物流列表
    @POST("MallOrder/logisticsList")
    fun logisticsList() : Observable<BaseResponseEntity<List<ExpressEntity>>>

    //商城添加评论
    @FormUrlEncoded
    @POST("MallOrder/orderComment")
    fun addComment(@FieldMap map: HashMap<String,Any>) : Observable<BaseResponseEntity<ConfigEntity>>

    //商城追加评论
    @FormUrlEncoded
    @POST("MallOrder/appendComment")
    fun appendComment(@FieldMap map: HashMap<String, Any>) : Observable<BaseResponseEntity<Any>>


    //商城查看退款详情
    @FormUrlEncoded
    @POST("MallOrder/orderRefundDetail")
    fun orderRefundDetail(@Field("order_id") order_id:String) : Observable<BaseResponseEntity<MallOrderRefundDetailEntity>>

    //商城换货申请平台介入
    @FormUrlEncoded
    @POST("MallOrder/orderChangePlatform ")
    fun orderPlatform(@Field("order_id") order_id:String) : Observable<BaseResponseEntity<Any>>

    //商城获取订单详情
    @FormUrlEncoded
    @POST("MallOrder/orderDetail")
    fun getOrderDetail(@Field("order_id") order_id:String) : Observable<BaseResponseEntity<MallOrderDetailEntity>>

    //商城查看评论详情
    @GET("MallOrder/commentDetail")
    fun getComment(@Query("comment_id") comment_id:String) : Observable<BaseResponseEntity<MallOrderCommentEntity>>



    //生活市场订单 列表
    @GET("SlOrder/orderList")
    fun getMarketOrder(@Query("page") page:String,
                     @Query("status") status:String,
                     @Query("order_type") order_type:String) : Observable<BaseResponseEntity<List<MarketOrderEntity>>>

    //生活市场商品退货溢价
    @FormUrlEncoded
    @POST("SlOrder/orderRefundPrice")
    fun marketOrderRefundPrice(@Field("order_id") order_id:String,
                               @Field("order_goods_id") order_goods_id:String) : Observable<BaseResponseEntity<Double>>

    //生活市场商品退货
    @FormUrlEncoded
    @POST("SlOrder/orderRefund")
    fun marketOrderRefund(@FieldMap map: HashMap<String,Any>) : Observable<BaseResponseEntity<Any>>

    //生活市场商品取消退货

    @FormUrlEncoded
    @POST("SlOrder/orderCancelRefund")
    fun marketOrderCancelRefund(@Field("order_id") order_id:String,
                                @Field("order_good_id") order_good_id:String) : Observable<BaseResponseEntity<Any>>

    //生活市场商品退货详情
    @FormUrlEncoded
    @POST("SlOrder/orderRefundDetail")
    fun marketOrderRefundDetail(@Field("order_id") order_id:String,
                                @Field("order_good_id") orderGoodId:String
    ) : Observable<BaseResponseEntity<MarketOrderRefundDetailEntity>>

    //生活市场商品确认收货
    @FormUrlEncoded
    @POST("SlOrder/confirmReceive")
    fun marketConfirmOrder(@Field("order_id") order_id:String) : Observable<BaseResponseEntity<Any>>

    //生活市场商品删除订单
    @FormUrlEncoded
    @POST("SlOrder/deleteOrder")
    fun marketDeleteOrder(@Field("order_id") order_id:String) : Observable<BaseResponseEntity<Any>>


    //生活市场商品催单
    @FormUrlEncoded
    @POST("SlOrder/remindOrder")
    fun marketRemindOrder(@Field("order_id") order_id:String) : Observable<BaseResponseEntity<Any>>


    //生活市场商品取消订单
    @FormUrlEncoded
    @POST("SlOrder/cancelOrder")
    fun marketCancelOrder(@Field("order_id") order_id:String): Observable<BaseResponseEntity<Any>>

    //生活市场退货提交物流信息
    @FormUrlEncoded
    @POST("SlOrder/refundOrderLogistics")
    fun refundOrderLogistics(@Field("order_id") order_id:String,
                             @Field("sl_order_sn") sl_order_sn:String,
                             @Field("logistics_name") logistics_name:String,
                             @Field("logistics_com") logistics_com:String,
                             @Field("logistics_num") logistics_num:String,
                             @Field("refund_id") refund_id:String) : Observable<BaseResponseEntity<Any>>

    //生活市场获取评论详情
    @GET("SlOrder/commentDetail")
    fun getMarketComment(@Query("comment_id") comment_id:String) : Observable<BaseResponseEntity<MallOrderCommentEntity>>

    //生活市场获取订单详情
    @FormUrlEncoded
    @POST("SlOrder/orderDetail")
    fun getMarketOrderDetail(@Field("order_id") order_id:String) : Observable<BaseResponseEntity<MarketOrderDetailEntity>>

    //生活市场添加评论
    @FormUrlEncoded
    @POST("SlOrder/orderComment")
    fun addMarketComment(@FieldMap map: HashMap<String,Any>): Observable<BaseResponseEntity<ConfigEntity>>


    //生活市场追评
    @FormUrlEncoded
    @POST("SlOrder/appendComment")
    fun appendMarketComment(@FieldMap map: HashMap<String,Any>) : Observable<BaseResponseEntity<Any>>


    //查看用户所有订单
    @GET("CustomUser/allOrder")
    fun allOrder(@Query("page") page:String,
                 @Query("status") status:String) : Observable<BaseResponseEntity<List<AllOrderEntity>>>


    //获取发票信息列表
    @FormUrlEncoded
    @POST("CustomUser/receiptList")
    fun getInvoiceList(@Field("page") page:String?,
                       @Field("size") size:String="10"):Observable<BaseResponseEntity<List<InvoiceEntity>>>



    //添加发票信息
    @GET("CustomUser/addReceipt")
    fun addInvoice(@Query("type") type:String?,
                    @Query("title") title:String?,
                    @Query("tax") tax:String?):Observable<BaseResponseEntity<Any>>


    /**
     * 编辑发票信息
     */
    @GET("CustomUser/editReceipt")
    fun editInvoice(@Query("id") id:String,
                    @Query("type") type:String?,
                    @Query("title") title:String?,
                    @Query("tax") tax:String?):Observable<BaseResponseEntity<Any>>


    /**
     * 删除发票
     */
    @GET("CustomUser/deleteReceipt")
    fun deleteInvoice(@Query("id") id:String):Observable<BaseResponseEntity<Any>>


    /**
     * Sends a GET with the given id as the only query parameter. The path is resolved against the
     * base URL like every other call here. The response body is parsed as BaseResponseEntity<Any>,
     * so callers receive its data field untyped and must not rely on its shape.
     */
    @GET("mall_recommend_goods")
    fun deleteEvaluate(@Query("id") id:String):Observable<BaseResponseEntity<Any>>





    //银联支付 确认验证码
    @FormUrlEncoded
    @POST("TakeoutOrder/payBankConfirm")
    fun unionConfirm(@Field("order_id") order_id:String,
                     @Field("agree_id") agree_id:String,
                     @Field("code") code:String):Observable<BaseResponseEntity<Any>>


    //重新发送验证码
    @FormUrlEncoded
    @POST("TakeoutOrder/payBankResend")
    fun unionResendCode(@Field("order_id") order_id:String,
                        @Field("agree_id") agree_id:String):Observable<BaseResponseEntity<Any>>



    /**
     * This is one of four methods that POST a string map to Commission/payShop; the others are
     * aliPayStore, wxPayStore and unionPayStore. The request is formed only from the caller's map,
     * so the map's keys and values are what tell these requests apart. The method chosen decides
     * only how the reply is deserialized: a String, a WxPayResultEntity, a UnionPayEntity, or, for
     * this one, untyped Any. A caller that needs structured payment data from the reply must use
     * one of the typed variants.
     */
    @FormUrlEncoded
    @POST("Commission/payShop")
    fun otherPayStore(@FieldMap map: HashMap<String,String>) : Observable<BaseResponseEntity<Any>>



    //获取银联支付的 支付 订单号
    @FormUrlEncoded
    @POST("Commission/payShop")
    fun unionPayStore(@FieldMap map: HashMap<String,String>) : Observable<BaseResponseEntity<UnionPayEntity>>




    //图片上传接口
    @FormUrlEncoded
    @POST("Common/imageUpload")
    fun uploadPic(@Field("image") image: String):Observable<BaseResponseEntity<ConfigEntity>>


    //获取饭票订单详情
    @GET("Sh/orderDetail")
    fun getMealOrderDetails(@Query("id") id: Int): Observable<BaseResponseEntity<MealOrderDetailsEntity>>


    //跨境购取消订单
    @FormUrlEncoded
    @POST("JtOrder/cancelOrder")
    fun abroadCancelOrder(@Field("order_id") orderId: Int): Observable<BaseResponseEntity<Any>>


    //跨境购确认收货
    @FormUrlEncoded
    @POST("JtOrder/confirmReceive")
    fun abroadConfirmReceive(@Field("order_id") orderId: Int): Observable<BaseResponseEntity<Any>>


    //跨境购提醒发货
    @FormUrlEncoded
    @POST("JtOrder/remindOrder")
    fun abroadRemindOrder(@Field("order_id") orderId: Int): Observable<BaseResponseEntity<Any>>


    //跨境购删除订单
    @FormUrlEncoded
    @POST("JtOrder/deleteOrder")
    fun abroadDeleteOrder(@Field("order_id") orderId: Int): Observable<BaseResponseEntity<Any>>


    //跨境购可用优惠券 列表
    @GET("CustomUser/availableCoupon")
    fun availableCoupon(): Observable<BaseResponseEntity<List<TakeAvailableCouponBean>>>


    //领取优惠券
    @GET("CustomUser/addUserCoupon")
    fun addUserCoupon(@Query("plat_id") platId: String): Observable<BaseResponseEntity<Any>>





    // 获取饭票订单列表
    @GET("Sh/orderList")
    fun getMealUserOrderList(
        @Query("page") page: Int,
        @Query("order_status") status: Int,
        @Query("order_title") order_title: String,
        @Query("size") size: Int = 10,
    ): Observable<BaseResponseEntity<MealOrderListEntity>>


    // 删除饭票订单
    @GET("Sh/orderDel")
    fun delUserMealOrder(
        @Query("id") id: Int
    ): Observable<BaseResponseEntity<Any>>




    // 跨境购获取当前绑定银行卡
    @GET("CustomUser/bankCardList")
    fun getBankCard(
        @Query("page") page: Int
    ): Observable<BaseResponseEntity<List<BankCardEntity>>>

    //饭票 退款列表
    @GET("Sh/refundList")
    fun getMealRefundOrderList(
        @Query("page") page: Int,
        @Query("size") size: Int = 10,
    ): Observable<BaseResponseEntity<MealOrderListEntity>>


    //饭票 退款申请
    @FormUrlEncoded
    @POST("Sh/refund")
    fun mealApplyRefund(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>


    //饭票 取消退款
    @GET("Sh/cancelRefund")
    fun mealCancelRefund(@Query("refund_id") refund_id: Int): Observable<BaseResponseEntity<Any>>


    //饭票 退款详情
    @GET("Sh/refundDetail ")
    fun mealRefundDetails(@Query("refund_id") refund_id: Int): Observable<BaseResponseEntity<MealRefundEntity>>


    // -联盟订单-

    // 获取联盟订单列表
    @GET("AllianceRetail/orderList")
    fun getHxbUserOrderList(
        @Query("page") page: Int,
        @Query("status") status: Int,
        @Query("size") size: Int = 10
    ): Observable<BaseResponseEntity<HxbOrderListEntity>>


    // 获取联盟订单详情
    @GET("AllianceRetail/orderDetail ")
    fun getHxbUserOrderListDetails(@Query("order_id") order_id: Int): Observable<BaseResponseEntity<HxbOrderListDetailsEntity>>


    // 联盟订单退款申请
    @FormUrlEncoded
    @POST("AllianceRetail/refund")
    fun hxbApplyRefund(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>


    // 联盟订单退款取消
    @FormUrlEncoded
    @POST("AllianceRetail/cancelRefund")
    fun hxbRefundCancel(@Field("refund_id") refund_id: Int): Observable<BaseResponseEntity<Any>>


    // 联盟订单退款详情
    @GET("AllianceRetail/refundDetail ")
    fun hxbRefudDetails(@Query("refund_id") refund_id: Int): Observable<BaseResponseEntity<HxbRefundDetailsEntity>>


    // 联盟订单退货寄回
    @FormUrlEncoded
    @POST("AllianceRetail/refundShipment ")
    fun hxbRefundjihui(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>


    // 联盟订单删除
    @GET("AllianceRetail/deleteOrder ")
    fun delUserHxbOrder(@Query("order_id") order_id: Int): Observable<BaseResponseEntity<Any>>


    // 联盟订单取消
    @GET("AllianceRetail/cancelOrder")
    fun cancelUserHxbOrder(@Query("order_id") order_id: Int): Observable<BaseResponseEntity<Any>>


    // 联盟订单确认收货
    @GET("AllianceRetail/confirmReceive")
    fun confirmCargo(@Query("order_id") order_id: Int): Observable<BaseResponseEntity<Any>>



    // 联盟订单提醒商家发货
    @GET("AllianceRetail/remindOrder")
    fun remindStartCargo(@Query("order_id") order_id: Int): Observable<BaseResponseEntity<Any>>


    // 饭票订单评论详情
    @GET("Sh/orderCommentDetail  ")
    fun mealCommentDetails(@Query("comment_id") comment_id: Int
    ): Observable<BaseResponseEntity<MealCommentEntity>>


    // 饭票订单评论
    @FormUrlEncoded
    @POST("Sh/orderComment ")
    fun mealCommentAdd(@FieldMap map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>
}
