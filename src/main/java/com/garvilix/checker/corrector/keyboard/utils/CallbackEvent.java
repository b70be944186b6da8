/*
 * Holds a single message string, fixed at construction, in a public field.
 */
package com.garvilix.checker.corrector.keyboard.utils;

public class CallbackEvent {
    public final String message;

    public CallbackEvent(String message) {
        this.message = message;
    }
}
