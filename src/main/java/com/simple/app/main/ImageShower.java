/*
 * Shows one image loaded by Glide from the "bjpicurl" extra, with pinch zoom from a
 * PhotoViewAttacher attached to the ImageView. onCreate runs the init steps in a fixed order, and
 * the order matters: initView creates the attacher, which the load callback in initData and the
 * tap handler in initListener both use. A tap on the image, the back button or a bottom drag in
 * either direction finishes the activity.
 */
package com.simple.app.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.infrastructure.interfaces.OnBottomDragListener;
import com.simple.base.AppBaseActivity;
import com.simple.syfw.R;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 办结结果图片，地址来自 "bjpicurl"，可缩放，点击图片关闭
 */
public class ImageShower extends AppBaseActivity implements View.OnClickListener, OnBottomDragListener {

    ImageView ivImage;
    String bjpicurl;

    PhotoViewAttacher mAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_shower, this);
        context = this;
        isAlive = true;
        intent = getIntent();
        initVariables();
        initView();
        initData();
        initListener();
    }

    @Override
    public void initVariables() {
        bjpicurl = intent.getStringExtra("bjpicurl");
    }

    @Override
    public void initView() {
        ivImage = (ImageView) findViewById(R.id.image);
        // Created here, before initData, because the load callback below calls update on it.
        mAttacher = new PhotoViewAttacher(ivImage);
    }

    @Override
    public void initData() {
        // Extending the stock target keeps its default handling, which super.onResourceReady
        // applies before the attacher is refreshed.
        Glide.with(this).load(bjpicurl).into(new GlideDrawableImageViewTarget(ivImage) {
            @Override
            public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                super.onResourceReady(drawable, anim);
                // 图片换了，缩放按新图片重新计算
                mAttacher.update();
            }
        });
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);
        // Any single tap on the image closes the screen, whatever its zoom level.
        mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });
    }

    @Override
    public void onDragBottom(boolean rightToLeft) {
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
}
