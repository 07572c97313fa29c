/*
 * Connects the activity's return icon to its field: bind looks the view up by id, fails with the
 * field description if it is missing, casts it and stores it; unbind clears it.
 */
package com.simple.app.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.simple.syfw.R;

public class AffairsEntryActivity$$ViewBinder<T extends AffairsEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
  }

  @Override
  public void unbind(T target) {
    target.ivReturn = null;
  }
}
