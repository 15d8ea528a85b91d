/*
 * Stand-in for the Firebase node: a value of the JSON tree, or null where there is none.
 */
package c.c.e.o;

import org.json.JSONObject;

public class n {
    public final Object a;

    public n(Object value) {
        this.a = value == JSONObject.NULL ? null : value;
    }

    public boolean isEmpty() {
        return a == null || a instanceof JSONObject && t() == 0;
    }

    public int t() {
        return a instanceof JSONObject ? ((JSONObject) a).length() : 0;
    }
}
