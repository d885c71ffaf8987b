/*
 * Analytics record that adds a context text to the date and time set by the DateTimeRecord
 * constructor. The context is either given directly or built from a Throwable's printed stack
 * trace. read and write use the same three keys, and isValid checks the context before deferring
 * to the base check.
 */
package com.umeng.analytics.a;

import com.umeng.common.LogHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Record holding a context string along with the date and time from DateTimeRecord. It is written
 * to JSON under "date", "time" and "context".
 */
public class ContextRecord extends DateTimeRecord implements Record {

    /**
     * One key shared by read and write, so a written record reads back into the same field.
     */
    private final String contextKey = "context";
    public String context;

    /**
     * The base constructor still fills date and time from the current clock; context stays null
     * until read or a caller sets it.
     */
    public ContextRecord() {
    }

    public ContextRecord(String context) {
        this.context = context;
    }

    public ContextRecord(Throwable th) {
        super();
        // super() has already set date and time from the current clock, so only the context is
        // filled here.
        context = stackTraceOf(th);
    }

    /**
     * 将throwable转换成字符串.
     */
    private String stackTraceOf(Throwable th) {
        // Stays null when the throwable is null or writing fails.
        String errorStr = null;
        if (th == null) {
        } else {
            try {
                Writer infoWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(infoWriter);
                // printStackTrace prints the cause chain too.
                th.printStackTrace(printWriter);
                errorStr = infoWriter.toString();
                printWriter.close();
                infoWriter.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return errorStr;
    }

    @Override
    public void read(JSONObject jsonobj) {
        // A missing key is printed and swallowed. Fields read before the failing key keep their
        // new values, and a null object leaves all fields unchanged.
        try {
            if (jsonobj == null) {
            } else {
                this.date = jsonobj.getString(this.dateKey);
                this.time = jsonobj.getString(this.timeKey);
                context = jsonobj.getString(contextKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isValid() {
        // Valid only with a context and with the base date and time set.
        if (context == null) {
            LogHelper.log("MobclickAgent", "mContent is not initialized");
            return false;
        }
        return super.isValid();
    }

    @Override
    public void write(JSONObject jsonobj) throws JSONException {
        // write does not call isValid; a null field makes JSONObject.put remove the key, so a
        // record with a null context produces only date and time.
        jsonobj.put(this.dateKey, this.date);
        jsonobj.put(this.timeKey, this.time);
        jsonobj.put(contextKey, this.context);
    }
}
