/*
 * Opens OrderEntryActivity for the row whose order button was clicked and passes that row's
 * accreditId, busiId and sequence as extras. With more than one item, the row comes from the
 * button's position tag; with exactly one, item 0 is used directly.
 */
package com.example.jyt_android_2.backstage.list;

import android.content.Intent;
import android.view.View;

import com.example.jyt_android_2.activitys.OrderEntryActivity;
import com.example.jyt_android_2.container.model.WaybillInfo;

class OrderEntryClickListener implements View.OnClickListener {
	final ContainerListAdapter adapter;
    private ContainerViewHolder holder;

    public OrderEntryClickListener(ContainerListAdapter adapter, ContainerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

	@Override
	public void onClick(View v) {
		WaybillInfo item = null;
		if (adapter.items.size() > 1) {
			item = (WaybillInfo)adapter.items.get((Integer) holder.orderButton.getTag());
		} else {
			item = (WaybillInfo)adapter.items.get(0);
		}
		
		Intent intent = new Intent(adapter.activity, OrderEntryActivity.class);
		intent.putExtra("accreditId", item.getAccreditId());
		intent.putExtra("busiId", item.getBusiId());
		intent.putExtra("sequence", item.getSequence());
		adapter.activity.startActivity(intent);
	}
 
}
