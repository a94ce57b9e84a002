// Stand-in for Bukkit's ChatColor: the colours Main uses, each the section sign and its code.
package org.bukkit;

public enum ChatColor {
    DARK_AQUA, DARK_RED, GREEN, AQUA, RED, YELLOW;

    @Override public String toString() { return "\u00a7" + "34abce".charAt(ordinal()); }
}
