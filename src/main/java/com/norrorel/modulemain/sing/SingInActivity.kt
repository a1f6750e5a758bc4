/*
 * Shows the user's daily sign-in screen and lets them sign in. It loads sign info from
 * SignViewModel into a horizontal list of log entries, a sign count and a score. It sets the sign
 * button and image to match whether today is already signed. A sign action goes through the view
 * model and, once its LiveData emits, reloads the sign info so the screen reflects the new state.
 * Two view-model state streams drive a loading dialog, and only signState also shows error toasts.
 */
package com.norrorel.modulemain.sing

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.mvvm.BaseViewBindActivity
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.web.RefreshWebViewActivity
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulemain.R
import com.norrorel.modulemain.databinding.ActivitySingInBinding
import com.norrorel.modulemain.sing.adapter.SingInAdapter

class SingInActivity  : BaseViewBindActivity<ActivitySingInBinding>() {

    private val mViewModel: SignViewModel by viewModels()

    /**
     * Created on first access, which happens in initView before any data arrives.
     */
    private val mAdapter by lazy { SingInAdapter() }

    override fun initView() {
        // Sign logs scroll sideways, one entry per item.
        mBinding.rvDate.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvDate.adapter = mAdapter

    }

    override fun initData(savedInstanceState: Bundle?) {
        loadSignInfo()
    }

    private fun loadSignInfo() {
        // Each call observes a fresh LiveData from signInfo, so calling it again refreshes every
        // bound view.
        mViewModel.signInfo().observe(this, Observer {
            mAdapter.setNewData(it!!.logs)
            mBinding.tvSignNum.text = it.num
            mBinding.tvScore.text = it.total_score

            // Signing is only possible once per day
            mBinding.ivSign.isEnabled = it.is_today_sign.not()
            mBinding.tvSignBtn.isEnabled = it.is_today_sign.not()

            // A true flag shows the signed image and label on disabled views, and a false flag
            // shows the sign-in image and prompt.
            if (it.is_today_sign) {
                mBinding.ivSign.setImageResource(R.mipmap.ic_sign_in_true)
                mBinding.tvSignBtn.text = "已签到"
            }  else {
                mBinding.ivSign.setImageResource(R.mipmap.ic_sing_in)
                mBinding.tvSignBtn.text = "立即签到"
            }
        })
    }

    private fun sign() {
        // No data from the sign result is used; its emission only triggers the reload.
        mViewModel.sign().observe(this, Observer {
            loadSignInfo()
        })
    }

    override fun viewModelListener() {
        // Loading and finishing toggle the dialog here, and an ErrorState also toasts its message.
        mViewModel.signState.observe(this, Observer {
            when (it) {
                LoadState -> showLoadingDialog()
                FinishState -> {
                    dismissLoadingDialog()
                }
                is ErrorState -> {
                    showToast(it.errorMsg)
                }
            }
        })

        // This stream only toggles the dialog, so errors on it show no toast.
        mViewModel.mStateLiveData.observe(this, Observer {
            when (it) {
                LoadState -> showLoadingDialog()
                FinishState -> {
                    dismissLoadingDialog()
                }
            }
        })
    }

    override fun viewListener() {
        mBinding.tvSignBtn.singleClick {
            sign()
        }

        // The image and the text button start the same sign flow.
        mBinding.ivSign.singleClick {
            sign()
        }

        mBinding.ivBack.singleClick {
            finish()
        }

        mBinding.llScore.singleClick {
            startActivity(Intent(this, SingRecordActivity::class.java))
        }

        mBinding.tvSingRules.singleClick {
            // The rule text is looked up by the key sign_rule, and the returned title and HTML are
            // opened in a web page.
            AgreementUtils.instance.getAgreementUrl("sign_rule") { html, title ->
                RefreshWebViewActivity.start(this@SingInActivity, title, html)
            }
        }
    }

    override fun viewBind(): ActivitySingInBinding {
        return ActivitySingInBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        ImmersionBar
            .with(this)
            .keyboardEnable(true)
            .titleBar(mBinding.llTop)
            .autoDarkModeEnable(true)
            .init()
    }
}
