/*
 * Orders Strings with String.compareTo, which compares by UTF-16 code unit. A non-String argument
 * throws ClassCastException, and a null argument throws NullPointerException.
 */
package app.ui;

import java.util.Comparator;

public final class StringComparator implements Comparator {
    public static final StringComparator INSTANCE = new StringComparator();

    @Override
    public int compare(Object first, Object second) {
        String left = (String) first;
        String right = (String) second;
        return left.compareTo(right);
    }
}
