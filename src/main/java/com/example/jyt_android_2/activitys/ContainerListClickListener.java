/*
 * Forwards clicks on the footer's history button to ContainerListActivity.onClick; the constructor
 * registers itself on that button, so building the listener is what wires the click.
 */
package com.example.jyt_android_2.activitys;

import android.view.View;

import com.example.jyt_android_2.R;

/**
 * Wires the list footer's history button to the activity's onClick.
 */
class ContainerListClickListener implements View.OnClickListener {
    final ContainerListActivity activity;

    ContainerListClickListener(ContainerListActivity activity, View footer) {
        this.activity = activity;
        footer.findViewById(R.id.containerHistory).setOnClickListener(this);
    }

    public void onClick(View v) {
        activity.onClick(v);
    }
}
