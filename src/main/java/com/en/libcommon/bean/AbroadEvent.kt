/*
 * Groups empty marker classes that act as events by their type alone; only MainCartNumber carries
 * data, a number.
 */
package com.en.libcommon.bean

class AbroadEvent {

    class AddCartNumber
    class SubCartNumber
    class MainCartNumber(var number:Int)

    class RefreshData
    class RefreshCartData
    class NavHomeFragment
    class NavCartFragment
    class NavOrderListFragment
    class ConfirmRefresh
}
