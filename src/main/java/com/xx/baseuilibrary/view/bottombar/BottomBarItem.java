/*
 * Builds a tab view in code: a centred column holding an icon and a text fills the frame, and a
 * badge TextView lies on top of it. The constructor reads the styled attributes once into icons,
 * colours and sizes. setStatus then picks the icon and text colour from the stored pair. The icon
 * setters run setStatus again with the remembered selected flag, so a new icon shows at once. The
 * badge is driven by setUnreadNum, apart from the selection.
 */
package com.xx.baseuilibrary.view.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xx.baseuilibrary.R;

/**
 * One tab of a BottomBarLayout: an icon above a text, in the normal or the selected look (attributes
 * iconNormal, iconSelected, itemText, textColorNormal, textColorSelected, itemTextSize, iconWidth,
 * iconHeight), and a red badge with an unread count at its top right.
 */
public class BottomBarItem extends FrameLayout {

    private Drawable mNormalIcon;
    private Drawable mSelectedIcon;
    private int mTextColorNormal;
    private int mTextColorSelected;
    private boolean mSelected;

    private final ImageView mImageView;
    private final TextView mTextView;
    private final TextView mUnreadView;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With null attrs, as the one-argument constructor passes, every lookup falls back to its
        // default; getDrawable and getString then return null, so the icon and text stay empty.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        mNormalIcon = ta.getDrawable(R.styleable.BottomBarItem_iconNormal);
        mSelectedIcon = ta.getDrawable(R.styleable.BottomBarItem_iconSelected);
        String text = ta.getString(R.styleable.BottomBarItem_itemText);
        // Colour defaults apply only when the attribute is absent from the XML.
        mTextColorNormal = ta.getColor(R.styleable.BottomBarItem_textColorNormal, Color.parseColor("#999999"));
        mTextColorSelected = ta.getColor(R.styleable.BottomBarItem_textColorSelected, Color.parseColor("#333333"));
        // The size is read in pixels, which is why the text size is later set in COMPLEX_UNIT_PX:
        // setting it in sp would scale it a second time.
        int textSize = ta.getDimensionPixelSize(R.styleable.BottomBarItem_itemTextSize, dp(11));
        int iconWidth = ta.getDimensionPixelSize(R.styleable.BottomBarItem_iconWidth, dp(24));
        int iconHeight = ta.getDimensionPixelSize(R.styleable.BottomBarItem_iconHeight, dp(24));
        // recycle must come after the last read, because the TypedArray can't be used afterwards.
        ta.recycle();

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        mImageView = new ImageView(context);
        // The icon gets a fixed box (24dp square by default), whatever size the drawable is.
        content.addView(mImageView, new LinearLayout.LayoutParams(iconWidth, iconHeight));
        mTextView = new TextView(context);
        mTextView.setText(text);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTextView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(2);
        content.addView(mTextView, textParams);
        // The column fills the frame, and its gravity centres the icon and text both ways.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mUnreadView = new TextView(context);
        mUnreadView.setTextColor(Color.WHITE);
        mUnreadView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        mUnreadView.setGravity(Gravity.CENTER);
        // The minimum width of 15dp matches the badge height, so one digit sits in a round-ended
        // shape; the side padding widens it for "99+".
        mUnreadView.setMinWidth(dp(15));
        mUnreadView.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.parseColor("#FF3B30"));
        // A corner radius of 8dp is at least half the 15dp height, so the ends are fully rounded.
        badge.setCornerRadius(dp(8));
        mUnreadView.setBackground(badge);
        mUnreadView.setVisibility(GONE);
        // With CENTER_HORIZONTAL, FrameLayout adds leftMargin to the centred position. With a 24dp
        // icon, the badge moves 12dp + 6dp = 18dp right of the tab's centre, which is 6dp past the
        // icon's right edge.
        LayoutParams unreadParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(15), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        unreadParams.leftMargin = iconWidth / 2 + dp(6);
        addView(mUnreadView, unreadParams);

        // mSelected starts false, so every item first shows its normal icon and colour.
        setStatus(false);
    }

    /**
     * Shows the selected or the normal icon and text colour.
     */
    public void setStatus(boolean selected) {
        // The flag is kept so that the icon setters can show the current state again.
        mSelected = selected;
        mImageView.setImageDrawable(selected ? mSelectedIcon : mNormalIcon);
        mTextView.setTextColor(selected ? mTextColorSelected : mTextColorNormal);
    }

    public boolean isItemSelected() {
        return mSelected;
    }

    public TextView getTextView() {
        return mTextView;
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public Drawable getSelectedIcon() {
        return mSelectedIcon;
    }

    public void setSelectedIcon(Drawable selectedIcon) {
        mSelectedIcon = selectedIcon;
        // Showing the state again makes a new selected icon appear at once if the tab is selected
        // now; if not, it takes effect at the next selection.
        setStatus(mSelected);
    }

    public void setSelectedImageDrawable(Drawable selectedIcon) {
        setSelectedIcon(selectedIcon);
    }

    public void setNormalIcon(Drawable normalIcon) {
        mNormalIcon = normalIcon;
        setStatus(mSelected);
    }

    /**
     * The badge shows the count, "99+" above 99, and hides at 0 or below.
     */
    public void setUnreadNum(int unreadNum) {
        // Counts of zero or below hide the badge. For example, 5 shows "5" and 150 shows "99+".
        if (unreadNum <= 0) {
            mUnreadView.setVisibility(GONE);
        } else {
            mUnreadView.setText(unreadNum > 99 ? "99+" : String.valueOf(unreadNum));
            mUnreadView.setVisibility(VISIBLE);
        }
    }

    public TextView getUnreadView() {
        return mUnreadView;
    }

    /**
     * The int cast truncates, so 11dp at a density of 2.75 gives 30.25, which becomes 30px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
