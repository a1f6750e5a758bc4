// Stand-in for EaseUI's base chat activity (EaseUI is not served by any registry).
package com.hyphenate.easeui.ui;

import androidx.fragment.app.FragmentActivity;

public class EaseBaseActivity extends FragmentActivity {
}
