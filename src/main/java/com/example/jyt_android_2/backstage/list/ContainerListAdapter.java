/*
 * Renders each WaybillInfo in items as a row with a multi-line summary, a phone line, an address
 * line and a seal button. When the activity's request parameters carry a non-empty webUrl, the row
 * also gets an order-entry button. Both buttons carry the row position as a tag and get listeners
 * that hold this adapter, which read items, orderJson and activity from it to start the next
 * screen. The seal button's text and background depend on which container numbers the waybill
 * already has.
 */
package com.example.jyt_android_2.backstage.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.ContainerListActivity;
import com.example.jyt_android_2.container.model.WaybillInfo;
import com.velberia.control.util.StringManage;

import java.util.ArrayList;

public class ContainerListAdapter extends BaseAdapter {
    /**
     * Elements are cast to WaybillInfo in getView and by the order listener.
     */
    protected ArrayList items;
    protected ContainerListActivity activity;
    /**
     * One scratch buffer serves every row; it is emptied before and after each row's summary is
     * built so no text carries between rows.
     */
    protected StringBuffer builder;
    /**
     * Kept for the seal listener, which indexes it as a JSON array by row when items has more than
     * one entry and otherwise passes it on whole.
     */
    protected String orderJson = null;
    
    public ContainerListAdapter(ArrayList items, ContainerListActivity activity, String json) {
        this.items = items;
        this.activity = activity;
        this.builder = new StringBuffer(500);
        this.orderJson = json;
    }

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = LayoutInflater.from(activity).inflate(R.layout.adpter_container_list, null);
		ContainerViewHolder viewHolder = new ContainerViewHolder(this);
		viewHolder.contentView = (TextView)convertView.findViewById(R.id.tv_adapter_container_list_message_content);
		viewHolder.telephoneView = (TextView)convertView.findViewById(R.id.tv_adapter_container_list_message_telephone);
		viewHolder.addressView = (TextView)convertView.findViewById(R.id.tv_adapter_container_list_message_address);
		viewHolder.layout = (RelativeLayout)convertView.findViewById(R.id.ll_adapter_container_gb);
		viewHolder.sealButton = (Button)convertView.findViewById(R.id.bt_sealNo);
		// The position tag is how the seal listener later finds this row's JSON element.
		viewHolder.sealButton.setTag(Integer.valueOf(position));
		
		// When webUrl is empty the order button is left as the layout defines it, and orderButton
		// stays null in the holder.
		if (!StringManage.isEmpty((String)activity.requestParams.get("webUrl"))) {
			viewHolder.orderButton = (Button)convertView.findViewById(R.id.bt_orderEntry);
			viewHolder.orderButton.setTag(Integer.valueOf(position));
			viewHolder.orderButton.setOnClickListener(new OrderEntryClickListener(this, viewHolder));
			viewHolder.orderButton.setVisibility(View.VISIBLE);
		}

		WaybillInfo info = (WaybillInfo)items.get(position);
		// For ifdoubleCom above 1, the resubmit style needs both container numbers. For
		// ifdoubleCom 1 or below, the first alone is enough.
		if (info.getIfdoubleCom() > 1) {
			if (!StringManage.isEmpty(info.getContainerNo()) && !StringManage.isEmpty(info.getOtherContainerNo())) {
				viewHolder.sealButton.setBackgroundResource(R.drawable.selector_red_cawayi);
				viewHolder.sealButton.setText("\u91cd\u65b0\u62a5\u67dc");
			} else if (StringManage.isEmpty(info.getContainerNo()) || StringManage.isEmpty(info.getOtherContainerNo())) {
				viewHolder.sealButton.setText("\u70b9\u51fb\u62a5\u67dc");
			}
		} else {
			if (!StringManage.isEmpty(info.getContainerNo())) {
				viewHolder.sealButton.setBackgroundResource(R.drawable.selector_red_cawayi);
				viewHolder.sealButton.setText("\u91cd\u65b0\u62a5\u67dc");
			} else {
				viewHolder.sealButton.setText("\u70b9\u51fb\u62a5\u67dc");
			}
		}
		
		viewHolder.sealButton.setOnClickListener(new ContainerListToClickListener(this, viewHolder));
		// Even positions, e.g. 0, 2 and 4, get the striped background; odd rows keep the layout's
		// default.
		if (position % 2 == 0) {
			viewHolder.layout.setBackgroundResource(R.drawable.bg_blue_noto);
		}
		
		builder.delete(0, builder.length());
		builder.append("\u8f66\u961f\u540d\u79f0\uff1a").append(info.getShortName()).append("\n");
		builder.append("\u8ba2\u8231\u53f7\uff1a").append(info.getBookingNo()).append("\n");
		
		if (info.getIfdoubleCom() > 1) {
			// For ifdoubleCom above 1, the container type is prefixed with "2*", so X shows as "2*X".
			builder.append("\u7bb1\u578b\uff1a").append("2*" + info.getContainerType()).append("\n");
		} else {
			builder.append("\u7bb1\u578b\uff1a").append(info.getContainerType()).append("\n");
		}
		
		builder.append("\u505a\u67dc\u65f6\u95f4\uff1a").append(info.getAppointTime()).append("\n");
		builder.append("\u5de5\u5382\u540d\u79f0\uff1a").append(info.getFactoryShortName()).append("\n");
		builder.append("\u8054\u7cfb\u4eba\uff1a").append(info.getContact());
		viewHolder.contentView.setText(builder.toString());
		viewHolder.telephoneView.setText("\u8054\u7cfb\u7535\u8bdd\uff1a" + info.getTelephone());
		viewHolder.addressView.setText("\u88c5\u8d27\u5730\u5740\uff1a" + info.getAddress());
		builder.delete(0, builder.length());
		
		convertView.setTag(viewHolder);
		return convertView;
	}

}
