/*
 * Holds the views of one order-entry row together with the Charge it shows and its list position,
 * so listeners can read the inputs and compare them with the stored values.
 */
package com.example.jyt_android_2.backstage.orderentry;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jyt_android_2.model.fee.Charge;

public class ItemHolder {
	public EditText bookNoInput;//托运单号输入
	public EditText pieceInput;//件数
	public EditText weightInput;//毛重
	public EditText cubageInput;//体积	
	public TextView accreditIdView;
	
	public Button editButton;
	public Button cancelEditButton;
	public Button saveButton;	
	
	public int position = -1;
	public Charge order ;
	

}
