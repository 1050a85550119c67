/*
 * Signs in, then checks BannerActivity: openBanner adds nothing to the content view while
 * NativeInsertActivity.showSuc is set, otherwise adds a visible banner and sets
 * BannerActivity.showSuc, and destroyAd hides that banner as INVISIBLE, leaving it in the view
 * tree, and clears showSuc.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void bannerOpensUnlessANativeAdShowsAndHides() throws Exception {
        MainActivity main = LaunchApp.start("Alice");
        ViewGroup content = main.findViewById(android.R.id.content);
        // Child count before any banner, so an added banner sits at this index.
        int views = content.getChildCount();
        NativeInsertActivity.showSuc = true;
        BannerActivity.openBanner();
        assertEquals(views, content.getChildCount());

        NativeInsertActivity.showSuc = false;
        BannerActivity.openBanner();
        View banner = content.getChildAt(views);
        assertTrue(BannerActivity.showSuc);
        assertEquals(View.VISIBLE, banner.getVisibility());

        BannerActivity.destroyAd();
        assertFalse(BannerActivity.showSuc);
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }
}
