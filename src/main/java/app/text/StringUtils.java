/*
 * Static helpers that join strings, numbers and a few Android objects into text, plus two
 * arithmetic one-liners and two helpers that deal with a Parcel and a RemoteException. The builder
 * variants append to the caller's StringBuilder, so that builder keeps the added text after the
 * call. Some variants also log the result with Log.w under the given tag. Values are converted
 * with Java's usual string conversion, so a null argument shows up as "null".
 */
package app.text;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.c.b.b.d.l;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * Example: progress 0.5, span 0.2, scale 2 and offset 1 give 0.3 * 2 + 1 = 1.6.
     */
    public static float scaleAndOffset(float progress, float span, float scale, float offset) {
        return (progress - span) * scale + offset;
    }

    public static int sumOfFour(int count, int nucCounts, int onCounts, int spaceCounts) {
        return count + nucCounts + onCounts + spaceCounts;
    }

    public static String concatWithLong(String prefix, long size) {
        return prefix + size;
    }

    /**
     * The fragment is turned into text through its toString.
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * TaleAdapter builds its cache paths with this. A builder holding .../children_tales/, the
     * number 42 and ".jpg" give .../children_tales/42.jpg.
     */
    public static String appendIntAndString(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * The parser's position description comes before the given text.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String text) {
        builder.append(parser.getPositionDescription());
        builder.append(text);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    /**
     * Multiplies before dividing in int arithmetic. For example, 7, 3, 2 and 1 give 21 / 2 = 10,
     * plus 1 = 11. A zero divisor throws ArithmeticException, and a large product can overflow
     * int.
     */
    public static int scaleDivide(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }

    public static StringBuilder newBuilderWithTwo(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    public static StringBuilder newBuilderWithThree(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    /**
     * The logged line includes anything the builder held before these two appends.
     */
    public static void appendAndLogWarning(StringBuilder builder, String first, String second, String tag) {
        builder.append(first);
        builder.append(second);
        Log.w(tag, builder.toString());
    }

    /**
     * Nothing is returned or logged; the caller reads the result from its own builder.
     */
    public static void appendFourSilently(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void appendThreeAndLog(StringBuilder builder, String first, String second, String third, String tag) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        Log.w(tag, builder.toString());
    }

    /**
     * The message and cause go only to l.i3. The returned RemoteException is created empty and not
     * thrown here, so the caller decides whether to throw it.
     */
    public static RemoteException toRemoteException(String message, Throwable cause) {
        l.i3(message, cause);
        return new RemoteException();
    }

    /**
     * Recycles the parcel after reading the binder, so the caller must not use the parcel
     * afterwards.
     */
    public static c.c.b.b.e.a_2 fromParcel(Parcel parcel) {
        c.c.b.b.e.a_2 callback = c.c.b.b.e.a_2.a_3.d0(parcel.readStrongBinder());
        parcel.recycle();
        return callback;
    }

    /**
     * capacity only sets the builder's starting size; longer content still grows it.
     */
    public static String buildWithCapacity(int capacity, String first, int second) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String buildWithCapacityFive(int capacity, String first, int second, String third, int fourth) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static String appendViewTitle(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.A());
        return builder.toString();
    }

    public static String appendTwoFields(c.c.f.a.a_2 item, StringBuilder builder) {
        builder.append(item.f0());
        builder.append(item.b0());
        return builder.toString();
    }

    /**
     * Works like concatWithLong for int values; for example, "id=" and 7 give "id=7".
     */
    public static String concatWithInt(String prefix, int value) {
        return prefix + value;
    }
}
