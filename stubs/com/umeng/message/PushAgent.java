// Stand-in for the Umeng push part (com.umeng.message), which no registry serves: there is no push service here, so a registration fails.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent instance = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return instance;
    }

    public void onAppStart() {
        android.util.Log.i("PushAgent", "app start");
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "no push service");
    }
}
