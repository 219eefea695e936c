package com.misadex.cheerdai.interfaces;

/**
 * A callback listener to receive information about changes in progress bar.
 */
public interface OnProgressBarListener {

    /**
     * Called on the listener to notify it the progress of progress bar.
     * @param degree
     * @param total
     */
    void onProgressChange(int degree, int total);
}
