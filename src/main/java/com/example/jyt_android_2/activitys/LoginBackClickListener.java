/*
 * Sends the back button click to LoginActivity.onBackPressed, so it shows the same exit
 * confirmation as the hardware back key.
 */
package com.example.jyt_android_2.activitys;

import android.view.View;

class LoginBackClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginBackClickListener(LoginActivity activity) {

        this.activity = activity;
    }


    public void onClick(View v) {

        activity.onBackPressed();

    }
}
