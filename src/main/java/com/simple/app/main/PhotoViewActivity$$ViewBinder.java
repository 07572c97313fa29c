/*
 * Binds the two ImageView fields of a PhotoViewActivity, ivReturn from R.id.iv_return and ivImage
 * from R.id.image, through ButterKnife's Finder. findRequiredView throws when either id is absent
 * from source, and unbind sets both fields back to null.
 */
package com.simple.app.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.simple.syfw.R;

public class PhotoViewActivity$$ViewBinder<T extends PhotoViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.image, "field 'ivImage'");
  }

  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.ivImage = null;
  }
}
