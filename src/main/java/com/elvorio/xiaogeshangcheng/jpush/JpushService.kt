/*
 * Registers a JPush service by subclassing JCommonService with nothing added.
 */
package com.elvorio.xiaogeshangcheng.jpush

import cn.jpush.android.service.JCommonService

class JpushService : JCommonService()
