/*
 * Opens ContainerListToActivity for the clicked row and passes its order JSON as the "container"
 * extra. With more than one item, the element at the seal button's tagged position is taken from
 * the orderJson array; with one item, orderJson goes unchanged. If parsing fails the stack trace
 * is printed and an empty string is sent.
 */
package com.example.jyt_android_2.backstage.list;

import android.content.Intent;
import android.view.View;

import com.example.jyt_android_2.activitys.ContainerListToActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ContainerListToClickListener implements View.OnClickListener {
	final ContainerListAdapter adapter;
    private ContainerViewHolder holder;

    public ContainerListToClickListener(ContainerListAdapter adapter, ContainerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

	@Override
	public void onClick(View v) {
		String json = "";
		if (adapter.items.size() > 1) {
			try {
				json = ((JSONObject)new JSONArray(adapter.orderJson).get((Integer) holder.sealButton.getTag())).toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			json = adapter.orderJson;
		}
		Intent intent = new Intent(adapter.activity, ContainerListToActivity.class);
		intent.putExtra("container", json);
		adapter.activity.startActivity(intent);
	}
 
}
