// Stand-in for the XDroidMvp framework (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import cn.droidlover.xdroidmvp.ActivityCollector;

/**
 * Base activity: sets the layout, binds its views with ButterKnife, sets up the title bar and then
 * calls initData. The presenter is made lazily by getP().
 */
public abstract class XActivity<P extends IPresent> extends RxAppCompatActivity implements IView<P> {

    protected Activity context;
    private P p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityCollector.addActivity(this);
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        setUpTitleBar();
        initData(savedInstanceState);
    }

    public abstract void setUpTitleBar();

    protected P getP() {
        if (p == null) {
            p = newP();
            p.attachV(this);
        }
        return p;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (p != null) {
            p.detachV();
            p = null;
        }
    }
}
