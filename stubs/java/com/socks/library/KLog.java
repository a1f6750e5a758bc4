// Stand-in for KLog (not served by any registry): the calls the app makes, written to android.util.Log.
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KLog {
    private static final String DEFAULT_TAG = "KLog";

    private KLog() {
    }

    /**
     * Logs the bare text; KLog also adds the calling class, method and line.
     */
    public static void d(Object msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    /** Logs the objects one per line under the tag. */
    public static void d(String tag, Object... objects) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            if (objects.length > 1) sb.append("Param[").append(i).append("] = ");
            sb.append(objects[i]);
            if (i < objects.length - 1) sb.append('\n');
        }
        Log.d(tag, sb.toString());
    }

    /** Logs a JSON object or array indented by four spaces; other text is logged as it is. */
    public static void json(String tag, String json) {
        String text = json;
        try {
            String trimmed = json == null ? "" : json.trim();
            if (trimmed.startsWith("{")) text = new JSONObject(trimmed).toString(4);
            else if (trimmed.startsWith("[")) text = new JSONArray(trimmed).toString(4);
        } catch (JSONException e) {
            text = json;
        }
        Log.d(tag, String.valueOf(text));
    }
}
