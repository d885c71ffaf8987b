/*
 * Checks the history screen, which lists the messages the test server holds for a company and
 * phone. message adds one server message dated a given number of days back. history opens the
 * screen with the company and phone extras and settles until loading is done. Rows are rendered
 * through the adapter so their texts can be read.
 */
package com.example.jyt_android_2.activitys;

import static com.example.jyt_android_2.AppTestSupport.backend;
import static com.example.jyt_android_2.AppTestSupport.server;
import static com.example.jyt_android_2.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.jyt_android_2.AppTestSupport;
import com.example.jyt_android_2.R;
import com.velberia.control.Console;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContainerHistoryActivityTest {

	@Before
	public void seed() {
		backend();
	}

	private static void message(String phone, int daysAgo, String content, String state) {
		String time = Console.FS_TIME.add(Console.FS_TIME.getNow(), -daysAgo);
		server().messages.add(Map.of("accreditId", "SZ001", "content", content, "sourcePhone", phone, "receiveTime", time, "state", state));
	}

	private static ContainerHistoryActivity history() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerHistoryActivity.class);
		intent.putExtra("accreditId", "SZ001").putExtra("driverPhone", "13800138000");
		ContainerHistoryActivity history = AppTestSupport.start(ContainerHistoryActivity.class, intent);
		settle();
		return history;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void theLastSevenDaysFromThisPhoneAreListedNewestFirst() {
		// Only the first two of the four messages qualify: the third is nine days old and the
		// fourth comes from another phone.
		message("13800138000", 2, "SZ001,14060001-1,CSQU3054383,SL1,粤B12345,,备注", "1");
		// This content has an extra field after the order number and state 4. Its row still takes
		// container and seal from the fields that follow, and shows a failure text instead of
		// success.
		message("13800138000", 1, "SZ001,14060002-1,2,MSKU9070323,SL2,粤B12345,,", "4");
		message("13800138000", 9, "SZ001,14060003-2,TGHU1234567,SL3,粤B12345,,", "1");
		message("13900139000", 1, "SZ001,14060003-2,TGHU1234567,SL3,粤B77777,,", "1");
		ContainerHistoryActivity history = history();
		assertEquals(2, history.historyAdapter.getCount());

		// Position 0 is the one-day-old message, so the list runs newest first.
		View second = history.historyAdapter.getView(0, null, history.historyListView);
		assertEquals("柜号：MSKU9070323", text(second, R.id.tv_containerNo));
		assertEquals("封号：SL2", text(second, R.id.tv_sealNo));
		assertEquals("柜号已存在", text(second, R.id.tv_sendState));

		View first = history.historyAdapter.getView(1, null, history.historyListView);
		assertEquals("派车单号：14060001-1", text(first, R.id.tv_busiId));
		assertEquals("柜号：CSQU3054383", text(first, R.id.tv_containerNo));
		assertEquals("备注：备注", text(first, R.id.tv_remark));
		TextView state = first.findViewById(R.id.tv_sendState);
		assertEquals("发送成功", state.getText().toString());
		// State 1 is shown as success in the green colour resource.
		assertEquals(history.getResources().getColor(R.color.green), state.getCurrentTextColor());
	}

	@Test
	public void noMessageShowsTheNoResultView() {
		assertEquals(View.VISIBLE, history().resultLayout.getVisibility());
	}
}
