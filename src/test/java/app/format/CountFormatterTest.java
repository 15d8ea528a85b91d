/*
 * Checks abbreviateCount across its bands: numbers below a thousand pass through, larger ones gain
 * a band suffix, mostly after a comma and one digit, and text that is not a number, or null, comes
 * back unchanged.
 */
package app.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Job 13.
 */
public class CountFormatterTest {
    private final CountFormatter formatter = new CountFormatter();

    @Test
    public void abbreviatesEachBandTruncatingTheDigitAndReturnsNonNumbersAsGiven() {
        assertEquals("999", formatter.abbreviateCount("999"));
        assertEquals("1,2B", formatter.abbreviateCount("1234"));
        // 1999 gives 1,9 rather than 2,0, so the digit is cut, not rounded.
        assertEquals("1,9B", formatter.abbreviateCount("1999"));
        assertEquals("2,5Mn", formatter.abbreviateCount("2500000"));
        assertEquals("1,5M", formatter.abbreviateCount("1500000000"));
        assertEquals("2Ml", formatter.abbreviateCount("2000000000"));
        assertEquals("abc", formatter.abbreviateCount("abc"));
        assertNull(formatter.abbreviateCount(null));
    }
}
