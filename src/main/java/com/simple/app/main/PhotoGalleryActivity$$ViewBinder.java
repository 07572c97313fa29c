/*
 * Connects PhotoGalleryActivity's three annotated fields (the back icon, the jazzy view pager and
 * the page indicator text) to views looked up by id in source, and sets them back to null in
 * unbind. Each lookup fails with an error naming the quoted field if the view is absent, and each
 * view is cast to the type its field declares.
 */
package com.simple.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.simple.jazzyviewpager.MyJazzyViewPager;
import com.simple.syfw.R;

public class PhotoGalleryActivity$$ViewBinder<T extends PhotoGalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.pageIndicator, "field 'tvIndicator'");
    target.tvIndicator = finder.castView(view, R.id.pageIndicator, "field 'tvIndicator'");
  }

  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.mViewPager = null;
    target.tvIndicator = null;
  }
}
