/*
 * Binds the return ImageView and the three TextViews tvSsqx, tvSsjd and tvSssq of a
 * SelectSsdqActivity by view id through ButterKnife's Finder. findRequiredView throws if any of
 * the four is missing. unbind sets all four fields back to null, so the activity no longer holds
 * the views.
 */
package com.simple.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.simple.syfw.R;

public class SelectSsdqActivity$$ViewBinder<T extends SelectSsdqActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tv_ssqx, "field 'tvSsqx'");
    target.tvSsqx = finder.castView(view, R.id.tv_ssqx, "field 'tvSsqx'");
    view = finder.findRequiredView(source, R.id.tv_ssjd, "field 'tvSsjd'");
    target.tvSsjd = finder.castView(view, R.id.tv_ssjd, "field 'tvSsjd'");
    view = finder.findRequiredView(source, R.id.tv_sssq, "field 'tvSssq'");
    target.tvSssq = finder.castView(view, R.id.tv_sssq, "field 'tvSssq'");
  }

  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvSsqx = null;
    target.tvSsjd = null;
    target.tvSssq = null;
  }
}
