/*
 * Shortens a count given as text to a whole part, a comma, one truncated digit and a suffix chosen
 * by range. Text that cannot be parsed as a long comes back unchanged.
 */
package app.format;

public class CountFormatter {
    public String abbreviateCount(String rawValue) {
        try {
            Long value = Long.valueOf(rawValue);
            // Negative values also take this branch and come back as plain digits.
            if (value < 1000) {
                return String.valueOf(value);
            } else if (value >= 1000 && value < 1000000) {
                Long quotient = value / 1000;
                Long remainder = Long.valueOf(rawValue) - quotient * 1000;
                return new StringBuilder().append(String.valueOf(quotient))
                        .append(",")
                        .append(String.valueOf(remainder / 100))
                        .append("B").toString();
            } else if (value >= 1000000 && value < 1000000000) {
                Long quotient = value / 1000000;
                Long remainder = Long.valueOf(rawValue) - quotient * 1000000;
                return new StringBuilder().append(String.valueOf(quotient))
                        .append(",")
                        .append(String.valueOf(remainder / 100000))
                        .append("Mn").toString();
            } else if (value >= 1000000000 && value < 2000000000) {
                Long quotient = value / 1000000000;
                Long remainder = Long.valueOf(rawValue) - quotient * 1000000000;
                return new StringBuilder().append(String.valueOf(quotient))
                        .append(",")
                        .append(String.valueOf(remainder / 100000000))
                        .append("M").toString();
            }
            return "2Ml";
        } catch (Exception e) {
            // Any parse failure, such as non-digit text or null, lands here and returns the raw
            // text as given.
            return rawValue;
        }
    }
}
