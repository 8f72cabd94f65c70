/*
 * Parses decimal strings into Integer or Long, returning null instead of throwing on empty input,
 * a lone sign, a non-digit or overflow. Both parsers build the value as a negative number,
 * subtracting each digit, because the negative range holds one more value than the positive one;
 * the sign is applied at the end. throwNumberFormatException separately throws with the offending
 * text quoted.
 */
package text.sequence;

import runtime.Intrinsics;
import stdlib.StreamsKt;

public abstract class NumberParsingKt extends Result {
    public static final void throwNumberFormatException(String str) {
        throw new NumberFormatException("Invalid number format: '" + str + '\'');
    }

    public static Integer parseIntOrNull(String str) {
        int isNegative;
        int startIndex;
        Intrinsics.checkNotNullParameter(str, "<this>");
        StreamsKt.checkRadix(10);
        int length = str.length();
        Integer num = null;
        if (length != 0) {
            char charAt = str.charAt(0);
            // Anything ordered below '0' is taken as a possible sign; other non-digit characters
            // are caught later by Character.digit, which also accepts non-ASCII decimal digits.
            int firstCharOrder = Intrinsics.compare(charAt, 48);
            // The most negative allowed accumulator is -Integer.MAX_VALUE for positive results and
            // Integer.MIN_VALUE after a minus sign.
            int limit = -2147483647;
            if (firstCharOrder < 0) {
                startIndex = 1;
                if (length == 1) {
                    return null;
                }
                if (charAt == '-') {
                    isNegative = 1;
                    limit = Integer.MIN_VALUE;
                } else {
                    if (charAt != '+') {
                        return null;
                    }
                    isNegative = 0;
                }
            } else {
                isNegative = 0;
                startIndex = 0;
            }
            // Digits are accumulated as a negative number so that the minimum value fits.
            int limitBeforeMultiply = -59652323;
            int result = 0;
            // limitBeforeMultiply starts as a fixed bound; the first time result drops below it,
            // it is replaced by the exact limit / 10, and result below that means the next
            // multiply would overflow, so null is returned.
            for (int index = startIndex; index < length; index++) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                if (result < limitBeforeMultiply) {
                    if (limitBeforeMultiply != -59652323) {
                        return null;
                    }
                    limitBeforeMultiply = limit / 10;
                    if (result < limitBeforeMultiply) {
                        return null;
                    }
                }
                int multiplied = result * 10;
                // Checks multiplied - digit >= limit without computing it. For "2147483648" the
                // last step has multiplied -2147483640 and limit + digit -2147483639, so null; for
                // "-2147483648" the limit is Integer.MIN_VALUE, the check passes and the result is
                // returned unnegated.
                if (multiplied < limit + digit) {
                    return null;
                }
                result = multiplied - digit;
            }
            num = isNegative != 0 ? Integer.valueOf(result) : Integer.valueOf(-result);
        }
        return num;
    }

    public static Long parseLongOrNull(String str) {
        int isNegative;
        int index = 0;
        Intrinsics.checkNotNullParameter(str, "<this>");
        StreamsKt.checkRadix(10);
        int length = str.length();
        Long l = null;
        if (length != 0) {
            char charAt = str.charAt(0);
            int firstCharOrder = Intrinsics.compare(charAt, 48);
            long limit = -9223372036854775807L;
            if (firstCharOrder < 0) {
                // Starts as negative and is reset for a plus sign, so only a minus keeps it set.
                isNegative = 1;
                if (length == 1) {
                    return null;
                }
                if (charAt == '-') {
                    limit = Long.MIN_VALUE;
                    index = 1;
                } else {
                    if (charAt != '+') {
                        return null;
                    }
                    isNegative = 0;
                    index = 1;
                }
            } else {
                isNegative = 0;
            }
            // Digits are accumulated as a negative number so that the minimum value fits.
            long limitBeforeMultiply = -256204778801521550L;
            long result = 0;
            while (index < length) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                if (result < limitBeforeMultiply) {
                    if (limitBeforeMultiply != -256204778801521550L) {
                        return null;
                    }
                    limitBeforeMultiply = limit / 10;
                    if (result < limitBeforeMultiply) {
                        return null;
                    }
                }
                long multiplied = result * 10;
                long digitValue = digit;
                // Same test as the int parser: "9223372036854775808" returns null, while
                // "-9223372036854775808" yields Long.MIN_VALUE.
                if (multiplied < limit + digitValue) {
                    return null;
                }
                result = multiplied - digitValue;
                index++;
            }
            l = isNegative != 0 ? Long.valueOf(result) : Long.valueOf(-result);
        }
        return l;
    }
}
