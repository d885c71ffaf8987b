/*
 * Handles taps on a row's edit, save and cancel buttons, switching the row between read-only and
 * edit mode. Save, and cancel with unsaved changes, go through confirmation dialogs built by the
 * adapter. One instance is attached to each button, and all three share the same ItemHolder.
 */
package com.example.jyt_android_2.backstage.orderentry;

import android.view.View;

import com.example.jyt_android_2.R;
import com.velberia.control.util.StringManage;

class ItemButtonClickListener  implements View.OnClickListener{
    final OrderEntryAdapter adapter;
    private ItemHolder holder;
    
    public ItemButtonClickListener(OrderEntryAdapter adapter, ItemHolder holder){
    	 this.adapter = adapter;
    	 this.holder  = holder;
    }
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_orderentry_canceledit:
			
			// buildChangeLog returns empty text only when all three inputs equal the stored
			// values, with blank inputs counted as 0. Only then is the row closed at once without
			// asking.
			if (!StringManage.isEmpty(adapter.buildChangeLog(holder))) {								
				adapter.showDiscardConfirm(adapter.buildSummary(holder), "您修改了数据", "不保存","再修改",holder);
			}
			else
			{
				holder.editButton.setVisibility(View.VISIBLE);
				holder.saveButton.setVisibility(View.GONE);
				holder.cancelEditButton.setVisibility(View.GONE);
				
				holder.pieceInput.setEnabled(false);
				holder.weightInput.setEnabled(false);
				holder.cubageInput.setEnabled(false);
			}
			
			break;
		case R.id.bt_orderentry_edit:
			
			// Recorded on the activity so it knows which row is being edited;
			// CancelEditClickListener sets it back to null on discard.
			adapter.activity.entryView = holder;
			
			holder.editButton.setVisibility(View.GONE);
			holder.saveButton.setVisibility(View.VISIBLE);
			holder.cancelEditButton.setVisibility(View.VISIBLE);
			
			// Booking number is left as it is; only piece, weight and cubage become editable.
			holder.pieceInput.setEnabled(true);
			holder.weightInput.setEnabled(true);
			holder.cubageInput.setEnabled(true);						
			
			break;
		case R.id.bt_orderentry_save:
			
			adapter.showSaveConfirm(adapter.buildSummary(holder),"确认信息","确认保存","返回修改",holder);
			break;
		}
	}
	
}
