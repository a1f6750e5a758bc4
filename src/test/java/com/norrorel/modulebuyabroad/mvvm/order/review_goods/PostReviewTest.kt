/*
 * Robolectric tests of posting a goods review. openReviewForm opens the goods-selection screen
 * through ARouter for order 88 and waits for its single goods. It taps that row's 去评价 button and
 * builds the review form from the intent the tap recorded. submit types the remark and taps the
 * form's commit button. The tests check that a long enough remark is posted with the order, goods
 * line and ratings, and that a short one is refused with a toast.
 */
package com.norrorel.modulebuyabroad.mvvm.order.review_goods

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulebuyabroad.AbroadTest
import com.norrorel.modulebuyabroad.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PostReviewTest {
    /**
     * A getter, so each use fetches the current application context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The order list's 评价 opens the order's goods; 去评价 opens the review form of that goods. */
    private fun openReviewForm(): PostReviewActivity {
        // One unreviewed goods line, id 501, which the form must send as order_goods_id.
        TestServer.ok("JtOrder/orderDetail", """{"goods":[{"id":501,"goods_id":9,"goods_title":"面霜","sale_price":"99","goods_num":1,"is_comment":0}]}""")
        TestServer.ok("JtOrder/orderComment")
        ARouter.getInstance().build("/buyAbroad/SelectPostReviewGoodsActivity").withString("orderId", "88").navigation()
        val select = Robolectric.buildActivity(SelectPostReviewGoodsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = select.findViewById<RecyclerView>(R.id.recyclerView)
        AbroadTest.waitFor("the order's goods") { AbroadTest.listShows(list, "面霜") }
        list.getChildAt(0).findViewById<TextView>(R.id.tvCommit).performClick()
        // The form is built from the intent recorded by the 去评价 tap.
        return Robolectric.buildActivity(PostReviewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun submit(activity: PostReviewActivity, remark: String) {
        activity.findViewById<EditText>(R.id.etRemark).setText(remark)
        // findViewById returns the first match in the whole tree, which may be a nested view
        // sharing the tvCommit id; searching only the content root's direct children picks the
        // form's own commit button.
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (0 until root.childCount).map(root::getChildAt).first { it.id == R.id.tvCommit }.performClick()
    }

    /** Job 148: a review of an order's goods is posted with its order, goods and the three ratings. */
    @Test
    fun postsReviewOfOrderGoods() {
        val activity = openReviewForm()
        submit(activity, "质量很好很满意")
        AbroadTest.waitFor("the review form to close") { activity.isFinishing }
        val sent = TestServer.requested("JtOrder/orderComment").single().fields
        assertEquals("88", sent["order_id"])
        assertEquals("501", sent["order_goods_id"])
        // No rating is touched, so the 5 sent is the form's starting score.
        assertEquals("5", sent["describe_evaluate_score"])
        assertEquals("质量很好很满意", sent["jt_comment_content"])
    }

    /** A remark shorter than 5 characters is refused before anything is sent. */
    @Test
    fun shortRemarkIsRefused() {
        // "好评" is 2 characters, under the 5 needed, so nothing is sent.
        submit(openReviewForm(), "好评")
        // The toast uses a custom layout, so its text is read from tvMessage inside it.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvMessage)
        assertEquals("评价内容至少5个字哦", toast.text.toString())
        assertTrue(TestServer.requested("JtOrder/orderComment").isEmpty())
    }
}
