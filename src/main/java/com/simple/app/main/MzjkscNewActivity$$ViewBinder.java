/*
 * Binds MzjkscNewActivity's single annotated field, the back icon, by id from source, and bind
 * fails with the quoted field name if that view is absent; unbind sets the field back to null.
 */
package com.simple.app.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.simple.syfw.R;

public class MzjkscNewActivity$$ViewBinder<T extends MzjkscNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
  }

  @Override public void unbind(T target) {
    target.ivReturn = null;
  }
}
