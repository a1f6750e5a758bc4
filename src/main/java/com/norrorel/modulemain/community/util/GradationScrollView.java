/*
 * A NestedScrollView that forwards every scroll-position change to at most one listener. It passes
 * itself along with the new and old offsets, so callers can derive effects such as a fade from how
 * far the content has scrolled. A listener must be registered through the setter before it
 * receives anything.
 */
package com.norrorel.modulemain.community.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** 
 * 渐变透明ScrollView 
 */  
public class GradationScrollView extends NestedScrollView {  
    /**
     * There is a single slot: setting a listener replaces the previous one, and setting null stops
     * the callbacks.
     */
    private ScrollViewListener scrollViewListener = null;
    public GradationScrollView(Context context) {  
        super(context);
    }  
    public GradationScrollView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
    }  
    public GradationScrollView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    }  
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs its own scroll handling first, so the view is already at its new
        // offset when the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            // l, t, oldl and oldt map to x, y, oldx and oldy; for example, scrolling down from 0
            // to 120 pixels reports y=120 and oldy=0.
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
    /**
     * 这个接口里面的方法需要在滚动事件中被实现
     */
    public interface ScrollViewListener {

        /**
         * The scroll view itself is passed in so that one listener can tell several views apart.
         */
        void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy);

    }

}
