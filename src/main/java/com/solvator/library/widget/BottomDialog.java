/*
 * Puts an AddressSelector's view in a dialog docked to the bottom, full width and 360 dp tall. The
 * public constructor uses the default three-level GaoDe selector. Subclasses pass their own
 * selector to the protected constructor and reach it through getSelector to set a listener of
 * their own.
 */
package com.solvator.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog at the bottom of the screen holding an {@link AddressSelector}: province, city and
 * district from the GaoDe address database.
 */
public class BottomDialog extends Dialog {

    private final AddressSelector selector;

    public BottomDialog(Context context) {
        this(context, new AddressSelector(context));
    }

    protected BottomDialog(Context context, AddressSelector selector) {
        super(context);
        this.selector = selector;
        // Must come before setContentView, because a Dialog accepts window features only before
        // its content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(selector.getView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 360 dp in pixels, truncated: at density 2.625 that is 945.
            params.height = (int) (360 * context.getResources().getDisplayMetrics().density);
            window.setAttributes(params);
        }
    }

    protected AddressSelector getSelector() {
        return selector;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }
}
