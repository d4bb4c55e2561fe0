package com.bratetra.skywheel.adapter;

/**
 * 频道页的回调接口
 */
public interface ChannelClickListener {
    /**
     * 退出编辑状态
     */
    void onReset();

    /**
     * 点击了某个频道
     */
    void onItemSelected(int position);
}
