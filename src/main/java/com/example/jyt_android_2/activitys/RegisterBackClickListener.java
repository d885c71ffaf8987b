package com.example.jyt_android_2.activitys;

import android.view.View;

/**
 * Leaves through the activity stack's back rather than the activity's onBackPressed.
 */
class RegisterBackClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterBackClickListener(RegisterActivity activity) {
        this.activity = activity;
    }


    public void onClick(View v) {

        activity.getActivityStack().back(activity);

    }

}
