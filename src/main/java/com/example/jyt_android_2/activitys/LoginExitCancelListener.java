/*
 * Negative button of LoginActivity's exit confirmation: cancelling the dialog keeps the login
 * screen open and running.
 */
package com.example.jyt_android_2.activitys;

import android.content.DialogInterface;

class LoginExitCancelListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginExitCancelListener(LoginActivity activity) {

        this.activity = activity;

    }


    public void onClick(DialogInterface dialog, int arg1) {

        dialog.cancel();

    }
}
