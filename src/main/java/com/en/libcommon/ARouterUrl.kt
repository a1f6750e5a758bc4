/*
 * Holds the app's screen route paths as compile-time string constants, grouped into nested objects
 * by feature area: login, take-out, orders, mall, market, group buying, main, overseas shopping
 * and payment. It also holds a single web-view path and an integer login-required flag. Every path
 * has a leading slash and two segments. The first segment is a group name such as /login, /order
 * or /buyAbroad, and the second names a screen. Nothing is computed or stored at run time. Callers
 * read the constants by their qualified names, such as
 * ARouterUrl.ModuleMall.AROUTER_URL_MALL_CART_ACTIVITY.
 */
package com.en.libcommon

/**
 * The nested objects are only namespaces and carry no state. Every entry is a const val, so its
 * string is copied into each caller at compile time, and changing a value takes effect only in
 * code rebuilt against it. The constant name and the string are independent: renaming a constant
 * leaves the route unchanged, while editing the string changes the route. Paths mix upper- and
 * lower-case screen segments, and any plain string comparison of them is case-sensitive.
 * NEED_LOGIN is a bare Int (1), and no code here ties it to any particular path.
 */
object ARouterUrl {

    /*web*/
    const val AROUTER_URL_WEB_VIEW_ACTIVITY = "/web/webViewActivity"




    //需要登录的标识
    const val NEED_LOGIN = 1

    /*登录*/
    object ModuleLogin {
        /*登录*/
        const val AROUTER_URL_LOGIN_LOGIN_ACTIVITY = "/login/loginActivity"
        /*密码登录*/
        const val AROUTER_URL_LOGIN_LOGIN_ACCOUNT_ACTIVITY = "/login/loginAccountActivity"
        /*忘记密码*/
        const val AROUTER_URL_LOGIN_EDIT_LOGIN_PWD = "/login/forgetPasswordActivity"
    }

    /*模块外卖*/
    object  ModuleTakeOut{
        /*获取地址*/
        const val  AROUTER_URL_TAKE_OUT_LOCATION_ACTIVITY = "/take_out/LocationActivity"
        /*活动专区*/
        const val  AROUTER_URL_TAKE_OUT_ACTION_ACTIVITY = "/take_out/TakeOutActionActivity"
        /*搜索*/
        const val  AROUTER_URL_TAKE_OUT_SEARCH_ACTIVITY = "/take_out/searchActivity"
        /*商铺详情*/
        const val  AROUTER_URL_TAKE_OUT_SHOP_DETAIL_ACTIVITY = "/take_out/takeoutShopDetailActivity"
        /*商铺商品详情*/
        const val  AROUTER_URL_TAKE_OUT_GOODS_DETAIL_ACTIVITY = "/take_out/TakeOutGoodsDetailsActivity"
        /*外卖下单支付*/
        const val  AROUTER_URL_TAKE_OUT_ORDER_PAY_ACTIVITY = "/take_out/takeoutPayOrderActivity"
        /*外卖商户搜索*/
        const val  AROUTER_URL_TAKE_OUT_SHOP_SEARCH_ACTIVITY = "/take_out/TakeOutShopSearchActivity"
        /*外卖主页*/
        const val  AROUTER_URL_TAKE_OUT_TAKEOUT_ACTIVITY = "/take_out/TakeOutActivity"
    }

    /*模块 订单*/
    object ModuleOrder {
        /*全部订单容器*/
        const val AROUTER_URL_ORDER_ALL_ORDER_FRAGMENT = "/order/allOrderFragment"
        /*美团订单列表*/
        const val AROUTER_URL_ORDER_MALL_ORDER_FRAGMENT = "/order/mallOrderFragment"
        /*集团订单列表*/
        const val AROUTER_URL_ORDER_GROUP_BUY_ORDER_FRAGMENT = "/order/groupBuyOrderFragment"

        /*集团订单详情*/
        const val AROUTER_URL_ORDER_GROUP_ORDER_DETAILS_ACTIVITY = "/order/GroupBuyOrderDetailActivity"

        /*外卖订单列表*/
        const val AROUTER_URL_ORDER_TAKEOUT_ORDER_FRAGMENT = "/order/takeoutOrderFragment"
        /*商城订单详情*/
        const val AROUTER_URL_MALL_ORDER_DETAILS_ACTIVITY = "/order/MallOrderDetailActivity"

        /*订单容器*/
        const val AROUTER_URL_ORDER_ORDER_CONTAINER_FRAGMENT = "/order/OrderContainerActivity"

        /*订单详情*/
        const val AROUTER_URL_ORDER_TAKEOUT_ORDER_DETAILS_ACTIVITY = "/order/TakeoutOrderDetailsActivity"

        /*查看物流*/
        const val AROUTER_URL_MALL_VIEW_LOGISTICS_ACTIVITY = "/order/ViewLogisticsActivity"

        /*开发票-选择订单*/
        const val AROUTER_URL_ORDER_INVOICE_LIST_ACTIVITY = "/order/InvoiceListActivity"
        /*余兑订单列表*/
        const val AROUTER_URL_MARKET_ORDER_FRAGMENT = "/order/MarketOrderFragment"
        /*余兑订单详情*/
        const val AROUTER_URL_ORDER_MARKET_ORDER_DETAIL_ACTIVITY = "/order/marketOrderDetailActivity"
        /*集团-余兑优惠券订单详情*/
        const val AROUTER_URL_GROUP_BUY_ORDER_OTHER_DETAIL_ACTIVITY = "/order/GroupBuyOrderOtherDetailActivity"

        /*查看优惠券*/
        const val AROUTER_URL_VIEW_COUPON_ACTIVITY = "/order/ViewCouponCodeActivity"

        /*店铺套餐*/
        const val AROUTER_URL_MEAL_ORDER_DETAIL_ACTIVITY = "/order/AllMealOrderDetailsActivity"
    }




    /*模块 商城*/
    object ModuleMall {
        /*商品详情页*/
        const val AROUTER_URL_MALL_GOODS_DETAIL_ACTIVITY = "/mall/MallGoodsDetailsActivity"
        /*商品店铺详情*/
        const val AROUTER_URL_MALL_SHOP_DETAIL_ACTIVITY = "/mall/MallShopDetailsActivity"
        /*团购专区*/
        const val AROUTER_URL_MALL_GROUP_ZONE_ACTIVITY = "/mall/MallGroupZoneActivity"
        /*购物车*/
        const val AROUTER_URL_MALL_CART_ACTIVITY = "/mall/MallCartActivity"
        /*收藏夹*/
        const val AROUTER_URL_MALL_COLLECT_ACTIVITY = "/mall/MallCollectActivity"

        /*商品评价列表*/
        const val AROUTER_URL_MALL_GOODS_EVALUATE_ACTIVITY = "/mall/MallGoodsEvaluateActivity"
        /*美团首页*/
        const val AROUTER_URL_MALL_MALL_ACTIVITY = "/mall/MallActivity"

        /*商城下单支付*/
        const val AROUTER_URL_MALL_PAY_ACTIVITY = "/mall/MallPayOrderActivity"

        /*秒杀*/
        const val AROUTER_URL_MALL_SECKILL_ACTIVITY = "/mall/SecKillActivity"
    }

    /*模块 余兑*/
    object  ModuleMarket{
        /*余兑新首页*/
        const val  AROUTER_URL_MARKET_NEW_MALL_ACTIVITY = "/market/NewMallActivity"

        /*余兑新-分类商品列表*/
        const val  AROUTER_URL_N_CATEGORY_GOODS_ACTIVITY = "/market/NCategoryGoodsActivity"

        /*新确认订单*/
        const val  AROUTER_URL_N_CONFIRM_ORDER_ACTIVITY = "/market/NConfirmOrderActivity"

        /*新商品详情*/
        const val  AROUTER_URL_N_GOODS_DETAIL_ACTIVITY = "/market/NGoodsDetailsActivity"

        /*新团购专区*/
        const val  AROUTER_URL_N_GROUP_ZONE_ACTIVITY = "/market/NGroupZoneActivity"

        /*热销列表*/
        const val  AROUTER_URL_N_HOT_LIST_ACTIVITY = "/market/NHotListActivity"

        /*余兑订单支付*/
        const val  AROUTER_URL_N_PAY_ACTIVITY = "/market/NPayOrderActivity"

        /*新搜索*/
        const val  AROUTER_URL_N_SEARCH_ACTIVITY = "/market/NSearchActivity"

        /*今日清仓*/
        const val   AROUTER_URL_N_SPECIAL_SALE_ACTIVITY = "/market/NSpecialSaleActivity"

        /*所有分类*/
        const val AROUTER_URL_N__NALL_HOME_ALL_CATEGORY_ACTIVITY = "/market/NMallHomeAllCategoryActivity"



    }







     /*集团购物Module*/
    object ModuleGroup{
        /*集团购物首页*/
        const val AROUTER_URL_GROUP_GROUP_ACTIVITY = "/group/GroupActivity"

        /*集团优惠券详情页*/
        const val AROUTER_URL_GROUP_COUPON_DETAIL_ACTIVITY = "/group/GroupCouponDetailsActivity"
        
        /*集团团购商品详情*/
        const val AROUTER_URL_GROUP_GOODS_DETAIL_ACTIVITY = "/group/GroupGoodsDetailsActivity"
        
        /*集团优惠券下单页面*/
        const val AROUTER_URL_GROUP_PRE_ORDER_EXTRA_MEAL_ACTIVITY = "/group/GroupOrderExtraMealActivity" 
        
        /*集团支付页面*/
        const val AROUTER_URL_GROUP_PAY_ACTIVITY = "/group/GroupPayOrderActivity"
        
        /*集团订单购买页面*/
        const val AROUTER_URL_GROUP_PRE_ORDER_ACTIVITY = "/group/GroupCouponActivity"

        /*集团下单购买页面*/
        const val AROUTER_URL_GROUP_PAY_ORDER_ACTIVITY = "/group/OrderGoodsActivity"

        
        /*集团团商户详情*/
        const val AROUTER_URL_GROUP_SHOP_DETAIL_ACTIVITY = "/group/GroupShopDetailsActivity"
        
        /*团购专区*/
        const val AROUTER_URL_GROUP_GROUP_ZONE_ACTIVITY = "/group/GroupGroupZoneActivity"

        /*优惠专区*/
        const val AROUTER_URL_GROUP_DISCOUNT_ZONE_ACTIVITY = "/group/GroupDisCountZoneActivity"

        /*中奖记录*/
        const val AROUTER_URL_GROUP_WINNING_RECORD_ACTIVITY = "/group/WinningRecordActivity"

        /*我的优惠券*/
        const val AROUTER_URL_GROUP_MY_COUPON = "/group/MyCouponActivity"

        /*集团收藏夹*/
        const val AROUTER_URL_GROUP_COLLECT_ACTIVITY = "/group/GroupCollectActivity"
    }

     /*主模块*/
    object ModuleMain {

        /*主页*/
        const val AROUTER_URL_MAIN_MAIN_ACTIVITY = "/main/mainActivity"

        /*外卖修改添加地址*/
        const val AROUTER_URL_MAIN_TAKEOUT_EDIT_ADDRESS_ACTIVITY =
                "/main/takeoutEditAddressActivity"

        /*外卖地址管理*/
        const val AROUTER_URL_MAIN_JD_EDIT_ADDRESS_ACTIVITY =
                "/main/jdEditAddressActivity"

        /*商城地址管理*/
         const val AROUTER_URL_MAIN_MALL_EDIT_ADDRESS_ACTIVITY =
                 "/main/mallEditAddressActivity"
          /*编辑修改银行卡信息*/
         const val AROUTER_URL_MAIN_EDIT_BANKCARD_ACTIVITY = "/main/EditBankCardActivity"

          /*团购*/
         const val AROUTER_URL_MAIN_GROUP_GAME_ACTIVITY = "/main/GroupGameActivity"

          /*邀请新用户*/
         const val AROUTER_URL_MAIN_INVITE_NEW_USE_ACTIVITY = "/main/ShareActivity"

          /*我的收藏*/
         const val AROUTER_URL_MAIN_COLLECT_ACTIVITY = "/main/CollectActivity"

          /*客服中心*/
         const val AROUTER_URL_MAIN_CALL_CENTER_ACTIVITY = "/main/callCenterActivity"

          /*地址列表管理*/
         const val AROUTER_URL_MAIN_ADDRESS_LIST_ACTIVITY = "/main/addressListActivity"

        /*Vip推荐-- 置顶页面*/
        const val AROUTER_URL_MAIN_MY_VIP_TOP_ACTIVITY = "/main/VipTopActivity"

        /*选择城市*/
        const val AROUTER_URL_MAIN_CITY_ACTIVITY = "/main/chooseCityActivity"

        /*团购成功 详情*/
        const val AROUTER_URL_MAIN_GROUP_GAME_SUCCESS_DETAILS_ACTIVITY = "/main/GroupGameSuccessDetailsActivity"

        /*重置支付密码*/
        const val AROUTER_URL_MAIN_RESET_PAY_PASSWORD_ACTIVITY = "/main/ResetPayPasswordActivity"

        /*打赏骑士*/
        const val AROUTER_URL_MAIN_REWARD_RIDER_PAY_ACTIVITY = "/main/RewardRiderPayActivity"

        /*我的收入账户*/
        const val AROUTER_URL_MAIN_MY_INCOME_ACTIVITY = "/main/MyIncomeActivity"

        /*消息列表*/
        const val AROUTER_URL_MAIN_MESSAGE_LIST_ACTIVITY = "/main/messageListActivity"

        /*余兑店主支付结果页面*/
         const val AROUTER_URL_MAIN_STORE_PAY_MENT_ACTIVITY = "/main/StorePaymentActivity1"
         
         /*余兑兑换券详情*/
         const val AROUTER_URL_MAIN_TICKET_ACTIVITY = "/main/MallCardTicketActivity"
        /*公告详情*/
        const val COMMUNITY_DETAILS_ACTIVITY = "/main/CommunityDetailsActivity"

        /*生活缴费*/
        const val HUXIBAO_ACTIVITY = "/main/HuxiBaoActivity"
        /*顾家餐饮 评论*/
        const val HXB_COMMENT_LIST_ACTIVITY = "/main/HxbCommentActivity"
        /**
         * The add and details screens belong to the same comment feature as the list path above.
         * All three share the /main group segment and differ only in the screen segment, so they
         * sit in the same group as every other ModuleMain entry.
         */
        const val HXB_COMMENT_ADD_ACTIVITY = "/main/HxbCommentAddActivity"
        /**
         * Unlike most entries in this object, this one and the two around it lack the AROUTER_URL_
         * prefix, so a search on that prefix will not find them; callers must use these exact
         * names.
         */
        const val HXB_COMMENT_DETAILS_ACTIVITY = "/main/HxbCommentDetailsActivity"

        /*评价*/
        const val HXB_COMMENT_ORDER_ACTIVITY = "/main/HxbOrderCommentActivity"
    }

    /*海淘模块*/
    object ModuleAbroad {
        /*海淘分类*/
        const val  AROUTER_URL_BUY_ABROAD_GOODS_CLASS_ACTIVITY = "/buyAbroad/GoodsClassifyActivity"
        /*海淘立即抢购*/
        const val  AROUTER_URL_BUY_ABROAD_PANICBUYING_ACTIVITY = "/buyAbroad/PanicBuyingActivity"
        /*海淘下单支付*/
        const val  AROUTER_URL_BUY_ABROAD_PAY_ORDER_ACTIVITY = "/buyAbroad/payOrderActivity"
        /*海淘home*/
        const val  AROUTER_URL_BUY_ABROAD_ACTIVITY = "/buyAbroad/AbroadHomeActivity"
        /*海淘热销*/
        const val  AROUTER_URL_BUY_ABROAD_SELLLIKEHOTCAKES_ACTIVITY = "/buyAbroad/SellLikeHotCakesActivity"
        /*地址管理*/
        const val  AROUTER_URL_BUY_ABROAD_ADDRESS_LIST_ACTIVITY = "/buyAbroad/AddressListActivity"
        /*添加修改地址*/
        const val  AROUTER_URL_BUY_ABROAD_EDIT_ADDRESS_ACTIVITY = "/buyAbroad/CreateEditAddressActivity"
        /*商品详情*/
        const val  AROUTER_URL_BUY_ABROAD_GOODS_DETAILS_ACTIVITY = "/buyAbroad/AbroadGoodsDetailActivity"
        /*海淘今日特价*/
        const val  AROUTER_URL_BUY_ABROAD_TODAYSALE_ACTIVITY = "/buyAbroad/TodaySaleActivity"
        /*海淘订单详情*/
        const val  AROUTER_URL_BUY_ABROAD_ORDER_DETAILS_ACTIVITY = "/buyAbroad/OrderDetailsActivity"
        /*查看物流*/
        const val  AROUTER_URL_BUY_ABROAD_DELIVERYINFO_ACTIVITY = "/buyAbroad/DeliveryInfoActivity"
        /*海淘收藏夹*/
        const val  AROUTER_URL_BUY_ABROAD_FAVORITES_LIST_ACTIVITY = "/buyAbroad/AbroadFavoritesActivity"
        /*商品评价列表*/
        const val  AROUTER_URL_BUY_ABROAD_GOODS_COMMENT_LIST_ACTIVITY = "/buyAbroad/GoodsCommentListActivity"
        /*发表商品评论*/
        const val  AROUTER_URL_BUY_ABROAD_SELECT_POST_REVIEW_GOODS_ACTIVITY = "/buyAbroad/SelectPostReviewGoodsActivity"
        /*发表单个商品评论*/
        const val  AROUTER_URL_BUY_ABROAD_SELECT_REVIEW_GOODS_ACTIVITY = "/buyAbroad/PostReviewGoodsActivity"
        /*追加评论*/
        const val  AROUTER_URL_BUY_ABROAD_COMMENT_APPEND_GOODS_ACTIVITY = "/buyAbroad/CommentAppendGoodsActivity"
        /*三级分类*/
        const val  AROUTER_URL_BUY_ABROAD_THREE_LEVEL_CLASSIFY_ACTIVITY = "/buyAbroad/ThreeLevelClassifyActivity"
        /*确认订单页*/
        const val  AROUTER_URL_BUY_ABROAD_CONFIRM_ORDER_ACTIVITY = "/buyAbroad/ConfirmOrderActivity"
        /*申请退款*/
        const val  AROUTER_URL_BUY_ABROAD_APPLYREFUND_ACTIVITY = "/buyAbroad/ApplyRefundActivity"
        /*待到货售后*/
        const val  AROUTER_URL_BUY_ABROAD_TO_BE_RECEIVED_REFUND_ACTIVITY = "/buyAbroad/ToBeReceivedRefundActivity"
        /*退款详情*/
        const val  AROUTER_URL_BUY_ABROAD_REFUND_DETAILS_ACTIVITY = "/buyAbroad/RefundDetailsActivity"
        /*点评详情*/
        const val  AROUTER_URL_BUY_ABROAD_COMMENT_DETAILS_GOODS_ACTIVITY = "/buyAbroad/ReviewCommentActivity"
        /*集团详情*/
        const val  AROUTER_URL_BUY_ABROAD_GROUP_ACTIVITY = "/buyAbroad/GroupActivity"


    }

    /*支付*/
    object Pay {
        /*商家支付*/
        const val AROUTER_STORE_PAY_ACTIVITY = "/pay/payActivity"

        /*支付成功*/
        const val AROUTER_STORE_PAY_SUCCESS_ACTIVITY = "/pya/PaySuccessActivity"
    }


}
