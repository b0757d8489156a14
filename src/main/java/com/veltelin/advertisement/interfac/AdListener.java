package com.veltelin.advertisement.interfac;

import com.veltelin.advertisement.enty.AdResult;

/**
 * What an ad request reports; only show must be handled.
 */
public interface AdListener {
    void show(AdResult data);

    /**
     * Every event below is ignored unless overridden.
     */
    default void onError(int code, String message) {
    }

    default void onAdShow() {
    }

    default void onAdClose() {
    }

    default void onVideoComplete() {
    }

    default void onSkippedVideo() {
    }

    default void onVideoError() {
    }
}
