/*
 * Wires MedicineActivity's two annotated view fields to their views in source and clears them
 * again. bind looks each id up, failing with an error naming the quoted field if the view is
 * absent, then casts the view to the field's type; unbind sets both fields back to null.
 */
package com.simple.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.simple.syfw.R;

public class MedicineActivity$$ViewBinder<T extends MedicineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.by, "field 'by'");
    target.by = finder.castView(view, R.id.by, "field 'by'");
  }

  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.by = null;
  }
}
