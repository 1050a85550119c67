// Stand-in for the HMS SDK's BuoyClient: the float window is a small plain square on the activity's window.
package com.huawei.hms.jos.games.buoy;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BuoyClient {
    private final Activity activity;
    private View buoy;

    public BuoyClient(Activity activity) {
        this.activity = activity;
    }

    public void showFloatWindow() {
        if (buoy == null) {
            buoy = new View(activity);
            buoy.setBackgroundColor(Color.rgb(207, 10, 44));
            activity.addContentView(buoy, new FrameLayout.LayoutParams(96, 96, Gravity.START | Gravity.CENTER_VERTICAL));
        }
        buoy.setVisibility(View.VISIBLE);
    }

    public void hideFloatWindow() {
        if (buoy != null) buoy.setVisibility(View.GONE);
    }
}
