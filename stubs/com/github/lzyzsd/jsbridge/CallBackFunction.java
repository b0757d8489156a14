// Stand-in for the lzyzsd JsBridge library, which no registry serves: the answer to one handler call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
