/*
 * Runs the login screen. initViews binds the inputs and fills the plate-prefix spinner, and when
 * the loginRePass preference is set it restores the saved accredit id and truck number; onCreate
 * then starts an update check. The login button listener runs validateInputs and starts a
 * LoginThread, and onPause sets threadStopped and removes that thread's pending posts from the
 * LoginHandler built with this activity. A truck number returned by a child screen is split into
 * spinner prefix and text in the same way as the saved one, and back shows an exit confirmation
 * instead of closing at once.
 */
package com.example.jyt_android_2.activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.backstage.dialog.DialogBuilder;
import com.example.jyt_android_2.backstage.login.LoginHandler;
import com.example.jyt_android_2.backstage.update.auto.AppUpdateManager;
import com.example.jyt_android_2.backstage.stacks.AbstractActivity;
import com.example.jyt_android_2.backstage.threads.login.LoginThread;
import com.example.jyt_android_2.login.LoginService;
import com.velberia.control.util.StringManage;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginActivity extends AbstractActivity {

    // 登录控件

    public EditText accreditIdEdit, truckNoEdit, phoneNoEdit;
    public CheckBox rePassCheckBox;
    public Button loginButton, backButton;
    public Spinner plateSpinner;

    public AppUpdateManager updateManager;

    /**
     * Created at field initialisation with this activity, so it exists before onCreate; onPause
     * uses it to drop pending posts of loginThread.
     */
    public LoginHandler handler = new LoginHandler(this);

    /**
     * Assigned a new thread by LoginButtonClickListener on each valid login and set to null in
     * onPause.
     */
    public LoginThread loginThread;
    public HashMap valueMap = new HashMap();

    // 登录服务对象
    public LoginService loginService;

    /**
     * The prefixes shown in plateSpinner; a spinner position equals the list index, which the
     * restore loops rely on when they call setSelection.
     */
    public ArrayList plateList;

    public ProgressDialog progressDialog;

    /**
     * 初始化控件
     */
    public void initViews() {
        accreditIdEdit = (EditText) findViewById(R.id.et_login_accredit_id);
        truckNoEdit = (EditText) findViewById(R.id.et_login_truck_no);
        phoneNoEdit = (EditText) findViewById(R.id.et_login_phone_no);
        rePassCheckBox = (CheckBox) findViewById(R.id.cb_login_re_pass);
        loginButton = (Button) findViewById(R.id.iv_login_login);
        backButton = (Button) findViewById(R.id.bt_back);
        plateSpinner = (Spinner) findViewById(R.id.sp_truck_location);

        loginButton.setOnClickListener(new LoginButtonClickListener(this));
        backButton.setOnClickListener(new LoginBackClickListener(this));

        // Thirteen entries; the last one, 无, has no counterpart in RegisterActivity's twelve-entry
        // list.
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
        plateList.add("无");
        ArrayAdapter myAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, plateList);
        myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        plateSpinner.setAdapter(myAdapter);

        // Fields are restored only when the remember flag was saved; otherwise the inputs stay
        // empty and the spinner stays at index 0.
        if (preferences.getBoolean("loginRePass", false)) {

            // 记住密码、记住车牌
            accreditIdEdit.setText(preferences.getString("et_accreditId", ""));
            String truckNo = preferences.getString("et_truckNo", "");
            if (!StringManage.isEmpty(truckNo)) {
                // Byte length exceeds char length only when the string has a non-ASCII character
                // in UTF-8, Android's default charset: 粤B12345 has 7 chars but 9 bytes, so 粤
                // selects the spinner entry and B12345 goes into the text field. An all-ASCII
                // number leaves both untouched.
                if (truckNo.getBytes().length != truckNo.length()) {
                    truckNoEdit.setText(truckNo.substring(1, truckNo.length()));
                    String str = truckNo.substring(0, 1);
                    // Linear search by equals; if the prefix is not in plateList, the spinner
                    // keeps its position while the text field still gets the rest.
                    for (int i = 0; i < plateList.size(); i++) {
                        if (plateList.get(i).equals(str)) {
                            plateSpinner.setSelection(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a one-button dialog from a string resource; the button only closes it through
     * LoginMessageDialogListener.
     */
    public void showMessage(int resourceId, String title) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setMessage(getResources().getString(resourceId));
        builder.setTitle(title);
        builder.setPositiveButton(R.string.exit_system_positive, new LoginMessageDialogListener(this));
        builder.create().show();
    }

    /**
     * 登录时输入部分验证
     */
    public boolean validateInputs() {
        // Checks run in field order and stop at the first empty field, which gets the message and
        // the focus; the result is true only when accredit id, truck number and phone are all
        // non-empty.
        boolean flag = false;

        if (StringManage.isEmpty(accreditIdEdit.getText().toString())) {
            showMessage(R.string.validate_accreditId, "提示");
            accreditIdEdit.requestFocus();
        } else if (StringManage.isEmpty(truckNoEdit.getText().toString())) {
            showMessage(R.string.validate_truck, "提示");
            truckNoEdit.requestFocus();
        } else if (StringManage.isEmpty(phoneNoEdit.getText().toString())) {
            showMessage(R.string.validate_password, "提示");
            phoneNoEdit.requestFocus();
        } else {
            flag = true;
        }

        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode, so any child that returns RESULT_OK with a
        // truckNo extra refills the fields; other codes do nothing.
        switch (resultCode) {
            case RESULT_OK:
                // 得到新Activity 关闭后返回的数据
                String truckNo = data.getStringExtra("truckNo");
                // Same prefix split as the restore of remembered values in initViews.
                if (!StringManage.isEmpty(truckNo)) {
                    if (truckNo.getBytes().length != truckNo.length()) {
                        truckNoEdit.setText(truckNo.substring(1, truckNo.length()));
                        String str = truckNo.substring(0, 1);
                        for (int i = 0; i < plateList.size(); i++) {
                            if (plateList.get(i).equals(str)) {
                                plateSpinner.setSelection(i);
                                break;
                            }
                        }
                    }
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();

        updateManager = new AppUpdateManager(this);
        updateManager.checkUpdate();
    }

    @Override
    protected void onPause() {
        // removeCallbacks only drops pending posts of this runnable from the handler's queue and
        // does not stop a thread that is already running; the reference is cleared so the next
        // login builds a new thread.
        threadStopped = true;
        if (loginThread != null) {
            handler.removeCallbacks(loginThread);
            loginThread = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A default of -1 means the extra is absent; only 1001 shows the company-code error
        // dialog, and because the intent stays the same it shows again on each resume.
        if (getIntent().getIntExtra("Error", -1) == 1001) {
            DialogBuilder builder = new DialogBuilder(this);
            builder.setMessage(R.string.axis_exception_accredit);
            builder.setTitle("公司代码错误");
            builder.setPositiveButton(R.string.ok, new LoginErrorDialogListener(this));
            builder.create().show();
        }
    }

    /**
     * 根据id点击事件
     */
    public void onClick(View v) {
        // Only the register view is handled; a RESULT_OK from the child is processed in
        // onActivityResult.
        switch (v.getId()) {
            case R.id.iv_login_register:
                startActivityForResult(new Intent(this, RegisterActivity.class), 0);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // No super call, so back never closes the screen by itself; confirming runs
        // LoginExitConfirmListener, which logs an analytics event, clears the activity stack and
        // exits, while the negative button only cancels.
        DialogBuilder builder = new DialogBuilder(this);
        builder.setMessage(R.string.exit_system_message);
        builder.setTitle(R.string.exit_system_title);
        builder.setPositiveButton(R.string.exit_system_positive, new LoginExitConfirmListener(this));
        builder.setNegativeButton(R.string.exit_system_negative, new LoginExitCancelListener(this));
        builder.create().show();
    }

}
