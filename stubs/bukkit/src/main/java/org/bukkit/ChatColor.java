// Stand-in for the Bukkit API (no registry serves it): only the members the plugin calls.
package org.bukkit;

public final class ChatColor {

    private ChatColor() {
    }

    /** The section sign that starts a colour or format code in a chat line. */
    public static final char COLOR_CHAR = '\u00A7';
    private static final String CODES = "0123456789abcdefklmnorABCDEFKLMNOR";

    /** Turns altColorChar followed by a code character into the section sign and that code. */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) >= 0) {
                chars[i] = COLOR_CHAR;
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
