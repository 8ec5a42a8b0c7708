// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's callers.
package com.bigkoo.pickerview.view;

/**
 * The options picker; the app only names the type (an unused field).
 */
public class OptionsPickerView<T> {
}
