package com.en.libcommon.commonkey

/**
 * All values are const val, so the compiler copies them into each caller; changing one means
 * rebuilding every module that reads it. The same name holds different values in different nested
 * objects, so always name the object as well.
 */
object Constant {
    // 微信标识
    const val WX_APPLETS_ID = "YOUR_WX_APPLETS_ID" //微信小程序
    const val WX_APP_ID = "YOUR_WX_APP_ID" //微信APPID
    const val WX_GROUP_ID = "YOUR_WX_GROUP_ID" //微信小程序
    const val WX_MALL_ID = "YOUR_WX_MALL_ID" //微信小程序
    const val WX_NEW_MALL_ID = "YOUR_WX_NEW_MALL_ID" //微信小程序新版
    const val WX_ORIGINAL_ID = "YOUR_WX_ORIGINAL_ID" //微信原始id，小程序跳转用

    //平台客服url
    const val PLATFORM_SERVER_URL="https://kefu.easemob.com/webim/im.html?configId=YOUR_EASEMOB_CONFIG_ID"

    // 身份证正反面
    const val ID_CARD_BACK = 10
    /**
     * Back is 10 and front is 11; the two must stay different so the sides can be told apart.
     */
    const val ID_CARD_POSITIVE = 11


    /**
     * The codes skip 3 and 5. NEW_MALL here is 7, the same as ShopType.SHOP_TYPE_NEW_MALL.
     */
    object AddressType {
        const val ALL = 0 //全部
        const val TAKEOUT = 1 //外卖
        const val MALL = 2 //商城
        const val JD = 4 //京东
        const val ABROAD = 6 //出境
        const val NEW_MALL = 7 //新商城
        const val HXB = 8 //海鲜饼
    }

    //新商城
    object NewMall {
        //排序
        const val MAIN_COMPREHENSIVE_SORT = "1" //综合
        /**
         * These sort codes start at "1", while MAIN uses "0" for MAIN_COMPREHENSIVE_SORT; the same
         * name maps to different strings.
         */
        const val MAIN_SALES_SORT = "2" //销量
        const val MAIN_PRICE_DOWN_SORT = "3" //价格降序
        const val MAIN_PRICE_UP_SORT = "4" //价格升序
        const val MAIN_NEW_SORT = "5" //新品

        //商品详情
        const val MALL_GOODS_DETAILS_ON_BEGIN_KILL_STATUS = "0" //正在秒杀
        /**
         * Here "0" means the flash sale is running. MALL_SEC_KILL_BEGIN_VIEW_TYPE uses "1" for
         * that state.
         */
        const val MALL_GOODS_DETAILS_BEGIN_KILL_STATUS = "2" //即将秒杀

        //购物车类型
        const val GOODS_ADD_CART_TYPE = "0" //加入购物车
        const val GOODS_BUY_NOW_TYPE = "1" //立即购买
        const val GOODS_INITIATE_GROUP_TYPE = "3" //普通成团
        /**
         * The values are out of declaration order: joining is "2" and starting a group is "3".
         */
        const val GOODS_JOIN_GROUP_TYPE = "2" //参团信息
        /**
         * This is a six-digit response code kept as a String, not a cart type.
         */
        const val GOODS_GROUP_FULL_CODE = "404010" //满团code

        //购物车选择
        const val GOODS_CHECKED_STATE = "1" //选中
        const val GOODS_NO_CHECKED_STATE = "2" //伪选中
        const val GOODS_UNCHECKED_STATE = "0" //未选中

        //sku
        const val MALL_GOODS_DETAILS_DEFAULT_TYPE = "1" //普通商品
        const val MALL_GOODS_DETAILS_GROUP_TYPE = "2" //拼团商品
        const val MALL_GOODS_DETAILS_KILL_GOODS_TYPE = "3" //秒杀商品

        //评价
        const val MALL_GOODS_ALL_EVALUATE_TYPE = "0" //全部评价
        const val MALL_GOODS_GOOD_EVALUATE_TYPE = "1" //好评
        const val MALL_GOODS_CENTER_EVALUATE_TYPE = "2" //中评
        const val MALL_GOODS_BAD_EVALUATE_TYPE = "3" //差评
        const val MALL_GOODS_IMAGE_EVALUATE_TYPE = "4" //有图评价
        const val MALL_GOODS_APPEND_EVALUATE_TYPE = "5" //追评

        //秒杀状态
        const val MALL_SEC_KILL_BEGIN_VIEW_TYPE = "1" //正在秒杀
        const val MALL_SEC_KILL_NOT_BEGIN_VIEW_TYPE = "2" //即将秒杀

        //支付方式
        const val MALL_PAY_TYPE = "7" //支付方式
    }

    //商城
    object MALL {
        //排序
        const val MALL_SHOP_SORT = "-1" //店铺排序
        /**
         * These match NewMall's sort codes and add "-1" for shop order.
         */
        const val MALL_COMPREHENSIVE_SORT = "1" //综合
        const val MALL_SALES_SORT = "2" //销量
        const val MALL_PRICE_DOWN_SORT = "3" //价格降序
        const val MALL_PRICE_UP_SORT = "4" //价格升序
        //优惠券类型
        const val MALL_COUPON_COUPON_TYPE = "1" //优惠券
        const val MALL_DISCOUNT_COUPON_TYPE = "2" //打折券
        //秒杀状态
        const val MALL_SEC_KILL_BEGIN_VIEW_TYPE = "1" //正在秒杀
        const val MALL_SEC_KILL_NOT_BEGIN_VIEW_TYPE = "2" //即将秒杀
        //sku
        const val MALL_GOODS_DETAILS_DEFAULT_TYPE = "1" //普通商品
        const val MALL_GOODS_DETAILS_GROUP_TYPE = "2" //拼团商品
        const val MALL_GOODS_DETAILS_KILL_GOODS_TYPE = "3" //秒杀商品
        //商品详情
        const val MALL_GOODS_DETAILS_ON_BEGIN_KILL_STATUS = "0" //正在秒杀
        const val MALL_GOODS_DETAILS_BEGIN_KILL_STATUS = "2" //即将秒杀
        //评价
        const val MALL_GOODS_ALL_EVALUATE_TYPE = "0" //全部评价
        const val MALL_GOODS_GOOD_EVALUATE_TYPE = "1" //好评
        const val MALL_GOODS_CENTER_EVALUATE_TYPE = "2" //中评
        const val MALL_GOODS_BAD_EVALUATE_TYPE = "3" //差评
        const val MALL_GOODS_IMAGE_EVALUATE_TYPE = "4" //有图评价
        const val MALL_GOODS_APPEND_EVALUATE_TYPE = "5" //追评
        //购物车类型
        const val GOODS_ADD_CART_TYPE = "0" //加入购物车
        const val GOODS_BUY_NOW_TYPE = "1" //立即购买
        const val GOODS_INITIATE_GROUP_TYPE = "3" //普通成团
        const val GOODS_JOIN_GROUP_TYPE = "2" //参团信息
        const val GOODS_GROUP_FULL_CODE = "404010" //满团code
        //购物车选择
        const val GOODS_CHECKED_STATE = "1" //选中
        const val GOODS_NO_CHECKED_STATE = "2" //伪选中
        const val GOODS_UNCHECKED_STATE = "0" //未选中
        //支付方式
        const val MALL_PAY_TYPE = "2" //支付方式
    }

    //拼团相关
    object GROUP {
        //开团类型
        const val GOODS_BUY_NOW_TYPE = "0" //我的订单，立即购买
        /**
         * This is "0", while MALL and NewMall give GOODS_BUY_NOW_TYPE the value "1".
         */
        const val GOODS_BUY_PING_TYPE = "1" //商品详情购买
        const val GOODS_BUY_NOW_STATUS = "0" //我的订单
        /**
         * Join is "1" and initiate is "2", one lower than MALL's GOODS_JOIN_GROUP_TYPE "2" and
         * GOODS_INITIATE_GROUP_TYPE "3".
         */
        const val GOODS_JOIN_GROUP_STATUS = "1" //参团信息
        const val GOODS_INITIATE_GROUP_STATUS = "2" //普通成团
        //购买
        const val GROUP_PAY_TYPE = "3" //支付方式

        //排序
        const val GROUP_ALL_SORT = "0" //全部排序
        /**
         * Group sort codes share no scheme with MAIN or TAKEOUT; "1" means sales here but
         * comprehensive in MALL.
         */
        const val GROUP_SALES_SORT = "1" //销量排序
        const val GROUP_DISTANCE_SORT = "2" //距离排序
        const val GROUP_COMPREHENSIVE_SORT = "3" //综合排序
        const val GROUP_GRADE_SORT = "4" //等级排序
        const val GROUP_DOWN_SORT = "5" //价格由高到低
        const val GROUP_UP_SORT = "6" //价格由低到高

        //首页数据展示样式
        const val GROUP_COUPON_VIEW_TYPE = 1 //拼团券
        /**
         * This and GROUP_COUPON_VIEW_TYPE are both 1, and "普通商品" is both 0 and 2, so a when on
         * these values cannot tell the equal pairs apart.
         */
        const val GROUP_GOODS_PING_VIEW_TYPE = 1 //拼团商品
        const val GROUP_GOODS_DEF_VIEW_TYPE = 0 //普通商品
        const val GROUP_GOODS_VIEW_TYPE = 2 //普通商品
        const val GROUP_ORDER_VIEW_TYPE = 3 //成团都拼团信息
        const val GROUP_SHOP_VIEW_TYPE = 4 //店铺

        //评价
        const val GROUP_GOODS_ALL_EVALUATE_TYPE = "0" //全部评价
        const val GROUP_GOODS_GOOD_EVALUATE_TYPE = "1" //好评
        const val GROUP_GOODS_CENTER_EVALUATE_TYPE = "2" //中评
        const val GROUP_GOODS_BAD_EVALUATE_TYPE = "3" //差评
        const val GROUP_GOODS_IMAGE_EVALUATE_TYPE = "4" //有图评价
        const val GROUP_GOODS_APPEND_EVALUATE_TYPE = "5" //追评
    }

    //全局 商家类型
    object ShopType {
        /**
         * SHOP_TYPE_MARKET is 4 here but ORDER_TYPE_MARKET is 7, and 7 is SHOP_TYPE_NEW_MALL here.
         */
        const val SHOP_TYPE_GROUP_COUPON = 0 //拼团卷
        const val SHOP_TYPE_TAKEOUT = 1 //外卖
        const val SHOP_TYPE_MALL = 2 //商城
        const val SHOP_TYPE_GROUP = 3 //拼团
        const val SHOP_TYPE_ABROAD = 6 //出境
        const val SHOP_TYPE_MARKET = 4 //商铺
        const val SHOP_TYPE_NEW_MALL = 7 //新商城

        /**
         * Ad codes 6 and 7 equal SHOP_TYPE_ABROAD and SHOP_TYPE_NEW_MALL, so keep ad codes and
         * shop codes apart.
         */
        object Ad {
            const val AD_TYPE_TAKEOUT = 5 //广告 外卖
            const val AD_TYPE_MALL = 6 //广告 商城
            const val AD_TYPE_GROUP = 7 //广告 拼团
        }
    }

    //全局 订单类型
    object OrderType {
        const val ORDER_TYPE_TAKEOUT = 1 //外卖
        const val ORDER_TYPE_MALL = 2 //商城
        const val ORDER_TYPE_GROUP = 3 //拼团
        const val ORDER_TYPE_ABROAD = 6 //出境
        const val ORDER_TYPE_MARKET = 7 //商铺
        const val ORDER_TYPE_HXB = 10 //海鲜饼
        const val ORDER_TYPE_MEAL = 11 //桌餐
    }

    //全局 商品类型
    object GoodsType {
        const val GOODS_TYPE_MALL = 4 //商城
    }


    // 外卖
    object TAKEOUT {

        // 外卖 类型
        const val TAKEOUT_SHOP_TAG_LONG_TYPE = 1 //长
        const val TAKEOUT_SHOP_TAG_SHORT_TYPE = 2 //短

        // 外卖 排序类型
        const val TAKEOUT_COMPREHENSIVE_SORT = "3" //综合排序
        /**
         * The codes are Strings, so sorting them as text puts "10" before "2".
         */
        const val TAKEOUT_DISTANCE_SORT = "2" //距离优先
        const val TAKEOUT_SPEED_SORT = "4" //配送最快
        const val TAKEOUT_GARDE_SORT = "5" //评分最高
        const val TAKEOUT_BEGIN_SORT = "6" //起送金额从少起
        const val TAKEOUT_FREE_SORT = "7" //免配送费
        const val TAKEOUT_DOWN_SORT = "8" //起价 降序
        const val TAKEOUT_UP_SORT = "9" //起价 升序
        const val TAKEOUT_SUB_SORT = "10" //立减优惠

        //筛选
        const val TAKEOUT_SALES_SORT = "1" //销量

        //评价
        const val SHOP_EVALUATE_ALL_TYPE: String = "0" //全部
        const val SHOP_EVALUATE_GOOD_TYPE: String = "1" //好评
        const val SHOP_EVALUATE_CENTRE_TYPE: String = "2" //中评
        const val SHOP_EVALUATE_BAD_TYPE: String = "3" //差评

        //评价
        const val SHOP_EVALUATE_SUPER_ALL_TYPE: String = "1" //全部
        /**
         * This second review set uses "1" for all, whereas SHOP_EVALUATE_ALL_TYPE is "0".
         */
        const val SHOP_EVALUATE_SUPER_IMAGE_TYPE: String = "2" //有图


        //选中状态
        const val SHOP_CHECKED_STATE = "1" //选中
        const val SHOP_NO_CHECKED_STATE = "2" //伪选中
        const val SHOP_UNCHECKED_STATE = "0" //未选中


        //支付
        const val TAKE_OUT_PAY_TYPE = "1" //外卖支付

    }

    //我的订单

    //拼团
    object GroupBuyOrderStatus {
        const val GROUP_BUY_ORDER_STATUS_WAIT_PAY = 1 //待支付
        const val GROUP_BUY_ORDER_STATUS_WAIT_USE = 2 //待使用
        const val GROUP_BUY_ORDER_STATUS_COMPLETE = 3 //已使用
        const val GROUP_BUY_ORDER_STATUS_REFUND = 4 //退款
        const val GROUP_BUY_ORDER_STATUS_WAIT_COMMENT = 5 //待评论
        /**
         * Cancel is -1 and IS_DELETE is 100, both outside the 1..5 range of the other statuses.
         */
        const val GROUP_BUY_ORDER_STATUS_CANCEL = -1 //取消支付
        const val GROUP_BUY_ORDER_STATUS_IS_DELETE = 100 //所有


        /**
         * 1..3 repeat the order status numbers (1 is also WAIT_PAY), so only the field that
         * carries the value decides the meaning.
         */
        const val PINK_ORDER_STATUS_PINGKING = 1 //拼团中
        const val PINK_ORDER_STATUS_PINGK_SUCCESS = 2 //拼团成功
        const val PINK_ORDER_STATUS_PINGK_FAILURE = 3 //拼团失败
    }

    //拼团退款
    object OrderRefundStatus {
        const val REFUND_STATUS_ING = 1 //退款审核中
        const val REFUND_STATUS_REFUSE = 2 //退款拒绝
        const val REFUND_STATUS_SUCCESS = 3 //退款成功
        const val REFUND_STATUS_CANCEL = 4 //退款取消
    }

    //商城
    object MallOrderType {
        /**
         * -1 stands for all. The old mall uses 4 for group orders and the new mall uses 6.
         */
        const val MALL_ORDER_TYPE_ALL = -1 //全部
        const val MALL_ORDER_TYPE_NORMAL = 0 //普通
        const val MALL_ORDER_TYPE_SECKILL = 3 //秒杀
        const val MALL_ORDER_TYPE_PINK = 4 //拼团
        const val NEW_MALL_ORDER_TYPE_PINK = 6 //拼团 新商城
    }

    object MallOrderStatus {
        /**
         * There is no status 4; the codes go from 3 to 5.
         */
        const val Mall_ORDER_STATUS_WAIT_PAY = 1 //未付款
        const val Mall_ORDER_STATUS_WAIT_SEND = 2 //已付款/待发货
        const val Mall_ORDER_STATUS_WAIT_RECEIVE = 3 //待收货
        const val Mall_ORDER_STATUS_COMPLETE = 5 //已完成
        const val Mall_ORDER_STATUS_CANCEL = -1 //取消支付
        const val MALL_ORDER_STATUS_IS_DELETE = 100 //所有

        //拼团订单状态
        const val PINK_ORDER_STATUS_PINGKING = 1 //拼团中
        const val PINK_ORDER_STATUS_PINGK_SUCCESS = 2 //拼团成功
        const val PINK_ORDER_STATUS_PINGK_FAILURE = 3 //拼团失败
    }

    //外卖
    object TakeoutOrderStatus {
        /**
         * The codes run 1..9 with -1 for cancel; 8 and 9 come after the refund codes.
         */
        const val TAKEOUT_ORDER_STATUS_WAIT_PAY = 1 //未付款
        const val TAKEOUT_ORDER_STATUS_IS_PAY = 2 //已付款
        const val TAKEOUT_ORDER_STATUS_IN_DELIVERY = 3 //配送中
        const val TAKEOUT_ORDER_STATUS_WAIT_COMMENT = 4 //待评价
        const val TAKEOUT_ORDER_STATUS_COMPLETE = 5 //已完成
        const val TAKEOUT_ORDER_STATUS_IN_REFUND = 6 //退款中
        const val TAKEOUT_ORDER_STATUS_REFUND_COMPLETE = 7 //退款完成
        const val TAKEOUT_ORDER_STATUS_WAIT_PICKUP = 8 //待取货(自取..)
        const val TAKEOUT_ORDER_STATUS_SHOP_HAS_ACCEPTED_THE_ORDER = 9 //商家已接单
        const val TAKEOUT_ORDER_STATUS_CANCEL = -1 //已经取消
    }


    //投诉类型
    object ProblemsType {
        /**
         * The servicer code jumps to 15.
         */
        const val TYPE_TAKEOUT = 1 //外卖
        const val TYPE_GROUP = 2 //拼团
        const val TYPE_MALL = 3 //商城
        const val TYPE_SHOP_PAY = 4 //店铺买单
        const val TYPE_SERVICER = 15 //服务商
    }

    //配送类型
    object DeliveryType {
        const val SHOP = 1 //商家配送
        const val PLATFORM = 2 //平台配送
    }

    object MAIN {

        //排序
        const val MAIN_SHOP_SORT = "-1" //店铺排序
        /**
         * Each code is one lower than MALL's for the same sort; MAIN_PRICE_UP_SORT is "3" here and
         * "4" there.
         */
        const val MAIN_COMPREHENSIVE_SORT = "0" //综合
        const val MAIN_SALES_SORT = "1" //销量
        const val MAIN_PRICE_DOWN_SORT = "2" //价格降序
        const val MAIN_PRICE_UP_SORT = "3" //价格升序
        const val MAIN_PRICE_UP_CASH = "4" //价格升序现金
        const val MAIN_PRICE_UP_SHARE = "5" //价格升序股东卷

        //首页分类类型
        const val ITEM_TAKEOUT_VIEW_TYPE = 1 //外卖
        /**
         * View types 1..8 each appear once here, unlike GROUP's view types.
         */
        const val ITEM_MALL_VIEW_TYPE = 2 //商城
        const val ITEM_GROUP_VIEW_TYPE = 3 //拼团
        const val ITEM_ABROAD_VIEW_TYPE = 6 //出境
        const val ITEM_NEW_MALL_GOODS_VIEW_TYPE = 8 // 商品类型
        const val ITEM_GROUP_COUPON_VIEW_TYPE = 4 //拼团券
        const val ITEM_GROUP_GOODS_VIEW_TYPE = 5 //拼团商品
        const val ITEM_GROUP_ORDER_VIEW_TYPE = 7 //成团都拼团信息
    }


    /**
     * These Int codes are not the String pay-type codes (TAKE_OUT_PAY_TYPE "1", MALL_PAY_TYPE "2"
     * or "7", GROUP_PAY_TYPE "3"); WECHAT_PAY 2 cannot stand in for "2".
     */
    object PayMethod {
        const val ALI_PAY = 1 //支付宝支付
        const val WECHAT_PAY = 2 //微信支付
        const val UNION_PAY = 3 //银联支付
        const val BEAN = 4 //花生豆
        const val BALANCE = 5 //余额
        const val QR_CODE_PAY = 6 //二维码支付
        const val STORE_VIP_PAY = 7 //店铺会员支付
        const val HXB_PAY = 8 //海鲜饼支付
    }


}
