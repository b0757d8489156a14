/*
 * Holds the values that AdLoader copies into the mediation request. The getters and setters check
 * nothing; until set, width, height and preloading are 0 and activity is null.
 */
package com.veltelin.advertisement.enty;

import android.app.Activity;

/**
 * One ad request of the game screen: the slot, the size and whether it only preloads (1).
 */
public class AdRequest {
    private int width;
    private int height;
    private Activity activity;
    /**
     * AdLoader copies this into the mediation request's type.
     */
    private int preloading;
    /**
     * Starts non-null, so getAdSlot returns a string until setAdSlot is given null.
     */
    private String adSlot = "";

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public Activity getActivity() { return activity; }
    public void setActivity(Activity activity) { this.activity = activity; }
    public int getPreloading() { return preloading; }
    public void setPreloading(int preloading) { this.preloading = preloading; }
    public String getAdSlot() { return adSlot; }
    public void setAdSlot(String adSlot) { this.adSlot = adSlot; }
}
