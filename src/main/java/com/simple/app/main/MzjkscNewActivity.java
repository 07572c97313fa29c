/*
 * Displays a PDF bundled in the app's assets inside a WebView, through a pdf.js viewer page that
 * is also loaded from assets. onCreate binds the back icon, stores the context, the alive flag and
 * the launch Intent on the base class, then runs the init steps in order. initView finds the
 * WebView, turns on the settings the viewer needs and loads the document at once. The back icon
 * calls onDragBottom, which finishes the screen, and the page-change callback has an empty body.
 */
package com.simple.app.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.simple.base.AppBaseActivity;
import com.simple.syfw.R;

public class MzjkscNewActivity extends AppBaseActivity  implements  View.OnClickListener, View.OnLongClickListener, OnBottomDragListener, OnPageChangeListener {

    private static final String TAG = "PhotoViewActivity";
    @Bind(R.id.iv_return) ImageView ivReturn;
    int resid;
    WebView mWebView;

    public static Intent createIntent(Context context, int resid) {
        return createIntent(context, false,resid);
    }

    public static Intent createIntent(Context context, boolean isExitByDoubleClick, int resid) {
        return new Intent(context,MzjkscNewActivity.class)
                .putExtra("resid",resid);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mzjksc_new,this);
        ButterKnife.bind(this);
        context = this;
        isAlive = true;
        intent = getIntent();
        initVariables();
        initView();
        initData();
        initListener();
    };

    @Override
    public void initVariables() {
        resid = intent.getIntExtra("resid",0);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        mWebView = (WebView)findViewById(R.id.webView);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        preView("file:///android_asset/mzjksc.pdf");
    }
    // Shows the PDF through the bundled pdf.js viewer
    private void preView(String url){
        mWebView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file="+url);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }
    @Override
    public void initData() {

    }


    @Override
    public void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);
    }

    @Override
    public void onDragBottom(boolean b) {
        finish();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                onDragBottom(false);
                break;
            default:
                break;
        }
    }
    @Override
    public boolean onLongClick(View view) {
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
