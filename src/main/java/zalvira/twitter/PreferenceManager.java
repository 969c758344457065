/*
 * Holds process-wide static state in memory: the name, detail and enabled flag that
 * MyBroadcastReceiver reads, plus an account list and an index. Nothing is persisted, so after a
 * restart the values are back to null, 0 and false.
 */
package zalvira.twitter;

import java.util.ArrayList;

public final class PreferenceManager {
    private static ArrayList<Account> accounts;
    private static int index;
    private static String name;
    private static String detail;
    private static boolean enabled;

    public static void setAccounts(ArrayList<Account> list) {
        accounts = list;
    }

    public static void setIndex(int i) {
        index = i;
    }

    public static void setName(String value) {
        name = value;
    }

    public static String getName() {
        return name;
    }

    public static void setDetail(String value) {
        detail = value;
    }

    public static String getDetail() {
        return detail;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
