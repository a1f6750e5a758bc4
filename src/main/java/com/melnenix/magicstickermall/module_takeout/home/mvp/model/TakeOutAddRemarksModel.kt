/*
 * Bodyless model; compiles only because its contract's Model has no abstract members.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.model

import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutAddRemarksContract

class TakeOutAddRemarksModel : TakeOutAddRemarksContract.Model
