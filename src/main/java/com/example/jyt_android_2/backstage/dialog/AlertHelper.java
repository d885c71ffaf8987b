/*
 * Builds and immediately shows a system AlertDialog with a positive and a negative button.
 * showDialogRes looks up its string resource ids through the Context and hands the text to
 * showDialog. showDialog takes a builder that already has the message and optional title from
 * createBuilder, then adds both buttons.
 */
package com.example.jyt_android_2.backstage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 对话框帮助类
 */
public class AlertHelper {
    /**
     * The title is applied only when it is non-null, so passing null gives a dialog with just a
     * message.
     */
    private static AlertDialog.Builder createBuilder(Context context,
            CharSequence title, CharSequence message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        if (title != null) {
            builder.setTitle(title);
        }
        return builder;
    }

    /**
     * Every id, the title's included, must be a valid string resource, because each one is looked
     * up with getText.
     */
    public static void showDialogRes(Context context, int titleRes,
            int messageRes, int buttonNameRes1,
            DialogInterface.OnClickListener listener1, int buttonNameRes2,
            DialogInterface.OnClickListener listener2) {
        showDialog(context, context.getText(titleRes),
                context.getText(messageRes), context.getText(buttonNameRes1),
                listener1, context.getText(buttonNameRes2), listener2);
    }

    public static void showDialog(Context context, CharSequence title,
            CharSequence message, CharSequence buttonName1,
            DialogInterface.OnClickListener listener1, CharSequence buttonName2,
            DialogInterface.OnClickListener listener2) {
        AlertDialog.Builder builder = createBuilder(context, title, message);
        builder.setPositiveButton(buttonName1, listener1);
        builder.setNegativeButton(buttonName2, listener2);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
