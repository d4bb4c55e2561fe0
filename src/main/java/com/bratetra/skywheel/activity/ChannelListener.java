/*
 * Handles ChannelActivity's item actions: a reset calls toggleEdit unless tvEdit already reads 完成,
 * and a selection broadcasts the chosen index and closes the activity.
 */
package com.bratetra.skywheel.activity;

import android.content.Intent;

import com.bratetra.skywheel.adapter.ItemActionListener;

public class ChannelListener implements ItemActionListener {

    final ChannelActivity activity;

    @Override
    public void onReset() {
        if(!activity.tvEdit.getText().toString().equals("完成")){
            activity.toggleEdit();
        }
    }

    @Override
    public void onItemSelected(int position) {
        // curIndex is stored before the broadcast, so the activity field and the broadcast extra
        // hold the same index.
        activity.curIndex = position;
        Intent intent = new Intent("com.kaijia.changtab_click");
        intent.putExtra("index",activity.curIndex);
        activity.sendBroadcast(intent);
        activity.finish();
    }

    ChannelListener(ChannelActivity activity){
        this.activity = activity;
    }
}
