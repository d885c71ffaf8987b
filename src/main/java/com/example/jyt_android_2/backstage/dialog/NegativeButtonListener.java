package com.example.jyt_android_2.backstage.dialog;

import android.view.View;

class NegativeButtonListener implements android.view.View.OnClickListener {

    final DialogBuilder builder;

    private final CustomDialog dialog;

    NegativeButtonListener(DialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // -2 equals DialogInterface.BUTTON_NEGATIVE, the value AlertDialog passes for its negative
        // button.
        builder.negativeListener.onClick(dialog, -2);
    }

}
