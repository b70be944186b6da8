/*
 * Declares five no-argument callbacks, none returning a value.
 */
package app.keyboard.openai;

public interface KeyActionListener {
    void onHide();

    void onReset();

    void onShow();

    void onStart();

    void onStop();
}
