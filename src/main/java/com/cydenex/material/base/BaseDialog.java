package com.cydenex.material.base;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;

/**
 * Dialog type of the wait dialog kept by BaseActivity and BaseFragment.
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * A plain AppCompatDialog on the given context; only the type is added.
     */
    public BaseDialog(Context context) {
        super(context);
    }
}
