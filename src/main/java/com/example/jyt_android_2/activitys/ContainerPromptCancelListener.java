/*
 * Closes a ContainerActivity prompt via cancel(); the button index is not consulted, so it works
 * the same on a positive or negative button.
 */
package com.example.jyt_android_2.activitys;

import android.content.DialogInterface;

class ContainerPromptCancelListener implements DialogInterface.OnClickListener {
    final ContainerActivity activity;

    ContainerPromptCancelListener(ContainerActivity activity) {
        this.activity = activity;

    }


    public void onClick(DialogInterface dialog, int arg1) {
        dialog.cancel();

    }
}
