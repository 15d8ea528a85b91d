/*
 * Stand-in for the Firebase options: c_4 is the database URL, g the project id.
 */
package c.c.e;

public class j {
    public final String c_4;
    public final String g;

    public j(String databaseUrl, String projectId) {
        this.c_4 = databaseUrl;
        this.g = projectId;
    }
}
