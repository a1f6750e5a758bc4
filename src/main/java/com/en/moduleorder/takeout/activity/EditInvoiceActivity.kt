/*
 * Screen for adding or editing one invoice header, opened through start with a mode string and,
 * when editing, a serialized InvoiceEntity. initView reads the mode from the intent. Add mode
 * leaves the form empty. Edit mode copies the entity's type, title and tax number into the fields
 * and hides the other type's tab. The company and person tabs set mType, swap highlight styles,
 * cap the name length and show or hide the tax-number row. The button hands off to the presenter's
 * add or edit, while getType, getHead and getNumber expose the chosen type and the two field texts
 * through the contract view.
 */
package com.en.moduleorder.takeout.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.widget.UrlDecodeEditText
import com.en.moduleorder.R
import com.en.moduleorder.takeout.entity.InvoiceEntity
import com.en.moduleorder.takeout.mvp.contract.EditInvoiceContract
import com.en.moduleorder.takeout.mvp.presenter.EditInvoicePresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity

/**
 * 添加/编辑发票
 */
class EditInvoiceActivity :
    BaseMvpActivity<EditInvoiceContract.Model, EditInvoiceContract.View, EditInvoicePresenter>(),
    EditInvoiceContract.View {
    companion object {

        /**
         * Mode strings compared against the viewType extra; any other value, including null, takes
         * the edit path.
         */
        const val TYPE_ADD = "1"     //添加
        const val TYPE_EDIT = "2"    //编辑

        /**
         * 1 公司  2 个人
         */
        const val TYPE_COMPANY = 1
        const val TYPE_PERSON = 2

        /**
         * The mode goes under viewType and the entity under invoiceEntity. Edit mode needs a
         * non-null entity, because mInvoiceEntity casts it without a null check.
         */
        fun start(context: Context, type: String?, invoiceEntity: InvoiceEntity?) {
            context.startActivity(
                Intent(context, EditInvoiceActivity::class.java)
                    .putExtra("viewType", type)
                    .putExtra("invoiceEntity", invoiceEntity)
            )
        }
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_add_invoice
    }

    override fun createPresenter(): EditInvoicePresenter {
        return EditInvoicePresenter()
    }

    override fun initData() {
    }

    /**
     * Starts at 1, which equals TYPE_COMPANY, so add mode submits a company invoice unless the
     * person tab is tapped. Edit mode overwrites it from the entity.
     */
    private var mType = 1

    override fun getType(): Int {
        return mType
    }

    override fun getHead(): String {
       return  findViewById<UrlDecodeEditText>(R.id.edt_name).text.toString()
    }

    override fun getNumber(): String {
       return findViewById<UrlDecodeEditText>(R.id.edt_nub).text.toString()
    }

    /**
     * Read from the intent on each access rather than cached.
     */
    private val mViewType: String?
        get() = intent.getStringExtra("viewType")

    /**
     * Each access deserializes the extra again, and a missing extra makes the cast throw.
     */
    private val mInvoiceEntity: InvoiceEntity
        get() = intent.getSerializableExtra("invoiceEntity") as InvoiceEntity

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        if (mViewType == TYPE_ADD){
            findViewById<TextView>(R.id.tv_tab_title).text = "新增发票信息"
        }else{
            findViewById<TextView>(R.id.tv_tab_title).text = "编辑发票信息"
            mType = mInvoiceEntity.type
            // Any entity type other than TYPE_COMPANY falls to the person branch.
            if (mInvoiceEntity.type == TYPE_COMPANY){
                findViewById<LinearLayout>(R.id.layou_show).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_person).visibility = View.GONE
                findViewById<TextView>(R.id.tv_company).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<TextView>(R.id.tv_company).setBackgroundResource(R.drawable.shape_theme_color_r2)

                findViewById<UrlDecodeEditText>(R.id.edt_name).setText(mInvoiceEntity.title)
                findViewById<UrlDecodeEditText>(R.id.edt_nub).setText(mInvoiceEntity.tax)
            }else{
                // Person invoices show only the title, so the tax number is not filled in.
                findViewById<LinearLayout>(R.id.layou_show).visibility = View.GONE
                findViewById<TextView>(R.id.tv_company).visibility = View.GONE

                findViewById<TextView>(R.id.tv_person).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<TextView>(R.id.tv_person).setBackgroundResource(R.drawable.shape_theme_color_r2)
                findViewById<UrlDecodeEditText>(R.id.edt_name).setText(mInvoiceEntity.title)
            }
        }
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btn_add).setOnClickListener {
            if (mViewType == TYPE_ADD){
                presenter.add()
            }else{
                // The edit request carries the id of the entity passed in at start.
                presenter.edit(mInvoiceEntity.id)
            }
        }

        findViewById<TextView>(R.id.tv_company).setOnClickListener {
            mType = TYPE_COMPANY
            // Company names are capped at 20 characters and person names at 10. Assigning a new
            // array replaces any filters set before.
            findViewById<UrlDecodeEditText>(R.id.edt_name).filters = arrayOf(InputFilter.LengthFilter(20))
            findViewById<TextView>(R.id.tv_company).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            findViewById<TextView>(R.id.tv_person).setTextColor(Color.GRAY)

            findViewById<TextView>(R.id.tv_company).setBackgroundResource(R.drawable.shape_theme_color_r2)
            findViewById<TextView>(R.id.tv_person).setBackgroundResource(R.drawable.shape_text_order_black)
            // Only the company type shows the tax-number row; the person tab hides it again.
            findViewById<LinearLayout>(R.id.layou_show).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.tv_person).setOnClickListener {
            mType = TYPE_PERSON
            findViewById<UrlDecodeEditText>(R.id.edt_name).filters = arrayOf(InputFilter.LengthFilter(10))
            findViewById<TextView>(R.id.tv_person).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            findViewById<TextView>(R.id.tv_company).setTextColor(Color.GRAY)

            findViewById<TextView>(R.id.tv_person).setBackgroundResource(R.drawable.shape_theme_color_r2)
            findViewById<TextView>(R.id.tv_company).setBackgroundResource(R.drawable.shape_text_order_black)
            findViewById<LinearLayout>(R.id.layou_show).visibility = View.GONE
        }
    }

    /**
     * Both success callbacks just close the screen, without setting any result for the caller.
     */
    override fun onAddSuccess() {
        finish()
    }

    override fun onEditSuccess() {
        finish()
    }
}
