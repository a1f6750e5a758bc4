/*
 * onAttach keeps the host context, onCreateView inflates the layout without attaching it, and
 * onViewCreated calls the three init hooks. Each lifecycle and visibility callback goes to an
 * ImmersionProxy after the framework's own handling, so the proxy sees events in the fragment's
 * order. The lazy and immersion hooks the proxy calls back are empty here.
 */
package com.xx.baseuilibrary;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;

/**
 * Base of the MVP fragments: inflates getFragmentLayoutId(), then runs initView, initData and
 * initEvent on the created view, in that order (as BaseActivity does). Declared in Java so that
 * Kotlin subclasses may take the view of initView and initEvent as View or as View?. ImmersionBar
 * follows the fragment through ImmersionProxy; it is off unless a subclass enables it.
 */
public abstract class BaseFragment extends Fragment implements ImmersionOwner {

    /**
     * Created with the fragment and told of each lifecycle event below; it calls back into the
     * ImmersionOwner methods at the end of the class.
     */
    private final ImmersionProxy mImmersionProxy = new ImmersionProxy(this);

    /**
     * The host, assigned in onAttach.
     */
    public Context mContext;

    /**
     * Null before onAttach; this class never clears it afterwards.
     */
    public Context getMContext() {
        return mContext;
    }

    @LayoutRes
    protected abstract int getFragmentLayoutId();

    /**
     * Empty by default, so overriding it is optional, unlike initData and initEvent.
     */
    public void initView(View view) {
    }

    public abstract void initData();

    public abstract void initEvent(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getFragmentLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so that initData and initEvent find the views already set up.
        initView(view);
        initData();
        initEvent(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Subclasses that override this must call super, or the proxy loses ViewPager visibility
        // changes.
        mImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionProxy.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mImmersionProxy.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mImmersionProxy.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mImmersionProxy.onConfigurationChanged(newConfig);
    }

    /**
     * These four lazy and visibility hooks are called by the proxy and do nothing here.
     */
    @Override
    public void onLazyBeforeView() {
    }

    @Override
    public void onLazyAfterView() {
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public boolean immersionBarEnabled() {
        // false keeps the proxy from setting up ImmersionBar; a subclass returns true and fills in
        // initImmersionBar to use it.
        return false;
    }
}
