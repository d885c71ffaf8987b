package com.example.jyt_android_2.activitys;

import android.content.DialogInterface;

/**
 * Closes the dialog with cancel(). No input is changed.
 */
class ContainerShortCancelListener3 implements DialogInterface.OnClickListener {
    final ContainerShortActivity activity;

    ContainerShortCancelListener3(ContainerShortActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
