/*
 * Closes the discard-confirmation dialog only, so the row stays editable and the typed values
 * remain for further changes.
 */
package com.example.jyt_android_2.backstage.orderentry;

import android.content.DialogInterface;

class DismissEditListener implements DialogInterface.OnClickListener {
	final OrderEntryAdapter adapter;			
	
	DismissEditListener(OrderEntryAdapter adapter)
	{
		this.adapter = adapter;
	}
    public void onClick(DialogInterface dialog, int arg1) {
		dialog.cancel();
	}
}
