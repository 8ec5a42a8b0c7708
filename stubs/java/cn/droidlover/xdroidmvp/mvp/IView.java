// Stand-in for the XDroidMvp framework (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Dialog;
import android.os.Bundle;

/**
 * A screen (activity or fragment) driven by a presenter of type P.
 */
public interface IView<P> {

    /** Runs once the layout is set and its views are bound. */
    void initData(Bundle savedInstanceState);

    /** The layout resource of the screen. */
    int getLayoutId();

    /** Creates the presenter; called once, on the first getP(). */
    P newP();

    void showTs(String msg);

    Dialog showLoadingDialog();

    Dialog showLoadingDialog(boolean cancelable);

    void dismissLoadingDialog();
}
