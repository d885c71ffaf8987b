/*
 * OK button of the company-code error dialog that LoginActivity shows in onResume; it only cancels
 * that dialog.
 */
package com.example.jyt_android_2.activitys;

import android.content.DialogInterface;

class LoginErrorDialogListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginErrorDialogListener(LoginActivity activity) {

        this.activity = activity;

    }


    public void onClick(DialogInterface dialog, int arg1) {


        dialog.cancel();

    }
}
