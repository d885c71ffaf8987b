/*
 * Discards an in-progress row edit when the discard dialog's positive button is pressed. The row
 * returns to read-only mode, its three inputs are refilled from the stored Charge values, and the
 * activity no longer records this row as being edited.
 */
package com.example.jyt_android_2.backstage.orderentry;

import android.content.DialogInterface;
import android.view.View;

class CancelEditClickListener implements DialogInterface.OnClickListener {
	final OrderEntryAdapter adapter;
	private final ItemHolder holder;			
	
	CancelEditClickListener(OrderEntryAdapter adapter,ItemHolder holder)
	{
		this.adapter = adapter;
		this.holder  = holder;
	}
    public void onClick(DialogInterface dialog, int arg1) {
		
		holder.editButton.setVisibility(View.VISIBLE);
		holder.saveButton.setVisibility(View.GONE);
		holder.cancelEditButton.setVisibility(View.GONE);
		
		holder.pieceInput.setEnabled(false);
		holder.weightInput.setEnabled(false);
		holder.cubageInput.setEnabled(false);
		
		// Refilling from holder.order rather than keeping the typed text is what throws the
		// unsaved values away.
		holder.pieceInput.setText(holder.order.getPiece()+"");
		holder.weightInput.setText(holder.order.getWeight()+"");
		holder.cubageInput.setText(holder.order.getCubage()+"");
		dialog.cancel();
		adapter.activity.entryView = null;	
	}
}
