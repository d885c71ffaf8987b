/*
 * Shows the recent send history for the company code and driver phone passed in the starting
 * intent. onCreate binds the result views, shows the loading dialog, clears threadStopped and
 * starts a ContainerHistoryThread built on this activity. queryHistory runs the lookup through
 * QueryMessageService and stores the answer in historyResult, where the handler and adapter fields
 * can read it. Any click simply acts like the back key.
 */
package com.example.jyt_android_2.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.backstage.stacks.AbstractActivity;
import com.example.jyt_android_2.backstage.history.ContainerHistoryAdapter;
import com.example.jyt_android_2.backstage.history2.ContainerHistoryHandler;
import com.example.jyt_android_2.backstage.threads.history.ContainerHistoryThread;
import com.example.jyt_android_2.model.route.Itinerary;
import com.example.jyt_android_2.receivemessage.QueryMessageService;
import com.velberia.control.Console;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class ContainerHistoryActivity extends AbstractActivity {

	// Handler
	public ContainerHistoryHandler handler = new ContainerHistoryHandler(this);
	public QueryMessageService historyQuery;
	// 查询任务
	public ContainerHistoryThread loadTask;
	// 查询结果
	public Itinerary historyResult;
	// view component
	public RelativeLayout resultLayout;
	public ListView historyListView;
	// 车辆发送历史Adapter
	public ContainerHistoryAdapter historyAdapter;
	

	/**
	 * 单击事件监听
	 */
	public void onClick(View view) {
		this.onBackPressed();
	}
	
	/**
	 * 程序初始化工作
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout Init
		this.setContentView(R.layout.activity_container_history);
		
		this.initViews();
		
		// 刷新数据
		loadingDialog.show(this);
		// threadStopped is cleared before the thread starts, so the thread sees a running state
		// from its first step.
		threadStopped = false;
		this.loadTask = new ContainerHistoryThread(this);
		this.loadTask.start();
	}
	
	/**
	 * 初始化组件
	 */
	public void initViews() {
		resultLayout = (RelativeLayout) this.findViewById(R.id.rl_containerhist_result);
		historyListView = (ListView) this.findViewById(R.id.lv_containerhist);
	}
	
	/**
	 * 查询历史记录
	 */
	public void queryHistory() throws IOException, ParserConfigurationException, SAXException {
		// The query service is created once and reused across calls.
		if(this.historyQuery == null) {
			this.historyQuery = new QueryMessageService(this);
		}
		
		// 查询最近7天的发送记录
		String endDate = Console.FS_DATE.getNow();
		// The range runs from seven days before today up to today, both as strings from
		// Console.FS_DATE.
		String startDate = Console.FS_DATE.add(endDate, -7);
		this.historyResult = this.historyQuery.queryMessages(this.getIntent().getStringExtra("accreditId"), startDate, endDate, this.getIntent().getStringExtra("driverPhone"));
	}
}
