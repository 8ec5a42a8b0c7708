/*
 * Shows a web page in an embedded WebView and copies the page's own title into the header text.
 * The address comes from the "url" intent extra, which toH52Activity puts and initData reads after
 * the views are bound. The back area closes the screen through OnClick.
 */
package com.cydenex.material;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.cydenex.material.base.BaseActivity;

/**
 * H5 page (user agreement, privacy policy) for the "url" extra; the title is the page's own.
 */
public class H52Activity extends BaseActivity<H52Presenter> {
    TextView tv_title;
    WebView web_view;

    @Override
    public int getLayoutId() {
        return R.layout.h52_activity;
    }

    @Override
    public H52Presenter newP() {
        return new H52Presenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Links open inside this page instead of an outside browser.
        web_view.setWebViewClient(new WebViewClient());
        // The title bar follows every title the page reports, so it changes as the user moves
        // between pages.
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tv_title.setText(title);
            }
        });
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    public static void toH52Activity(Activity activity, String url) {
        // The "url" key here must match the key initData reads.
        Router.newIntent(activity)
                .to(H52Activity.class)
                .putString("url", url)
                .launch();
    }
}
