/*
 * Collects a title, a message, button labels and click listeners through chained setters, then
 * create() inflates the dialog_custom layout into a themed CustomDialog and fills it in. The
 * setters only store values, so their order does not matter, but they must all run before
 * create(), which reads the fields once to set texts and visibility. Button clicks go through
 * PositiveButtonListener and NegativeButtonListener, which hold this builder and call its listener
 * fields with the dialog and the matching button constant.
 */
package com.example.jyt_android_2.backstage.dialog;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jyt_android_2.R;

public class DialogBuilder {
    private Context context;
    private String title;
    private String positiveText;
    private String negativeText;
    private String message;
    private View customView;
    /**
     * These are package-private so the button listener classes can read them when a button is
     * clicked.
     */
    OnClickListener positiveListener;
    OnClickListener negativeListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * The resource-id overloads resolve text through the Context right away, so the value is fixed
     * at call time.
     */
    public DialogBuilder setTitle(int title) {
        this.title = (String) context.getText(title);
        return this;
    }

    public DialogBuilder setMessage(int message) {
        this.message = (String) context.getText(message);
        return this;
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }
    

    public DialogBuilder setPositiveButton(String positiveText,
        OnClickListener positiveListener) {
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        return this;
    }
    public DialogBuilder setPositiveButton(int id,
            OnClickListener positiveListener) {
        this.positiveText = (String) context.getText(id);
        this.positiveListener = positiveListener;
        return this;
    }

    public DialogBuilder setNegativeButton(String negativeText,
            OnClickListener negativeListener) {
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        return this;
    }
    
    public DialogBuilder setNegativeButton(int id,
        OnClickListener negativeListener) {
    this.negativeText = (String) context.getText(id);
    this.negativeListener = negativeListener;
    return this;
   }

    /**
     * Each call inflates a fresh layout and returns a new dialog; it does not show it.
     */
    @SuppressWarnings("deprecation")
    public CustomDialog create() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // instantiate the dialog with the custom Theme
        final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
        // The layout is inflated without a parent. When a message is set, it fills the message
        // area and any custom view is ignored.
        View layout = inflater.inflate(R.layout.dialog_custom, null);
        dialog.addContentView(layout, new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        // set the dialog title
        ((TextView) layout.findViewById(R.id.title)).setText(title);
        // set the confirm button
        if (positiveText != null) {
            ((Button) layout.findViewById(R.id.positiveButton))
                    .setText(positiveText);
            // A label without a listener leaves the button visible but with no click handler
            // attached, so clicking it neither forwards anything nor closes the dialog.
            if (positiveListener != null) {
                ((Button) layout.findViewById(R.id.positiveButton))
                        .setOnClickListener(new PositiveButtonListener(this,dialog));
            }
        } else {
            // if no confirm button just set the visibility to GONE
            layout.findViewById(R.id.positiveButton)
                    .setVisibility(View.GONE);
        }
        // set the cancel button
        if (negativeText != null) {
            ((Button) layout.findViewById(R.id.negativeButton))
                    .setText(negativeText);
            // This follows the same rule as the positive button: the label decides visibility, and
            // the listener decides whether a click is forwarded.
            if (negativeListener != null) {
                ((Button) layout.findViewById(R.id.negativeButton))
                        .setOnClickListener(new NegativeButtonListener(
                            this,dialog));
            }
        } else {
            // if no cancel button just set the visibility to GONE
            layout.findViewById(R.id.negativeButton)
                    .setVisibility(View.GONE);
        }
        // set the content message
        if (message != null) {
            ((TextView) layout.findViewById(R.id.message)).setText(message);
        } else if (customView != null) {
            // if no message set add the custom view to the dialog
            ((LinearLayout) layout.findViewById(R.id.message))
                    .removeAllViews();
            ((LinearLayout) layout.findViewById(R.id.message))
                    .addView(
                            customView,
                            new LayoutParams(LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT));
        }
        // The dialog is returned unshown, and callers such as the message handlers call show() on
        // it.
        dialog.setContentView(layout);
        return dialog;
    }
}
