/*
 * Stand-in for EpMedia's editor listener (VideoHandle, not served).
 */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** 0 to 1. */
    void onProgress(float progress);
}
