/*
 * Holds one process-wide mutable boolean that defaults to false; setEnabled or a direct write
 * changes it.
 */
package app.keyboard.openai;

public final class SettingsFlags {
    public static boolean enabled;

    public static final void setEnabled(boolean enabled) {
        SettingsFlags.enabled = enabled;
    }
}
