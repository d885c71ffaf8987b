/*
 * 返回查看 button of the unsaved-changes dialog: dismiss() closes it without a cancel event and keeps
 * entryView set, so the next back press prompts again.
 */
package com.example.jyt_android_2.activitys;

import android.content.DialogInterface;

class OrderEntryDismissListener implements DialogInterface.OnClickListener {
    final OrderEntryActivity activity;

    OrderEntryDismissListener(OrderEntryActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int arg1) {
        dialog.dismiss();
    }
}
