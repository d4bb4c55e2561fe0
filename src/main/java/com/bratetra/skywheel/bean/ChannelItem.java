/*
 * Read-only channel with a numeric id and a display name. AdapterHost shows the name as each grid
 * cell's text.
 */
package com.bratetra.skywheel.bean;

import java.io.Serializable;

/**
 * 首页频道；以 ArrayList 放进 Intent 传给频道页，所以要可序列化
 */
public class ChannelItem implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
