/*
 * On finger release over a row input, moves focus onto that input and asks the input method to
 * show the soft keyboard for it.
 */
package com.example.jyt_android_2.backstage.orderentry;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ItemTouchListener  implements View.OnTouchListener{
    final OrderEntryAdapter adapter;
    int position;
    
    
    public ItemTouchListener(OrderEntryAdapter adapter, int position){
    	 this.adapter = adapter;
    	 this.position  = position;
    }
	
	public boolean onTouch(View v, MotionEvent event) {
	    if (event.getAction() == MotionEvent.ACTION_UP) {	    	
	    	// Clearing before requesting makes focus move again even when the view already has it.
	    	v.clearFocus();
			v.requestFocus();
			InputMethodManager imm =
			(InputMethodManager) adapter.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(v, 0);
		}
		// Returning false leaves the event unconsumed, so the view's normal touch handling still
		// runs.
		return false; 
	}
}
