/*
 * Callback through which a dialog reports its request code, a result code and optional data.
 */
package app.popup.dialog;

public interface DialogResultListener {
    void onDialogResult(int requestCode, int resultCode, Object data);
}
