// Stand-in for EaseUI's chat screen (EaseUI is not served by any registry; the Easemob chat core loads native code that can't load under Robolectric): shows who the chat is with and that chat is unavailable here.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class EaseChatFragment extends Fragment {
    private TextView titleView;
    private String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        titleView = new TextView(requireContext());
        titleView.setTextSize(18);
        root.addView(titleView);
        TextView unavailable = new TextView(requireContext());
        unavailable.setText("聊天服务在此不可用");
        root.addView(unavailable);
        showTitle();
        return root;
    }

    public void setTitle(String title) {
        this.title = title;
        showTitle();
    }

    private void showTitle() {
        if (titleView == null) return;
        String userId = getArguments() == null ? null : getArguments().getString("userId");
        titleView.setText(title != null && !title.isEmpty() ? title : userId);
    }

    public void onBackPressed() {
        requireActivity().finish();
    }
}
