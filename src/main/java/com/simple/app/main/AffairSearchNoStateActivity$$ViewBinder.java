/*
 * Attaches the activity's views to its fields and detaches them again. bind looks up each of
 * eighteen views by resource id in source through the finder, casts it to the field's declared
 * type and stores it in target. unbind sets the same eighteen fields back to null.
 * ButterKnife.bind on the activity drives bind, so the fields are usable only after that call and
 * before unbind.
 */
package com.simple.app.main;

import android.view.View;

import butterknife.ButterKnife;

import com.simple.syfw.R;

public class AffairSearchNoStateActivity$$ViewBinder<T extends com.simple.app.main.AffairSearchNoStateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent from the layout, so
   * every field set here is non-null after bind. The string argument only names the field in that
   * failure message. Each lookup overwrites the shared view local before its cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tv_btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.tv_btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.tv_slbh, "field 'tv_slbh'");
    target.tv_slbh = finder.castView(view, R.id.tv_slbh, "field 'tv_slbh'");
    view = finder.findRequiredView(source, R.id.tv_sqr, "field 'tv_sqr'");
    target.tv_sqr = finder.castView(view, R.id.tv_sqr, "field 'tv_sqr'");
    view = finder.findRequiredView(source, R.id.tv_sxmc, "field 'tv_sxmc'");
    target.tv_sxmc = finder.castView(view, R.id.tv_sxmc, "field 'tv_sxmc'");
    view = finder.findRequiredView(source, R.id.tv_sszt, "field 'tv_sszt'");
    target.tv_sszt = finder.castView(view, R.id.tv_sszt, "field 'tv_sszt'");
    view = finder.findRequiredView(source, R.id.tv_sqsj, "field 'tv_sqsj'");
    target.tv_sqsj = finder.castView(view, R.id.tv_sqsj, "field 'tv_sqsj'");
    // ll_slbh is cast to the LinearLayout type of llSlbh, while the other fields are ImageView or
    // TextView. A mismatch between the layout's view type and the field type fails at castView.
    view = finder.findRequiredView(source, R.id.ll_slbh, "field 'llSlbh'");
    target.llSlbh = finder.castView(view, R.id.ll_slbh, "field 'llSlbh'");
    view = finder.findRequiredView(source, R.id.iv_nfxx, "field 'ivNfxx'");
    target.ivNfxx = finder.castView(view, R.id.iv_nfxx, "field 'ivNfxx'");
    view = finder.findRequiredView(source, R.id.iv_nvfxx, "field 'ivNvfxx'");
    target.ivNvfxx = finder.castView(view, R.id.iv_nvfxx, "field 'ivNvfxx'");
    view = finder.findRequiredView(source, R.id.iv_mqxz, "field 'ivMqxz'");
    target.ivMqxz = finder.castView(view, R.id.iv_mqxz, "field 'ivMqxz'");
    view = finder.findRequiredView(source, R.id.iv_znxx, "field 'ivZnxx'");
    target.ivZnxx = finder.castView(view, R.id.iv_znxx, "field 'ivZnxx'");
    view = finder.findRequiredView(source, R.id.iv_zjxx, "field 'ivZjxx'");
    target.ivZjxx = finder.castView(view, R.id.iv_zjxx, "field 'ivZjxx'");
    view = finder.findRequiredView(source, R.id.tv_nfxx, "field 'tvNfxx'");
    target.tvNfxx = finder.castView(view, R.id.tv_nfxx, "field 'tvNfxx'");
    view = finder.findRequiredView(source, R.id.tv_nvfxx, "field 'tvNvfxx'");
    target.tvNvfxx = finder.castView(view, R.id.tv_nvfxx, "field 'tvNvfxx'");
    view = finder.findRequiredView(source, R.id.tv_mqxz, "field 'tvMqxz'");
    target.tvMqxz = finder.castView(view, R.id.tv_mqxz, "field 'tvMqxz'");
    view = finder.findRequiredView(source, R.id.tv_znxx, "field 'tvZnxx'");
    target.tvZnxx = finder.castView(view, R.id.tv_znxx, "field 'tvZnxx'");
    view = finder.findRequiredView(source, R.id.tv_zjxx, "field 'tvZjxx'");
    target.tvZjxx = finder.castView(view, R.id.tv_zjxx, "field 'tvZjxx'");
  }

  /**
   * Clears exactly the fields bind set, so the activity no longer holds its views. Reading any of
   * them afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.btnSubmit = null;
    target.tv_slbh = null;
    target.tv_sqr = null;
    target.tv_sxmc = null;
    target.tv_sszt = null;
    target.tv_sqsj = null;
    target.llSlbh = null;
    target.ivNfxx = null;
    target.ivNvfxx = null;
    target.ivMqxz = null;
    target.ivZnxx = null;
    target.ivZjxx = null;
    target.tvNfxx = null;
    target.tvNvfxx = null;
    target.tvMqxz = null;
    target.tvZnxx = null;
    target.tvZjxx = null;
  }
}
