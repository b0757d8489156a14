/*
 * The constructor builds one ADBase for the activity, with a ForeignCallback that forwards each
 * event to the AdListener. The show event becomes an AdResult with code 0, the data's type and its
 * open ad. Each load method turns the AdRequest into an AdaveOpen through open and passes it to
 * the ADBase loader of its kind. The results of all loads therefore arrive at the one listener
 * given to the constructor.
 */
package com.veltelin.advertisement.base;

import android.app.Activity;

import com.veltelin.advertisement.enty.AdRequest;
import com.veltelin.advertisement.enty.AdResult;
import com.veltelin.advertisement.interfac.AdListener;
import com.veltelin.advertisement.enty.AdaveData;
import com.veltelin.advertisement.enty.AdaveOpen;
import com.veltelin.advertisement.interfac.ForeignCallback;

/**
 * Loads the game screen's ads through the ad mediation (ADBase): the request's slot is the ad
 * name of the config's entries.
 */
public class AdLoader {
    private final ADBase base;

    public AdLoader(Activity activity, final AdListener listener) {
        // The listener is called without a null check, so it must not be null.
        base = new ADBase(activity, new ForeignCallback() {
            @Override
            public void show(AdaveData data) {
                // The code is always 0 here; the type and the open ad pass through unchanged.
                listener.show(new AdResult(0, data.getType(), data.getOpenAd()));
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdClose() {
                listener.onAdClose();
            }

            @Override
            public void onVideoComplete() {
                listener.onVideoComplete();
            }

            @Override
            public void onSkippedVideo() {
                listener.onSkippedVideo();
            }

            @Override
            public void onVideoError() {
                listener.onVideoError();
            }
        });
    }

    /**
     * Copies field by field, with preloading becoming the type and the slot becoming the ad name.
     * For example, width 600, height 150 and preloading 1 give AdWith 600, Adhight 150 and type 1.
     */
    private static AdaveOpen open(AdRequest request) {
        AdaveOpen open = new AdaveOpen();
        open.setActivity(request.getActivity());
        open.setType(request.getPreloading());
        open.setAdWith(request.getWidth());
        open.setAdhight(request.getHeight());
        open.setAd_name(request.getAdSlot());
        return open;
    }

    public void loadBanner(AdRequest request) {
        base.loadBanner(open(request));
    }

    public void loadNativeExpress(AdRequest request) {
        // A native express request goes to ADBase's news loader.
        base.loadNews(open(request));
    }

    public void loadFullScreenVideo(AdRequest request) {
        base.loadFullScreen(open(request));
    }

    public void loadInterstitial(AdRequest request) {
        base.loadInterstitial(open(request));
    }

    public void loadRewardVideo(AdRequest request) {
        // A reward video request goes to ADBase's excitation loader.
        base.loadExcitation(open(request));
    }
}
