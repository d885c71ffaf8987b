package com.example.jyt_android_2.activitys;

import android.content.DialogInterface;

/**
 * Closes the dialog with cancel(). No input is changed.
 */
class ContainerListToCancelListener3 implements DialogInterface.OnClickListener {
    final ContainerListToActivity activity;

    ContainerListToCancelListener3(ContainerListToActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
