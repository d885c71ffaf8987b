/*
 * Lists waybill records on a standby screen. On the first onResume the records come straight from
 * the intent's "container" JSON string. Later resumes show the loading dialog and start a
 * ContainerListThread instead. loadContainers turns each JSON object into a WaybillInfo, fills
 * containers, and binds a ContainerListAdapter with a "load more" footer. checkTruckNo queries the
 * status of the stored truck number under the last parsed record's company code and posts the
 * integer result to ContainerListHandler. The history click reads the company code and phone from
 * preferences, not from input fields.
 */
package com.example.jyt_android_2.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.backstage.stacks.AbstractActivity;
import com.example.jyt_android_2.backstage.list.ContainerListAdapter;
import com.example.jyt_android_2.backstage.message.ContainerListHandler;
import com.example.jyt_android_2.backstage.dialog.DialogBuilder;
import com.example.jyt_android_2.backstage.submit.ContainerListThread;
import com.example.jyt_android_2.backstage.toast.ErrorToast;
import com.example.jyt_android_2.container.model.WaybillInfo;
import com.example.jyt_android_2.container.model.WaybillList;
import com.example.jyt_android_2.container2.ContainerQueryService;
import com.velberia.control.util.StringManage;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待命车
 */
public class ContainerListActivity extends AbstractActivity {

	// Container数据
	public ArrayList containers;
	// Container Json对象
	public WaybillInfo containerInfo;
	// 请求参数
	public HashMap requestParams;
	// ListView
	public ListView containerListView;
	/**
	 * Rebuilt on every loadContainers call along with containers.
	 */
	public ContainerListAdapter containerListAdapter;
	public WaybillList listData;
	// Handler
	public ContainerListHandler handler = new ContainerListHandler(this);
	
	// 是否已加载
	public boolean loaded = false;
	/**
	 * Inflated once and reused; loadContainers removes it before adding it again.
	 */
	public View footerView = null;

	// 初始化组件
	public void initViews() {
		// Only the list is bound here; the footer is created on the first load.
		containerListView = (ListView) this.findViewById(R.id.lv_container);
	}

	// 加载数据
	public void loadContainers(String container) {
		JSONArray records;
		try {

			// A missing key or a wrong type in any record throws JSONException. That ends the load
			// before the adapter is set, and an error toast is shown.
			records = new JSONArray(container);
			// Both collections are replaced on each load, so earlier records are dropped. An empty
			// JSON array leaves the list empty and containerInfo as it was.
			containers = new ArrayList();
			listData = new WaybillList();
			JSONObject jsObject;
			// Each element must be a JSON object; any other value fails the cast before any record
			// is added.
			for (int i = 0; i < records.length(); i++) {
				jsObject = (JSONObject) records.get(i);
				// After the loop, containerInfo holds the last record, which checkTruckNo uses.
				this.containerInfo = new WaybillInfo();
				this.containerInfo.setAccreditId(jsObject.getString("accreditId"));
				this.containerInfo.setBusiId(jsObject.getString("busiId"));
				this.containerInfo.setSequence(jsObject.getInt("sequence"));
				this.containerInfo.setContainerType(jsObject.getString("containerType"));
				this.containerInfo.setShortName(jsObject.getString("shortName"));
				this.containerInfo.setFactoryShortName(jsObject.getString("factoryShortName"));
				this.containerInfo.setIfdoubleCom(jsObject.getInt("ifdoubleCom"));
				this.containerInfo.setBookingNo(jsObject.getString("bookingNo"));
				this.containerInfo.setOtherBookingNo(jsObject.getString("otherBookingNo"));
				this.containerInfo.setCustomsMode(jsObject.getString("customsMode"));
				this.containerInfo.setContact(jsObject.getString("contact"));
				this.containerInfo.setTelephone(jsObject.getString("telephone"));
				this.containerInfo.setAddress(jsObject.getString("address"));
				this.containerInfo.setShipperRemark(jsObject.getString("shipperRemark"));
				this.containerInfo.setContainerNo(jsObject.getString("containerNo"));
				this.containerInfo.setSealNo(jsObject.getString("sealNo"));
				this.containerInfo.setOtherContainerNo(jsObject.getString("otherContainerNo"));
				this.containerInfo.setOtherSealNo(jsObject.getString("otherSealNo"));
				this.containerInfo.setAppointTime(jsObject.getString("appointTime"));
				containers.add(this.containerInfo);
			}

			// 加载添加更多
			if(footerView == null) {
				// The footer and its ContainerListClickListener are created only on the first
				// successful parse.
				LayoutInflater inflater = LayoutInflater.from(this);
				footerView = inflater.inflate(R.layout.activity_container_list_footer, null);
				new ContainerListClickListener(this, footerView);
			}
			// Removing first keeps exactly one footer when this method runs again.
			this.containerListView.removeFooterView(footerView);
			this.containerListView.addFooterView(footerView);
			// ListView绑定适配器
			this.containerListAdapter = new ContainerListAdapter(containers, this, container);
			containerListView.setAdapter(this.containerListAdapter);
			
		} catch (JSONException e) {
			e.printStackTrace();
			// On a parse failure the list keeps its previous adapter, if any, and only the toast
			// appears.
			new ErrorToast(this, R.string.axis_exception_error);
		}
	}

	// 待命车辆状态检查
	public void checkTruckNo() throws JSONException {
		// 查询车辆状态
		if (containerInfo != null) {
			// Nothing is queried while no record has been parsed yet.
			ContainerQueryService service = new ContainerQueryService(this);
			String truckNo = this.preferences.getString("et_truckNo", "");
			// If the stored truck number has characters wider than one byte in the default
			// encoding, its first character is dropped, e.g. a number that starts with one
			// multibyte character loses that character.
			if(!StringManage.isEmpty(truckNo) && truckNo.getBytes().length != truckNo.length()) {
				truckNo = truckNo.substring(1, truckNo.length());
			}
			// The query result is passed unchanged as the handler's message what-code.
			int result = service.queryContainer(containerInfo.getAccreditId(), truckNo);
			this.handler.sendEmptyMessage(result);
		}
	}

	// 页面单击事件监听
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.containerHistory:
			// Values come from preferences, so they reflect what the entry screen last stored, not
			// anything on this screen.
			String accreditId = this.preferences.getString("et_accreditId", "");
			String driverPhone = this.preferences.getString("et_driverPhone", "");
			
			if(StringManage.isEmpty(accreditId) || StringManage.isEmpty(driverPhone)){
				DialogBuilder builder = new DialogBuilder(this);
				builder.setMessage("公司代码、司机手机号不能为空");
				builder.setTitle("查看发送记录");
				builder.setPositiveButton(
						R.string.exit_system_positive, 
						new ContainerListCancelListener(this));
				builder.create().show();
			} else {
				Intent intent = new Intent(this, ContainerHistoryActivity.class);
				intent.putExtra("accreditId", accreditId);
				intent.putExtra("driverPhone", driverPhone);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	// Activity初始化
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 装载Layout
		this.setContentView(R.layout.activity_container_list);
		// 初始化组件
		this.initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The map is created once; webUrl is overwritten from the intent on every resume.
		if (requestParams == null) {
			requestParams = new HashMap();
		}
		requestParams.put("webUrl", this.getIntent().getStringExtra("webUrl"));

		// 加载
		if (loaded) {
			// Loading
			loadingDialog.show(this);
			// The loading dialog is shown and threadStopped cleared before the reload thread
			// starts.
			threadStopped = false;
			new ContainerListThread(this).start();
		} else {
			// The flag is set before parsing, so even a failed first parse makes later resumes
			// reload through the thread.
			loaded = true;
			this.loadContainers(this.getIntent().getStringExtra("container"));
		}
	}
}
