package com.bratetra.skywheel.util.event;

/**
 * EventBus事件：关闭首页的引导
 */
public class CloseShowCaseEvent {
}
