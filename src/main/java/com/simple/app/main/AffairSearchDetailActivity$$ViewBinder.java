/*
 * Connects the detail screen's fields to the views of its inflated layout, and later releases
 * them. bind looks up each view by its resource id in source through the finder, then casts it to
 * the type of the target field. Because findRequiredView and castView are used, a missing id or a
 * view of the wrong type fails during bind rather than at first use. unbind sets the same fifteen
 * fields back to null.
 */
package com.simple.app.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.simple.syfw.R;

public class AffairSearchDetailActivity$$ViewBinder<T extends AffairSearchDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the target field and is used only in the failure message. The
    // tv_btn_right id feeds btnSubmit, which the activity declares as an ImageView, so castView
    // yields that type and not a TextView.
    view = finder.findRequiredView(source, R.id.tv_btn_right, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.tv_btn_right, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'rvAffairs'");
    target.rvAffairs = finder.castView(view, R.id.recyclerview, "field 'rvAffairs'");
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
    // The seven layout ids from ll_slbh to ll_bllc are all cast to LinearLayout, so each must be a
    // LinearLayout in the layout, or binding fails here.
    view = finder.findRequiredView(source, R.id.ll_slbh, "field 'llSlbh'");
    target.llSlbh = finder.castView(view, R.id.ll_slbh, "field 'llSlbh'");
    view = finder.findRequiredView(source, R.id.ll_nfxx, "field 'llNfxx'");
    target.llNfxx = finder.castView(view, R.id.ll_nfxx, "field 'llNfxx'");
    view = finder.findRequiredView(source, R.id.ll_nvfxx, "field 'llNvfxx'");
    target.llNvfxx = finder.castView(view, R.id.ll_nvfxx, "field 'llNvfxx'");
    view = finder.findRequiredView(source, R.id.ll_mqxz, "field 'llMqxz'");
    target.llMqxz = finder.castView(view, R.id.ll_mqxz, "field 'llMqxz'");
    view = finder.findRequiredView(source, R.id.ll_znxx, "field 'llZnxx'");
    target.llZnxx = finder.castView(view, R.id.ll_znxx, "field 'llZnxx'");
    view = finder.findRequiredView(source, R.id.ll_zjxx, "field 'llZjxx'");
    target.llZjxx = finder.castView(view, R.id.ll_zjxx, "field 'llZjxx'");
    view = finder.findRequiredView(source, R.id.ll_bllc, "field 'llBllc'");
    target.llBllc = finder.castView(view, R.id.ll_bllc, "field 'llBllc'");
  }

  /**
   * Clears every field that bind assigned, in the same order, and leaves the views themselves
   * unchanged, so the target no longer holds references into the layout.
   */
  @Override public void unbind(T target) {
    target.btnSubmit = null;
    target.ivReturn = null;
    target.rvAffairs = null;
    target.tv_slbh = null;
    target.tv_sqr = null;
    target.tv_sxmc = null;
    target.tv_sszt = null;
    target.tv_sqsj = null;
    target.llSlbh = null;
    target.llNfxx = null;
    target.llNvfxx = null;
    target.llMqxz = null;
    target.llZnxx = null;
    target.llZjxx = null;
    target.llBllc = null;
  }
}
