/*
 * Groups one container list row's views so its click listeners can reach the seal and order
 * buttons and their position tags; orderButton stays null unless getView sets it.
 */
package com.example.jyt_android_2.backstage.list;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ContainerViewHolder {
	final ContainerListAdapter adapter;
    public TextView contentView;
    public TextView telephoneView;
    public TextView addressView;
    public RelativeLayout layout;
    public Button sealButton;
    public Button orderButton;
    
    public ContainerViewHolder(ContainerListAdapter adapter) {
    	this.adapter = adapter;
    }
}
