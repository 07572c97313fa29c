/*
 * Looks up the six views that SelectJzdqActivity binds, from the given source, and stores each in
 * its matching field on the target. unbind clears the same fields again.
 */
package com.simple.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.simple.syfw.R;

public class SelectJzdqActivity$$ViewBinder<T extends SelectJzdqActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that names the field if the id is absent from the
    // source, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tv_ssqx, "field 'tvSsqx'");
    target.tvSsqx = finder.castView(view, R.id.tv_ssqx, "field 'tvSsqx'");
    view = finder.findRequiredView(source, R.id.tv_ssjd, "field 'tvSsjd'");
    target.tvSsjd = finder.castView(view, R.id.tv_ssjd, "field 'tvSsjd'");
    view = finder.findRequiredView(source, R.id.tv_sssq, "field 'tvSssq'");
    target.tvSssq = finder.castView(view, R.id.tv_sssq, "field 'tvSssq'");
    view = finder.findRequiredView(source, R.id.tv_sscs, "field 'tvSscs'");
    target.tvSscs = finder.castView(view, R.id.tv_sscs, "field 'tvSscs'");
    view = finder.findRequiredView(source, R.id.tv_sssf, "field 'tvSssf'");
    target.tvSssf = finder.castView(view, R.id.tv_sssf, "field 'tvSssf'");
  }

  /**
   * Clearing the references lets the views be released after the screen is gone; a later bind
   * fills them again.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvSsqx = null;
    target.tvSsjd = null;
    target.tvSssq = null;
    target.tvSscs = null;
    target.tvSssf = null;
  }
}
