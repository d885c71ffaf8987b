/*
 * 不保存 button: it clears entryView so later back clicks skip the prompt, dismisses the dialog and
 * then runs the activity's back action.
 */
package com.example.jyt_android_2.activitys;

import android.content.DialogInterface;

class OrderEntryExitListener implements DialogInterface.OnClickListener {
    final OrderEntryActivity activity;

    OrderEntryExitListener(OrderEntryActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int arg1) {
        activity.entryView = null;
        dialog.dismiss();
        activity.onBackPressed();
    }
}
