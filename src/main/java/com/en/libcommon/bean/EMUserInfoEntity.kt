/*
 * Info starts as an empty object rather than null.
 */
package com.en.libcommon.bean

/**
 * A chat user: its Easemob name and the profile shown for it.
 */
class EMUserInfoEntity {
    var name: String? = null
    var info: Info = Info()

    class Info {
        var avatar: String? = null
        var nick_name: String? = null
    }
}
