/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.norrorel.modulegroup.evaluate

import com.en.libcommon.mvvm.BaseViewModel

class EvaluateViewModel : BaseViewModel()
