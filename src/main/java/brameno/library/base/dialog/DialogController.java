/*
 * One method, so callers need not know how the dialog is built.
 */
package brameno.library.base.dialog;

/**
 * A dialog that is built once and shown when asked.
 */
public interface DialogController {

    void showDialog();
}
