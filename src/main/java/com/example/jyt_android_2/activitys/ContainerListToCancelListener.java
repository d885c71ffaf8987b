/*
 * Dialog button listener for ContainerListToActivity; a click cancels the dialog that received it,
 * which also runs that dialog's cancel listener if one is set.
 */
package com.example.jyt_android_2.activitys;

import android.content.DialogInterface;

/**
 * Closes the dialog with cancel(). No input is changed.
 */
class ContainerListToCancelListener implements DialogInterface.OnClickListener {
    final ContainerListToActivity activity;

    ContainerListToCancelListener(ContainerListToActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
