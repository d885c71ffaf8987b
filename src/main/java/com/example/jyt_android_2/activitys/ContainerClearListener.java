/*
 * Dialog button handler that empties all seven input fields of ContainerActivity and then closes
 * the dialog.
 */
package com.example.jyt_android_2.activitys;

import android.content.DialogInterface;

class ContainerClearListener implements DialogInterface.OnClickListener {
    final ContainerActivity activity;

    ContainerClearListener(ContainerActivity activity) {

        this.activity = activity;

    }


    public void onClick(DialogInterface dialog, int which) {
        // The fields are cleared before cancel(), so they are already empty when any cancel
        // listener on the dialog runs.
        activity.busiIdInput.setText("");
        activity.containerNoInput.setText("");
        activity.sealNoInput.setText("");
        activity.otherContainerNoInput.setText("");
        activity.otherSealNoInput.setText("");
        activity.truckInput.setText("");
        activity.remarkInput.setText("");
        dialog.cancel();

    }
}
