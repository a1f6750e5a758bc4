package com.norrorel.modulemain.receive_payment.entity

/**
 * One receive-money sub-code (AllianceMember/subCodeList): its name, owner's avatar and QR content.
 */
class HxbCodeListManagerEntity(val id: Int, var name: String, val avatar: String?, val breathing_qrcode: String?)
