// Stands in for the Bukkit server API.
package org.bukkit;

public enum ChatColor {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED,
    LIGHT_PURPLE, YELLOW, WHITE, MAGIC, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;

    private static final String CODES = "0123456789abcdefklmnor";

    public char getChar() {
        return CODES.charAt(ordinal());
    }

    @Override
    public String toString() {
        return "§" + getChar();
    }

    /**
     * The last colour code in the text, with the format codes (k to o) that follow it.
     */
    public static String getLastColors(String text) {
        String colors = "";
        for (int i = text.length() - 2; i >= 0; i--) {
            int code = CODES.indexOf(text.charAt(i + 1));
            if (text.charAt(i) == '§' && code >= 0) {
                colors = values()[code] + colors;
                // A colour or a reset ends the search; format codes before it no longer apply.
                if (code < MAGIC.ordinal() || code == RESET.ordinal()) {
                    break;
                }
            }
        }
        return colors;
    }

    public static String stripColor(String text) {
        return text.replaceAll("§.", "");
    }
}
