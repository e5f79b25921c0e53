/*
 * Callback pair that DialogCreator forwards its dialog's cancel and confirm buttons to.
 */
package dranonor.travel.driver.widget.dialog;

/**
 * The two answers of a dialog made by {@link DialogCreator}.
 */
public interface OnDefaultListener {
    void onCancel();

    void onConfirm();
}
