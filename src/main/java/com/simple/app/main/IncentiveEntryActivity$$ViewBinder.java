/*
 * Binds the required iv_return view of the target's layout into its ivReturn field as an
 * ImageView, failing when it is absent; unbind sets that field back to null.
 */
package com.simple.app.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.simple.syfw.R;

public class IncentiveEntryActivity$$ViewBinder<T extends IncentiveEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = (ImageView) finder.castView(view, R.id.iv_return, "field 'ivReturn'");
  }

  @Override public void unbind(T target) {
    target.ivReturn = null;
  }
}
