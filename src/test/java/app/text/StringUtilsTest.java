/*
 * Makes one call per StringUtils helper and checks each against a fixed expected result.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Job 14: the rules that the helpers' comments state.
 */
public class StringUtilsTest {
    @Test
    public void helpersFollowTheirComments() {
        assertEquals(10f, StringUtils.scaleAndOffset(5, 2, 3, 1), 0f);
        assertEquals(11, StringUtils.scaleDivide(7, 3, 2, 1));
        // MAX_VALUE plus 1 wraps to MIN_VALUE, so the sum is plain int addition with no overflow
        // check.
        assertEquals(Integer.MIN_VALUE, StringUtils.sumOfFour(Integer.MAX_VALUE, 1, 0, 0));
        // A null argument is appended as the text null, as Java string concatenation does.
        assertEquals("anullb", StringUtils.concatWithFragment("a", null, "b"));
        assertEquals("null5", StringUtils.concatWithInt(null, 5));
        // A capacity of 1 does not cut the result short.
        assertEquals("abc5", StringUtils.buildWithCapacity(1, "abc", 5));
        StringBuilder builder = new StringBuilder("dir/");
        // The helper appends to the caller's builder and returns its text, so the builder keeps
        // the change.
        assertEquals("dir/7.jpg", StringUtils.appendIntAndString(builder, 7, ".jpg"));
        assertEquals("dir/7.jpg", builder.toString());
        assertEquals("fb", StringUtils.appendTwoFields(new c.c.f.a.a_2() {
            @Override
            public String f0() {
                return "f";
            }

            @Override
            public String b0() {
                return "b";
            }
        }, new StringBuilder()));
    }
}
