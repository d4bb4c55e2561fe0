/*
 * Shows the user's channels, received as a serialized list in the launching intent, in a
 * drag-sortable three-column grid through AdapterHost. The edit label switches the adapter between
 * normal and edit mode, and the back button closes the screen with a slide animation. When the
 * screen pauses and the adapter reports that its list changed, the current order is posted to the
 * server as a comma-separated id string.
 */
package com.bratetra.skywheel.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.adapter.AdapterHost;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.bean.ChannelItem;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.view.DragGrid;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class ChannelActivity extends BaseActivity {
    ArrayList<ChannelItem> channelList = new ArrayList();
    TextView tvEdit;

    AdapterHost adapterHost;
    private DragGrid dragGrid;


    boolean isEdit = false;
    ArrayList<ChannelItem> arrChannelItem = new ArrayList<>();
    int curIndex = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_channel;
    }

    @Override
    public void initViews() {
        tvTips = findViewById(R.id.tv_tips);
        tvEdit = findViewById(R.id.tv_edit);
        dragGrid = findViewById(R.id.userGridView);
        dragGrid.setOverScrollMode(View.OVER_SCROLL_NEVER);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvEdit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The extra is cast unchecked, so the intent must carry an ArrayList of ChannelItem under
        // "list". If the extra is absent, the adapter receives null.
        arrChannelItem = (ArrayList<ChannelItem>) getIntent().getSerializableExtra("list");
        initAdapter();
    }

    private void initAdapter() {
        // After this line both list fields refer to the same list object.
        channelList = arrChannelItem;
        adapterHost = new AdapterHost(this, channelList, dragGrid);
        dragGrid.setAdapter(adapterHost);
        // The height is set after setAdapter because setGridHeight reads the adapter back from the
        // grid and returns early if none is set.
        ChannelActivity.setGridHeight(dragGrid);
        adapterHost.setListener(new ChannelListener(this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
                break;
            case R.id.tv_edit:
                toggleEdit();
                break;
        }
    }

    public static void setGridHeight(GridView view) {
        int h = 0;
        ListAdapter adapter = view.getAdapter();
        if (adapter == null) {
            return;
        }
        // 每行3列，累加每行第一项的高度作为GridView的高度
        int len = adapter.getCount();
        // Steps by three so that only the first item of each row is measured. For 7 items, i takes
        // 0, 3 and 6, which gives three rows. Each row is taken to be as tall as its first item.
        for (int i = 0; i < len; i += 3) {
            View item = adapter.getView(i, null, view);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each item reports its
            // natural height.
            item.measure(0, 0);
            h += item.getMeasuredHeight();
        }

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = h;
        view.setLayoutParams(lp);
    }

    final void toggleEdit() {
        // The label text itself holds the mode. While it shows the done label the screen is in
        // edit mode, so a click leaves edit mode and hides the tips. Otherwise the click enters
        // edit mode and shows them.
        if (tvEdit.getText().toString().contains("完成")) {
            tvEdit.setText("排序/编辑");
            tvTips.setVisibility(View.GONE);
            if (adapterHost != null) {
                adapterHost.setEditMode(false);
            }
        } else {
            tvEdit.setText("完成");
            tvTips.setVisibility(View.VISIBLE);
            if (adapterHost != null) {
                adapterHost.setEditMode(true);
            }
        }
    }


    private TextView tvTips;

    @Override
    public void onPause() {
        super.onPause();
        // The order is uploaded only when the adapter reports a reordering, so pausing without
        // edits sends nothing.
        if(adapterHost!=null&&adapterHost.isListChanged()){
            saveChannelOrder();
            LogUtil.log("点击频道后的下标onPause....",curIndex);
        }
    }

    private void saveChannelOrder() {
        if(adapterHost==null||adapterHost.getChannelList()==null){
            return;
        }
        ArrayList<ChannelItem> itemList=new ArrayList<>();
        //保存频道排序字符串
        StringBuilder orderStr = new StringBuilder();
        // Ids are joined in the adapter's current order. For ids 5, 2 and 9 the loop builds
        // "5,2,9,", and the trailing comma is removed below, giving "5,2,9".
        for (ChannelItem s : adapterHost.getChannelList()) {
            itemList.add(s);
            orderStr.append( s.getId() + ",");
        }
        // The guard keeps deleteCharAt from running on an empty list. In that case an empty order
        // string is posted.
        if (orderStr.length() > 0) {
            orderStr.deleteCharAt(orderStr.length() - 1);
            LogUtil.log("我的频道排序。。。",orderStr.toString());
        }

        LogUtil.log("我的频道排序.....",orderStr.toString());

        String url = "http://api.example/article/userCategory";
        OkGo.post(url)
                .params("category_order", orderStr.toString())
                .execute(new ChannelSubmitCallback(this));

    }
}
