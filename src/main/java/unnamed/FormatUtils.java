/*
 * Static text and date helpers. Each formatter lives in a ThreadLocal because the java.text
 * formats are not thread-safe, so every thread lazily builds its own copy on its first get. The
 * date, time and date-time patterns come from ConfigSpec at that first use in each thread; the
 * file-name and timestamp patterns are fixed.
 */
package unnamed;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class FormatUtils {

    /**
     * A pattern change in ConfigSpec after a thread's first call does not reach the format that
     * thread has already cached.
     */
    private static ThreadLocal<DateFormat> dateFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return createDateFormat();
        }

        protected DateFormat createDateFormat() {
            final ConfigSpec configSpec = ServiceLocator.get(ConfigSpec.class);
            return new SimpleDateFormat(configSpec.getDateFormat());
        }
    };

    private static ThreadLocal<DateFormat> timeFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return createDateFormat();
        }

        protected DateFormat createDateFormat() {
            final ConfigSpec configSpec = ServiceLocator.get(ConfigSpec.class);
            return new SimpleDateFormat(configSpec.getTimeFormat());
        }
    };

    private static ThreadLocal<DateFormat> dateTimeFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return createDateFormat();
        }

        protected DateFormat createDateFormat() {
            final ConfigSpec configSpec = ServiceLocator.get(ConfigSpec.class);
            return new SimpleDateFormat(configSpec.getDateTimeFormat());
        }
    };

    private static ThreadLocal<DateFormat> fileNameFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return createDateFormat();
        }

        protected DateFormat createDateFormat() {
            // "HH" is the 24-hour clock, so morning and afternoon names differ and sort by time.
            return new SimpleDateFormat("yyMMdd_HHmmss");
        }
    };

    private static ThreadLocal<DateFormat> timestampFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return createDateFormat();
        }

        protected DateFormat createDateFormat() {
            // Hyphens separate every field: a four-digit year, then zero-padded month, day, hour,
            // minute and second.
            return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        }
    };


    private static final ThreadLocal<DecimalFormat> decimalFormat = new ThreadLocal<DecimalFormat>() {
        @Override
        protected DecimalFormat initialValue() {
            return createDecimalFormat();
        }

        protected DecimalFormat createDecimalFormat() {
            // Grouping separators and at most one fraction digit, so 1234.56 becomes 1,234.6 and
            // 5.0 becomes 5.
            return new DecimalFormat("#,##0.#");
        }
    };

    private static final ThreadLocal<DecimalFormat> shortDecimalFormat = new ThreadLocal<DecimalFormat>() {
        @Override
        protected DecimalFormat initialValue() {
            return createDecimalFormat();
        }

        protected DecimalFormat createDecimalFormat() {
            // No grouping and at most one fraction digit, so 3.14 becomes 3.1.
            return new DecimalFormat("#.#");
        }
    };

    private static final Map<Number, String> numberCache = new HashMap<Number, String>();

    public static String formatMillis(long millis) {
        return formatDateTime(new Date(millis));
    }

    /**
     * Null gives an empty string instead of a formatted date; formatDate and formatTime do the
     * same.
     */
    public static String formatDateTime(Date date) {
        if (date == null) return "";
        return dateTimeFormat.get().format(date);
    }

    public static String formatDate(Date date) {
        if (date == null) return "";
        return dateFormat.get().format(date);
    }

    public static String formatTime(Date date) {
        if (date == null) return "";
        return timeFormat.get().format(date);
    }

    public static boolean isEmpty(CharSequence charSequence) {
        // Text made only of whitespace counts as empty, since the length check runs on the trimmed
        // string.
        return charSequence == null || charSequence.toString().trim().length() == 0;
    }

    /**
     * Null gives an empty string.
     */
    public static String toLowerCase(String text) {
        return text == null ? "" : text.toLowerCase();
    }

    public static String concat(String... strings) {
        // Null entries add nothing to the capacity, but StringBuilder.append still writes them as
        // the text null, so concat("a", null) gives anull.
        int length = 0;
        for (String string : strings) if (string != null) length += string.length();

        StringBuilder builder = new StringBuilder(length);
        for (String string : strings) builder.append(string);

        return builder.toString();
    }

    /**
     * This is log10(1024), so log10(n) / kiloLog is the base-1024 logarithm of n. For n = 2048
     * that is 1.1, whose integer part 1 indexes Kb in sizeUnits.
     */
    private static final double kiloLog = Math.log10(1024);
    private static final String[] sizeUnits = new String[]{"bytes", "Kb", "Mb", "Gb", "Tb", "Pb", "Eb", "Zb", "Yb"};


    /**
     * baseName must not be null. Dots and colons become hyphens, so " my.file:1 " becomes
     * my-file-1, followed by a hyphen and the current time. Two calls within the same second give
     * the same name.
     */
    public static String makeUniqueName(String baseName) {
        baseName = baseName.trim();
        baseName = baseName.replace('.', '-').replace(':', '-');
        return concat(baseName, "-",
                fileNameFormat.get().format(new Date()));
    }

}
