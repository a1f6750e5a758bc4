/*
 * lazyLoad waits for three conditions: the view exists, the visible hint is set, and the fragment
 * is not hidden. Every event that can change one of them calls tryLazyLoad, so whichever arrives
 * last triggers the load. onDestroyView resets both flags, so a recreated view loads again.
 */
package com.xx.baseuilibrary.lazy

import android.os.Bundle
import android.view.View
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadFragment
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseMvpPresenter

/**
 * BaseMvpLoadFragment that loads its content only when the user first sees it: lazyLoad runs once
 * per created view, as soon as the view exists and the fragment is visible (its page selected in a
 * ViewPager, and not hidden).
 */
abstract class BaseMvpLoadLazyFragment<out ContentView : View, Data, M, V : BaseMvpLoadView<Data>, P : BaseMvpPresenter<M, V>> :
    BaseMvpLoadFragment<ContentView, Data, M, V, P>() {

    private var isViewReady = false
    private var isLazyLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super, so the base class has built the content before lazyLoad can run.
        isViewReady = true
        tryLazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        tryLazyLoad()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        tryLazyLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewReady = false
        isLazyLoaded = false
    }

    private fun tryLazyLoad() {
        if (isViewReady && !isLazyLoaded && userVisibleHint && !isHidden) {
            // Set before lazyLoad runs, so a visibility event during the load cannot start a
            // second load.
            isLazyLoaded = true
            lazyLoad()
        }
    }

    /**
     * 懒加载: the first load of the content
     */
    protected abstract fun lazyLoad()
}
