/*
 * Shows one waybill's details and lets the user enter one or two container and seal numbers for
 * it. Each onResume starts a ContainerLoginThread unless queryOnResume is false, and
 * showContainerInfo turns a JSON array into a WaybillInfo, then decides which input rows, notices
 * and buttons are visible. The save button runs validateInputs on the UI thread, then starts a
 * ContainerSendThread. submitContainers posts comma-separated records through ContainerService and
 * passes the result code to messageHandler. validateInputs and onDestroy share the "history" and
 * "otherHistory" preference keys, and preferences, editor, loadingDialog and threadStopped come
 * from AbstractActivity.
 */
package com.example.jyt_android_2.activitys;

import android.app.Dialog;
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
import com.example.jyt_android_2.backstage.report.ContainerShortHandler;
import com.example.jyt_android_2.backstage.stacks.AbstractActivity;
import com.example.jyt_android_2.backstage.stacks.ActivityStack;
import com.example.jyt_android_2.backstage.threads.container.ContainerLoginThread;
import com.example.jyt_android_2.backstage.threads.container.ContainerSendThread;
import com.example.jyt_android_2.container.ContainerService;
import com.example.jyt_android_2.container.model.WaybillInfo;
import com.example.jyt_android_2.container.validate.CheckCodeValidator;
import com.velberia.control.util.StringManage;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;

/**
 * The activity is the click listener for every button bound in initViews, so onClick tells them
 * apart only by view id.
 */
public class ContainerShortActivity extends AbstractActivity implements View.OnClickListener {
	/**
	 * Created together with the activity, before onCreate runs, so it already exists when any
	 * thread started later by this activity needs it.
	 */
	public ContainerShortHandler messageHandler = new ContainerShortHandler(this);
	/**
	 * Created by the first submitContainers call and reused by every later submit.
	 */
	public ContainerService submitter = null;

	// 控件
	public TextView tvContainerInfoOne;

	/**
	 * Receives the waybill summary that is built at the end of showContainerInfo.
	 */
	public TextView tvContainerInfo;

	/**
	 * Both container-number fields use the same suggestion adapter, and their text goes to
	 * CheckCodeValidator only after it is upper-cased.
	 */
	public AutoCompleteTextView etContainerNo;

	public EditText etSealNo;

	public AutoCompleteTextView etOtherContainerNo;

	public EditText etOtherSealNo;

	public EditText etRemark;

	public Button btScan;

	public Button btScanOther;

	public Button btOrderEntry;

	public Button btSave;

	public Button btContainerHistory;

	/**
	 * Visible only while showContainerInfo has built a notice about an already saved container;
	 * clicking it reopens the input rows.
	 */
	public Button btAgainSave;

	public Button btActionChangeAccount;

	public Button btActionExit;

	public Button btContainerChangeAccount;

	public Button btContainerExit;


	public Button btContainerSmsShare;

	public Button btContainerSmsShare2;

	public ScrollView scrollContent;

	/**
	 * Wraps the input rows and is hidden when every container number of the waybill is already
	 * saved.
	 */
	public LinearLayout lyInputUserId;

	public RelativeLayout rlContainerResult;

	/**
	 * Which of lyOne and lyOther is visible decides which container numbers validateInputs
	 * requires.
	 */
	public LinearLayout lyOne;

	public LinearLayout lyOther;

	public ImageView imOtherSpilt;

	// 当前柜信息
	public WaybillInfo containerInfo = null;

	// Activity跳转的参数
	public HashMap webParams = new HashMap();

	// 为true时onResume会启动查询线程
	public boolean queryOnResume = true;

	/**
	 * A save click creates a new thread and keeps the latest one here; queryTask does the same for
	 * each query started by onResume.
	 */
	public ContainerSendThread saveTask;

	public ContainerLoginThread queryTask;

	/**
	 * Upper-cases only the copy handed to CheckCodeValidator, so the text in the field keeps the
	 * case that was typed.
	 */
	private String toUpper(String str) {
		return str.toUpperCase();
	}

	// 初化始界面元素
	public void initViews() {
		// Every lookup searches the layout set in onCreate, so this method has to run after
		// setContentView.
		tvContainerInfoOne = (TextView) findViewById(R.id.tv_container_info_one);
		tvContainerInfo = (TextView) findViewById(R.id.tv_container_info);

		etContainerNo = (AutoCompleteTextView) findViewById(R.id.et_containerNo);
		etSealNo = (EditText) findViewById(R.id.et_sealNo);
		etOtherContainerNo = (AutoCompleteTextView) findViewById(R.id.et_otherContainerNo);
		etOtherSealNo = (EditText) findViewById(R.id.et_otherSealNo);
		etRemark = (EditText) findViewById(R.id.et_remark);

		lyOther = (LinearLayout) findViewById(R.id.ly_other);

		btScan = (Button) findViewById(R.id.bt_scan);
		btScanOther = (Button) findViewById(R.id.bt_scan_other);
		btSave = (Button) findViewById(R.id.bt_save);
		btAgainSave = (Button) findViewById(R.id.bt_again_save);
		btActionChangeAccount = (Button) findViewById(R.id.action_change_acount);
		btActionExit = (Button) findViewById(R.id.action_exit);
		btContainerChangeAccount = (Button) findViewById(R.id.container_change_acount);
		btContainerExit = (Button) findViewById(R.id.container_exit);
		btContainerHistory = (Button) findViewById(R.id.containerHistory);
		btContainerSmsShare = (Button) findViewById(R.id.container_sms_share);
		btContainerSmsShare2 = (Button) findViewById(R.id.container_sms_share2);

		rlContainerResult = (RelativeLayout) findViewById(R.id.rl_container_result);
		scrollContent = (ScrollView) findViewById(R.id.rl_container_content);
		lyInputUserId = (LinearLayout) findViewById(R.id.ly_input_userid);
		lyOne = (LinearLayout) findViewById(R.id.ly_one);
		imOtherSpilt = (ImageView) findViewById(R.id.im_other_spilt);
		btOrderEntry = (Button)findViewById(R.id.orderentry);
		btOrderEntry.setOnClickListener(this);

		btSave.setOnClickListener(this);
		btAgainSave.setOnClickListener(this);
		btScan.setOnClickListener(this);
		btScanOther.setOnClickListener(this);
		btContainerHistory.setOnClickListener(this);
		btActionChangeAccount.setOnClickListener(this);
		btActionExit.setOnClickListener(this);
		btContainerChangeAccount.setOnClickListener(this);
		btContainerExit.setOnClickListener(this);
		btContainerSmsShare.setOnClickListener(this);
		btContainerSmsShare2.setOnClickListener(this);

		String[] autoTexts;
		ArrayAdapter<String> infoAdapter;
		// One adapter built from the containerNos array serves both container fields, so both
		// offer the same suggestions.
		autoTexts = getResources().getStringArray(R.array.containerNos);
		infoAdapter = new ArrayAdapter<String>(this,
				R.layout.adapter_autotext_list_item, autoTexts);
		etContainerNo.setAdapter(infoAdapter);
		etOtherContainerNo.setAdapter(infoAdapter);
	}

	// 提示dialog
	public void showMessageDialog(int str, String title) {
		// str is a string resource id that is resolved here, and the dialog's only button uses
		// ContainerShortCancelListener.
		final DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage(getResources().getString(str));
		builder.setTitle(title);
		builder.setPositiveButton(R.string.exit_system_positive,
				new ContainerShortCancelListener(this));
		Dialog dlgMessage = builder.create();
		dlgMessage.show();
	}

	public void showContainerInfo(String containerJson) {

		// A null string leaves every view and containerInfo exactly as they were.
		if (containerJson != null) {
			StringBuilder infoStr = new StringBuilder();
			// Both "[null]" and "[]" mean that no row came back: the result panel is shown,
			// nothing else is parsed, and containerInfo keeps any earlier value.
			if (containerJson.equals("[null]")||containerJson.equals("[]")) {// 网页没有返回数据
				scrollContent.setVisibility(View.GONE);
				rlContainerResult.setVisibility(View.VISIBLE);
				scrollContent.setVisibility(View.VISIBLE);
			} else {
				try {
					JSONArray jsonArr = new JSONArray(containerJson);

					// With more than one row, the raw JSON and the web URL are passed to
					// ContainerListActivity and this activity finishes, so none of the rows is
					// parsed here.
					if (jsonArr.length() > 1) {// 网页返回多行数据
						Intent containerListIntent = new Intent(
								ContainerShortActivity.this,
								ContainerListActivity.class);
						containerListIntent.putExtra("container", containerJson);
						// 把web的url传过去
						try {
							containerListIntent.putExtra("webUrl",
									(String) webParams.get("webUrl"));
						} catch (Exception e) {
							// This is OK
						}
						startActivity(containerListIntent);
						ActivityStack.getInstance().finishActivity(this);
						return;
					} else {
						scrollContent.setVisibility(View.VISIBLE);
						// Exactly one row is read. getString and getInt throw JSONException on a
						// missing key, which stops the copy at that field and shows the row as
						// not found.
						JSONObject json = (JSONObject) jsonArr.get(0);
						// A fresh WaybillInfo replaces any earlier one before the fields are
						// copied into it.
						containerInfo = new WaybillInfo();
						// 认证ID
						containerInfo.setAccreditId(json.getString("accreditId"));
						containerInfo.setBusiId(json.getString("busiId"));
						// 顺序号
						containerInfo.setSequence(json.getInt("sequence"));
						// 柜型
						containerInfo.setContainerType(json.getString("containerType"));
						// 车队名称
						containerInfo.setShortName(json.getString("shortName"));
						// 订舱方工厂名
						containerInfo.setFactoryShortName(json.getString("factoryShortName"));
						// 是否做一柜两票
						containerInfo.setIfdoubleCom(json.getInt("ifdoubleCom"));
						// 订舱号
						containerInfo.setBookingNo(json.getString("bookingNo"));
						// 第二个订舱号
						containerInfo.setOtherBookingNo(json.getString("otherBookingNo"));
						// 报关方式
						containerInfo.setCustomsMode(json.getString("customsMode"));
						// 联系人
						containerInfo.setContact(json.getString("contact"));
						// 联系电话
						containerInfo.setTelephone(json.getString("telephone"));
						// 装货地址
						containerInfo.setAddress(json.getString("address"));
						// 发货备注
						containerInfo.setShipperRemark(json.getString("shipperRemark"));
						// 箱号
						containerInfo.setContainerNo(json.getString("containerNo"));
						// 封号
						containerInfo.setSealNo(json.getString("sealNo"));
						// 第二个箱号
						containerInfo.setOtherContainerNo(json.getString("otherContainerNo"));
						// 第二个封号
						containerInfo.setOtherSealNo(json.getString("otherSealNo"));
						// 预约时间
						containerInfo.setAppointTime(json.getString("appointTime"));
					}
				} catch (JSONException e) {
					// After a parse or missing-key failure the result panel is shown and the
					// method returns, so none of the visibility or text steps below run.
					e.printStackTrace();
					rlContainerResult.setVisibility(View.VISIBLE);
					return;
				}
				// With two bookings on one container (ifdoubleCom 2), the emptiness of containerNo
				// and otherContainerNo selects one of four cases. With neither saved, both input
				// rows open. With both saved, input is hidden and both are listed. With one saved,
				// only the other row opens and the saved one is listed.
				if (containerInfo.getIfdoubleCom() == 2) {// 表示是一柜两票

					if (StringManage.isEmpty(containerInfo.getContainerNo())
							&& StringManage.isEmpty(containerInfo.getOtherContainerNo())) {
						lyOne.setVisibility(View.VISIBLE);
						lyOther.setVisibility(View.VISIBLE);
						imOtherSpilt.setVisibility(View.VISIBLE);
						lyInputUserId.setVisibility(View.VISIBLE);
					} else {

						if (!StringManage.isEmpty(containerInfo.getContainerNo())
								&& !StringManage.isEmpty(containerInfo.getOtherContainerNo())) {// 第一单和第二单都已经保存
							lyInputUserId.setVisibility(View.GONE);

							infoStr.delete(0, infoStr.length());

							// 第一单
							// 订舱号
							String bookingNo = containerInfo.getBookingNo();
							infoStr.append("订舱号：");
							infoStr.append(bookingNo);
							infoStr.append(" 柜号已存在！");
							infoStr.append("\n");
							String containerNo = containerInfo.getContainerNo().trim();
							infoStr.append("箱号：");
							infoStr.append(containerNo);
							infoStr.append("\n");
							String sealNo = containerInfo.getSealNo().trim();
							infoStr.append("封号：");
							infoStr.append(sealNo);
							infoStr.append("\n");

							// 第二单
							// 订舱号
							String bookingNo2 = containerInfo.getOtherBookingNo();
							infoStr.append("订舱号2：");
							infoStr.append(bookingNo2);
							infoStr.append(" 柜号已存在！");
							infoStr.append("\n");
							String containerNo2 = containerInfo.getOtherContainerNo().trim();
							infoStr.append("箱号2：");
							infoStr.append(containerNo2);
							infoStr.append("\n");
							String sealNo2 = containerInfo.getOtherSealNo().trim();
							infoStr.append("封号2：");
							infoStr.append(sealNo2);
							infoStr.append("\n");

							infoStr.append("如有问题请及时与调度联系！");
						} else if (!StringManage.isEmpty(containerInfo.getContainerNo())
								&& StringManage.isEmpty(containerInfo.getOtherContainerNo())) {// 第一单保存，第二单未保存
							// visable 设定
							lyOne.setVisibility(View.GONE);
							lyOther.setVisibility(View.VISIBLE);
							imOtherSpilt.setVisibility(View.GONE);
							lyInputUserId.setVisibility(View.VISIBLE);

							infoStr.delete(0, infoStr.length());

							String containerNo = containerInfo.getContainerNo().trim();
							infoStr.append("箱号：");
							infoStr.append(containerNo);
							infoStr.append("\n");
							String sealNo = containerInfo.getSealNo().trim();
							infoStr.append("封号：");
							infoStr.append(sealNo);
						} else if (StringManage.isEmpty(containerInfo.getContainerNo())
								&& !StringManage.isEmpty(containerInfo.getOtherContainerNo())) {// 第一单未保存，第二单保存
							// visable 设定
							lyOne.setVisibility(View.VISIBLE);
							lyOther.setVisibility(View.GONE);
							imOtherSpilt.setVisibility(View.GONE);
							lyInputUserId.setVisibility(View.VISIBLE);

							infoStr.delete(0, infoStr.length());

							// 第二单
							String containerNo2 = containerInfo.getOtherContainerNo().trim();
							infoStr.append("箱号2：");
							infoStr.append(containerNo2);
							infoStr.append("\n");
							String sealNo2 = containerInfo.getOtherSealNo().trim();
							infoStr.append("封号2：");
							infoStr.append(sealNo2);
						}

					}
				} else {
					// 一柜一票
					if (StringManage.isEmpty(containerInfo.getContainerNo())) {

						// Single booking with no saved container: only the first row is opened,
						// and lyOther keeps whatever visibility it already had.
						lyOne.setVisibility(View.VISIBLE);
						lyInputUserId.setVisibility(View.VISIBLE);
					} else {
						if (!StringManage.isEmpty(containerInfo.getContainerNo())) {// 已经发送，不显示文本框,显示警告信息框
							// A saved container hides the input rows, and the notice lists the
							// booking number with the saved container and seal numbers.
							lyInputUserId.setVisibility(View.GONE);
							tvContainerInfo.setText(infoStr.toString());
							infoStr.delete(0, infoStr.length());

							// 订舱号
							String bookingNo = containerInfo.getBookingNo();

							infoStr.append("订舱号：");
							infoStr.append(bookingNo);

							infoStr.append(" 柜号已存在！");
							infoStr.append("\n");
							String containerNo = containerInfo.getContainerNo().trim();
							infoStr.append("箱号：");
							infoStr.append(containerNo);
							infoStr.append("\n");
							String sealNo = containerInfo.getSealNo().trim();
							infoStr.append("封号：");
							infoStr.append(sealNo);
							infoStr.append("\n");
							infoStr.append("如有问题请及时与调度联系！");
						}
					}
				}
				// A non-empty buffer means some container was already saved, so the notice and the
				// re-save button are shown; otherwise both are hidden.
				if (infoStr.length() > 0) {
					tvContainerInfoOne.setVisibility(View.VISIBLE);
					tvContainerInfoOne.setText(infoStr.toString());
					btAgainSave.setVisibility(View.VISIBLE);
				} else {
					tvContainerInfoOne.setVisibility(View.GONE);
					btAgainSave.setVisibility(View.GONE);
				}
				// The same buffer is reused for the summary text, so it is cleared first.
				infoStr.delete(0, infoStr.length());
				// 车队
				String shortName = containerInfo.getShortName().trim();
				infoStr.append("车队名称：");
				infoStr.append(shortName);
				infoStr.append("\n");
				// 订舱号
				String bookingNo = containerInfo.getBookingNo().trim();
				infoStr.append("订舱号：");
				infoStr.append(bookingNo);
				infoStr.append("\n");
				// 订舱号
				String bookingNo2 = containerInfo.getOtherBookingNo().trim();
				infoStr.append("订舱号2：");
				infoStr.append(bookingNo2);
				infoStr.append("\n");
				// 柜型
				String containerType = containerInfo.getContainerType().trim();
				infoStr.append("柜型：");
				// For two bookings the type is doubled in the text, so for example a type of 40HQ
				// is shown as 2*40HQ.
				if (containerInfo.getIfdoubleCom() == 2) {// 表示是一柜两票
					infoStr.append("2*" + containerType);
				} else {
					infoStr.append(containerType);
				}
				infoStr.append("\n");
				// 做柜时间
				String appointTime = containerInfo.getAppointTime().trim();
				infoStr.append("做柜时间：");
				infoStr.append(appointTime);
				infoStr.append("\n");
				// 工厂名称
				String factoryName = containerInfo.getFactoryShortName().trim();
				infoStr.append("工厂名称：");
				infoStr.append(factoryName);
				infoStr.append("\n");
				// 联系人
				String factContact = containerInfo.getContact().trim();
				infoStr.append("联系人：");
				infoStr.append(factContact);
				infoStr.append("\n");
				// 联系人电话
				String factTel = containerInfo.getTelephone().trim();
				infoStr.append("联系电话：");
				infoStr.append(factTel);
				infoStr.append("\n");
				// 装货地址
				String address = containerInfo.getAddress().trim();
				infoStr.append("装货地址：");
				infoStr.append(address);
				infoStr.append("\n");
				// 托运备注
				String carRemark = containerInfo.getShipperRemark().trim();
				infoStr.append("托运备注：");
				infoStr.append(carRemark);

				tvContainerInfo.setText(infoStr.toString());
				//订舱单录入按钮显示，点击进入订舱管理系统
				if(!StringManage.isEmpty((String) webParams.get("webUrl"))){
					btOrderEntry.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	// 提交一到两个柜号到服务器上
	public void submitContainers() throws IOException,
			ParserConfigurationException, SAXException {
		if (submitter == null) {
			submitter = new ContainerService(this);
		}
		// Stays 0 when neither container field has text.
		int resultCode = 0;

		// 认证ID
		String accreditId = preferences.getString("et_accreditId", "");
		// 司机车牌号
		String truckNo = preferences.getString("et_truckNo", "");

		// 电话号码
		String userId = preferences.getString("et_driverPhone", "");

		// The business id and the sequence are joined with a dash, so busiId B100 with sequence 3
		// becomes B100-3; validateInputs builds its repeat key the same way.
		String busiId = containerInfo.getBusiId() + "-" + containerInfo.getSequence();

		// Builds a seven-field record: accreditId,busiId,containerNo,sealNo,truckNo,,remark. For
		// example: A1,B100-3,ABCU1234567,S9,T88,,note.
		if (!StringManage.isEmpty(etContainerNo.getText().toString().trim())) {// 第一单
			StringBuffer buffer = new StringBuffer();
			buffer.append(accreditId);
			buffer.append(",");
			buffer.append(busiId);
			buffer.append(",");
			// 柜号
			buffer.append(etContainerNo.getText().toString().trim());
			buffer.append(",");
			// 封条/锁
			buffer.append(etSealNo.getText().toString().trim());
			buffer.append(",");
			// 车牌号
			buffer.append(truckNo);
			buffer.append(",");
			// The two commas leave the sixth field empty, between the truck number and the remark.
			buffer.append(",");
			// 备注
			buffer.append(etRemark.getText().toString());

			resultCode = submitter.addMessage(buffer.toString(),userId);
		}
		if (!StringManage
				.isEmpty(etOtherContainerNo.getText().toString().trim())) {// 第二单
			// The second record has eight fields, because the literal 2 is inserted after busiId
			// and before the container number.
			StringBuffer otherStringBuffer = new StringBuffer();

			otherStringBuffer.append(accreditId);
			otherStringBuffer.append(",");
			otherStringBuffer.append(busiId);
			otherStringBuffer.append(",");
			otherStringBuffer.append("2");// 第二单的柜序号为2
			otherStringBuffer.append(",");
			otherStringBuffer
					.append(etOtherContainerNo.getText().toString().trim());
			otherStringBuffer.append(",");
			otherStringBuffer.append(etOtherSealNo.getText().toString().trim());
			otherStringBuffer.append(",");
			otherStringBuffer.append(truckNo);
			otherStringBuffer.append(",");
			otherStringBuffer.append(",");
			otherStringBuffer.append(etRemark.getText().toString());

			// When both containers are sent, a failed first submit keeps its code for
			// messageHandler. If neither field has text, 0 is sent.
			int otherResultCode = submitter.addMessage(otherStringBuffer
					.toString(),userId);
			// For example, if the first submit returns 1000 and the second returns 5, 5 is
			// reported. If the first returns 7, then 7 is kept whatever the second returns.
			if (resultCode == 0 || resultCode == 1000) resultCode = otherResultCode;
		}
		// The handler receives the submits' result code as the message what.
		messageHandler.sendEmptyMessage(resultCode);
	}

	// 判断输入是否符合规定
	public boolean validateInputs() {
		// The checks run in order: required fields, then format, then repeats. The first failure
		// shows a dialog, focuses the field and returns false.
		boolean validated = false;

		// Both rows are visible only when two bookings are open with neither saved, and then one
		// filled container number is enough.
		if (lyOne.getVisibility() == View.VISIBLE
				&& lyOther.getVisibility() == View.VISIBLE) {// 表示是一柜两票，但是两个柜号都需要填入

			if (StringManage.isEmpty(etContainerNo.getText().toString())
					&& StringManage.isEmpty(etOtherContainerNo.getText()
							.toString())) {
				showMessageDialog(R.string.validate_inside_containerNo,"提示");
				etContainerNo.requestFocus();
				return validated;
			}
		} else if (lyOne.getVisibility() == View.VISIBLE) {
			if (StringManage.isEmpty(etContainerNo.getText().toString())) {
				showMessageDialog(R.string.validate_containerNo,"提示");
				etContainerNo.requestFocus();
				return validated;
			}
		} else if (lyOther.getVisibility() == View.VISIBLE) {
			if (StringManage.isEmpty(etOtherContainerNo.getText().toString())) {
				showMessageDialog(R.string.validate_containerNo2,"提示");
				etOtherContainerNo.requestFocus();
				return validated;
			}
		}
		// 判断格式字符串验证
		if (!StringManage.isEmpty(etContainerNo.getText().toString())
				&& !CheckCodeValidator.isValid(toUpper(etContainerNo.getText()
						.toString()))) {
			showMessageDialog(R.string.validate_format_containerNO,"格式错误");
			etContainerNo.requestFocus();
			return validated;
		}
		if (!StringManage.isEmpty(etOtherContainerNo.getText().toString())
				&& !CheckCodeValidator.isValid(toUpper(etOtherContainerNo
						.getText().toString()))) {
			showMessageDialog(R.string.validate_format_otherContainerNO,"格式错误");
			etOtherContainerNo.requestFocus();
			return validated;
		}
		// 判断重复
		// 重复标志accreditId+busiId+containerNo
		String accreditId = containerInfo.getAccreditId();
		// The repeat key joins accreditId, busiId-sequence and the typed text. For example, A1,
		// B100-3 and ABCU1234567 give A1B100-3ABCU1234567.
		String busiId = containerInfo.getBusiId() + "-" + containerInfo.getSequence();
		if (!StringManage.isEmpty(etContainerNo.getText().toString())) {// 存在第一个箱号
			if (preferences.getString("history", "").equals(
					accreditId + busiId
							+ etContainerNo.getText().toString())) {// 和上一次保存的是否重复
				showMessageDialog(R.string.validate_repeat_containerNo,"提示");
				etContainerNo.requestFocus();
				// A repeat also clears the field, so the number has to be typed or scanned again.
				etContainerNo.setText("");
				return validated;
			}
		}
		if (!StringManage.isEmpty(etOtherContainerNo.getText().toString())) {// 存在第二个箱号
			if (preferences.getString("otherHistory", "").equals(
					accreditId + busiId
							+ etOtherContainerNo.getText().toString())) {// 和上一次保存的是否重复
				showMessageDialog(R.string.validate_repeat_otherContainerNO,"提示");
				etOtherContainerNo.requestFocus();
				etOtherContainerNo.setText("");
				return validated;
			}
		}
		// 备注把逗号转换成中文顿号
		if (!StringManage.isEmpty(etRemark.getText().toString())) {
			String remarkStr = etRemark.getText().toString();
			// A comma in the remark would add fields to the records that submitContainers builds,
			// so each comma becomes 、 and the field text is rewritten before any send.
			remarkStr = remarkStr.replace(",", "、");
			etRemark.setText(remarkStr);
		}

		// Reached only after every check above has passed.
		validated = true;
		return validated;
	}

	// 处理拍照返回BarCode
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request codes 1000 and 1001 match the two scan buttons in onClick, and each one
		// fills its own container field.
		switch (requestCode) {
		case 1000:
			if (resultCode == RESULT_OK) {
				String barCode = data.getStringExtra("scan_result");

				// Only the first 11 characters are kept, so a 13-character scan loses its last
				// two; a result shorter than 11 leaves the field unchanged.
				if (!StringManage.isEmpty(barCode) && barCode.length() >= 11)
					etContainerNo.setText(barCode.substring(0, 11));

			} else if (resultCode == RESULT_CANCELED) {
				// A cancelled scan only restores the hint text; it leaves any typed text in place.
				etContainerNo.setHint(R.string.txt_containerNo_hint);
			}
			break;
		case 1001:
			if (resultCode == RESULT_OK) {
				String barCode = data.getStringExtra("scan_result");
				if (!StringManage.isEmpty(barCode) && barCode.length() >= 11)
					etOtherContainerNo.setText(barCode.substring(0, 11));

			} else if (resultCode == RESULT_CANCELED) {
				etOtherContainerNo.setHint(R.string.txt_otherContainerNo_hint);
			}
			break;
		default:
			break;
		}
	}

	// Android 返回按键
	@Override
	public void onBackPressed() {

		// Shows the same confirmation dialog as the two exit buttons in onClick, instead of
		// leaving the screen directly.
		final DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage(R.string.exit_system_message);
		builder.setTitle(R.string.exit_system_title);
		builder.setPositiveButton(R.string.exit_system_positive,
				new ContainerShortExitConfirmListener(this));
		builder.setNegativeButton(R.string.exit_system_negative,
				new ContainerShortCancelListener(this));
		Dialog dlgMessage = builder.create();
		dlgMessage.show();
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the id of the clicked view; ids that were not bound in initViews fall
		// through to the default case.
		switch (v.getId()) {
		case R.id.action_exit:// 退出系统
			final DialogBuilder builder = new DialogBuilder(this);
			builder.setMessage(R.string.exit_system_message);
			builder.setTitle(R.string.exit_system_title);
			builder.setPositiveButton(R.string.exit_system_positive,
					new ContainerShortExitConfirmListener(this));
			builder.setNegativeButton(R.string.exit_system_negative,
					new ContainerShortCancelListener(this));
			Dialog dlgMessage = builder.create();
			dlgMessage.show();

			break;

		case R.id.bt_save:
			// Validation runs on the UI thread before the send thread starts. The loading dialog
			// is shown and threadStopped cleared before start.
			if (validateInputs()) {
				loadingDialog.show(this);
				threadStopped = false;
				saveTask = new ContainerSendThread(this);
				saveTask.start();
			}
			break;
		// Both change-account buttons open LoginActivity and then finish this activity through the
		// activity stack.
		case R.id.action_change_acount:// 切换账号
			Intent loginIntent = new Intent();
			loginIntent.setClass(this, LoginActivity.class);
			startActivity(loginIntent);
			getActivityStack().finishActivity(this);
			break;
		case R.id.bt_scan:
			Intent openCameraIntent = new Intent(ContainerShortActivity.this,
					CaptureActivity.class);
			openCameraIntent.putExtra("Title", "扫描 条码");
			startActivityForResult(openCameraIntent, 1000);
			break;
		case R.id.bt_scan_other:
			Intent openCameraIntent2 = new Intent(ContainerShortActivity.this,
					CaptureActivity.class);
			openCameraIntent2.putExtra("Title", "扫描 条码");
			startActivityForResult(openCameraIntent2, 1001);
			break;
		case R.id.bt_again_save:
			tvContainerInfoOne.setVisibility(View.GONE);
			btAgainSave.setVisibility(View.GONE);
			lyInputUserId.setVisibility(View.VISIBLE);
			// Reopens the input rows that match the booking type: two rows and the divider for two
			// bookings, otherwise only the first row.
			if (containerInfo.getIfdoubleCom() == 2) {// 表示是一柜两票
				lyOne.setVisibility(View.VISIBLE);
				lyOther.setVisibility(View.VISIBLE);
				imOtherSpilt.setVisibility(View.VISIBLE);
			} else {
				lyOne.setVisibility(View.VISIBLE);
				lyOther.setVisibility(View.GONE);
				imOtherSpilt.setVisibility(View.GONE);
			}
			break;
		case R.id.orderentry:// 订舱管理系统
			// Does nothing until a row has been parsed. busiId and sequence are sent as separate
			// extras, not joined as in submitContainers.
			if(containerInfo!=null){
				Intent orderentry = new Intent(this, OrderEntryActivity.class);
				orderentry.putExtra("accreditId", containerInfo.getAccreditId());
				orderentry.putExtra("busiId", containerInfo.getBusiId());
				orderentry.putExtra("sequence", containerInfo.getSequence());
				orderentry.putExtra("driverPhone", preferences.getString("et_driverPhone", ""));
				startActivity(orderentry);
			}
			break;
		case R.id.containerHistory:// 显示发送记录
			String accreditId = preferences.getString("et_accreditId", "");
			String driverPhone = preferences.getString("et_driverPhone", "");// 司机手机
			// Both stored values are required; if either is empty, a notice dialog opens instead
			// of the history screen.
			if (StringManage.isEmpty(accreditId)
					|| StringManage.isEmpty(driverPhone)) {
				final DialogBuilder builderAccreditIdORBusiId = new DialogBuilder(
						this);
				builderAccreditIdORBusiId.setMessage("公司代码、司机手机号不能为空");
				builderAccreditIdORBusiId.setTitle("查看发送记录");
				builderAccreditIdORBusiId.setPositiveButton(R.string.exit_system_positive,
						new ContainerShortCancelListener(this));
				Dialog dlg = builderAccreditIdORBusiId.create();
				dlg.show();
			} else {
				Intent histroyIntent = new Intent(
						ContainerShortActivity.this,
						ContainerHistoryActivity.class);
				histroyIntent.putExtra("accreditId", accreditId);
				histroyIntent.putExtra("driverPhone", driverPhone);// 司机手机
				startActivity(histroyIntent);
			}
			break;
		case R.id.container_change_acount:// 切换账号
			Intent login = new Intent();
			login.setClass(this, LoginActivity.class);
			startActivity(login);
			getActivityStack().finishActivity(this);
			break;
		case R.id.container_exit:// 退出系统
			final DialogBuilder mbuilder = new DialogBuilder(this);
			mbuilder.setMessage(R.string.exit_system_message);
			mbuilder.setTitle(R.string.exit_system_title);
			mbuilder.setPositiveButton(R.string.exit_system_positive,
					new ContainerShortExitConfirmListener(this));
			mbuilder.setNegativeButton(R.string.exit_system_negative,
					new ContainerShortCancelListener(this));
			Dialog dlgMessage2 = mbuilder.create();
			dlgMessage2.show();
			break;
		case R.id.container_sms_share:
			// Logs an analytics event, then opens an SMS composer with no recipient and the share
			// text already filled in.
			MobclickAgent.onEvent(this, "短信分享");
			Intent intent = new Intent(android.content.Intent.ACTION_SENDTO,
					Uri.parse("smsto:"));
			intent.putExtra("sms_body",
					getResources().getString(R.string.action_share_sms));
			startActivity(intent);
			break;
		case R.id.container_sms_share2:
			MobclickAgent.onEvent(this, "短信分享");
			Intent intent2 = new Intent(android.content.Intent.ACTION_SENDTO,
					Uri.parse("smsto:"));
			intent2.putExtra("sms_body",
					getResources().getString(R.string.action_share_sms));
			startActivity(intent2);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_container_short);
		// initViews must follow setContentView, because the views it looks up only exist after the
		// layout is set.
		initViews();
	}

	// 每次显示时启动查询线程，除非标志被置为false
	@Override
	protected void onResume() {
		super.onResume();
		// A false value skips one query and resets the flag to true, so the next resume queries
		// again.
		if (queryOnResume) {
			loadingDialog.show(this);
			threadStopped = false;
			queryTask = new ContainerLoginThread(this);
			queryTask.start();
		} else {
			queryOnResume = true;
		}

	}

	// 清空重复校验用的历史记录
	@Override
	protected void onDestroy() {
		// Both repeat-check keys are emptied and committed before the superclass call, so
		// validateInputs finds no earlier entry to match until the keys are written again.
		editor = preferences.edit();
		editor.putString("history", "");
		editor.putString("otherHistory", "");
		editor.commit();
		super.onDestroy();
	}
}
