// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), a sign-in service no registry serves: the answer to the pre-fetch of the phone number.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
