/*
 * Full-screen gallery that pages through a fixed set of 32 drawable images with an accordion
 * transition and a "current/total" indicator. onCreate binds the views, reads the launch extra,
 * and lets initView attach ImageAdapter and the page listener; the back listener is set directly
 * in onCreate, and initData and initListener are not called. ImageAdapter inflates one page per
 * position and loads its image with Glide. Once the image is ready, the adapter wraps it in a
 * PhotoViewAttacher and keeps that attacher per position so destroyItem can clean it up.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.simple.base.AppBaseActivity;
import com.simple.jazzyviewpager.JazzyViewPager;
import com.simple.jazzyviewpager.MyJazzyViewPager;
import com.simple.syfw.R;

import java.util.Hashtable;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoGalleryActivity extends AppBaseActivity implements View.OnClickListener {

    private static final String TAG = "PhotoViewActivity";
    List<ImageView> imageViews;
    @Bind(R.id.iv_return) ImageView ivReturn;
    @Bind(R.id.viewPager) MyJazzyViewPager mViewPager;
    @Bind(R.id.pageIndicator) TextView tvIndicator;
    int resid;

    /**
     * The array order is the page order, and its length sets both getCount and the total shown in
     * the indicator.
     */
    int[] images = { R.drawable.p1, R.drawable.p2, R.drawable.p3,
            R.drawable.p4, R.drawable.p5, R.drawable.p6,
            R.drawable.p7, R.drawable.p8, R.drawable.p9,
            R.drawable.p10, R.drawable.p11, R.drawable.p12,
            R.drawable.p13, R.drawable.p14, R.drawable.p15,
            R.drawable.p16, R.drawable.p17, R.drawable.p18,
            R.drawable.p19, R.drawable.p20, R.drawable.p21,
            R.drawable.p22, R.drawable.p23, R.drawable.p24,
            R.drawable.p25, R.drawable.p26, R.drawable.p27,
            R.drawable.p28, R.drawable.p29, R.drawable.p30,
            R.drawable.p31, R.drawable.p32 };

    public static Intent createIntent(Context context, int resid) {
        return createIntent(context, false,resid);
    }

    public static Intent createIntent(Context context, boolean isExitByDoubleClick, int resid) {
        return new Intent(context,PhotoGalleryActivity.class).putExtra("resid",resid);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        ButterKnife.bind(this);
        initVariables();
        initView();
        findViewById(R.id.iv_return).setOnClickListener(this);
    };
    @Override
    public void initVariables() {
        resid = getIntent().getIntExtra("resid",0);
    }

    @Override
    public void initView() {
        mViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Accordion);
        mViewPager.setAdapter(new ImageAdapter(this));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

            @Override public void onPageSelected(int position) {
                // Positions start at 0, so position 0 shows "1/32" and the last page, position 31,
                // shows "32/32".
                tvIndicator.setText((position+1) + "/" + images.length);
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
        // Set by hand because onPageSelected is not called for the page shown when the adapter is
        // first attached.
        tvIndicator.setText("1/" + images.length);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    class ImageAdapter extends PagerAdapter {

        Context context;
        /**
         * Maps a page position to the attacher made for its image. An entry appears only after
         * Glide has delivered the image, and it is replaced when that position is instantiated
         * again.
         */
        Hashtable<Integer, PhotoViewAttacher> attaches =new Hashtable<>();

        public ImageAdapter(Context context){
            this.context = context;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)   {
            // A page destroyed before its image arrived has no attacher, hence the null check; the
            // map entry itself is kept.
            if ( attaches.get( position )!= null )
                attaches.get( position ).cleanup();
            container.removeView((View)object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position)   {
                View view=View.inflate(PhotoGalleryActivity.this, R.layout.item_photo, null);
                final ImageView imageView = (ImageView) view.findViewById(R.id.image);
                // Glide loads by drawable resource id and delivers the result later, so the page
                // is added to the container before its image is shown.
                Glide.with(context)
                        .load(images[position])
                        .into(new GlideDrawableImageViewTarget(imageView) {
                            @Override
                            public void onResourceReady(GlideDrawable drawable, GlideAnimation anim) {
                                super.onResourceReady(drawable, anim);
                                // The cast requires item_photo's image view to sit inside a
                                // RelativeLayout, or it throws ClassCastException.
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                // Together with MATCH_PARENT, this stretches the image to fill the
                                // page without keeping its aspect ratio.
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                imageView.setLayoutParams(params);
                                imageView.invalidate();
                                // Created only after the drawable is set, so the attacher works on
                                // the loaded image, and update refreshes it for the new layout.
                                PhotoViewAttacher mAttacher= new PhotoViewAttacher(imageView);
                                attaches.put(position, mAttacher);
                                mAttacher.update();
                            }
                        });
                container.addView(view);
                // Registers the page with the jazzy pager so its transition effect can find the
                // view for this position.
                mViewPager.setObjectForPosition(view, position);
                return view;

        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view as the page key, so a page matches only
            // its own view.
            return view == object;
        }

    }

}
