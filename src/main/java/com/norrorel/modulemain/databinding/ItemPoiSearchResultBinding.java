/*
 * Wraps the item_poi_search_result layout: a LinearLayout root with two TextViews, tv_detail_ads
 * and tv_poi. Both inflate overloads end in bind, which can also be used alone on a tree inflated
 * elsewhere. bind fails with a NullPointerException naming the first absent field, and only a
 * fully resolved tree produces an instance.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemPoiSearchResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDetailAds;

    @NonNull
    public final TextView tvPoi;

    private ItemPoiSearchResultBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDetailAds, @NonNull TextView tvPoi) {
        this.rootView = rootView;
        this.tvDetailAds = tvDetailAds;
        this.tvPoi = tvPoi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPoiSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated root without a parent; the caller is responsible for adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPoiSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater; the addView below runs only when attachToParent is
        // true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_poi_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPoiSearchResultBinding bind(@NonNull View rootView) {
        // Holds the name of the first required view that could not be found.
        String missingId;
        // tvDetailAds is looked up before tvPoi, so it is the one reported when both are missing.
        missingId: {
            missingId = "tvDetailAds";
            TextView tvDetailAds = rootView.findViewById(R.id.tv_detail_ads);
            if (tvDetailAds == null) {
                break missingId;
            }

            missingId = "tvPoi";
            TextView tvPoi = rootView.findViewById(R.id.tv_poi);
            if (tvPoi == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
            return new ItemPoiSearchResultBinding((LinearLayout) rootView, tvDetailAds, tvPoi);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
