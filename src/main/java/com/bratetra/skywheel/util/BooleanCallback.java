package com.bratetra.skywheel.util;

/**
 * 通用的boolean型回调接口
 */
public interface BooleanCallback {

    /**
     * 异步返回boolean结果
     */
    void onResult(boolean val);

}
