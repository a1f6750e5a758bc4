/*
 * Robolectric tests of the global-buy cart tab. openCart logs in, registers the server answers for
 * the cart list, hot goods and address list, routes to AbroadMainActivity and switches its bottom
 * bar to the cart. It then waits for three things in order: the fragment's view, the view model's
 * default address, and the goods row. Each of these arrives asynchronously, so each is guarded by
 * AbroadTest.waitFor before the view is touched. The tests then tap the row's check box or the
 * checkout button and read the started intent or the toast. The empty-cart test repeats the setup
 * with an empty list and no address answer.
 */
package com.norrorel.modulebuyabroad.mvvm.cart

import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.Screens
import com.norrorel.modulebuyabroad.AbroadTest
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulebuyabroad.AbroadMainActivity
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.mvvm.order.confirm_order.ConfirmOrderActivity
import com.xx.baseuilibrary.view.bottombar.BottomBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AbroadHomeCartFragmentTest {

    /** The global-buy shell's cart tab, with one goods in the cart. */
    private fun openCart(): View {
        Screens.logIn()
        // One cart line with cart id 61 for goods 9: two units at 99 each, so gross_fee is 2 × 99
        // = 198; the cart id is what checkout must pass on.
        TestServer.ok("JtShop/cartList", """[{"gross_fee":"198","goods_list":[{"cart_id":"61","goods_id":"9","goods_amount":"2",
            "goods_type":"1","goods_title":"面霜","goods_cover_image":"","sale_price":"99","status":"1"}]}]""")
        TestServer.ok("JtIndex/getHotGoods", "[]")
        // The only address is the default, with id 12, which checkout is expected to send as
        // addressId "12".
        TestServer.ok("CustomAddress/addressList", """[{"id":12,"is_default":1,"receiver":"张三"}]""")
        val activity = Screens.route<AbroadMainActivity>("/buyAbroad/AbroadHomeActivity")
        // Index 1 of the bottom bar selects the cart fragment.
        activity.findViewById<BottomBarLayout>(R.id.bbl).setCurrentItem(1)
        // The fragment is added and inflated after the tab switch, so the lookup below waits for
        // one with a view; first() would throw if none were there yet.
        AbroadTest.waitFor("cart tab") { activity.supportFragmentManager.fragments.any { it is AbroadHomeCartFragment && it.view != null } }
        val fragment = activity.supportFragmentManager.fragments.first { it is AbroadHomeCartFragment }
        val cart = fragment.requireView()
        // the default address is asked for beside the cart and may answer after it: checkout sends it
        AbroadTest.waitFor("default address") { ViewModelProvider(fragment).get(AbroadCartViewModel::class.java).address.value != null }
        val list = cart.findViewById<RecyclerView>(R.id.recyclerView)
        // the empty cart's view has a check box too: wait for the goods' row
        AbroadTest.waitFor("cart goods") { list.measure(0, 0); list.layout(0, 0, 1000, 2000); "面霜" in Screens.texts(list) }
        return cart
    }

    /** Job 143: the checked cart goods go on to the order with their cart id and the default address. */
    @Test
    fun checkedGoodsGoOnToTheOrder() {
        val cart = openCart()
        // Checking the single row selects cart 61; without it the confirm tap is refused, as the
        // second test shows.
        cart.findViewById<CheckBox>(R.id.cbGood).performClick()
        cart.findViewById<View>(R.id.abroadTvConfirm).performClick()
        // A null here would mean checkout started nothing, and the !! turns that into a test
        // failure.
        val next = Screens.nextStarted()!!
        assertEquals(ConfirmOrderActivity::class.java.name, next.component!!.className)
        assertEquals("61", next.getStringExtra("cartIds"))
        assertEquals("12", next.getStringExtra("addressId"))
    }

    /** Checking out with nothing checked is refused. */
    @Test
    fun checkoutWithNothingCheckedIsRefused() {
        val cart = openCart()
        // No row is checked, so the tap must stop at the toast and leave the started-activity list
        // empty.
        cart.findViewById<View>(R.id.abroadTvConfirm).performClick()
        assertEquals("请选择要购买的商品", Screens.toast())
        assertNull(shadowOf(Screens.app).nextStartedActivity)
    }

    /** An empty cart shows no goods and hides the checkout bar. */
    @Test
    fun emptyCartHidesCheckout() {
        Screens.logIn()
        // An empty cart and no address answer: the fragment must still inflate and hide the bottom
        // bar.
        TestServer.ok("JtShop/cartList", "[]")
        TestServer.ok("JtIndex/getHotGoods", "[]")
        val activity = Screens.route<AbroadMainActivity>("/buyAbroad/AbroadHomeActivity")
        activity.findViewById<BottomBarLayout>(R.id.bbl).setCurrentItem(1)
        AbroadTest.waitFor("cart tab") { activity.supportFragmentManager.fragments.any { it is AbroadHomeCartFragment && it.view != null } }
        val cart = activity.supportFragmentManager.fragments.first { it is AbroadHomeCartFragment }.requireView()
        // GONE rather than INVISIBLE is required, so the hidden bar takes no space.
        AbroadTest.waitFor("checkout bar hidden") { cart.findViewById<View>(R.id.llBottom).visibility == View.GONE }
    }
}
