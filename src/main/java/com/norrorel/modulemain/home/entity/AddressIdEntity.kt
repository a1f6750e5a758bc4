package com.norrorel.modulemain.home.entity

/**
 * The id of an address just created.
 */
class AddressIdEntity(val address_id: Int)
