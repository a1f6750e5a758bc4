/*
 * A bottom sheet for reporting a comment that shows the given text, a three-column grid of
 * categories built from data, and a second grid with the children of the chosen category.
 * Selection is kept only in categoryIndex and reasonIndex. Each click updates an index and then
 * rebuilds the adapter list from data, so the check marks always follow the indices. Submit turns
 * both positions into ids from data and passes them to sure. The details label and second grid are
 * made visible on a category change.
 */
package com.norrorel.modulemain.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.singleClick
import com.lxj.xpopup.core.BottomPopupView
import com.norrorel.modulemain.R
import com.norrorel.modulemain.community.adapter.TextAdapter
import com.norrorel.modulemain.community.entity.ComplainEntity
import com.norrorel.modulemain.community.entity.TextEntity

class CommunityCommentComplainPopup(
    context: Context, val content: String, val data: List<ComplainEntity>, private val sure: (categoryId: Int, reasonId: Int) -> Unit
): BottomPopupView(context) {

    /**
     * Both grids use the same adapter type and differ only in the lists given to them; lazy
     * creation means each is built on first use in onCreate.
     */
    private val categoryAdapter: TextAdapter by lazy{TextAdapter()}
    private val reasonAdapter: TextAdapter by lazy{TextAdapter()}

    /**
     * -1 means nothing is chosen. reasonIndex is a position within data[categoryIndex].children.
     */
    private var categoryIndex = -1
    private var reasonIndex = -1

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.txt_content).text = content

        findViewById<RecyclerView>(R.id.complain_rcy_1).layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.complain_rcy_1).adapter = categoryAdapter
        categoryAdapter.setNewData(categoryItems())
        // Clicking the category that is already checked does nothing, so the chosen reason is
        // kept. For example, with category 2 and reason 1 chosen, clicking 2 keeps both, while
        // clicking 0 sets categoryIndex to 0 and reasonIndex to -1 and shows category 0's children
        // with none checked.
        categoryAdapter.setOnItemClickListener { _, _, position ->
            if (position != categoryIndex) {
                categoryIndex = position
                // Cleared before reasonItems runs, so a child position from the old category is never
                // checked in the new list, where it may be out of range.
                reasonIndex = -1
                categoryAdapter.setNewData(categoryItems())
                reasonAdapter.setNewData(reasonItems(position))

                findViewById<TextView>(R.id.txt_details).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.complain_rcy_2).visibility = View.VISIBLE
            }
        }


        findViewById<RecyclerView>(R.id.complain_rcy_2).layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.complain_rcy_2).adapter = reasonAdapter
        // Rebuilding the list moves the check mark from the old position to the clicked one;
        // clicking the checked reason again is ignored.
        reasonAdapter.setOnItemClickListener { _, _, position ->
            if (position != reasonIndex) {
                reasonIndex = position
                // categoryIndex is already set here, because the second grid only becomes visible after a
                // category click.
                reasonAdapter.setNewData(reasonItems(categoryIndex))
            }
        }


        findViewById<TextView>(R.id.txt_submit).singleClick {
            // Both picks are needed. Positions become ids here: with categoryIndex 1 and
            // reasonIndex 0, sure gets data[1].id and data[1].children[0].id.
            if (categoryIndex != -1 && reasonIndex != -1) {
                sure.invoke(data[categoryIndex].id, data[categoryIndex].children[reasonIndex].id)
                dismiss()
            } else {
                ToastUtils.showLong("请选择举报类别")
            }
        }

        findViewById<ImageView>(R.id.img_close).singleClick {
            dismiss()
        }
    }


    /**
     * Builds a fresh list on each call. Only categoryIndex sets the check, so the first call checks
     * nothing.
     */
    private fun categoryItems(): MutableList<TextEntity> {
        // This local list shadows the property, so this.data is the constructor list and data is
        // the new one.
        val data = mutableListOf<TextEntity>()
        this.data.forEach {
            data.add(TextEntity(it.name, false))
        }
        if (categoryIndex != -1) {
            data[categoryIndex].isCheck = true
        }
        return data
    }

    /**
     * Works like categoryItems, but over data[position].children, with reasonIndex setting the
     * check.
     */
    private fun reasonItems(position: Int): MutableList<TextEntity> {
        val data = mutableListOf<TextEntity>()
        this.data[position].children.forEach {
            data.add(TextEntity(it.name, false))
        }
        if (reasonIndex != -1) {
            data[reasonIndex].isCheck = true
        }
        return data
    }

    /**
     * BottomPopupView inflates this layout, so every id looked up in onCreate must exist in
     * popup_complain.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_complain
    }

}
