/*
 * Collects a booking number, piece count, weight and cubage from four text fields and submits them
 * as one order. A save click runs validateInput and, only when all four are filled, starts a new
 * AddOrderEntryThread. submitOrder adds the driver phone, accreditId, sequence and busiId from the
 * inherited preferences, sends the JSON text through WareService.saveWare and forwards the int it
 * returns to uiHandler as a message code.
 */
package com.example.jyt_android_2.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.backstage.dialog.DialogBuilder;
import com.example.jyt_android_2.backstage.orderentry2.AddOrderEntryHandler;
import com.example.jyt_android_2.backstage.stacks.AbstractActivity;
import com.example.jyt_android_2.backstage.threads.orderentry.AddOrderEntryThread;
import com.example.jyt_android_2.ware.WareService;
import com.velberia.control.util.StringManage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddOrderEntryActivity extends AbstractActivity {
	public EditText bookingNoEdit;
	public EditText pieceEdit;
	public EditText weightEdit;
	public EditText cubageEdit;
	public Button saveButton;
	/**
	 * Created on the first submitOrder call and reused by every later call.
	 */
	public WareService submitTask;
	public AddOrderEntryThread saveThread;
	/**
	 * Bound to this activity when the activity is constructed; receives the result code of each
	 * save as an empty message.
	 */
	public AddOrderEntryHandler uiHandler = new AddOrderEntryHandler(AddOrderEntryActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.add_container_history);
		bindViews();
	}
	
	public void bindViews(){
		bookingNoEdit = (EditText) findViewById(R.id.ed_bookNoId);
		pieceEdit = (EditText) findViewById(R.id.ed_piece);
		weightEdit = (EditText) findViewById(R.id.ed_weight);
		cubageEdit = (EditText) findViewById(R.id.ed_cubage);
		saveButton = (Button) findViewById(R.id.bt_save);
	}
	
	public void showAlert(String msg,String title){
		DialogBuilder builder = new DialogBuilder(AddOrderEntryActivity.this);
		builder.setMessage(msg);
		builder.setTitle(title);
		builder.setPositiveButton(R.string.exit_system_positive,
				new AddOrderEntryCancelListener(this));
		builder.create().show();
	}
	
	
	public void submitOrder(){
		if(submitTask == null){
			submitTask = new WareService(AddOrderEntryActivity.this);
		}
		
		// Missing keys yield empty text for the strings and -1 for sequence, and these defaults
		// are sent as they are.
		String phone = preferences.getString("et_driverPhone","");
		String accreditId = preferences.getString("et_accreditId", "");
		int sequence = preferences.getInt("et_sequence", -1);
		String busiId = preferences.getString("et_busiId", "");
		
		JSONObject jsonObject = new JSONObject();
		JSONArray json = new JSONArray();
		try{
			// The loop runs once, for i = 0, so the jsonWare array always holds exactly one order.
			for(int i=0;i<1;i++){
				JSONObject jsonOrders = new JSONObject();
				jsonOrders.put("id", 0);
				jsonOrders.put("accreditId", accreditId);
				jsonOrders.put("busiId", busiId);
				// Only the booking number is upper-cased, e.g. "abc1" is sent as "ABC1"; piece,
				// weight and cubage go out as the raw text typed.
				jsonOrders.put("bookingNo",this.bookingNoEdit.getText().toString().toUpperCase());
				jsonOrders.put("sequence",sequence);
				jsonOrders.put("piece",this.pieceEdit.getText().toString());
				jsonOrders.put("weight",this.weightEdit.getText().toString());
				jsonOrders.put("cubage",this.cubageEdit.getText().toString());
				json.put(jsonOrders);
			}
			jsonObject.put("jsonWare", json);
		}catch(JSONException e){
			e.printStackTrace();
		}
		String jsonString = jsonObject.toString();
		
		int what = submitTask.saveWare(phone, jsonString);
		uiHandler.sendEmptyMessage(what);
	}

	public boolean validateInput(){
		boolean flag = false;
		
		// Fields are checked in a fixed order: booking number, piece, weight, cubage. Only the
		// first empty one raises an alert and takes focus, so with piece and weight both empty
		// only piece is reported.
		if(StringManage.isEmpty(bookingNoEdit.getText().toString())){
			showAlert("提单号不能为空", "提示");
			bookingNoEdit.requestFocus();
		}else if(StringManage.isEmpty(pieceEdit.getText().toString())){
			showAlert("件数不能为空","提示");
			pieceEdit.requestFocus();
		}else if(StringManage.isEmpty(weightEdit.getText().toString())){
			showAlert("毛重不能为空","提示");
			weightEdit.requestFocus();
		}else if(StringManage.isEmpty(cubageEdit.getText().toString())){
			showAlert("体积不能为空","提示");
			cubageEdit.requestFocus();
		}else{
			flag = true;
		}
		
		return flag;
	}
	
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.bt_save:
			if(validateInput()){
				// Reset before each new thread starts; each valid click creates a fresh thread and
				// replaces the saveThread reference.
				threadStopped = false;
				saveThread = new AddOrderEntryThread(AddOrderEntryActivity.this);
				saveThread.start();
			}
			break;
		case R.id.bt_back:
			this.onBackPressed();
			break;
		}
	}
}
