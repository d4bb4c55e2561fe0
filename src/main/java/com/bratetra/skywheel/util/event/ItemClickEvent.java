package com.bratetra.skywheel.util.event;

/**
 * EventBus事件：首页文章列表的条目被点击
 */
public class ItemClickEvent {
}
