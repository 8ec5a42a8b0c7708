// Stand-in for the XDroidMvp framework (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;

/**
 * Base fragment: inflates the layout and binds its views in the first onCreateView and keeps that view
 * when a ViewPager rebuilds the page, so initData runs once, on the view that it set up. The presenter
 * is made lazily by getP() and dropped with the view.
 */
public abstract class XFragment<P extends IPresent> extends RxFragment implements IView<P> {

    protected Activity context;
    private P p;
    private View rootView;
    private boolean initPending;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            initPending = true;
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (initPending) {
            initPending = false;
            initData(savedInstanceState);
        }
    }

    protected P getP() {
        if (p == null) {
            p = newP();
            p.attachV(this);
        }
        return p;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (p != null) {
            p.detachV();
            p = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }
}
