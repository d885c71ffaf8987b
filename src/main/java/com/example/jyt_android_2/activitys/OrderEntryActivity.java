/*
 * Lists order entries for the business id, sequence and accredit id passed in the launching
 * intent. onCreate and each RESULT_OK from a child screen show the loading dialog and start a new
 * OrderEntryFetchThread, and loadOrderEntry is the blocking service call that fills
 * orderEntryInfo. The add button saves the accredit id to preferences before it opens
 * AddOrderEntryActivity. While entryView holds an item, the back button first asks for
 * confirmation and uses the dismiss and exit listeners for the two answers.
 */
package com.example.jyt_android_2.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.backstage.dialog.DialogBuilder;
import com.example.jyt_android_2.backstage.orderentry.ItemHolder;
import com.example.jyt_android_2.backstage.orderentry.OrderEntryAdapter;
import com.example.jyt_android_2.backstage.orderentry2.OrderEntryHandler;
import com.example.jyt_android_2.backstage.stacks.AbstractActivity;
import com.example.jyt_android_2.backstage.threads.orderentry.OrderEntryBookThread;
import com.example.jyt_android_2.backstage.threads.orderentry.OrderEntryFetchThread;
import com.example.jyt_android_2.model.fee.PageResult;
import com.example.jyt_android_2.ware.WareService;

import org.json.JSONException;

public class OrderEntryActivity extends AbstractActivity {

    public ListView listView;

    /**
     * Latest page returned by loadOrderEntry; each call replaces it, and it is null until the
     * first call completes.
     */
    public PageResult orderEntryInfo;

    // 没有记录显示容器
    public RelativeLayout resultContainer;

    // 线程挂载的消息机制
    public OrderEntryHandler orderEntryHandler = new OrderEntryHandler(this);

    // 服务端数据获取线程
    public OrderEntryFetchThread orderEntryThread;

    // 结果加载线程
    public OrderEntryBookThread orderEntryTask;

    // 数据服务对象
    public WareService orderEntryService;

    // 数据封装的适配器类
    public OrderEntryAdapter orderEntryData;

    /**
     * While this is non-null, the back button shows the unsaved-changes dialog;
     * OrderEntryExitListener resets it to null before going back.
     */
    public ItemHolder entryView = null;

    public void initViews() {
        listView = (ListView) findViewById(R.id.lv_orderentry);
        resultContainer = (RelativeLayout) findViewById(R.id.rl_containerhist_result);
        // Clearing FLAG_ALT_FOCUSABLE_IM restores the window's default soft-keyboard behaviour for
        // the input fields it contains.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public void loadOrderEntry() throws JSONException {
        // The service is created once and reused on later reloads.
        if (orderEntryService == null) {
            orderEntryService = new WareService(OrderEntryActivity.this);
        }

        String busiId = getIntent().getStringExtra("busiId");
        // sequence defaults to 1 when the intent lacks it; busiId and accreditId are null when
        // absent and are passed on as they are.
        int sequence = getIntent().getIntExtra("sequence", 1);

        // Runs synchronously on the calling thread; if a JSONException propagates, the assignment
        // is skipped and orderEntryInfo keeps its previous value.
        orderEntryInfo = orderEntryService.getWare(getIntent().getStringExtra("accreditId"), busiId, sequence);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 接收返回信息
        switch (resultCode) {
            // Same steps as onCreate: show the progress dialog, reset threadStopped, and replace the
            // fetch thread reference with a new one.
            case RESULT_OK:
                this.loadingDialog.show(this);
                threadStopped = false;
                orderEntryThread = new OrderEntryFetchThread(this);
                orderEntryThread.start();
                break;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bt_add_orderentry:
                // Stores the accredit id under et_accreditId, the key LoginActivity restores from,
                // and commit writes it synchronously before the next screen starts.
                editor = preferences.edit();
                editor.putString("et_accreditId", getIntent().getStringExtra("accreditId"));
                editor.commit();

                // Request code 0; a RESULT_OK return reloads the list through onActivityResult.
                startActivityForResult(new Intent(this, AddOrderEntryActivity.class), 0);

                break;

            case R.id.bt_back:

                // With no item held, back acts at once; otherwise the user must choose between
                // staying and discarding.
                if (entryView == null) {
                    onBackPressed();
                } else {
                    // 增加未保存的提示
                    String busiId = entryView.bookNoInput.getText().toString().trim();
                    // The four values are trimmed only to show them in the summary message;
                    // nothing is saved here.
                    String piece = entryView.pieceInput.getText().toString().trim();
                    String grossweight = entryView.weightInput.getText().toString().trim();
                    String cubage = entryView.cubageInput.getText().toString().trim();
                    DialogBuilder builder = new DialogBuilder(this);
                    builder.setMessage("订单号：" + busiId + "\n件数：" + piece + "\n毛重：" + grossweight + "\n体积：" + cubage);
                    builder.setTitle("未保存修改");
                    builder.setPositiveButton("返回查看", new OrderEntryDismissListener(this));
                    builder.setNegativeButton("不保存", new OrderEntryExitListener(this));
                    builder.create().show();
                }

                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderentry);
        initViews();

        // threadStopped is reset before each fetch thread starts, matching the login and register
        // screens.
        loadingDialog.show(this);
        threadStopped = false;
        // 执行异步，从服务端获取数据
        orderEntryThread = new OrderEntryFetchThread(this);
        orderEntryThread.start();

    }

}
