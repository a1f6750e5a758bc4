/*
 * Builds the picker in code: a title, a row of tabs and a ListView. A row click goes to select,
 * which records the entry in selected, clears the deeper slots and asks showLevel for the next
 * level through the Loader. showLevel refills items and the adapter together and redraws the tabs.
 * items and the adapter share row positions, selected[i] holds the choice for level i, and the
 * listener gets a copy of selected once no deeper level is listed.
 */
package com.solvator.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solvator.library.bean.BaseSelectorDataEntity;
import com.solvator.library.bean.City;
import com.solvator.library.bean.Province;
import com.solvator.library.bean.County;
import com.solvator.library.db.gaode.GaoDeDBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an address level by level: a row of tabs (one per chosen level, then "请选择") over the
 * list of the current level. Choosing an entry loads the next level; the choice is complete at the
 * last level, or earlier when a level has no entries (the rest are then null). A tab goes back to
 * its level. By default it reads the three GaoDe levels (province, city, district) from
 * {@link #getAddressDBManager()}.
 */
public class AddressSelector {

    /** Gives the entries of a level (0 = top) below the entry chosen on the level above. */
    public interface Loader {
        List<? extends BaseSelectorDataEntity> load(int level, BaseSelectorDataEntity parent);
    }

    /** Receives one entry per level, null for the levels that had no entries. */
    public interface OnSelectedListener {
        void onSelected(BaseSelectorDataEntity[] selected);
    }

    /**
     * Text color of the current level's tab; the other tabs and the title use COLOR_NORMAL.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#FF5000");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final Context context;
    private final int levels;
    private final Loader loader;
    /**
     * One slot per level, null until that level is chosen, and cleared again whenever a level
     * above it is chosen anew.
     */
    private final BaseSelectorDataEntity[] selected;
    /**
     * Entities of the listed level, in the adapter's order, so one row position indexes both.
     */
    private final List<BaseSelectorDataEntity> items = new ArrayList<>();
    private final LinearLayout view;
    private final LinearLayout tabs;
    private final ArrayAdapter<String> adapter;
    /**
     * Moves only when showLevel finds entries.
     */
    private int currentLevel;
    private GaoDeDBManager addressDBManager;
    private OnSelectedListener onSelectedListener;

    public AddressSelector(Context context) {
        this(context, 3, null);
    }

    public AddressSelector(Context context, int levels, Loader loader) {
        this.context = context;
        this.levels = levels;
        // loadGaoDe treats every level from 2 up as the district level.
        this.loader = loader != null ? loader : this::loadGaoDe;
        this.selected = new BaseSelectorDataEntity[levels];

        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextColor(COLOR_NORMAL);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(12), 0, dp(12));
        view.addView(title);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        view.addView(tabs);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, itemView, position, id) -> select(items.get(position)));
        view.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // If level 0 has no entries, showLevel returns before drawing any tab, so the tab row and
        // list stay empty.
        showLevel(0);
    }

    /** The GaoDe address database the default levels come from. */
    public GaoDeDBManager getAddressDBManager() {
        // Created on first use and kept; the default Loader reaches the database only through
        // here.
        if (addressDBManager == null) {
            addressDBManager = new GaoDeDBManager(context);
        }
        return addressDBManager;
    }

    public View getView() {
        return view;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        // Reads slots 0 to 2 as the GaoDe types, so it needs at least three levels holding those
        // entities; a level with no entries arrives as null.
        setOnSelectedListener(selected -> listener.onAddressSelected(
                (Province) selected[0], (City) selected[1], (County) selected[2]));
    }

    private List<? extends BaseSelectorDataEntity> loadGaoDe(int level, BaseSelectorDataEntity parent) {
        if (level == 0) return getAddressDBManager().getAllProvince();
        // The parent is the entry chosen one level up, so level 1 needs a Province and level 2 a
        // City.
        if (level == 1) return getAddressDBManager().getCitiesByProvince(((Province) parent).getId());
        return getAddressDBManager().searchCountyByCityId(((City) parent).getId());
    }

    private void select(BaseSelectorDataEntity entry) {
        selected[currentLevel] = entry;
        // Clearing the deeper slots keeps a new province from carrying an old city.
        for (int i = currentLevel + 1; i < levels; i++) selected[i] = null;
        // With three levels, choosing a city at level 1 tries level 2. If that city has no
        // districts, showLevel returns false, the tabs are redrawn with the city, and the listener
        // gets {province, city, null}.
        if (currentLevel + 1 < levels && showLevel(currentLevel + 1)) return;
        showTabs();
        // A copy, so a later choice does not change the array the listener holds.
        if (onSelectedListener != null) onSelectedListener.onSelected(selected.clone());
    }

    /** Lists the given level; false (and nothing changes) when it has no entries. */
    private boolean showLevel(int level) {
        // Level 0 has no parent. Going back with a tab keeps the deeper slots until a new choice
        // clears them.
        List<? extends BaseSelectorDataEntity> entries =
                loader.load(level, level == 0 ? null : selected[level - 1]);
        // Returning before any change keeps the list, tabs and currentLevel, and select takes that
        // as the end of the choice.
        if (entries == null || entries.isEmpty()) return false;
        currentLevel = level;
        items.clear();
        items.addAll(entries);
        adapter.clear();
        for (BaseSelectorDataEntity e : entries) adapter.add(e.getName());
        showTabs();
        return true;
    }

    private void showTabs() {
        tabs.removeAllViews();
        // Tabs run up to the current level. After a completed choice, the last tab shows the
        // chosen entry and not the placeholder.
        for (int i = 0; i <= currentLevel; i++) {
            final int level = i;
            TextView tab = new TextView(context);
            tab.setText(selected[i] != null ? selected[i].getName() : "请选择");
            tab.setTextColor(i == currentLevel ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(12), dp(8), dp(12), dp(8));
            // An empty reload leaves the view as it is.
            tab.setOnClickListener(v -> showLevel(level));
            tabs.addView(tab);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding: 12 dp at density 2.625 is 31.5, plus 0.5 gives 32.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
