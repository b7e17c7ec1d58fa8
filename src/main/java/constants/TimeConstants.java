package constants;

public final class TimeConstants implements Comparable<TimeConstants> {
    /**
     * Equal to Long.MAX_VALUE.
     */
    public static final long MAX_TIME = 9223372036854775807L;
    public static final long MIN_TIME = -9223372036854775805L;
    public static final int FLAG_NONE = 0;

    static {
        // Reading the field makes sure TimeConfig is initialized first.
        int flags = TimeConfig.flags;
    }

    // Instances hold no state, so any two compare as equal.
    @Override
    public int compareTo(TimeConstants other) {
        // Consistent with equals only in the sense that ordering treats all instances alike.
        return 0;
    }
}
