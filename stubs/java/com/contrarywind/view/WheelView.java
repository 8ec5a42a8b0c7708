// Stand-in for the wheel view of Android-PickerView (com.contrarywind), written from the app's callers.
package com.contrarywind.view;

/**
 * Only the divider styles of the wheel are named by the app.
 */
public class WheelView {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }
}
