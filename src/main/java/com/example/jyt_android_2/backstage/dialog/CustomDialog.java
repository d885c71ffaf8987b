/*
 * A plain Dialog subclass whose only addition is taking a theme resource at construction.
 */
package com.example.jyt_android_2.backstage.dialog;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {


    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

}
