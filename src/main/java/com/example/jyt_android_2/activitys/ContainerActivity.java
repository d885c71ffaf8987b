/*
 * Runs the entry form for sending one or two container records under a company code and business
 * number. initViews binds the inputs, prefills them from stored preferences, and routes clicks to
 * onClick. Save runs validateInput on the UI thread, then starts a SendThread with a loading
 * dialog. saveContainers builds comma-separated records, sends them through AddMessageService and
 * leaves the outcome in submitResult. Scan buttons open CaptureActivity with request codes 1000,
 * 1001 and 1002, and onActivityResult matches each code to the field it fills. onDestroy clears
 * the stored duplicate-check keys and drops the send task and the handler.
 */
package com.example.jyt_android_2.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.zxingCapture.CaptureActivity;
import com.example.jyt_android_2.backstage.dialog.DialogBuilder;
import com.example.jyt_android_2.backstage.message.ContainerHandler;
import com.example.jyt_android_2.backstage.stacks.AbstractActivity;
import com.example.jyt_android_2.backstage.submit.SendThread;
import com.example.jyt_android_2.container.validate.CheckCodeValidator;
import com.example.jyt_android_2.sendmessage.AddMessageService;
import com.velberia.control.util.StringManage;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * 车辆录入
 */
public class ContainerActivity extends AbstractActivity implements View.OnClickListener{

	// 车辆发送Handler
	public ContainerHandler handler = new ContainerHandler(this);
	// input component
	public EditText accreditIdInput;
	/**
	 * The business-number input is filled by hand or by the QR branch of onActivityResult;
	 * saveContainers inserts a dash into it when it is longer than 8 characters.
	 */
	public EditText busiIdInput;
	public EditText driverPhoneInput;
	public AutoCompleteTextView containerNoInput;
	public EditText sealNoInput;
	/**
	 * The second container's inputs are used only when otherContainerNoInput is non-empty, whether
	 * or not otherContainerLayout is visible.
	 */
	public AutoCompleteTextView otherContainerNoInput;
	public EditText otherSealNoInput;
	public EditText truckInput;
	public EditText remarkInput;
	// button component
	public Button saveButton;
	public Button resetButton;
	public Button historyButton;
	public Button exitButton;
	public Button scanButton;
	public Button scanOtherButton;
	public Button scanQrcodeButton;
	
	/**
	 * The clickable text, the checkbox and otherContainerLayout move together: onClick and the QR
	 * branch of onActivityResult change the checkbox and the layout's visibility together.
	 */
	public TextView addContainerText;
	public CheckBox addContainerCheckBox;
	public LinearLayout otherContainerLayout;
	// 车辆发送任务
	public SendThread submitTask;
	// 发送结果
	public int submitResult = 0;
	
	/**
	 * 字符转换为大写
	 */
	private String toUpper(String str){
		// Used only for validation, so CheckCodeValidator sees an upper-case copy while the field
		// text itself stays as typed.
		return str.toUpperCase();
	}
	
	/**
	 * 初始化控件
	 */
	public void initViews() {

		// Every view must exist in activity_container; a missing id returns null and the later
		// setOnClickListener call fails.
		accreditIdInput = (EditText) this.findViewById(R.id.et_accreditId);
		busiIdInput = (EditText) this.findViewById(R.id.et_busiId);
		driverPhoneInput = (EditText) this.findViewById(R.id.et_driverPhone);
		containerNoInput = (AutoCompleteTextView) this.findViewById(R.id.et_containerNo);
		sealNoInput = (EditText) this.findViewById(R.id.et_sealNo);
		otherContainerNoInput = (AutoCompleteTextView) this.findViewById(R.id.et_otherContainerNo);
		otherSealNoInput = (EditText) this.findViewById(R.id.et_otherSealNo);
		truckInput = (EditText) this.findViewById(R.id.et_truck);
		remarkInput = (EditText) this.findViewById(R.id.et_remark);

		otherContainerLayout = (LinearLayout) this.findViewById(R.id.ly_other);
		
		scanQrcodeButton = (Button) this.findViewById(R.id.bt_scan_qrcode);
		scanButton = (Button) this.findViewById(R.id.bt_scan);
		scanOtherButton = (Button) this.findViewById(R.id.bt_scan_other);
		
		saveButton = (Button) this.findViewById(R.id.bt_save);
		resetButton = (Button) this.findViewById(R.id.bt_reset);
		historyButton = (Button) this.findViewById(R.id.containerHistory);
		exitButton = (Button) this.findViewById(R.id.action_exit);
		Button orderEntrButton = (Button) this.findViewById(R.id.orderentry);  // 订舱

		addContainerCheckBox = (CheckBox) this.findViewById(R.id.cb_addcontainer);
		addContainerText = (TextView) this.findViewById(R.id.bt_addcontainer);
		
		addContainerText.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		
		scanQrcodeButton.setOnClickListener(this);
		scanButton.setOnClickListener(this);
		scanOtherButton.setOnClickListener(this);
		
		historyButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		orderEntrButton.setOnClickListener(this); // 订舱

		// 添加CheckBox改变事件
		addContainerCheckBox.setOnCheckedChangeListener(new ContainerCheckedChangeListener(this));

		// The company code comes back from preferences, so it survives restarts; an empty default
		// leaves the field blank.
		accreditIdInput.setText(this.preferences.getString("et_accreditId", ""));
		// getDriverPhone may also write the device number back to preferences on first use.
		driverPhoneInput.setText(this.getDriverPhone());
		
		String[] containerNos = getResources().getStringArray(R.array.containerNos);
		// Both container inputs share one adapter over the same suggestion array, so they offer
		// identical completions.
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.adapter_autotext_list_item, containerNos);
		containerNoInput.setAdapter(arrayAdapter);
		otherContainerNoInput.setAdapter(arrayAdapter);
	}
	
	/**
	 * 显示警告窗口(在Main线程中运行)
	 * @param message
	 *   提示消息
	 * @param title
	 *   标题
	 */
	public void showAlert(int message, String title){
		// message is a string resource id that is resolved here, while title is used as given; the
		// only button runs ContainerPromptCancelListener.
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage(this.getResources().getString(message));
		builder.setTitle(title);
		builder.setPositiveButton(R.string.exit_system_positive, new ContainerPromptCancelListener(this));
		builder.create().show();
	}

	/**
	 * 保存车辆信息
	 */
	public void saveContainers() throws IOException, ParserConfigurationException, SAXException {

		// Called from the send thread, not the UI thread; it only reads the inputs and returns
		// results through submitResult.
		AddMessageService messageService = new AddMessageService(this);
		StringBuffer strBuf;
		String accreditId = accreditIdInput.getText().toString().trim();
		String busiId = busiIdInput.getText().toString().trim();
		
		// Business numbers longer than 8 characters get a dash after the 8th, e.g. "ABCDEFGH12"
		// becomes "ABCDEFGH-12"; 8 or fewer are sent unchanged.
		if(busiId.length() > 8){
			busiId = busiId.substring(0, 8) + "-" + busiId.substring(8, busiId.length());
		}
		
		if(!StringManage.isEmpty(containerNoInput.getText().toString().trim())) {
			// First record layout: accreditId,busiId,containerNo,sealNo,truck,,remark, with an
			// empty field before the remark. validateInput has already replaced commas in the
			// remark so it cannot add fields.
			strBuf = new StringBuffer();
			strBuf.append(accreditId).append(",");
			strBuf.append(busiId).append(",");
			strBuf.append(containerNoInput.getText().toString().trim()).append(",");
			strBuf.append(sealNoInput.getText().toString().trim()).append(",");
			strBuf.append(truckInput.getText().toString().trim()).append(",");
			strBuf.append(",").append(remarkInput.getText().toString());
			// Each send sets submitResult. When both containers are filled, a failed first send
			// keeps its result. When neither is sent, the previous value stays.
			submitResult = messageService.addMessage(strBuf.toString(), driverPhoneInput.getText().toString());
		}
		if(!StringManage.isEmpty(otherContainerNoInput.getText().toString().trim())){
			strBuf = new StringBuffer();
			strBuf.append(accreditId).append(",");
			strBuf.append(busiId).append(",");
			// The second record carries an extra "2" field after the business number, which sets
			// it apart from the first record.
			strBuf.append("2,");
			strBuf.append(otherContainerNoInput.getText().toString().trim()).append(",");
			strBuf.append(otherSealNoInput.getText().toString().trim()).append(",");
			strBuf.append(truckInput.getText().toString().trim()).append(",");
			strBuf.append(",").append(remarkInput.getText().toString());
			int otherResult = messageService.addMessage(strBuf.toString(), driverPhoneInput.getText().toString());
			// The second result replaces submitResult only when no first container was sent or the
			// first send returned 1000. Otherwise the first send's result is kept.
			if (StringManage.isEmpty(containerNoInput.getText().toString().trim()) || submitResult == 1000) submitResult = otherResult;
		}
	}
	
	/**
	 * 数据输入验证
	 */
	public boolean validateInput() {
		
		// Checks run in order and only the first failure is reported: it shows one alert, focuses
		// the field and returns false.
		boolean validated = false;
		
		if(StringManage.isEmpty(accreditIdInput.getText().toString())){
			showAlert(R.string.validate_accreditId, "提示");
			accreditIdInput.requestFocus();
		} else if(StringManage.isEmpty(busiIdInput.getText().toString())){
			showAlert(R.string.validate_busiId, "提示");
			busiIdInput.requestFocus();
		} else if(StringManage.isEmpty(driverPhoneInput.getText().toString())){
			showAlert(R.string.validate_driverPhone, "提示");
			driverPhoneInput.requestFocus();
		} else if(driverPhoneInput.getText().toString().length() != 11){
			showAlert(R.string.validate_phone, "手机号码格式错误");
			driverPhoneInput.requestFocus();
		} else if(StringManage.isEmpty(containerNoInput.getText().toString()) && StringManage.isEmpty(otherContainerNoInput.getText().toString())){
			showAlert(R.string.validate_inside_containerNo, "格式错误");
			containerNoInput.requestFocus();
		} else if(!StringManage.isEmpty(containerNoInput.getText().toString()) && !(CheckCodeValidator.isValid(toUpper(containerNoInput.getText().toString())))){
			showAlert(R.string.validate_format_containerNO, "格式错误");
			containerNoInput.requestFocus();
		} else if(!StringManage.isEmpty(otherContainerNoInput.getText().toString()) && !(CheckCodeValidator.isValid(toUpper(otherContainerNoInput.getText().toString())))){
			showAlert(R.string.validate_format_otherContainerNO, "格式错误");
			otherContainerNoInput.requestFocus();
		} else if(!StringManage.isEmpty(containerNoInput.getText().toString()) 
				&& preferences.getString("history", "").equals(
						accreditIdInput.getText().toString() + busiIdInput.getText().toString()
						+ containerNoInput.getText().toString())) {
			// Reached when the company code, business number and container number joined together
			// equal the stored "history" value. The field is then cleared so the same container is
			// not sent twice in a row.
			showAlert(R.string.validate_repeat_containerNo, "提示");
			containerNoInput.requestFocus();
			containerNoInput.setText("");
		} else if(!StringManage.isEmpty(otherContainerNoInput.getText().toString()) 
				&& preferences.getString("otherHistory", "").equals(
						accreditIdInput.getText().toString() + busiIdInput.getText().toString()
						+ otherContainerNoInput.getText().toString())) {
			// Same duplicate check for the second container against "otherHistory".
			showAlert(R.string.validate_repeat_otherContainerNO, "提示");
			otherContainerNoInput.requestFocus();
			otherContainerNoInput.setText("");
		} else {
			if(!StringManage.isEmpty(remarkInput.getText().toString())){
				// The remark ends each comma-separated record built in saveContainers, so commas
				// are replaced before sending.
				remarkInput.setText(remarkInput.getText().toString().replace(",", "、"));
			}
			validated = true;
		}
		
		return validated;
	}
	
	/**
	 * 获取手机号码
	 */
    public String getDriverPhone() {

		// A stored number wins. The telephony lookup runs only while the stored value is empty,
		// and its result is saved for later calls.
		String phone = this.preferences.getString("et_driverPhone", "");
		if (phone.equals("")) {

			// 获取本机电话号码
			TelephonyManager manager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
			// Needs the phone-state permission, and on many SIMs getLine1Number returns nothing.
			phone = manager.getLine1Number();
			SharedPreferences.Editor editor = this.preferences.edit();
			editor.putString("et_driverPhone", phone);
			editor.commit();
		}

		return phone;
	}
    
    /**
     * 处理扫描返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
    	String scanResult;
    	
    	// Request codes match those used in onClick: 1000 fills the first container, 1001 the
    	// second, and 1002 is the QR code.
    	switch(requestCode){
    	case 1000:
    		if(resultCode == RESULT_OK) {
    			scanResult = data.getStringExtra("scan_result");
        		// Only the first 11 characters of a barcode are kept, e.g. a 13-character result
        		// loses its last two; shorter results are ignored and the field keeps its text.
        		if(!StringManage.isEmpty(scanResult) && scanResult.length() >= 11){
    				containerNoInput.setText(scanResult.substring(0, 11));
    			}
    		} else if(resultCode == RESULT_CANCELED) {  
    			// On cancel the field text is left alone and only the hint is reset.
    			containerNoInput.setHint(R.string.txt_containerNo_hint);
            } 
    		break;
    	case 1001:
    		if(resultCode == RESULT_OK) {
    			scanResult = data.getStringExtra("scan_result");
        		if(!StringManage.isEmpty(scanResult) && scanResult.length() >= 11){
    				otherContainerNoInput.setText(scanResult.substring(0, 11));
    			}
    		} else if(resultCode == RESULT_CANCELED) {  
    			otherContainerNoInput.setHint(R.string.txt_otherContainerNo_hint);
            } 
    		break;
    	case 1002:
    		if(resultCode == RESULT_OK) {
    			scanResult = data.getStringExtra("scan_result");
        		// The decrypted text replaces the raw scan before it is parsed.
        		scanResult = decrypter.decrypt(scanResult);
        		// The decrypted QR text is split on "-". Part 0 fills the company code and part 1
        		// the business number. Part 2 is appended to the business number when above 1.
        		// Part 3 above 1 ticks the second-container box and shows its layout; parts 2 and 3
        		// count only when they are plain numbers. For example,
        		// "X-Y-3-2" gives company X, business number "Y3", and shows the second container.
        		String[] qrcodeResults = scanResult.split("-");
        		int arrayLength = qrcodeResults.length;
        		
        		// 解析通过二维解析之后的集装箱信息
        		if(arrayLength > 0 && !StringManage.isEmpty(qrcodeResults[0])) {
        			accreditIdInput.setText(qrcodeResults[0]);
        		} 
        		if(arrayLength > 1 && !StringManage.isEmpty(qrcodeResults[1])) {
        			busiIdInput.setText(qrcodeResults[1]);
        		} 
        		// The 1 to 9 digit limit keeps Integer.parseInt within int range, so it cannot
        		// throw here.
        		if(arrayLength > 2 && qrcodeResults[2].matches("\\d{1,9}") && Integer.parseInt(qrcodeResults[2]) > 1) {
        			busiIdInput.setText(busiIdInput.getText().toString() + qrcodeResults[2]);
        		} 
        		if(arrayLength > 3 && qrcodeResults[3].matches("\\d{1,9}") && Integer.parseInt(qrcodeResults[3]) > 1) {
        			addContainerCheckBox.setChecked(true);
        			otherContainerLayout.setVisibility(View.VISIBLE);
        		}
    			
    		} else if(resultCode == RESULT_CANCELED) {  
    			busiIdInput.setHint(R.string.txt_busiId_hint);
            } 
    		break;
    	}
    }

    /**
	 * 拦截返回键
	 */
	@Override
	public void onBackPressed() {

		// Back opens a confirm dialog instead of closing at once; ContainerQuitListener and
		// ContainerDismissListener handle the two buttons.
		DialogBuilder builder = new DialogBuilder(this);
		// 退出系统
		builder.setMessage(R.string.exit_system_message);
		builder.setTitle(R.string.exit_system_title);
		builder.setPositiveButton(
				R.string.exit_system_positive, 
				new ContainerQuitListener(this));
		builder.setNegativeButton(
				R.string.exit_system_negative,
				new ContainerDismissListener(this));
		builder.create().show();
	}
	
	/**
     * 监听单击事件
     */
	@Override
	public void onClick(View v) {
		String accreditId;
		String driverPhone;
		switch(v.getId()) {
		
		case R.id.bt_save:
			// validateInput shows its own alert on failure, so nothing more happens here in that
			// case.
			if(validateInput()){
				// The loading dialog is shown and threadStopped cleared before the send thread starts.
				loadingDialog.show(this);
				threadStopped = false;
				// 启动发送线程
				submitTask = new SendThread(this);
				// A new SendThread is made on each save; submitTask keeps only the latest one,
				// which onDestroy releases.
				submitTask.start();
			}
			break;
		case R.id.bt_reset:
			// Reset asks for confirmation first; ContainerClearListener handles the confirm
			// button.
			DialogBuilder builder = new DialogBuilder(this);
			builder.setMessage(R.string.confirm_clear_alldate);
			builder.setTitle(R.string.exit_system_title);
			builder.setPositiveButton(
					R.string.exit_system_positive,
					new ContainerClearListener(this));
			builder.setNegativeButton(
					R.string.exit_system_negative,
					new ContainerCancelListener(this));
			builder.create().show();
			break;
		case R.id.action_exit:
			DialogBuilder exitBuilder = new DialogBuilder(this);
			exitBuilder.setMessage(R.string.exit_system_message);
			exitBuilder.setTitle(R.string.exit_system_title);
			exitBuilder.setPositiveButton(
					R.string.exit_system_positive,
					new ContainerExitConfirmListener(this));
			exitBuilder.setNegativeButton(
					R.string.exit_system_negative,
					new ContainerAlertCancelListener(this));
			exitBuilder.create().show();
			break;
		case R.id.bt_scan:
			Intent intent = new Intent(this, CaptureActivity.class);
			intent.putExtra("Title", "扫描 条码");
			// The result comes back in onActivityResult under the same request code.
			startActivityForResult(intent, 1000); 
			break;
		case R.id.bt_scan_other:
			intent = new Intent(this, CaptureActivity.class);
			intent.putExtra("Title", "扫描 条码");
			startActivityForResult(intent, 1001); 
			break;
		case R.id.bt_scan_qrcode:
			intent = new Intent(this, CaptureActivity.class);
			intent.putExtra("Title", "扫描 二维码");
			startActivityForResult(intent, 1002); 
			break;
		case R.id.bt_addcontainer:
			
			// The click toggles the checkbox and then sets the layout from its new state, so the
			// two stay in step.
			addContainerCheckBox.toggle();
			if(!addContainerCheckBox.isChecked()){
				otherContainerLayout.setVisibility(View.GONE);
			} else {
				otherContainerLayout.setVisibility(View.VISIBLE);
			}
			
			break;
		case R.id.containerHistory:
			accreditId = accreditIdInput.getText().toString();
			driverPhone = driverPhoneInput.getText().toString();
			
			// History needs both the company code and the phone, which are passed as extras to
			// ContainerHistoryActivity.
			if(StringManage.isEmpty(accreditId) || StringManage.isEmpty(driverPhone)){
				DialogBuilder dialogBuilder = new DialogBuilder(this);
				dialogBuilder.setMessage("公司代码、司机手机号不能为空");
				dialogBuilder.setTitle("查看发送记录");
				dialogBuilder.setPositiveButton(
						R.string.exit_system_positive, 
						new ContainerDialogCancelListener(this));
				dialogBuilder.create().show();
			} else {
				intent = new Intent(this, ContainerHistoryActivity.class);
				intent.putExtra("accreditId", accreditId);
				intent.putExtra("driverPhone", driverPhone);
				startActivity(intent);
			}
			
			break;
			
		case R.id.orderentry: // 订舱
			// Booking needs the same first three fields as saving, checked in the same order, but
			// no container number.
			if(StringManage.isEmpty(accreditIdInput.getText().toString())){
				showAlert(R.string.validate_accreditId, "提示");
				accreditIdInput.requestFocus();
			} else if(StringManage.isEmpty(busiIdInput.getText().toString())){
				showAlert(R.string.validate_busiId, "提示");
				busiIdInput.requestFocus();
			} else if(StringManage.isEmpty(driverPhoneInput.getText().toString())){
				showAlert(R.string.validate_driverPhone, "提示");
				driverPhoneInput.requestFocus();
			} else {
				Intent intentOrder = new Intent(this, OrderEntryActivity.class);
				intentOrder.putExtra("accreditId", accreditIdInput.getText().toString());
				intentOrder.putExtra("busiId", busiIdInput.getText().toString());
				intentOrder.putExtra("driverPhone", driverPhoneInput.getText().toString());
				startActivity(intentOrder);
			}
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Init Layout
		this.setContentView(R.layout.activity_container);
		
		this.initViews();
	}

	/**
	 * 结束时清空发送记录并释放Handler
	 */
	@Override
	protected void onDestroy() {
		
		// 清空设置
		this.editor = this.preferences.edit();
		// Clears the keys read by the duplicate check in validateInput, so after this screen
		// closes that check starts from empty values.
		this.editor.putString("history", "");
		this.editor.putString("otherHistory", "");
		this.editor.commit();
		
		if(this.submitTask != null) {
			// Removes any posts of the task still queued on the handler before the references are
			// dropped.
			this.handler.removeCallbacks(this.submitTask);
			this.submitTask = null;
		}
		// Handler引用释放
		if(this.handler != null) {
			// Dropping the handler lets the activity be freed even if work still holds the
			// handler.
			this.handler = null;
		}
		
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// The history button is only ever made visible here, never hidden, once both the company
		// code and phone are filled.
		if(!StringManage.isEmpty(accreditIdInput.getText().toString()) 
				&& !StringManage.isEmpty(driverPhoneInput.getText().toString())){
			historyButton.setVisibility(View.VISIBLE);
		}
	}
}
