// Stand-in for the XDroidMvp framework (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.kit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Binds the @BindView fields of a target (e.g. a ViewHolder) to the views under source.
 */
public class KnifeKit {

    public static Unbinder bind(Object target, View source) {
        return ButterKnife.bind(target, source);
    }
}
