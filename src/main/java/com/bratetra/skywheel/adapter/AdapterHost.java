/*
 * Grid adapter for the channel page that shows each ChannelItem's name in a normal look or an edit
 * look. In normal mode each cell gets a PositionClickListener for its position. In edit mode cells
 * show the delete area and are made unclickable. swapItems reorders the shared list, sets the
 * changed flag and notifies both the grid and the listener.
 */
package com.bratetra.skywheel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.ChannelItem;
import com.bratetra.skywheel.view.DragGrid;

import java.util.List;

/**
 * 频道页网格的适配器。非编辑状态点击频道即选中它；编辑状态条目不响应点击，由 DragGrid 长按拖动排序。
 */
public class AdapterHost extends BaseAdapter {
    private Context context;
    private List<ChannelItem> channelList;
    private DragGrid grid;
    /**
     * Optional: swapItems skips onReset when it is null.
     */
    ItemActionListener listener;
    private boolean editMode = false;
    private boolean listChanged = false;

    public AdapterHost(Context context, List<ChannelItem> channelList, DragGrid grid) {
        this.context = context;
        this.channelList = channelList;
        this.grid = grid;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public ChannelItem getItem(int position) {
        return channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever items are swapped.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.channel_item, parent, false);
        }
        TextView textItem = convertView.findViewById(R.id.text_item);
        RelativeLayout riDelete = convertView.findViewById(R.id.ri_delete);
        textItem.setText(channelList.get(position).getName());
        // 拖动时改过的状态，重新绑定时恢复
        textItem.setSelected(false);
        textItem.setEnabled(true);
        riDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        if (editMode) {
            // 条目可点击时触摸到不了网格，长按拖动就不会开始
            convertView.setOnClickListener(null);
            // Removing the listener leaves a recycled view clickable from an earlier bind, so
            // clickable is turned off explicitly.
            convertView.setClickable(false);
        } else {
            convertView.setOnClickListener(new PositionClickListener(this, position));
        }
        // Hides the cell at the grid's drag position and sets every other cell back to visible,
        // because recycled views may still be hidden.
        convertView.setVisibility(position == grid.getDragPosition() ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds the cells, so the delete area and the click handling follow the new mode.
        notifyDataSetChanged();
    }

    /**
     * 把 from 位置的频道移到 to 位置，中间的频道顺移一格
     */
    public void swapItems(int from, int to) {
        // Example: [A,B,C,D] with from 0 and to 2 removes A, giving [B,C,D], then inserts it at
        // index 2, giving [B,C,A,D].
        channelList.add(to, channelList.remove(from));
        listChanged = true;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onReset();
        }
    }

    public List<ChannelItem> getChannelList() {
        return channelList;
    }

    /**
     * 频道顺序是否改过，改过时离开页面要保存
     */
    public boolean isListChanged() {
        return listChanged;
    }
}
