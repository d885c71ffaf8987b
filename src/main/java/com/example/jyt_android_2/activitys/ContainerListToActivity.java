/*
 * Shows a container pickup notice passed in as a JSON string under the intent extra "container",
 * lets the driver type or scan one or two container and seal numbers, and uploads them. onResume
 * hands the extra to showContainerInfo once; that method fills containerInfo and decides which
 * input sections are visible, and validateInput later reads those same visibilities to decide
 * which numbers are required. Saving validates on the UI thread, shows the loading dialog and
 * starts ContainerListToThread. submit builds one comma-separated record per filled container
 * number, uploads each through MessageUploadService and posts one combined result code to
 * resultHandler. The scan buttons open CaptureActivity with request codes 1000 and 1001, and
 * onActivityResult writes the scanned text back into the matching field.
 */
package com.example.jyt_android_2.activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.zxingCapture.CaptureActivity;
import com.example.jyt_android_2.backstage.dialog.DialogBuilder;
import com.example.jyt_android_2.backstage.message.ContainerListToHandler;
import com.example.jyt_android_2.backstage.stacks.AbstractActivity;
import com.example.jyt_android_2.backstage.stacks.ActivityStack;
import com.example.jyt_android_2.backstage.submit.ContainerListToThread;
import com.example.jyt_android_2.container.model.WaybillInfo;
import com.example.jyt_android_2.container.submit.MessageUploadService;
import com.example.jyt_android_2.container.validate.CheckCodeValidator;
import com.velberia.control.util.StringManage;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;

/**
 * Handles every button click itself through onClick; preferences, loadingDialog, threadStopped and
 * getActivityStack are used here but come from AbstractActivity.
 */
public class ContainerListToActivity extends AbstractActivity implements
		View.OnClickListener {

	public AutoCompleteTextView containerNoEdit;
	public EditText sealNoEdit;
	public AutoCompleteTextView otherContainerNoEdit;
	public EditText otherSealNoEdit;
	public EditText remarkEdit;
	public Button scanButton;
	public Button scanOtherButton;
	public Button saveButton;
	public Button historyButton;
	public Button againSaveButton;
	public Button changeAccountButton;
	public Button exitButton;
	public Button containerChangeAccountButton;
	public Button containerExitButton;
	public Button backButton;
	public Button smsShareButton;
	public TextView infoText;
	public ScrollView contentScroll;
	public LinearLayout userIdLayout;
	public RelativeLayout resultLayout;// 返回结果，不正确格式
	public LinearLayout oneLayout;
	public LinearLayout otherLayout;
	public ImageView splitImage;

	/**
	 * Stays null until showContainerInfo has parsed a notice, and submit does nothing while it is
	 * null.
	 */
	public WaybillInfo containerInfo = null;

	/**
	 * Receives the upload result code from submit as the "what" of an empty message.
	 */
	public ContainerListToHandler resultHandler = new ContainerListToHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_container_list_to);
		// setContentView must run first, because initViews looks up every view in the inflated
		// layout; a missing id would make findViewById return null and the later
		// setOnClickListener calls throw.
		this.initViews();
	}

	/** 是否是第一次显示页面 */
	public boolean firstResume = true;

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs on return from the scanner, the history screen or the SMS app, so the
		// flag limits parsing to the first resume; without it the notice would be re-read and the
		// section visibilities reset over what the driver has done.
		if (firstResume) {
			firstResume = false;
			// 显示集装箱信息
			this.showContainerInfo(this.getIntent().getStringExtra("container"));
		}
	}

	/**
	 * 初始化界面
	 */
	public void initViews() {
		this.containerNoEdit = (AutoCompleteTextView) this
				.findViewById(R.id.et_containerNo);
		this.sealNoEdit = (EditText) this.findViewById(R.id.et_sealNo);
		this.otherContainerNoEdit = (AutoCompleteTextView) this
				.findViewById(R.id.et_otherContainerNo);
		this.otherSealNoEdit = (EditText) this
				.findViewById(R.id.et_otherSealNo);
		this.remarkEdit = (EditText) this.findViewById(R.id.et_remark);
		this.otherLayout = (LinearLayout) this.findViewById(R.id.ly_other);
		this.scanButton = (Button) this.findViewById(R.id.bt_scan);
		this.scanOtherButton = (Button) this.findViewById(R.id.bt_scan_other);
		this.saveButton = (Button) this.findViewById(R.id.bt_save);
		this.againSaveButton = (Button) this.findViewById(R.id.bt_again_save);
		this.changeAccountButton = (Button) this
				.findViewById(R.id.action_change_acount);
		this.exitButton = (Button) this.findViewById(R.id.action_exit);
		this.containerChangeAccountButton = (Button) this.findViewById(R.id.container_change_acount);
		this.containerExitButton = (Button) this.findViewById(R.id.container_exit);
		this.historyButton = (Button) this.findViewById(R.id.containerHistory);
		this.backButton = (Button) this.findViewById(R.id.bt_back);
		this.smsShareButton = (Button) this.findViewById(R.id.container_sms_share);
		this.resultLayout = (RelativeLayout) this
				.findViewById(R.id.rl_container_result);
		this.infoText = (TextView) this.findViewById(R.id.tv_addcontainer_info);
		this.contentScroll = (ScrollView) this
				.findViewById(R.id.rl_container_content);
		this.userIdLayout = (LinearLayout) this
				.findViewById(R.id.ly_input_userid);
		this.oneLayout = (LinearLayout) this.findViewById(R.id.ly_one);
		this.splitImage = (ImageView) this.findViewById(R.id.im_other_spilt);

		// scanOtherButton, exitButton and the rest all route to onClick, which tells them apart by
		// view id.
		this.scanButton.setOnClickListener(this);
		this.scanOtherButton.setOnClickListener(this);
		this.saveButton.setOnClickListener(this);
		this.historyButton.setOnClickListener(this);
		this.againSaveButton.setOnClickListener(this);
		this.changeAccountButton.setOnClickListener(this);
		this.containerChangeAccountButton.setOnClickListener(this);
		this.containerExitButton.setOnClickListener(this);
		this.backButton.setOnClickListener(this);
		this.exitButton.setOnClickListener(this);
		this.smsShareButton.setOnClickListener(this);

		// Both container fields share one adapter, so they offer the same suggestions from the
		// containerNos string array.
		String[] containerNos = this.getResources().getStringArray(
				R.array.containerNos);
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
				R.layout.adapter_autotext_list_item, containerNos);
		this.containerNoEdit.setAdapter(arrayAdapter);
		this.otherContainerNoEdit.setAdapter(arrayAdapter);
	}

	// 显示对话框
	public void showDialog(int message, String title) {
		// Takes the message as a string resource id but the title as plain text, and gives the
		// dialog a single button wired to ContainerListToCancelListener.
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage(this.getResources().getString(message));
		builder.setTitle(title);
		builder.setPositiveButton(R.string.exit_system_positive,
				new ContainerListToCancelListener(this));
		builder.create().show();
	}

	// 显示集装箱信息
	public void showContainerInfo(String message) {
		// A null extra leaves the screen unchanged, while an empty string is treated as a notice
		// in the wrong format and swaps the content for the error layout.
		if (message != null) {
			// 格式错误，显示格式错误提示框
			if (message.equals("")) {
				this.contentScroll.setVisibility(View.GONE);
				this.resultLayout.setVisibility(View.VISIBLE);
			} else {
				// 格式正确的出通知单资料
				try {
					// The getString and getInt calls throw when a key is missing, which ends the
					// fill and shows the format error, as an empty message does.
					JSONObject jsonObject = new JSONObject(message);
					this.containerInfo = new WaybillInfo();
					this.containerInfo.setAccreditId(jsonObject.getString("accreditId"));
					this.containerInfo.setBusiId(jsonObject.getString("busiId"));
					this.containerInfo.setSequence(jsonObject.getInt("sequence"));
					this.containerInfo.setContainerType(jsonObject
							.getString("containerType"));
					this.containerInfo.setShortName(jsonObject.getString("shortName"));
					this.containerInfo.setFactoryShortName(jsonObject.getString("factoryShortName"));
					this.containerInfo.setIfdoubleCom(jsonObject.getInt("ifdoubleCom"));
					this.containerInfo.setBookingNo(jsonObject.getString("bookingNo"));
					this.containerInfo
							.setOtherBookingNo(jsonObject.getString("otherBookingNo"));
					this.containerInfo.setCustomsMode(jsonObject.getString("customsMode"));
					this.containerInfo.setContact(jsonObject.getString("contact"));
					this.containerInfo.setTelephone(jsonObject.getString("telephone"));
					this.containerInfo.setAddress(jsonObject.getString("address"));
					this.containerInfo.setShipperRemark(jsonObject
							.getString("shipperRemark"));
					this.containerInfo.setContainerNo(jsonObject.getString("containerNo"));
					this.containerInfo.setSealNo(jsonObject.getString("sealNo"));
					this.containerInfo.setOtherContainerNo(jsonObject
							.getString("otherContainerNo"));
					this.containerInfo.setOtherSealNo(jsonObject.getString("otherSealNo"));
					this.containerInfo.setAppointTime(jsonObject.getString("appointTime"));
				} catch (JSONException e) {
					e.printStackTrace();
					this.contentScroll.setVisibility(View.GONE);
					this.resultLayout.setVisibility(View.VISIBLE);
					return;
				}

				// 显示所需显示的布局
				if (this.containerInfo.getIfdoubleCom() == 2) {
					if (StringManage.isEmpty(this.containerInfo.getContainerNo())
							&& StringManage.isEmpty(this.containerInfo.getOtherContainerNo())) {
						this.oneLayout.setVisibility(View.VISIBLE);
						this.otherLayout.setVisibility(View.VISIBLE);
						this.splitImage.setVisibility(View.VISIBLE);
						this.userIdLayout.setVisibility(View.VISIBLE);
					} else if (!StringManage.isEmpty(this.containerInfo.getContainerNo())
							&& !StringManage.isEmpty(this.containerInfo.getOtherContainerNo())) {
						this.oneLayout.setVisibility(View.VISIBLE);
						this.otherLayout.setVisibility(View.VISIBLE);
						this.splitImage.setVisibility(View.VISIBLE);
						this.userIdLayout.setVisibility(View.VISIBLE);
					} else if (!StringManage.isEmpty(this.containerInfo.getContainerNo())
							&& StringManage.isEmpty(this.containerInfo.getOtherContainerNo())) {
						this.oneLayout.setVisibility(View.GONE);
						this.otherLayout.setVisibility(View.VISIBLE);
						this.splitImage.setVisibility(View.GONE);
						this.userIdLayout.setVisibility(View.VISIBLE);
					} else if (StringManage.isEmpty(this.containerInfo.getContainerNo())
							&& !StringManage.isEmpty(this.containerInfo.getOtherContainerNo())) {
						this.oneLayout.setVisibility(View.VISIBLE);
						this.otherLayout.setVisibility(View.GONE);
						this.splitImage.setVisibility(View.GONE);
						this.userIdLayout.setVisibility(View.VISIBLE);
					}
				} else {
					// For any other ifdoubleCom value only the first section and the ID input are
					// made visible; otherLayout and splitImage keep whatever visibility the layout
					// gave them.
					this.oneLayout.setVisibility(View.VISIBLE);
					this.userIdLayout.setVisibility(View.VISIBLE);
				}

				// Builds the summary text; for a single notice with booking "B", type "T" and
				// remark "R" it reads 订舱号：B, 柜型：T and 托运备注：R on three lines.
				StringBuilder builder = new StringBuilder();
				builder.append("订舱号：").append(this.containerInfo.getBookingNo())
						.append("\n");
				if (this.containerInfo.getIfdoubleCom() > 1) {
					builder.append("订舱号2：").append(this.containerInfo.getOtherBookingNo())
							.append("\n");

				}
				builder.append("柜型：");
				// When ifdoubleCom is above 1 the second booking number gets its own line and the
				// type is shown doubled, so type "T" becomes "2*T".
				if (this.containerInfo.getIfdoubleCom() > 1) {
					builder.append("2*" + this.containerInfo.getContainerType());
				} else {
					builder.append(this.containerInfo.getContainerType());
				}
				builder.append("\n").append("托运备注：")
						.append(this.containerInfo.getShipperRemark());
				this.infoText.setText(builder.toString());
			}
		}
	}

	/**
	 * 提交数据
	 */
	public void submit() throws IOException, ParserConfigurationException,
			SAXException {
		// Without a parsed notice nothing is uploaded and no message reaches resultHandler.
		if (this.containerInfo != null) {
			MessageUploadService messageUploadService = new MessageUploadService(
					this);
			int resultCode = 0;
			String accreditId = preferences.getString(
					"et_accreditId", "");
			String truckNo = preferences.getString("et_truckNo",
					"");
			String mobile = preferences.getString("et_driverPhone",
					"");
			// The business key joins the notice's busiId and sequence with a dash, so busiId "B1"
			// and sequence 3 give "B1-3".
			String busiId = this.containerInfo.getBusiId() + "-" + this.containerInfo.getSequence();
			if (!StringManage.isEmpty(this.containerNoEdit.getText().toString().trim())){
				// 以逗号分隔的上传内容
				StringBuffer buffer = new StringBuffer();
				// Fields go in the order accreditId, busiId, container, seal, truck, an empty
				// field, then the remark, e.g. "A1,B1-3,C1,S1,T1,,note". Container and seal are
				// trimmed but the remark is sent as typed.
				buffer.append(accreditId).append(",");
				buffer.append(busiId).append(",");
				buffer.append(this.containerNoEdit.getText().toString().trim()).append(",");
				buffer.append(this.sealNoEdit.getText().toString().trim()).append(",");
				buffer.append(truckNo).append(",");
				buffer.append(",").append(this.remarkEdit.getText().toString());
				resultCode = messageUploadService.uploadMessage(buffer.toString(), mobile);
			}
			if (!StringManage.isEmpty(this.otherContainerNoEdit.getText().toString().trim())){
				// 以逗号分隔的上传内容
				StringBuffer buffer = new StringBuffer();
				buffer.append(accreditId).append(",");
				buffer.append(busiId).append(",");
				// The second container's record carries an extra "2" field after the business key,
				// e.g. "A1,B1-3,2,C2,S2,T1,,note", which marks it as the second container of the
				// notice.
				buffer.append("2,");
				buffer.append(this.otherContainerNoEdit.getText().toString().trim()).append(",");
				buffer.append(this.otherSealNoEdit.getText().toString().trim()).append(",");
				buffer.append(truckNo).append(",");
				buffer.append(",").append(this.remarkEdit.getText().toString());
				int otherResultCode = messageUploadService.uploadMessage(buffer.toString(), mobile);
				// A failed first upload keeps its code, so the handler reports it.
				if (resultCode == 0 || resultCode == 1000) resultCode = otherResultCode;
			}
			
			// If both container fields are empty no upload runs and the handler receives 0.
			this.resultHandler.sendEmptyMessage(resultCode);
		}
	}

	/** 是否已获取输入数据 */
	public boolean validateInput() {
		// Runs four checks in order and stops at the first failure, which shows a dialog and
		// focuses the field: required numbers, format, repeat of the last send, then the remark
		// clean-up. Only when all pass does it return true.
		boolean allInput = false;
		// 判断是否需要输入柜号
		if (this.oneLayout.getVisibility() == View.VISIBLE
				&& this.otherLayout.getVisibility() == View.VISIBLE) {
			if (StringManage.isEmpty(this.containerNoEdit.getText().toString())
					&& StringManage.isEmpty(this.otherContainerNoEdit.getText().toString())) {
				this.showDialog(R.string.validate_inside_containerNo, "提示");
				this.containerNoEdit.requestFocus();
				return allInput;
			}
		} else if (this.oneLayout.getVisibility() == View.VISIBLE) {
			if (StringManage.isEmpty(this.containerNoEdit.getText().toString())) {
				this.showDialog(R.string.validate_containerNo, "提示");
				this.containerNoEdit.requestFocus();
				return allInput;
			}
		} else if (this.otherLayout.getVisibility() == View.VISIBLE) {
			if (StringManage.isEmpty(this.otherContainerNoEdit.getText().toString())) {
				this.showDialog(R.string.validate_containerNo2, "提示");
				this.otherContainerNoEdit.requestFocus();
				return allInput;
			}
		}

		// Numbers are upper-cased before CheckCodeValidator sees them, so lower-case input can
		// still pass. Because of the else-if, only the first invalid field is reported.
		if (!StringManage.isEmpty(this.containerNoEdit.getText().toString())
				&& !CheckCodeValidator.isValid(this.toUpper(this.containerNoEdit.getText()
						.toString()))) {
			this.showDialog(R.string.validate_format_containerNO, "格式错误");
			this.containerNoEdit.requestFocus();
			return allInput;
		} else if (!StringManage.isEmpty(this.otherContainerNoEdit.getText().toString())
				&& !CheckCodeValidator.isValid(this.toUpper(this.otherContainerNoEdit.getText()
						.toString()))) {
			this.showDialog(R.string.validate_format_otherContainerNO, "格式错误");
			this.otherContainerNoEdit.requestFocus();
			return allInput;
		}
		// The repeat check compares against the keys "history" and "otherHistory" in preferences,
		// built as accreditId + busiId + "-" + sequence + container number, e.g. "A1" + "B1-3" +
		// "C1" gives "A1B1-3C1".
		String accreditId = preferences.getString("et_accreditId", "");
		String busiId = preferences.getString("busiId", "") + "-"
				+ preferences.getInt("sequence", 0);
		if (!StringManage.isEmpty(this.containerNoEdit.getText().toString())
				&& preferences.getString("history", "").equals(
						accreditId + busiId + this.containerNoEdit.getText().toString())) {
			this.showDialog(R.string.validate_repeat_containerNo, "提示");
			this.containerNoEdit.requestFocus();
			// A number matching the last send is cleared as well as reported, so the driver has to
			// enter a new one.
			this.containerNoEdit.setText("");
			return allInput;
		} else if (!StringManage.isEmpty(this.otherContainerNoEdit.getText().toString())
				&& preferences.getString("otherHistory", "").equals(
						accreditId + busiId + this.otherContainerNoEdit.getText().toString())) {
			this.showDialog(R.string.validate_repeat_otherContainerNO, "提示");
			this.otherContainerNoEdit.requestFocus();
			this.otherContainerNoEdit.setText("");
			return allInput;
		}
		// 备注中的逗号替换为顿号，避免与分隔符冲突
		if (!StringManage.isEmpty(this.remarkEdit.getText().toString()))
			this.remarkEdit.setText(this.remarkEdit.getText().toString().replace(
					",", "、"));

		// Reached only after every check has passed; the remark may have been rewritten on the
		// way.
		allInput = true;
		return allInput;
	}

	/**
	 * String.toUpperCase without an argument follows the device's default locale.
	 */
	private String toUpper(String str) {
		return str.toUpperCase();
	}

	/**
	 * Request code 1000 belongs to the first scan button and 1001 to the second, so each result
	 * lands in the field whose button started the scan.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		case 1000:
			if (resultCode == Activity.RESULT_OK) {
				String result = intent.getStringExtra("scan_result");
				// Only the first 11 characters of the scan are kept, so "ABCD1234567XYZ" fills the
				// field with "ABCD1234567"; a scan shorter than 11 characters is dropped and the
				// field keeps its text.
				if (!StringManage.isEmpty(result)
						&& result.length() >= 11)
					this.containerNoEdit.setText(result.substring(0, 11));
			} else if (resultCode == Activity.RESULT_CANCELED)
				this.containerNoEdit.setHint(R.string.txt_containerNo_hint);
			// A cancelled scan does not change the text and only sets the field's hint again.
			break;
		case 1001:
			if (resultCode == Activity.RESULT_OK) {
				String result = intent.getStringExtra("scan_result");
				if (!StringManage.isEmpty(result)
						&& result.length() >= 11)
					this.otherContainerNoEdit.setText(result.substring(0, 11));
			} else if (resultCode == Activity.RESULT_CANCELED)
				this.otherContainerNoEdit
						.setHint(R.string.txt_otherContainerNo_hint);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id, and two ids share a case for change account and for exit, because
		// the layout carries both an action-bar button and an in-page button for each.
		switch (v.getId()) {
		case R.id.bt_scan:
			Intent cIntent = new Intent(this, CaptureActivity.class);
			cIntent.putExtra("Title", "扫描 条码");
			this.startActivityForResult(cIntent, 1000);
			break;
		case R.id.bt_scan_other:
			Intent ocIntent = new Intent(this, CaptureActivity.class);
			ocIntent.putExtra("Title", "扫描 条码");
			this.startActivityForResult(ocIntent, 1001);
			break;
		case R.id.bt_save:
			// Validation runs before the thread starts because it shows dialogs and edits fields.
			// The loading dialog and threadStopped are set before the thread starts.
			if (this.validateInput()) {
				this.loadingDialog.show(this);
				this.threadStopped = false;
				ContainerListToThread containerListToThread = new ContainerListToThread(
						this);
				containerListToThread.start();
			}
			break;
		case R.id.bt_again_save:
			// Puts the input sections back for another send. The double case is read from the
			// "ifdoubleCom" preference, not from containerInfo, and the second side is hidden
			// unless that value is 2.
			this.againSaveButton.setVisibility(View.GONE);
			this.userIdLayout.setVisibility(View.VISIBLE);
			if (preferences.getInt("ifdoubleCom", 0) == 2) {
				this.oneLayout.setVisibility(View.VISIBLE);
				this.otherLayout.setVisibility(View.VISIBLE);
				this.splitImage.setVisibility(View.VISIBLE);
			} else {
				this.oneLayout.setVisibility(View.VISIBLE);
				this.otherLayout.setVisibility(View.GONE);
				this.splitImage.setVisibility(View.GONE);
			}
			break;
		case R.id.containerHistory:
			String accreditIdStr = preferences.getString("et_accreditId", "");
			String driverPhoneStr = preferences.getString(
					"et_driverPhone", "");
			// The history screen opens only when both the company code and the driver phone are
			// stored; otherwise a one-button dialog explains that neither may be empty.
			if (!StringManage.isEmpty(accreditIdStr)
					&& !StringManage.isEmpty(driverPhoneStr)) {
				// 查看发送记录

				Intent intent = new Intent(this, ContainerHistoryActivity.class);
				intent.putExtra("accreditId", accreditIdStr);
				intent.putExtra("driverPhone", driverPhoneStr);
				this.startActivity(intent);
			} else {
				DialogBuilder builder = new DialogBuilder(this);
				builder.setMessage("公司代码、司机手机号不能为空");
				builder.setTitle("查看发送记录");
				builder.setPositiveButton(R.string.exit_system_positive,
						new ContainerListToCancelListener(this));
				builder.create().show();
			}
			break;
		case R.id.action_change_acount:
		case R.id.container_change_acount:
			// The login screen is started before this activity is finished through the activity
			// stack, so the app never has no screen in between.
			Intent intent = new Intent();
			intent.setClass(ContainerListToActivity.this, LoginActivity.class);
			startActivity(intent);
			this.getActivityStack().finishActivity(this);
			break;
		case R.id.bt_back:
			// Leaves through the ActivityStack singleton, which finishes this activity.
			ActivityStack.getInstance().finishActivity(ContainerListToActivity.this);
			break;
		case R.id.action_exit:
		case R.id.container_exit:
			// 显示对话框，退出系统
			DialogBuilder builder = new DialogBuilder(this);
			// Exiting needs confirmation: the positive button goes to
			// ContainerListToExitConfirmListener and the negative to
			// ContainerListToCancelListener.
			builder.setMessage(R.string.exit_system_message);
			builder.setTitle(R.string.exit_system_title);
			builder.setPositiveButton(R.string.exit_system_positive,
					new ContainerListToExitConfirmListener(
							ContainerListToActivity.this));
			builder.setNegativeButton(R.string.exit_system_negative,
					new ContainerListToCancelListener(
							ContainerListToActivity.this));
			builder.create().show();
			break;
		case R.id.container_sms_share:
			// Records a Umeng analytics event named 短信分享 before opening the messaging app.
			MobclickAgent.onEvent(this, "短信分享");
            // The "smsto:" URI with no number opens an SMS composer without a recipient, and
            // "sms_body" fills in the share text from the string resource.
            Intent mIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            mIntent.putExtra("sms_body", this.getResources().getString(R.string.action_share_sms));
            this.startActivity(mIntent);
			break;

		default:
			break;
		}

	}
}
