package com.cylelin.velammalparent.shortcutbadger;

/**
 * Exception thrown when sending a badge fails.
 */
@Deprecated
public class ShortcutBadgeException extends Exception {

    /**
     * Carries only a message, with no underlying cause attached.
     */
    public ShortcutBadgeException(String message) {
        super(message);
    }

}
