/*
 * Forwards a click on the custom dialog's negative button to the DialogBuilder's negative
 * listener, passing the dialog and BUTTON_NEGATIVE. The dialog is not closed here.
 */
package com.example.jyt_android_2.backstage.dialog;

import android.content.DialogInterface;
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
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }

}
