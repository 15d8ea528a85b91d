/*
 * Stand-in for the Firebase database reference. The server is replaced by a JSON tree read from
 * the file that system property stubs.database names (default stubs/data/database.json), kept in
 * memory per file; writes stay in memory. A read is answered on the main looper after the call
 * returns; a file that can't be read answers with the error callback.
 */
package c.c.e.o;

import c.c.b.b.l.l;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class e_2 {
    private static final Map<String, JSONObject> trees = new HashMap<>();
    public final String a;

    public e_2(String path) {
        this.a = path;
    }

    public e_2 b(String child) {
        return new e_2(a + "/" + child);
    }

    public void a(p listener) {
        l.a.execute(() -> {
            Object value;
            try {
                value = tree();
                for (String child : a.split("/")) {
                    value = value instanceof JSONObject ? ((JSONObject) value).opt(child) : null;
                }
            } catch (IOException | JSONException e) {
                listener.a(new b_2(e.toString()));
                return;
            }
            listener.b(new a_2(value));
        });
    }

    /**
     * Sets the value at this reference, making the parents that are missing.
     */
    public void c(Object value) {
        try {
            JSONObject node = tree();
            String[] children = a.split("/");
            for (int i = 0; i < children.length - 1; i++) {
                if (node.optJSONObject(children[i]) == null) {
                    node.put(children[i], new JSONObject());
                }
                node = node.getJSONObject(children[i]);
            }
            node.put(children[children.length - 1], value);
        } catch (IOException | JSONException e) {
            throw new c_2(e.toString());
        }
    }

    private static synchronized JSONObject tree() throws IOException, JSONException {
        String file = System.getProperty("stubs.database", "stubs/data/database.json");
        JSONObject tree = trees.get(file);
        if (tree == null) {
            tree = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            trees.put(file, tree);
        }
        return tree;
    }
}
