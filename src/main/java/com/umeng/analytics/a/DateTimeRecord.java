/*
 * Base record holding a date and a time, both taken from the current moment at construction, and
 * copied to and from JSON under fixed keys.
 */
package com.umeng.analytics.a;

import com.umeng.common.LogHelper;
import com.umeng.common.util.DateHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DateTimeRecord {

    public String date;
    public String time;

    protected final String dateKey = "date";
    protected final String timeKey = "time";

    public DateTimeRecord() {
        // Expects a date and a time separated by a space. Without a space, index [1] throws
        // ArrayIndexOutOfBoundsException.
        String str = DateHelper.now();
        date = str.split(" ")[0];
        time = str.split(" ")[1];
    }

    /**
     * Unlike ContextRecord.read, this throws JSONException on a missing key; if only the time is
     * absent, date has already been overwritten.
     */
    public void read(JSONObject jsonobj) throws JSONException{
        date = jsonobj.getString(this.dateKey);
        time = jsonobj.getString(this.timeKey);
    }

    public boolean isValid(){
        // Valid only when both the date and the time are non-null.
        if(date == null || time == null){
            LogHelper.log("MobclickAgent", "Date or Time is not initialized");
            return false;
        }
        return true;
    }

    /**
     * A null field makes put remove its key, so writing an invalid record yields fewer keys.
     */
    public void write(JSONObject jsonobj) throws JSONException{
        jsonobj.put(this.dateKey, this.date);
        jsonobj.put(this.timeKey, this.time);
    }

}
