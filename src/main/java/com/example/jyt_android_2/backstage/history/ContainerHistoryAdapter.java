/*
 * Supplies rows for ContainerHistoryActivity straight from the activity's historyResult message
 * list, which is read afresh on each call, so counts and rows follow that list as it currently is.
 * Each row splits a Contact's content into fields in one of three layouts and fills up to five
 * text views from them. It then shows the receive time and a state text picked from the numeric
 * state.
 */
package com.example.jyt_android_2.backstage.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.ContainerHistoryActivity;
import com.example.jyt_android_2.model.route.Contact;

public class ContainerHistoryAdapter extends BaseAdapter {
    private ContainerHistoryActivity activity;
    
    public ContainerHistoryAdapter(ContainerHistoryActivity activity) {
        this.activity = activity;
    }

	@Override
	public int getCount() {
		return activity.historyResult.getMessages().size();
	}

	@Override
	public Object getItem(int position) {
		return activity.historyResult.getMessages().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated for every row, so no earlier row's text or green state colour
		// carries over.
		View container_history = LayoutInflater.from(activity).inflate(R.layout.container_history_item, null);
		TextView busiId = (TextView )container_history.findViewById(R.id.tv_busiId);
		TextView containerNo = (TextView )container_history.findViewById(R.id.tv_containerNo);
		TextView sealNo = (TextView )container_history.findViewById(R.id.tv_sealNo);
		TextView truckNo = (TextView )container_history.findViewById(R.id.tv_truckNo);
		TextView remark = (TextView )container_history.findViewById(R.id.tv_remark);
		TextView sendTime = (TextView )container_history.findViewById(R.id.tv_sendTime);
		TextView sendState = (TextView )container_history.findViewById(R.id.tv_sendState);
		
		Contact contact = (Contact) activity.historyResult.getMessages().get(position);
		// Comma layout, e.g. "a,B1,xyz,C1,S1,T1,u,R": its 8 fields and 3-character third field
		// pick the first branch, which shows B1, C1, S1, T1 and R while fields 0, 2 and 6 go
		// unshown.
		String[] datas = contact.getContent().split(",");
		int size = datas.length;
		if (size > 2 && (datas[2].length() != 11)) {
			busiId.setText("\u6d3e\u8f66\u5355\u53f7\uff1a" + datas[1]);
			if (size > 3) {
				containerNo.setText("\u67dc\u53f7\uff1a" + datas[3]);
			}
			if (size > 4) {
				sealNo.setText("\u5c01\u53f7\uff1a" + datas[4]);
			}
			if (size > 5) {
				truckNo.setText("\u8f66\u724c\u53f7\uff1a" + datas[5]);
			}
			if (size > 7) {
				remark.setText("\u5907\u6ce8\uff1a" + datas[7]);
			}
		} else {
			// Here the third field is exactly 11 characters, so the container number is at index 2
			// and each later field sits one place lower than in the first branch.
			if (size > 2) {		
				busiId.setText("\u6d3e\u8f66\u5355\u53f7\uff1a" + datas[1]);
				containerNo.setText("\u67dc\u53f7\uff1a" + datas[2]);
				if (size > 3) {
					sealNo.setText("\u5c01\u53f7\uff1a" + datas[3]);
				}
				if (size > 4) {
					truckNo.setText("\u8f66\u724c\u53f7\uff1a" + datas[4]);
				}
				if (size > 6) {
					remark.setText("\u5907\u6ce8\uff1a" + datas[6]);
				}
			} else {
				// With at most two comma fields, parentheses are stripped and the text is split on
				// semicolons, with no labels added; e.g. "(B1);C1;S1" yields B1, C1 and S1 for the
				// first three views.
				datas = contact.getContent().replace("(", "").replace(")", "").split(";");
				if ((size = datas.length) > 0) {		
					busiId.setText(datas[0]);
					if (size > 1) {
						containerNo.setText(datas[1]);
					}
					if (size > 2) {
						sealNo.setText(datas[2]);
					}
					if (size > 3) {
						truckNo.setText(datas[3]);
					}
					if (size > 4) {
						remark.setText(datas[4]);
					}
					if (size > 5) {
						// Fields 5 to 8 each join the remark on a new line, so the remark view can
						// hold five fields; any beyond index 8 are not shown.
						remark.setText(remark.getText() + "\n" + datas[5]);
					}
					if (size > 6) {
						remark.setText(remark.getText() + "\n" + datas[6]);
					}
					if (size > 7) {
						remark.setText(remark.getText() + "\n" + datas[7]);
					}
					if (size > 8) {
						remark.setText(remark.getText() + "\n" + datas[8]);
					}
				}
			}
		}
		sendTime.setText(contact.getReceiveTime());
		// state holds the numeric send state. parseInt throws if it is not an integer. Values
		// outside 0 to 6 leave the state text empty, and only state 1 changes the colour.
		switch (Integer.parseInt(contact.getState())) {
		case 0:
			sendState.setText("\u672a\u5904\u7406");
			break;
		case 1:
			sendState.setText("\u53d1\u9001\u6210\u529f");
			sendState.setTextColor(activity.getResources().getColor(R.color.green));
			break;
		case 2:
			sendState.setText("\u77ed\u4fe1\u683c\u5f0f\u9519\u8bef");
			break;
		case 3:
			sendState.setText("\u6d3e\u8f66\u5355\u53f7\u4e0d\u5b58\u5728");
			break;
		case 4:
			sendState.setText("\u67dc\u53f7\u5df2\u5b58\u5728");
			break;
		case 5:
			sendState.setText("\u67dc\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e");
			break;
		case 6:
			sendState.setText("\u77ed\u4fe1\u5904\u7406\u5931\u8d25");
			break;
		default:
			break;
		}
		
		return container_history;
	}

}
