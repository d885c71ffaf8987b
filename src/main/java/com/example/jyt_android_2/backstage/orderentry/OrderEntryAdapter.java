/*
 * Backs the order-entry list with the activity's charge list and builds one editable row per
 * charge. Each row's buttons and inputs get listeners that call back into the adapter. Those
 * listeners compare typed values with the stored Charge, show confirmation dialogs, and on save
 * write the values into the Charge before starting a background thread with a JSON copy of it.
 * Rows are inflated once per position and cached, so edit mode and typed text survive scrolling.
 */
package com.example.jyt_android_2.backstage.orderentry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.activitys.OrderEntryActivity;
import com.example.jyt_android_2.backstage.dialog.DialogBuilder;
import com.example.jyt_android_2.backstage.threads.orderentry.OrderEntryBookThread;
import com.example.jyt_android_2.model.fee.Charge;
import com.velberia.control.util.StringManage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderEntryAdapter extends BaseAdapter {     

	/**
	 * Supplies the charge list and the loading dialog, task and flag that saveChanges sets.
	 */
	OrderEntryActivity activity;
	// one cached row view per position, filled on first use
	private ArrayList viewCache = null;
    

	public OrderEntryAdapter(OrderEntryActivity context) { 
		activity = context;
		// The cache is sized to the charge count at construction; getView indexes it by position,
		// so a position past that count would be out of range.
		viewCache = new ArrayList(); 
		for (int i = 0; i < getCount(); i++) { 
			viewCache.add(null); 
		} 
	}

	public int getCount() {
		// Read live from the activity on each call, unlike the fixed-size view cache.
		return activity.orderEntryInfo.getCharges().size();
	}

	public Object getItem(int position) {
		return activity.orderEntryInfo.getCharges().get(position);
	}

	public long getItemId(int position) {
		// Position serves as the id, as the list has no other stable key.
		return position;
	}     

	

	/**
	 * Builds {"jsonWare":[{...}]} holding exactly one record; the loop runs a single pass. On a
	 * JSONException the stack trace is printed and whatever was put so far is serialized.
	 */
	private String toJson(Charge orderEntry)
	{
		JSONObject json = new JSONObject();
		
		JSONArray jsonArray= new JSONArray();		
		try {
			for (int i = 0;i < 1;i++){
				JSONObject tempjson = new JSONObject();

				tempjson.put("accreditId",orderEntry.getAccreditId());
				tempjson.put("bookingNo",orderEntry.getBookingNo());
				tempjson.put("sequence",orderEntry.getSequence());
				tempjson.put("busiId",orderEntry.getBusiId());
				tempjson.put("id", orderEntry.getId());
				tempjson.put("piece", orderEntry.getPiece());
				tempjson.put("weight", orderEntry.getWeight());
				tempjson.put("cubage", orderEntry.getCubage());				
				jsonArray.put(tempjson);
			}		
			json.put("jsonWare", jsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}			        	
		return json.toString();
	}	

	/**
	 * Uses the trimmed input text, not the stored values, one field per line; this string is the
	 * message of both confirmation dialogs.
	 */
	String buildSummary(ItemHolder holder)
	{	
		return "件数：" + holder.pieceInput.getText().toString().trim() +"\n"+
				"毛重：" + holder.weightInput.getText().toString().trim() +"\n" +
				"体积：" + holder.cubageInput.getText().toString().trim();
	}
	
	/**
	 * Returns one entry per field whose input differs from the stored value, or empty text if none
	 * differ. A blank input counts as "0". Example: stored piece 3, input "5" gives a piece entry
	 * with new 5 and old 3. Weight and cubage compare parsed doubles, so stored 1.5 and input
	 * "1.50" count as equal. Text that is not a number throws NumberFormatException.
	 */
	final String buildChangeLog(ItemHolder holder)
	{
		StringBuilder ret = new StringBuilder("");
		Charge order = holder.order;
		
		String val = holder.pieceInput.getText().toString().trim();
		if (StringManage.isEmpty(val)) {
			val = "0";
		}
		
		if (order.getPiece() != Integer.parseInt(val)) {
			ret.append("件数：\n");
			ret.append("新：").append(val + "  ");
			ret.append("旧：").append(order.getPiece() + "\n");
		}
		
		val = holder.weightInput.getText().toString().trim();
		if (StringManage.isEmpty(val)) {
			val = "0";
		}
		
		if (order.getWeight() != Double.parseDouble(val)) {
			ret.append("毛重：\n");
			ret.append("新：").append(val + "  ");
			ret.append("旧：").append(order.getWeight() + "\n");			
		}
		
		val = holder.cubageInput.getText().toString().trim();
		if (StringManage.isEmpty(val)) {
			val = "0";
		}
		
		if (order.getCubage() != Double.parseDouble(val)) {
			ret.append("体积：\n");
			ret.append("新：").append(val + "  ");
			ret.append("旧：").append(order.getCubage() + "\n");			
		}
						
		return ret.toString();
	}

	/**
	 * Writes the inputs into the Charge before anything is sent, so the list holds the new values
	 * even if the request later fails. Unlike buildChangeLog, blanks are not mapped to 0 here, so
	 * each input must hold a parseable number.
	 */
	final void saveChanges(ItemHolder holder)
	{
		Charge order = holder.order;
		String val = holder.weightInput.getText().toString().trim();
		order.setWeight(Double.parseDouble(val));
		
		val = holder.cubageInput.getText().toString().trim();
		order.setCubage(Double.parseDouble(val));
		
		
		order.setPiece(Integer.parseInt(holder.pieceInput.getText().toString().trim()));
		
		 
		// The loading dialog is shown and the stop flag reset before the thread starts, so both
		// are in place when the thread begins.
		activity.loadingDialog.show(activity);
		activity.threadStopped = false;
		activity.orderEntryTask = new OrderEntryBookThread(activity,toJson(order));
		activity.orderEntryTask.start();
	}	
	
	/**
	 * The positive button saves through SaveClickListener; the negative one only closes the
	 * dialog.
	 */
	public void showSaveConfirm(String msg, String title,String btSaveText, String btBackText,final ItemHolder holder)
	{
		DialogBuilder bd = new DialogBuilder(activity);
		bd.setMessage(msg);
		bd.setTitle(title);		
		bd.setPositiveButton(btSaveText, new SaveClickListener(OrderEntryAdapter.this,holder));
		bd.setNegativeButton(btBackText, new DismissDialogListener(OrderEntryAdapter.this));
		bd.create().show();
	}
	
	/**
	 * The positive button reverts the row through CancelEditClickListener; the negative one keeps
	 * editing.
	 */
	public void showDiscardConfirm(String msg, String title,String btSaveText, String btBackText,final ItemHolder holder)
	{
		DialogBuilder bd = new DialogBuilder(activity);
		bd.setMessage(msg);
		bd.setTitle(title);		
		bd.setPositiveButton(btSaveText, new CancelEditClickListener(OrderEntryAdapter.this,holder));
		bd.setNegativeButton(btBackText, new DismissEditListener(OrderEntryAdapter.this));
		bd.create().show();
	}
	
	
	/**
	 * Ignores convertView and reuses the cached view per position. Inflation, listener wiring and
	 * filling from the Charge happen only on a position's first call. Later calls return the same
	 * view, so its text and mode are not reset from the data.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {		
		View view = (View) viewCache.get(position);
		if (viewCache.get(position) == null) {
			// No parent is passed, so the root layout's parameters come from the list when the row
			// is added.
			view = LayoutInflater.from(activity).inflate(R.layout.order_entry_item, null);
			Charge order = activity.orderEntryInfo.getCharges().get(position);
			ItemHolder holder = new ItemHolder();			
			holder.bookNoInput = (EditText) view.findViewById(R.id.ed_bookNoId);
			holder.pieceInput = (EditText) view.findViewById(R.id.ed_piece);
			holder.weightInput = (EditText) view.findViewById(R.id.ed_weight);
			holder.cubageInput = (EditText) view.findViewById(R.id.ed_cubage);
			
			holder.accreditIdView = (TextView) view.findViewById(R.id.tv_accreditid);
						
			holder.cancelEditButton =   (Button) view.findViewById(R.id.bt_orderentry_canceledit);
			holder.editButton =   (Button) view.findViewById(R.id.bt_orderentry_edit);
			holder.saveButton =   (Button) view.findViewById(R.id.bt_orderentry_save);
			
			holder.cancelEditButton.setOnClickListener(new ItemButtonClickListener(OrderEntryAdapter.this,holder));
			holder.editButton.setOnClickListener(new ItemButtonClickListener(OrderEntryAdapter.this,holder));
			holder.saveButton.setOnClickListener(new ItemButtonClickListener(OrderEntryAdapter.this,holder));
			
			
			holder.bookNoInput.setFocusableInTouchMode(true);
			holder.pieceInput.setFocusableInTouchMode(true);
			holder.weightInput.setFocusableInTouchMode(true);
			holder.cubageInput.setFocusableInTouchMode(true);
			
			
			holder.bookNoInput.setOnTouchListener(new ItemTouchListener(OrderEntryAdapter.this,position));			
			holder.pieceInput.setOnTouchListener(new ItemTouchListener(OrderEntryAdapter.this,position));
			holder.weightInput.setOnTouchListener(new ItemTouchListener(OrderEntryAdapter.this,position));								
			holder.cubageInput.setOnTouchListener(new ItemTouchListener(OrderEntryAdapter.this,position));			
			
			
			holder.bookNoInput.setText(order.getBookingNo());
			holder.pieceInput.setText(order.getPiece()+"");
			holder.weightInput.setText(order.getWeight()+"");
			holder.cubageInput.setText(order.getCubage()+"");
			
			holder.position = position;			
			holder.order = order;			
			view.setTag(holder);
			viewCache.set(position, view);
			
		}
		return view;
	}
	
	
	
}
