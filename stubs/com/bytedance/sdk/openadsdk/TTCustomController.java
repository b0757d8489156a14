// Stand-in for the Pangle (Bytedance) ad SDK, which no registry serves: what the app lets the SDK read.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }
}
