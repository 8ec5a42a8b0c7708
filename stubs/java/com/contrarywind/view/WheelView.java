// Stand-in for the wheel view of Android-PickerView (com.contrarywind), written from the app's callers.
package com.contrarywind.view;

/**
 * Only a divider style of the wheel is named by the app.
 */
public class WheelView {

    public enum DividerType {
        /**
         * Only WRAP here; the library also has FILL.
         */
        WRAP
    }
}
