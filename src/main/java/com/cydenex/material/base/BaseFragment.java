/*
 * Base fragment that adds toast, loading-dialog and wait-dialog helpers and optional EventBus
 * registration to the XDroidMvp fragment. Subclasses opt into EventBus by overriding
 * isRegisterEventBus. Registration happens in onStart and is undone in onStop, each guarded by the
 * default bus's current registration state. The loading dialog is built on first use and then
 * reused, while the wait dialog is dropped on close and rebuilt on the next show.
 */
package com.cydenex.material.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.cydenex.material.R;
import com.cydenex.material.util.EventBusUtil;
import com.cydenex.material.widget.WaitDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<P extends XPresent> extends XFragment<P>{


    private LoadingDialog mLoadingDialog;
    /**
     * Holds the last toast so showTs can cancel it, so a new message replaces any toast still on
     * screen instead of queuing behind it.
     */
    private Toast toast;

    private BaseDialog waitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBusUtil.register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBusUtil.unregister(this);
        }
    }



    @Override
    public void showTs(String string) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public Dialog showLoadingDialog(boolean cancelable) {
        // Built once with the fragment's context and reused afterwards; dismissLoadingDialog only
        // hides it, so the same instance comes back on the next call.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(context);
        }
        return mLoadingDialog.show(cancelable);
    }

    @Override
    public Dialog showLoadingDialog() {
        return showLoadingDialog(true);
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void showWaitDialog(String message){
        // While a wait dialog is open, later calls are ignored, so closeWaitDialog dismisses the
        // only one; the context must be a FragmentActivity or the cast fails.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder((FragmentActivity) context)
                    .setMessage(message)// 消息
                    .setAnimStyle(R.style.ScaleAnimStyle)   // 动画
                    .show();
        }
    }

    public void closeWaitDialog(){
        if (waitDialog != null) {
            waitDialog.dismiss();
            // Clearing the field lets the next showWaitDialog build a new dialog with its own
            // message.
            waitDialog = null;
        }
    }


    /**
     * Returns false, so events are received only by subclasses that override this to return true.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

}
