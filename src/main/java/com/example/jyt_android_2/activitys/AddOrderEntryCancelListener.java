/*
 * Dialog button handler for AddOrderEntryActivity that only cancels the dialog, which also
 * triggers any OnCancelListener set on it.
 */
package com.example.jyt_android_2.activitys;

import android.content.DialogInterface;

class AddOrderEntryCancelListener implements DialogInterface.OnClickListener {
    final AddOrderEntryActivity activity;

    AddOrderEntryCancelListener(AddOrderEntryActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
