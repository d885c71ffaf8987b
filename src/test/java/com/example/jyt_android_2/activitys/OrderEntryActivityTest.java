/*
 * Tests the pre-entry screen that lists an order's ware entries and lets each row be edited,
 * cancelled or saved, and new entries be added through AddOrderEntryActivity. entries() starts the
 * screen with the same accreditId, busiId and sequence extras the report screens send, and settles
 * the query. Rows are rebuilt from the orderEntryData adapter. Edits go to BackendServer's wares
 * only after the confirm dialog, and an add becomes visible only after its RESULT_OK is delivered
 * back to the list, which reloads.
 */
package com.example.jyt_android_2.activitys;

import static com.example.jyt_android_2.AppTestSupport.backend;
import static com.example.jyt_android_2.AppTestSupport.clickDialog;
import static com.example.jyt_android_2.AppTestSupport.dialogMessage;
import static com.example.jyt_android_2.AppTestSupport.preferences;
import static com.example.jyt_android_2.AppTestSupport.server;
import static com.example.jyt_android_2.AppTestSupport.settle;
import static com.example.jyt_android_2.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;

import com.example.jyt_android_2.AppTestSupport;
import com.example.jyt_android_2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrderEntryActivityTest {

	@Before
	public void seed() {
		backend();
		// Stores the driver phone in preferences, as a login would.
		preferences().edit().putString("et_driverPhone", "13800138000").commit();
	}

	private static OrderEntryActivity entries(String busiId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEntryActivity.class);
		intent.putExtra("accreditId", "SZ001").putExtra("busiId", busiId).putExtra("sequence", 1);
		OrderEntryActivity entries = AppTestSupport.start(OrderEntryActivity.class, intent);
		settle();
		return entries;
	}

	private static View row(OrderEntryActivity entries, int position) {
		// A null convertView makes each call build a fresh row from the adapter's current data.
		return entries.orderEntryData.getView(position, null, entries.listView);
	}

	private static EditText field(View row, int id) {
		return row.findViewById(id);
	}

	@Test
	public void theEntriesAreListedAndAnEditIsSavedAfterConfirming() {
		OrderEntryActivity entries = entries("14060001");
		assertEquals(2, entries.orderEntryData.getCount());
		View row = row(entries, 0);
		assertEquals("BK1001", field(row, R.id.ed_bookNoId).getText().toString());
		assertEquals("120", field(row, R.id.ed_piece).getText().toString());
		assertEquals("2350.5", field(row, R.id.ed_weight).getText().toString());
		assertEquals("28.6", field(row, R.id.ed_cubage).getText().toString());
		// Opening the screen stores the current sequence and busiId in preferences.
		assertEquals(1, preferences().getInt("et_sequence", 0));
		assertEquals("14060001", preferences().getString("et_busiId", null));

		// The edit button enables the row's fields; they start read-only.
		row.findViewById(R.id.bt_orderentry_edit).performClick();
		assertTrue(field(row, R.id.ed_piece).isEnabled());
		field(row, R.id.ed_piece).setText("130");
		field(row, R.id.ed_weight).setText("2400.0");
		row.findViewById(R.id.bt_orderentry_save).performClick();
		// The confirm dialog lists the edited values, including a cubage that was not changed,
		// before anything is sent.
		assertEquals("件数：130\n毛重：2400.0\n体积：28.6", dialogMessage());
		clickDialog(R.id.positiveButton);
		// The save runs asynchronously, so the toast and server state are checked only after
		// settle().
		settle();

		assertEquals(text(R.string.save_success), ShadowToast.getTextOfLatestToast());
		// Ware id 1 is the row at position 0 of order 14060001.
		Map<String, String> ware = BackendServer.find(server().wares, "id", "1");
		assertEquals("130", ware.get("piece"));
		assertEquals("2400.0", ware.get("weight"));
		// After a save the row is read-only again, the edit button is back, and the new value
		// stays in the field.
		assertFalse(field(row, R.id.ed_piece).isEnabled());
		assertEquals(View.VISIBLE, row.findViewById(R.id.bt_orderentry_edit).getVisibility());
		assertEquals("130", field(row, R.id.ed_piece).getText().toString());
	}

	@Test
	public void cancellingAChangeAsksThenRestoresTheOldValues() {
		OrderEntryActivity entries = entries("14060001");
		View row = row(entries, 1);
		row.findViewById(R.id.bt_orderentry_edit).performClick();
		field(row, R.id.ed_cubage).setText("12");
		row.findViewById(R.id.bt_orderentry_canceledit).performClick();
		// Cancelling asks first and shows the edited values; confirming puts back the old cubage,
		// 9.5, and disables the field again.
		assertEquals("件数：40\n毛重：800.0\n体积：12", dialogMessage());
		clickDialog(R.id.positiveButton);
		assertEquals("9.5", field(row, R.id.ed_cubage).getText().toString());
		assertFalse(field(row, R.id.ed_cubage).isEnabled());
	}

	@Test
	public void backWhileEditingShowsTheUnsavedValuesFirst() {
		OrderEntryActivity entries = entries("14060001");
		View row = row(entries, 0);
		row.findViewById(R.id.bt_orderentry_edit).performClick();
		field(row, R.id.ed_piece).setText("7");
		entries.findViewById(R.id.bt_back).performClick();
		// Back during an edit lists the order number and the unsaved values; the screen finishes
		// only when the negative button is pressed.
		assertEquals("订单号：BK1001\n件数：7\n毛重：2350.5\n体积：28.6", dialogMessage());
		assertFalse(entries.isFinishing());
		clickDialog(R.id.negativeButton);
		assertTrue(entries.isFinishing());
	}

	@Test
	public void anOrderWithoutEntriesShowsTheNoResultView() {
		// Order 14060002 has no wares, so the no-result container is shown.
		assertEquals(View.VISIBLE, entries("14060002").resultContainer.getVisibility());
	}

	private static ShadowActivity.IntentForResult openAdd(OrderEntryActivity entries) {
		// The list view's adapter places the footer at position getCount() of the data adapter, so
		// that position returns the add-entry footer.
		View footer = entries.listView.getAdapter().getView(entries.orderEntryData.getCount(), null, entries.listView);
		footer.findViewById(R.id.bt_add_orderentry).performClick();
		// The add screen is started for a result, which the list needs in order to reload.
		return shadowOf(entries).getNextStartedActivityForResult();
	}

	@Test
	public void theAddScreenChecksItsFieldsThenSavesNewEntriesThatTheListShows() {
		OrderEntryActivity entries = entries("14060001");
		ShadowActivity.IntentForResult opened = openAdd(entries);
		AddOrderEntryActivity add = AppTestSupport.start(AddOrderEntryActivity.class, opened.intent);

		String[] refusals = { "提单号不能为空", "件数不能为空", "毛重不能为空", "体积不能为空" };
		EditText[] fields = { add.bookingNoEdit, add.pieceEdit, add.weightEdit, add.cubageEdit };
		String[] values = { "bk9001", "5", "100.5", "2" };
		// Each save click finds the first empty field, shows its message and focuses it; filling
		// that field lets the next click move on to the next one.
		for (int i = 0; i < fields.length; i++) {
			add.saveButton.performClick();
			assertEquals(refusals[i], dialogMessage());
			assertTrue(fields[i].hasFocus());
			fields[i].setText(values[i]);
		}
		// With all four fields filled, this fifth click saves.
		add.saveButton.performClick();
		settle();

		assertEquals(text(R.string.add_orderentry_success), ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		// The booking number was typed in lowercase and is stored in uppercase, so it is looked up
		// as BK9001.
		Map<String, String> ware = BackendServer.find(server().wares, "bookingNo", "BK9001");
		assertEquals("SZ001", ware.get("accreditId"));
		assertEquals("14060001", ware.get("busiId"));
		assertEquals("1", ware.get("sequence"));

		// Delivering RESULT_OK makes the list query again; without it the new ware would not
		// appear.
		shadowOf(entries).receiveResult(opened.intent, Activity.RESULT_OK, null);
		settle();
		assertEquals(3, entries.orderEntryData.getCount());
		assertEquals("BK9001", field(row(entries, 2), R.id.ed_bookNoId).getText().toString());
		// Reloading must keep exactly one footer.
		assertEquals(1, entries.listView.getFooterViewsCount());

		// Four more adds take the list from 3 to 7 rows, with the last, BK9005, at position 6.
		for (int i = 2; i <= 5; i++) {
			opened = openAdd(entries);
			add = AppTestSupport.start(AddOrderEntryActivity.class, opened.intent);
			add.bookingNoEdit.setText("bk900" + i);
			add.pieceEdit.setText("1");
			add.weightEdit.setText("1");
			add.cubageEdit.setText("1");
			add.saveButton.performClick();
			settle();
			shadowOf(entries).receiveResult(opened.intent, Activity.RESULT_OK, null);
			settle();
		}
		assertEquals(7, entries.orderEntryData.getCount());
		assertEquals("BK9005", field(row(entries, 6), R.id.ed_bookNoId).getText().toString());
		assertEquals(1, entries.listView.getFooterViewsCount());
	}
}
