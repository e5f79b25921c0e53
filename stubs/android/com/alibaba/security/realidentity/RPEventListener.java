// Stand-in for Alibaba real-person verification's RPEventListener: told the verdict at the end.
package com.alibaba.security.realidentity;

public interface RPEventListener {
    void onFinish(RPResult result, String code, String msg);
}
