/*
 * Title and content default to empty strings.
 */
package com.en.libcommon.bean

/**
 * An agreement text (user agreement, privacy policy, …) as the server returns it.
 */
class AgreementEntity {
    var title: String = ""
    var content: String = ""
}
