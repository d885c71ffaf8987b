/*
 * Turns a View click on the custom dialog's positive button into a DialogInterface click, passing
 * the dialog and BUTTON_POSITIVE to the builder's listener. Closing the dialog is left to that
 * listener.
 */
package com.example.jyt_android_2.backstage.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
* 处理Positive按钮点击事件
*/
class PositiveButtonListener implements android.view.View.OnClickListener {
    final DialogBuilder builder;

    private final CustomDialog dialog;

    PositiveButtonListener(DialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        // The listener is read from the builder at click time.
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

}
