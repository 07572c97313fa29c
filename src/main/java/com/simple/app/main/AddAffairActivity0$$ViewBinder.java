/*
 * Wires three views of AddAffairActivity0 (back icon, agreement check box, submit button) into its
 * fields when ButterKnife.bind runs on the activity, and clears them again on unbind.
 */
package com.simple.app.main;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.simple.syfw.R;

public class AddAffairActivity0$$ViewBinder<T extends AddAffairActivity0> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout; the quoted text only
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
    target.cbAgree = finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.cbAgree = null;
    target.btnSubmit = null;
  }
}
