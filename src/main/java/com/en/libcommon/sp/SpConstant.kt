/*
 * Stores app settings and the signed-in user's profile in the default SPUtils key-value store, and
 * reads them back with a default when a key is absent. The outer object holds keys for history
 * lists, request-header coordinates, the token, first-launch flags and the chosen city, which is
 * kept as a Gson JSON string. The nested UserInfo object pairs most profile fields with an
 * in-memory cache field: each setter writes both, and getters read the store while the cache is
 * still at its unset value. logout clears the whole store but keeps the chosen city and marks the
 * app as past its first launch.
 */
package com.en.libcommon.sp

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.en.libcommon.bean.CurrentChooseCityEntity
import com.en.libcommon.bean.UserInfoEntity
import com.google.gson.Gson

/**
 * Single shared instance, and every member goes through SPUtils.getInstance(), so all reads and
 * writes here share one store.
 */
object SpConstant {

    /**
     * Private, so the city is reached only through getCurrentCity and putCurrentCity, which handle
     * the JSON conversion.
     */
    private const val CURRENT_CHOOSE_CITY = "current_choose_city"

    /**
     * Public keys that other code uses directly with the store; nothing in this object reads or
     * writes their values.
     */
    const val TAKE_OUT_HISTORY_KEY = "take_out_history"
    const val SHOP_GOODS_HISTORY_KEY = "shop_goods_history"
    const val MEAL_HISTORY_KEY = "meal_history"
    const val COMMUNITY_HISTORY_KEY = "community_history"
    const val HXB_HISTORY_KEY = "hxb_history"
    const val HXB_GOODS_HISTORY_KEY = "community_history"


    /**
     * app请求的请求头经纬度
     */
    const val REQUEST_HEADER_LON = "request_header_lon"
    const val REQUEST_HEADER_LAT = "request_header_lat"

    const val TOKEN = "app_token"

    const val IS_FIRST = "is_first"
    const val IS_SHOW_FIRST = "is_show_first"

    const val IS_LOGIN = "is_login"


    /**
     * 历史记录
     */
    const val CITY_HISTORY = "city_history"

    /**
     * Stores both coordinates as decimal text, so lat 31.23 is saved as "31.23". Readers must
     * fetch them with getString and parse them back.
     */
    fun setRequestHeaderLatLonPoint(lat: Double, lon: Double) {
        SPUtils.getInstance().put(REQUEST_HEADER_LAT, lat.toString())
        SPUtils.getInstance().put(REQUEST_HEADER_LON, lon.toString())
    }


    /**
     * Returns null when nothing is stored, because the read defaults to an empty string. Otherwise
     * Gson parses the stored JSON, and a string that is not valid JSON for the entity makes
     * fromJson throw.
     */
    fun getCurrentCity(): CurrentChooseCityEntity? {
        val cityEntityString = SPUtils.getInstance().getString(CURRENT_CHOOSE_CITY, "")
        return if (TextUtils.isEmpty(cityEntityString)) {
            null
        } else {
            val cityEntity: CurrentChooseCityEntity = Gson().fromJson<CurrentChooseCityEntity>(cityEntityString, CurrentChooseCityEntity::class.java)
            cityEntity
        }
    }

    /**
     * Overwrites any earlier city. The whole entity is serialized, so getCurrentCity later builds
     * a new object with the same fields, not this instance.
     */
    fun putCurrentCity(cityEntity: CurrentChooseCityEntity) {
        SPUtils.getInstance().put(CURRENT_CHOOSE_CITY, Gson().toJson(cityEntity))
    }


    /**
     * A missing token reads as an empty string. Setting it writes straight to the store, with no
     * cache in between.
     */
    var token: String
        get() = SPUtils.getInstance().getString(TOKEN, "")
        set(value) = SPUtils.getInstance().put(TOKEN, value)

    /**
     * token, in the form getToken() that several callers use.
     */
    @JvmName("tokenOf")
    fun getToken(): String = token

    /**
     * The JvmName annotations keep the JVM accessors named getIsFirst and setIsFirst. Reads
     * default to true, so a fresh install counts as a first launch until something stores false.
     */
    @get:JvmName("getIsFirst")
    @set:JvmName("setIsFirst")
    var isFirst: Boolean
        get() = SPUtils.getInstance().getBoolean(IS_FIRST, true)
        set(value) = SPUtils.getInstance().put(IS_FIRST, value)

    /**
     * When this finishes, the store holds only IS_FIRST = false and, if one was saved, the chosen
     * city. The token and every profile key are gone.
     */
    fun logout() {
        val currentCity = getCurrentCity()
        // Read the city before clear(), because clear() wipes every key in this store, including
        // the chosen city.
        // Reset the in-memory user fields as well; clear() below wipes their stored values.
        with(UserInfo) {
            // Each assignment goes through UserInfo's setters, so it also writes the value to the
            // store just before clear() removes it. Afterwards the caches hold 0 or "", so the
            // string getters return "" and id returns 0 without reading the store.
            id = 0; gender = 0; vipLevel = 0; hxb = 0; agent = 0
            inviteCode = ""; avatar = ""; nickName = ""; birthday = ""
            wxOpenId = ""; qqOpenId = ""; mobile = ""
        }
        SPUtils.getInstance().clear()
        // Written after clear() so a logged-out user does not go back through the first-launch
        // path, since isFirst defaults to true when the key is missing.
        SPUtils.getInstance().put(IS_FIRST, false)
        // keep the chosen city across logout, if there is one
        currentCity?.let { putCurrentCity(it) }
    }


    /**
     * Profile fields for the signed-in user. The caches live only in process memory and start
     * unset at each launch, so the first reads after a restart come from the store.
     */
    object UserInfo {
        /**
         * 用户信息
         */
        private const val ID = "id"
        private const val GENDER = "gender"
        private const val INVITE_CODE = "invite_code"
        private const val AVATAR = "avatar"
        private const val NICK_NAME = "nick_name"
        private const val BIRTHDAY = "birthday"
        private const val VIP_LEVEL = "vip_level"
        private const val IS_ALLIANCE = "is_alliance"
        private const val AGENT = "is_agent"
        private const val WX_OPENID = "wx_openid"
        private const val QQ_OPENID = "qq_openid"
        private const val MOBILE = "mobile"
        private const val PAY_PWD_STATUS = "pay_pwd_status"
        private const val LOGIN_PWD_STATUS = "login_pwd_status"

        /**
         * Null means the field has not been set in this process. Getters never fill the caches;
         * only setters do, so reads keep going to the store until a setter runs.
         */
        private var idCache: Int? = null
        /**
         * For the Int caches, 0 also means unset, so a field whose value is 0 is always read from
         * the store.
         */
        private var genderCache = 0
        private var inviteCodeCache: String? = null
        private var avatarCache: String? = null
        private var nickNameCache: String? = null
        private var birthdayCache: String? = null
        private var vipLevelCache = 0
        private var isAllianceCache = 0
        private var isAgentCache = 0
        private var wxOpenidCache: String? = null
        private var qqOpenidCache: String? = null
        private var mobileCache: String? = null
        private var payPwdStatusCache: String? = null
        private var loginPwdStatusCache: String? = null

        /**
         * Example: with idCache null and 42 stored, this returns 42 from the store. After id = 7
         * it returns 7 from the cache without reading the store.
         */
        var id: Int
            get() {
                if (idCache == null) {
                    return SPUtils.getInstance().getInt(ID, 0)
                }
                return idCache?:0
            }
            set(value) {
                idCache = value
                SPUtils.getInstance().put(ID, value)
            }

        var gender: Int
            get() {
                // Example: after gender = 2 the cache answers 2. After gender = 0 the store is
                // read, and it also holds 0 because the setter wrote it.
                if (genderCache == 0) {
                    return SPUtils.getInstance().getInt(GENDER, 0)
                }
                return genderCache
            }
            set(value) {
                genderCache = value
                SPUtils.getInstance().put(GENDER, value)
            }

        var inviteCode: String
            get() {
                if (inviteCodeCache == null) {
                    return SPUtils.getInstance().getString(INVITE_CODE, "")
                }
                return inviteCodeCache?:""
            }
            set(value) {
                inviteCodeCache = value
                SPUtils.getInstance().put(INVITE_CODE, value)
            }

        var avatar: String
            get() {
                if (avatarCache == null) {
                    return SPUtils.getInstance().getString(AVATAR, "")
                }
                return avatarCache?:""
            }
            set(value) {
                avatarCache = value
                SPUtils.getInstance().put(AVATAR, value)
            }

        var nickName: String
            get() {
                if (nickNameCache == null) {
                    return SPUtils.getInstance().getString(NICK_NAME, "")
                }
                return nickNameCache?:""
            }
            set(value) {
                nickNameCache = value
                SPUtils.getInstance().put(NICK_NAME, value)
            }

        var birthday: String
            get() {
                if (birthdayCache == null) {
                    return SPUtils.getInstance().getString(BIRTHDAY, "")
                }
                return birthdayCache?:""
            }
            set(value) {
                birthdayCache = value
                SPUtils.getInstance().put(BIRTHDAY, value)
            }

        var vipLevel: Int
            get() {
                if (vipLevelCache == 0) {
                    return SPUtils.getInstance().getInt(VIP_LEVEL, 0)
                }
                return vipLevelCache
            }
            set(value) {
                vipLevelCache = value
                SPUtils.getInstance().put(VIP_LEVEL, value)
            }


        /**
         * Backed by the is_alliance key, and putUserInfoCache fills it from is_alliance. JvmName
         * fixes the Java accessors as getHXB and setHXB.
         */
        @get:JvmName("getHXB")
        @set:JvmName("setHXB")
        var hxb: Int
            get() {
                if (isAllianceCache == 0) {
                    return SPUtils.getInstance().getInt(IS_ALLIANCE, 0)
                }
                return isAllianceCache
            }
            set(value) {
                isAllianceCache = value
                SPUtils.getInstance().put(IS_ALLIANCE, value)
            }


        /**
         * Stored under "is_agent" and filled from is_agent in putUserInfoCache.
         */
        var agent: Int
            get() {
                if (isAgentCache == 0) {
                    return SPUtils.getInstance().getInt(AGENT, 0)
                }
                return isAgentCache
            }
            set(value) {
                isAgentCache = value
                SPUtils.getInstance().put(AGENT, value)
            }

        var wxOpenId: String
            get() {
                if (wxOpenidCache == null) {
                    return SPUtils.getInstance().getString(WX_OPENID, "")
                }
                return wxOpenidCache?:""
            }
            set(value) {
                wxOpenidCache = value
                SPUtils.getInstance().put(WX_OPENID, value)
            }

        /**
         * JvmName fixes the Java accessors as getQQOpenId and setQQOpenId.
         */
        @get:JvmName("getQQOpenId")
        @set:JvmName("setQQOpenId")
        var qqOpenId: String
            get() {
                if (qqOpenidCache == null) {
                    return SPUtils.getInstance().getString(QQ_OPENID, "")
                }
                return qqOpenidCache?:""
            }
            set(value) {
                qqOpenidCache = value
                SPUtils.getInstance().put(QQ_OPENID, value)
            }


        var mobile: String
            get() {
                if (mobileCache == null) {
                    return SPUtils.getInstance().getString(MOBILE, "")
                }
                return mobileCache?:""
            }
            set(value) {
                mobileCache = value
                SPUtils.getInstance().put(MOBILE, value)
            }


        /**
         * The properties above, in the getX()/setX(…) forms several callers use.
         */
        @JvmName("avatarOf")
        fun getAvatar(): String = avatar

        /**
         * Each of these functions would otherwise have the same JVM signature as a property
         * accessor, so each carries a distinct JvmName. From Kotlin they just return or assign the
         * property.
         */
        @JvmName("inviteCodeOf")
        fun getInviteCode(): String = inviteCode

        @JvmName("mobileOf")
        fun getMobile(): String = mobile

        @JvmName("nickNameOf")
        fun getNickName(): String = nickName

        @JvmName("hxbOf")
        fun getHXB(): Int = hxb

        @JvmName("hxbTo")
        fun setHXB(value: Int) {
            hxb = value
        }

        @JvmName("qqOpenIdTo")
        fun setQQOpenId(value: String) {
            qqOpenId = value
        }

        /**
         * An alias of hxb with its own JVM accessor names. Reading or writing it goes through
         * hxb's getter and setter.
         */
        var HXB: Int
            @JvmName("hxbValue") get() = hxb
            @JvmName("hxbValueTo") set(value) {
                hxb = value
            }

        val qQOpenId: String
            @JvmName("qqOpenIdValue") get() = qqOpenId

        /**
         * No cache sits behind these two properties: the getter and setter go straight to the
         * store through hasPayPwd and setPayPwd.
         */
        var payPwd: Boolean
            get() = hasPayPwd()
            @JvmName("payPwdTo") set(value) = setPayPwd(value)

        var loginPwd: Boolean
            get() = hasLoginPwd()
            @JvmName("loginPwdTo") set(value) = setLoginPwd(value)

        @JvmName("wxOpenIdTo")
        fun setWxOpenId(value: String) {
            wxOpenId = value
        }

        fun hasPayPwd(): Boolean {
            // Only the exact string "1" counts as true. A missing key reads as "0", so it gives
            // false, and any other stored text also gives false.
            return TextUtils.equals(SPUtils.getInstance().getString(PAY_PWD_STATUS, "0"), "1")
        }

        /**
         * Stores the flag as the string "1" or "0" rather than a Boolean, to match how hasPayPwd
         * reads it.
         */
        fun setPayPwd(has: Boolean) {
            if (has) {
                SPUtils.getInstance().put(PAY_PWD_STATUS, "1")
            } else {
                SPUtils.getInstance().put(PAY_PWD_STATUS, "0")
            }
        }

        /**
         * Same rule as hasPayPwd, applied to the login-password flag under its own key.
         */
        fun hasLoginPwd(): Boolean {
            return TextUtils.equals(SPUtils.getInstance().getString(LOGIN_PWD_STATUS, "0"), "1")
        }

        fun setLoginPwd(has: Boolean) {
            if (has) {
                SPUtils.getInstance().put(LOGIN_PWD_STATUS, "1")
            } else {
                SPUtils.getInstance().put(LOGIN_PWD_STATUS, "0")
            }
        }


        /**
         * Copies a server profile into the caches and the store through the setters, one key at a
         * time. Int fields set to 0 here are still re-read from the store on each get.
         */
        fun putUserInfoCache(userInfoEntity: UserInfoEntity) {
            id = userInfoEntity.id
            gender = userInfoEntity.gender
            inviteCode = userInfoEntity.invite_code
            avatar = userInfoEntity.avatar
            nickName = userInfoEntity.nick_name
            birthday = userInfoEntity.birthday
            vipLevel = userInfoEntity.vip_level
            wxOpenId = userInfoEntity.wx_openid
            qqOpenId = userInfoEntity.qq_openid
            mobile = userInfoEntity.mobile
            hxb = userInfoEntity.is_alliance
            agent = userInfoEntity.is_agent
            // The entity carries these statuses as text. Only "1" maps to true, so any other value
            // stores "0".
            setPayPwd(TextUtils.equals(userInfoEntity.pay_pwd_status, "1"))
            setLoginPwd(TextUtils.equals(userInfoEntity.login_pwd_status, "1"))
        }
    }

}
