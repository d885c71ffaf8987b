/*
 * Cancels the dialog on click, which runs any cancel listener before dismissing; the
 * ContainerActivity fields are left as they are.
 */
package com.example.jyt_android_2.activitys;

import android.content.DialogInterface;

class ContainerDialogCancelListener implements DialogInterface.OnClickListener {
    final ContainerActivity activity;

    ContainerDialogCancelListener(ContainerActivity activity) {

        this.activity = activity;

    }


    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();

    }
}
