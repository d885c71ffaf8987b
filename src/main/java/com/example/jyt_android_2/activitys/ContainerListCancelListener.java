/*
 * Button handler for ContainerListActivity dialogs: cancelling closes the dialog and leaves the
 * list screen and its data unchanged.
 */
package com.example.jyt_android_2.activitys;

import android.content.DialogInterface;

class ContainerListCancelListener implements DialogInterface.OnClickListener {
    final ContainerListActivity activity;

    ContainerListCancelListener(ContainerListActivity activity) {
        this.activity = activity;


    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();

    }
}
