/*
 * Shows one image, given as a resource id in the "resid" extra, at full height with PhotoView zoom
 * and pan, and closes when the return button is tapped. createIntent builds the launching Intent.
 * onCreate binds the views, reads the id, loads the image through Glide, attaches
 * PhotoViewAttacher and then wires the click listener.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.infrastructure.interfaces.OnBottomDragListener;
import com.simple.base.AppBaseActivity;
import com.simple.interfaces.BusinessResponse;
import com.simple.syfw.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewActivity extends AppBaseActivity implements
		BusinessResponse, View.OnClickListener, View.OnLongClickListener,OnBottomDragListener {

	private static final String TAG = "PhotoViewActivity";

	@Bind(R.id.iv_return)
	ImageView ivReturn;
	@Bind(R.id.image)
	ImageView ivImage;
	/**
	 * Image resource id read from the intent; it is 0 when the "resid" extra is missing.
	 */
	int resid;

	PhotoViewAttacher mAttacher;

	/**
	 * 定向启动新Activity的方法
	 * 
	 * @param context
	 *            上下文
	 * @return Intent
	 */
	public static Intent createIntent(Context context,int resid) {
		return createIntent(context, false,resid);
	}

	/**
	 * 定向启动新Activity的方法
	 * 
	 * @param context
	 *            上下文
	 * @param isExitByDoubleClick
	 *            双击退出
	 * @return Intent
	 */
	public static Intent createIntent(Context context,
			boolean isExitByDoubleClick,int resid) {
		// Stores resid under the "resid" key that initVariables reads back.
		return new Intent(context, PhotoViewActivity.class).putExtra("resid", resid);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo, this);
		// Views must be bound before initView loads into ivImage, and initVariables must run
		// before initView because the load uses resid.
		ButterKnife.bind(this);
		this.context = this;
		this.isAlive = true;
		this.intent = getIntent();
		initVariables();
		initView();
		initData();
		initListener();

	}

	@Override
	public void initVariables() {
		resid  = intent.getIntExtra("resid",0);

	}

	@Override
	public void initView() {
		Glide.with(this).load(resid).into(new GlideDrawableImageViewTarget(ivImage){  
		    @Override  
		    public void onResourceReady(GlideDrawable drawable, GlideAnimation anim) {  
		        super.onResourceReady(drawable, anim);  
		        // This cast assumes ivImage sits in a RelativeLayout and throws otherwise; once
		        // the drawable arrives, the view is stretched to the full height of its parent.
		        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();  
		        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;  
		        ivImage.setLayoutParams(layoutParams);  
		        ivImage.invalidate();  
		    }  
		});
		// The attacher wraps ivImage to add zoom and pan, and update() recomputes its state for
		// the current drawable.
		mAttacher = new PhotoViewAttacher(ivImage);
		mAttacher.update();

	}

	@Override
	public void initData() {
	}

	@Override
	public void OnMessageResponse(Object... results) {
		dismissProgressDialog();

	}

	@Override
	public void initListener() {
		findViewById(R.id.iv_return).setOnClickListener(this);
	}

	/**
	 * 滑动到底部的回调
	 */
	@Override
	public void onDragBottom(boolean rightToLeft) {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_return:
			// The return button reuses the drag-to-bottom path, which just finishes the activity.
			onDragBottom(false);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
