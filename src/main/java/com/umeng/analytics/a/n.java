package com.umeng.analytics.a;

import com.umeng.common.a_2;

import org.json.JSONException;
import org.json.JSONObject;

public class n{

    public String g_3;
    public String h;

    protected final String i = "date";
    protected final String j_2 = "time";

    public n() {
        // Expects a date and a time separated by a space. Without a space, index [1] throws
        // ArrayIndexOutOfBoundsException.
        String str = com.umeng.common.util.b.a();
        g_3 = str.split(" ")[0];
        h = str.split(" ")[1];
    }

    public void a(JSONObject jsonobj) throws JSONException{
        g_3 = jsonobj.getString(this.i);
        h = jsonobj.getString(this.j_2);
    }

    public boolean a(){
        // Valid only when both the date and the time are non-null.
        if(g_3 == null || h == null){
            a_2.b("MobclickAgent", "Date or Time is not initialized");
            return false;
        }
        return true;
    }

    public void b(JSONObject jsonobj) throws JSONException{
        jsonobj.put(this.i, this.g_3);
        jsonobj.put(this.j_2, this.h);
    }

}
