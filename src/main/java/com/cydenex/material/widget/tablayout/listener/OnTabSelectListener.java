/*
 * Callbacks with the tab position: a new selection, or the selected tab tapped again.
 */
package com.cydenex.material.widget.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
