package com.taobao.weex.bridge;

/**
 * Stand-in for the uni-app runtime's JSCallback: the runtime hands one to a module method and
 * delivers what invoke receives to the calling script.
 */
public interface JSCallback {
    void invoke(Object data);
}
