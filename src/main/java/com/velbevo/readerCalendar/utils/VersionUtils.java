package com.velbevo.readerCalendar.utils;

/**
 * Compares dotted version names, part by part as numbers.
 */
public class VersionUtils {

    /**
     * @return a positive number when the server's version is newer than the current one, 0 when
     * they are the same, negative when the current one is newer
     */
    public static int compareVersions(String current, String server) {
        String[] cur = current.split("\\.");
        String[] srv = server.split("\\.");
        int n = Math.max(cur.length, srv.length);
        for (int i = 0; i < n; i++) {
            int c = i < cur.length ? parse(cur[i]) : 0;
            int s = i < srv.length ? parse(srv[i]) : 0;
            if (c != s) {
                return s > c ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
