// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), a sign-in service no registry serves: the login result: code 1000 with {"token": ...}.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
