/*
 * Collects a plate prefix, a truck name, a phone number and a password for registration. initViews
 * binds the inputs and wires the back and confirm listeners; RegisterConfirmClickListener
 * validates the form and starts a RegisterThread stored on this activity. submitRegister sends the
 * combined name, phone and password to RegisterService and posts the returned int code to
 * RegisterHandler as an empty message. onDestroy sets threadStopped, removes the thread's pending
 * posts and drops the handler.
 */
package com.example.jyt_android_2.activitys;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.backstage.dialog.DialogBuilder;
import com.example.jyt_android_2.backstage.handlers.register.RegisterHandler;
import com.example.jyt_android_2.backstage.stacks.AbstractActivity;
import com.example.jyt_android_2.backstage.threads.register.RegisterThread;
import com.example.jyt_android_2.register.RegisterService;

import java.util.ArrayList;

import org.json.JSONException;

public class RegisterActivity extends AbstractActivity {

    // 界面控件
    public EditText phoneEdit, userNameEdit;
    public EditText passwordEdit, rePasswordEdit;
    public Button backButton, confirmButton;
    public Spinner plateSpinner;

    // 用户注册Service
    public RegisterService registerService;

    /**
     * Protected, so RegisterConfirmClickListener in the same package can assign it; onDestroy
     * removes its pending posts.
     */
    protected RegisterThread registerThread;
    /**
     * Created at field initialisation and set to null in onDestroy, so nothing can use it after
     * that point.
     */
    public RegisterHandler handler = new RegisterHandler(this);

    public ArrayList plateList;

    /**
     * 初始化界面控件
     *
     */
    public void initViews() {
        plateSpinner = (Spinner) findViewById(R.id.sp_truck_location);
        phoneEdit = (EditText) findViewById(R.id.et_register_moible_phone);
        userNameEdit = (EditText) findViewById(R.id.et_register_user_name);
        passwordEdit = (EditText) findViewById(R.id.et_register_password);
        rePasswordEdit = (EditText) findViewById(R.id.et_register_re_password);
        backButton = (Button) findViewById(R.id.bt_back);
        confirmButton = (Button) findViewById(R.id.iv_register_confirm);

        backButton.setOnClickListener(new RegisterBackClickListener(this));
        confirmButton.setOnClickListener(new RegisterConfirmClickListener(this));

        // Twelve prefixes; unlike LoginActivity's list, there is no 无 entry.
        plateList = new ArrayList();
        plateList.add("粤");
        plateList.add("沪");
        plateList.add("浙");
        plateList.add("津");
        plateList.add("鲁");
        plateList.add("冀");
        plateList.add("豫");
        plateList.add("蒙");
        plateList.add("皖");
        plateList.add("辽");
        plateList.add("闽");
        plateList.add("苏");
        ArrayAdapter myAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, plateList);
        myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        plateSpinner.setAdapter(myAdapter);

    }

    public void showMessage(int resourceId, String title) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setMessage(getResources().getString(resourceId));
        builder.setTitle(title);
        builder.setPositiveButton(R.string.exit_system_positive, new RegisterMessageDialogListener(this));
        builder.create().show();
    }

    /**
     * 向后台提交注册
     */
    public void submitRegister() throws JSONException {
        // A new service object is created for each submission.
        registerService = new RegisterService(this);

        // The selected prefix goes in front of the typed text; for example, 粤 and B12345 give
        // 粤B12345.
        int value = registerService
                .register(plateList.get(plateSpinner.getSelectedItemPosition()) + userNameEdit.getText().toString(),
                        phoneEdit.getText().toString(), passwordEdit.getText().toString());

        // The int result becomes the message's what code; sendEmptyMessage may be called from any
        // thread, and the handler processes the message on its own looper.
        handler.sendEmptyMessage(value);

    }

    @Override
    public void onBackPressed() {
        // After the inherited back handling, a left-to-right slide replaces the default
        // transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_in_lefttoright_alpha, R.anim.anim_out_lefttoright_alpha);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // The pending posts are removed before handler is nulled; the other order would call
        // removeCallbacks on null.
        threadStopped = true;
        if (registerThread != null) {
            handler.removeCallbacks(registerThread);
            registerThread = null;
        }
        if (handler != null) {
            handler = null;
        }
        super.onDestroy();
    }

}
