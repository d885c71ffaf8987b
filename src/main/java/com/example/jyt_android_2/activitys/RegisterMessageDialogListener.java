/*
 * Single button of RegisterActivity.showMessage dialogs; cancelling it returns the user to the
 * registration form, unchanged.
 */
package com.example.jyt_android_2.activitys;

import android.content.DialogInterface;

class RegisterMessageDialogListener implements DialogInterface.OnClickListener {

    final RegisterActivity activity;

    RegisterMessageDialogListener(RegisterActivity activity) {

        this.activity = activity;

    }




    public void onClick(DialogInterface dialog, int id) {

        dialog.cancel();

    }
}
