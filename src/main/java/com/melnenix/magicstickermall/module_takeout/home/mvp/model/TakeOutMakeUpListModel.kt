/*
 * Bodyless model, it compiles only because its contract's Model declares no abstract members.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.model

import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutMakeUpListContract

class TakeOutMakeUpListModel : TakeOutMakeUpListContract.Model
