/*
 * Tests the order list screen that ContainerShortActivity opens when its query finds several
 * orders. Setup seeds the in-memory backend, logs in, runs the short screen's query, and builds
 * the list from the exact intent that screen launched, so the list gets the same extras as in the
 * app. Rows are built straight from the adapter. The tests then click row buttons and the footer,
 * and read the intents those clicks start. Pausing and resuming the controller makes the screen
 * fetch the orders again, which shows server-side changes or a timeout toast.
 */
package com.example.jyt_android_2.activitys;

import static com.example.jyt_android_2.AppTestSupport.backend;
import static com.example.jyt_android_2.AppTestSupport.server;
import static com.example.jyt_android_2.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import backend.BackendServer;

import com.example.jyt_android_2.AppTestSupport;
import com.example.jyt_android_2.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContainerListActivityTest {

	/**
	 * Kept so that tests can drive pause and resume, which is what makes the list fetch its data
	 * again.
	 */
	private ActivityController<ContainerListActivity> controller;
	private ContainerListActivity list;

	@Before
	public void openList() {
		backend();
		AppTestSupport.loggedIn();
		ContainerShortActivity screen = AppTestSupport.start(ContainerShortActivity.class);
		settle();
		// The short screen must have settled first, or getNextStartedActivity would have no list
		// intent to return; setup() takes the activity through create, start and resume.
		controller = Robolectric.buildActivity(ContainerListActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
		list = controller.get();
	}

	private View row(int position) {
		// Passing a null convertView makes the adapter build a fresh row from its current data, so
		// a row read after a refresh shows the new values.
		return list.containerListAdapter.getView(position, null, list.containerListView);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void eachOrderIsARowWithItsText() {
		assertEquals(3, list.containerListAdapter.getCount());
		assertEquals("车队名称：顺达车队\n订舱号：BK2001\n箱型：2*20GP\n做柜时间：2026-12-16 14:00\n工厂名称：东莞五金厂\n联系人：李小姐",
				text(row(1), R.id.tv_adapter_container_list_message_content));
		assertEquals("联系电话：0769-8220002", text(row(1), R.id.tv_adapter_container_list_message_telephone));
		// The seal button's label depends on whether the order already has a container number:
		// order 14060001 in row 0 has none, and row 2's order has one.
		assertEquals("点击报柜", text(row(0), R.id.bt_sealNo));
		assertEquals("重新报柜", text(row(2), R.id.bt_sealNo));
	}

	@Test
	public void aRowsButtonsOpenItsReportAndItsPreEntries() throws Exception {
		row(1).findViewById(R.id.bt_sealNo).performClick();
		Intent report = shadowOf(list).getNextStartedActivity();
		assertEquals(ContainerListToActivity.class.getName(), report.getComponent().getClassName());
		// The report screen receives the whole order record as a JSON string, so its busiId can be
		// read back from the extra.
		assertEquals("14060002", new JSONObject(report.getStringExtra("container")).getString("busiId"));

		row(2).findViewById(R.id.bt_orderEntry).performClick();
		Intent entry = shadowOf(list).getNextStartedActivity();
		assertEquals(OrderEntryActivity.class.getName(), entry.getComponent().getClassName());
		assertEquals("SZ001", entry.getStringExtra("accreditId"));
		assertEquals("14060003", entry.getStringExtra("busiId"));
		// Row 2's pre-entry button sends sequence 2; the short screen test sends 1 for its single
		// order.
		assertEquals(2, entry.getIntExtra("sequence", 0));
	}

	@Test
	public void theFooterOpensTheHistory() {
		list.footerView.findViewById(R.id.containerHistory).performClick();
		Intent history = shadowOf(list).getNextStartedActivity();
		assertEquals(ContainerHistoryActivity.class.getName(), history.getComponent().getClassName());
		assertEquals("13800138000", history.getStringExtra("driverPhone"));
	}

	@Test
	public void comingBackRefreshesTheListFromTheServer() {
		// Changes the record on the server only, so the app can show it only after it fetches the
		// data again.
		BackendServer.find(server().orders, "busiId", "14060001").put("containerNo", "CSQU3054383");
		// Pausing and then resuming triggers the reload; settle() lets the query finish before the
		// row is rebuilt.
		controller.pause().resume();
		settle();
		assertEquals("重新报柜", ((Button) row(0).findViewById(R.id.bt_sealNo)).getText().toString());
		// Reloading must not add a second history footer to the list view.
		assertTrue(list.containerListView.getFooterViewsCount() == 1);
	}

	@Test
	public void aRefreshThatCannotReachTheServerSaysSo() {
		// With the server stopped, the resume-time reload fails and shows the timeout resource
		// text as a toast.
		BackendServer.stop();
		controller.pause().resume();
		settle();
		assertEquals(AppTestSupport.text(R.string.axis_exception_server_time_out), ShadowToast.getTextOfLatestToast());
	}
}
