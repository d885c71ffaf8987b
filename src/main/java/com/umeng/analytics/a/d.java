package com.umeng.analytics.a;

import com.umeng.common.a_2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Record holding a context string along with the date and time from n. It is written to JSON under
 * "date", "time" and "context".
 */
public class d extends n implements g {

    private final String b = "context";
    public String a;

    public d() {
    }

    public d(String context) {
        a = context;
    }

    public d(Throwable th) {
        super();
        a = a(th);
    }

    /**
     * 将throwable转换成字符串.
     */
    private String a(Throwable th) {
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
    public void a(JSONObject jsonobj) {
        // A missing key is printed and swallowed. Fields read before the failing key keep their
        // new values, and a null object leaves all fields unchanged.
        try {
            if (jsonobj == null) {
            } else {
                this.g_3 = jsonobj.getString(this.i);
                this.h = jsonobj.getString(this.j_2);
                a = jsonobj.getString(b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean a() {
        // Valid only with a context and with the base date and time set.
        if (a == null) {
            a_2.b("MobclickAgent", "mContent is not initialized");
            return false;
        }
        return super.a();
    }

    @Override
    public void b(JSONObject jsonobj) throws JSONException {
        jsonobj.put(this.i, this.g_3);
        jsonobj.put(this.j_2, this.h);
        jsonobj.put(b, this.a);
    }
}
