/*
 * Stand-in for the Firebase data snapshot: a(child) for a child, b() for the value.
 */
package c.c.e.o;

import org.json.JSONObject;

public class a_2 {
    public final m a;

    public a_2(Object value) {
        this.a = new m(new n(value));
    }

    public a_2 a(String child) {
        Object value = a.c_4.a;
        return new a_2(value instanceof JSONObject ? ((JSONObject) value).opt(child) : null);
    }

    public Object b() {
        return a.c_4.a;
    }
}
