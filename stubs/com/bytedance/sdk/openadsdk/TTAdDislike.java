// Stand-in for the Pangle (Bytedance) ad SDK, which no registry serves: the "not interested" sheet of an ad.
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {
    private DislikeInteractionCallback callback;

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows nothing and reports a cancel at once, where the SDK shows its sheet.
     */
    public void showDislikeDialog() {
        if (callback != null) callback.onCancel();
    }

    public interface DislikeInteractionCallback {
        void onSelected(int position, String value);
        void onCancel();
    }
}
