/*
 * Runs the save when the save dialog's positive button is pressed: the adapter stores the typed
 * values and starts the upload, then the dialog closes.
 */
package com.example.jyt_android_2.backstage.orderentry;

import android.content.DialogInterface;

class SaveClickListener implements DialogInterface.OnClickListener {
	final OrderEntryAdapter adapter;
	private final ItemHolder holder;			
	
	SaveClickListener(OrderEntryAdapter adapter,ItemHolder holder)
	{
		this.adapter = adapter;
		this.holder  = holder;
	}
    public void onClick(DialogInterface dialog, int arg1) {
		
		adapter.saveChanges(holder);		
		dialog.cancel();
	}
}
