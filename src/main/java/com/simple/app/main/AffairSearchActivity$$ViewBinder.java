/*
 * Binds the search screen's back icon and list view into the activity's fields, and clears both on
 * unbind so the views are released with the activity.
 */
package com.simple.app.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.simple.syfw.R;

public class AffairSearchActivity$$ViewBinder<T extends AffairSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    // A missing rv id makes findRequiredView throw, with "field 'rvAffairs'" in its message.
    view = finder.findRequiredView(source, R.id.rv, "field 'rvAffairs'");
    target.rvAffairs = finder.castView(view, R.id.rv, "field 'rvAffairs'");
  }

  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.rvAffairs = null;
  }
}
