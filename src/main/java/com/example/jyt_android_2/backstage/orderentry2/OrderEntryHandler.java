/*
 * Updates the order-entry fee screen from messages: 1000 fills the list from the fetched charges,
 * 5000 confirms a saved edit of one row, and other codes show error toasts. It works through the
 * activity's public fields, including the fetched info, list view, preferences and the row view
 * being edited. The loading dialog is dismissed after every message.
 */
package com.example.jyt_android_2.backstage.orderentry2;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.OrderEntryActivity;
import com.example.jyt_android_2.backstage.orderentry.OrderEntryAdapter;
import com.example.jyt_android_2.backstage.toast.ErrorToast;
import com.example.jyt_android_2.model.fee.Charge;
import com.velberia.control.util.StringManage;

/**
 * description:查询入柜费消息处理器
 */
public class OrderEntryHandler extends Handler {

	public OrderEntryActivity activity;
	
	public OrderEntryHandler(OrderEntryActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0://出现异常
			new ErrorToast(activity, R.string.axis_exception_error);
			break;
		case 1000:
			if (activity.orderEntryInfo.getCharges()!=null) {
				activity.orderEntryData = new OrderEntryAdapter(activity);
				// The footer is added only once, so repeated query results do not stack footers.
				if (activity.listView.getFooterViewsCount() == 0) {
					View view = LayoutInflater.from(activity).inflate(R.layout.order_entry_footer, null);
					activity.listView.addFooterView(view);
				}
				activity.listView.setAdapter(activity.orderEntryData);
				// When the first charge has a booking number, its sequence and busiId are written
				// to preferences.
				if (!StringManage.isEmpty(activity.orderEntryInfo.getCharges().get(0).getBookingNo())) {
					activity.editor = activity.preferences.edit();
					activity.editor.putInt("et_sequence", activity.orderEntryInfo.getCharges().get(0).getSequence());
					activity.editor.putString("et_busiId", activity.orderEntryInfo.getCharges().get(0).getBusiId());
					activity.editor.commit();
				}
			}
			else {
				activity.resultContainer.setVisibility(View.VISIBLE);
			}
			break;
		case 1100:
			new ErrorToast(activity, R.string.axis_exception_server_time_out);
			break;
		case 1101:
			new ErrorToast(activity, R.string.axis_exception_net_state);
			break;
		case 5000:
			new ErrorToast(activity, R.string.save_success);
			activity.entryView.editButton.setVisibility(View.VISIBLE);
			activity.entryView.saveButton.setVisibility(View.GONE);
			activity.entryView.cancelEditButton.setVisibility(View.GONE);
			activity.entryView.pieceInput.setEnabled(false);
			activity.entryView.weightInput.setEnabled(false);
			activity.entryView.cubageInput.setEnabled(false);
			// The row index comes from the edited view; the typed piece, weight and cubage are
			// copied into that charge so the list matches what was saved.
			Charge charge = activity.orderEntryInfo.getCharges().get(activity.entryView.position);
			charge.setWeight(Double.parseDouble(activity.entryView.weightInput.getText().toString().trim()));
			charge.setCubage(Double.parseDouble(activity.entryView.cubageInput.getText().toString().trim()));
			charge.setPiece(Integer.parseInt(activity.entryView.pieceInput.getText().toString().trim()));
			// Clearing the edited view marks that no row is being edited.
			activity.entryView = null;
			break;
		default:
			break;
		}
		activity.loadingDialog.dismiss();
	}
	
}
