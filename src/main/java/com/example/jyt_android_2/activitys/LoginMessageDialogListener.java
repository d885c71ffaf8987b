/*
 * Single button of LoginActivity.showMessage dialogs; cancelling returns to the form, where
 * validateInputs has already moved the focus.
 */
package com.example.jyt_android_2.activitys;

import android.content.DialogInterface;

class LoginMessageDialogListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginMessageDialogListener(LoginActivity activity) {

        this.activity = activity;

    }

    public void onClick(DialogInterface dialog, int id) {

        dialog.cancel();

    }
}
