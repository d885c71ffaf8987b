/*
 * Shows otherContainerLayout while the checkbox is checked and hides it while it is unchecked.
 */
package com.example.jyt_android_2.activitys;

import android.view.View;
import android.widget.CompoundButton;

class ContainerCheckedChangeListener implements
        CompoundButton.OnCheckedChangeListener {
    final ContainerActivity activity;

    ContainerCheckedChangeListener(ContainerActivity activity) {
        this.activity = activity;

    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // GONE rather than INVISIBLE, so the hidden layout takes no space and the views after it
        // move up.
        if (isChecked) {
            activity.otherContainerLayout.setVisibility(View.VISIBLE);
        } else {
            activity.otherContainerLayout.setVisibility(View.GONE);
        }

    }
}
