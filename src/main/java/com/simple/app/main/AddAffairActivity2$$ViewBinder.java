/*
 * Wires the views of the AddAffairActivity2 layout into that activity's fields and later lets go
 * of them, through the ButterKnife.ViewBinder interface. In bind, each step looks up one view by
 * its resource id through the given Finder, casts it to the type of the field that receives it,
 * and stores it on the target. unbind then sets the same 46 fields back to null. bind must run
 * only once the layout holding these ids is in place, because every lookup is required and fails
 * when its id is absent.
 */
package com.simple.app.main;

import android.view.View;

import butterknife.ButterKnife;

import com.simple.syfw.R;

/**
 * Generic over AddAffairActivity2 and its subclasses. The fields are assigned directly rather than
 * through setters, so each one must stay non-private and reachable from this package.
 */
public class AddAffairActivity2$$ViewBinder<T extends AddAffairActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a single missing id aborts the whole bind with an
   * exception that names the field from the quoted description. Fields assigned before that point
   * stay set. castView infers its result type from each field's declared type, so a layout view of
   * the wrong class is caught when the cast runs, not when the code compiles.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. It only carries the found view from
    // findRequiredView to castView.
    View view;
    // The id and the description string each appear in both calls. When renaming a field or an id,
    // update every copy so the error messages keep naming the right field.
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
    // The view with id iv_submit goes into btnSubmit, and iv_save into btnSave, so here the field
    // name does not follow the id. Search by id when tracing which view a field holds.
    view = finder.findRequiredView(source, R.id.iv_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.iv_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.iv_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.iv_save, "field 'btnSave'");
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tv_hjsx, "field 'tvHjsx'");
    target.tvHjsx = finder.castView(view, R.id.tv_hjsx, "field 'tvHjsx'");
    view = finder.findRequiredView(source, R.id.tv_bzsj, "field 'tvBzsj'");
    target.tvBzsj = finder.castView(view, R.id.tv_bzsj, "field 'tvBzsj'");
    view = finder.findRequiredView(source, R.id.et_nvfxm, "field 'etNvfxm'");
    target.etNvfxm = finder.castView(view, R.id.et_nvfxm, "field 'etNvfxm'");
    view = finder.findRequiredView(source, R.id.et_nvfsfz, "field 'etNvfsfz'");
    target.etNvfsfz = finder.castView(view, R.id.et_nvfsfz, "field 'etNvfsfz'");
    view = finder.findRequiredView(source, R.id.et_nvfhjd, "field 'etNvfhjd'");
    target.etNvfhjd = finder.castView(view, R.id.et_nvfhjd, "field 'etNvfhjd'");
    view = finder.findRequiredView(source, R.id.et_nfxm, "field 'etNfxm'");
    target.etNfxm = finder.castView(view, R.id.et_nfxm, "field 'etNfxm'");
    view = finder.findRequiredView(source, R.id.et_nfsfz, "field 'etNfsfz'");
    target.etNfsfz = finder.castView(view, R.id.et_nfsfz, "field 'etNfsfz'");
    view = finder.findRequiredView(source, R.id.et_nfhjd, "field 'etNfhjd'");
    target.etNfhjd = finder.castView(view, R.id.et_nfhjd, "field 'etNfhjd'");
    view = finder.findRequiredView(source, R.id.tv_jhsj, "field 'tvJhsj'");
    target.tvJhsj = finder.castView(view, R.id.tv_jhsj, "field 'tvJhsj'");
    view = finder.findRequiredView(source, R.id.tv_sysx, "field 'tvSysx'");
    target.tvSysx = finder.castView(view, R.id.tv_sysx, "field 'tvSysx'");
    view = finder.findRequiredView(source, R.id.tv_sydq, "field 'tvSydq'");
    target.tvSydq = finder.castView(view, R.id.tv_sydq, "field 'tvSydq'");
    view = finder.findRequiredView(source, R.id.tv_nvfjzd, "field 'tvNvfjzd'");
    target.tvNvfjzd = finder.castView(view, R.id.tv_nvfjzd, "field 'tvNvfjzd'");
    view = finder.findRequiredView(source, R.id.et_nvfxxdz, "field 'etNvfxxdz'");
    target.etNvfxxdz = finder.castView(view, R.id.et_nvfxxdz, "field 'etNvfxxdz'");
    view = finder.findRequiredView(source, R.id.tv_nfjzd, "field 'tvNfjzd'");
    target.tvNfjzd = finder.castView(view, R.id.tv_nfjzd, "field 'tvNfjzd'");
    view = finder.findRequiredView(source, R.id.et_nfxxdz, "field 'etNfxxdz'");
    target.etNfxxdz = finder.castView(view, R.id.et_nfxxdz, "field 'etNfxxdz'");
    view = finder.findRequiredView(source, R.id.et_nflxdh, "field 'etNflxdh'");
    target.etNflxdh = finder.castView(view, R.id.et_nflxdh, "field 'etNflxdh'");
    view = finder.findRequiredView(source, R.id.tv_nvfsfcy, "field 'tvNvfsfcy'");
    target.tvNvfsfcy = finder.castView(view, R.id.tv_nvfsfcy, "field 'tvNvfsfcy'");
    view = finder.findRequiredView(source, R.id.tv_nfsfcy, "field 'tvNfsfcy'");
    target.tvNfsfcy = finder.castView(view, R.id.tv_nfsfcy, "field 'tvNfsfcy'");
    view = finder.findRequiredView(source, R.id.et_nvdw, "field 'etNvdw'");
    target.etNvdw = finder.castView(view, R.id.et_nvdw, "field 'etNvdw'");
    view = finder.findRequiredView(source, R.id.et_nfdw, "field 'etNfdw'");
    target.etNfdw = finder.castView(view, R.id.et_nfdw, "field 'etNfdw'");
    view = finder.findRequiredView(source, R.id.et_nfdwdz, "field 'et_nfdwdz'");
    target.et_nfdwdz = finder.castView(view, R.id.et_nfdwdz, "field 'et_nfdwdz'");
    view = finder.findRequiredView(source, R.id.tv_nvmz, "field 'tvNvmz'");
    target.tvNvmz = finder.castView(view, R.id.tv_nvmz, "field 'tvNvmz'");
    view = finder.findRequiredView(source, R.id.tv_nfmz, "field 'tvNfmz'");
    target.tvNfmz = finder.castView(view, R.id.tv_nfmz, "field 'tvNfmz'");
    view = finder.findRequiredView(source, R.id.et_nvsbdm, "field 'etNvsbdm'");
    target.etNvsbdm = finder.castView(view, R.id.et_nvsbdm, "field 'etNvsbdm'");
    view = finder.findRequiredView(source, R.id.et_nfsbdm, "field 'etNfsbdm'");
    target.etNfsbdm = finder.castView(view, R.id.et_nfsbdm, "field 'etNfsbdm'");
    view = finder.findRequiredView(source, R.id.tv_sysj, "field 'tvSysj'");
    target.tvSysj = finder.castView(view, R.id.tv_sysj, "field 'tvSysj'");
    view = finder.findRequiredView(source, R.id.tv_sfds, "field 'tvSfds'");
    target.tvSfds = finder.castView(view, R.id.tv_sfds, "field 'tvSfds'");
    view = finder.findRequiredView(source, R.id.tv_nfsfds, "field 'tvNfsfds'");
    target.tvNfsfds = finder.castView(view, R.id.tv_nfsfds, "field 'tvNfsfds'");
    view = finder.findRequiredView(source, R.id.tv_mcyjsj, "field 'tvMcyjsj'");
    target.tvMcyjsj = finder.castView(view, R.id.tv_mcyjsj, "field 'tvMcyjsj'");
    view = finder.findRequiredView(source, R.id.tv_hcsm, "field 'tvHcsm'");
    target.tvHcsm = finder.castView(view, R.id.tv_hcsm, "field 'tvHcsm'");
    // These six bindings form two groups of three, whose names differ only in the m1 and w1
    // suffixes. Since the fields in each position share a view type, swapping a pair still
    // compiles and casts without error.
    view = finder.findRequiredView(source, R.id.et_znnamem1, "field 'etZnnamem1'");
    target.etZnnamem1 = finder.castView(view, R.id.et_znnamem1, "field 'etZnnamem1'");
    view = finder.findRequiredView(source, R.id.tv_znsexm1, "field 'tvZnsexm1'");
    target.tvZnsexm1 = finder.castView(view, R.id.tv_znsexm1, "field 'tvZnsexm1'");
    view = finder.findRequiredView(source, R.id.tv_znbirthm1, "field 'tvZnbirthm1'");
    target.tvZnbirthm1 = finder.castView(view, R.id.tv_znbirthm1, "field 'tvZnbirthm1'");
    view = finder.findRequiredView(source, R.id.et_znnamew1, "field 'etZnnamew1'");
    target.etZnnamew1 = finder.castView(view, R.id.et_znnamew1, "field 'etZnnamew1'");
    view = finder.findRequiredView(source, R.id.tv_znsexw1, "field 'tvZnsexw1'");
    target.tvZnsexw1 = finder.castView(view, R.id.tv_znsexw1, "field 'tvZnsexw1'");
    view = finder.findRequiredView(source, R.id.tv_znbirthw1, "field 'tvZnbirthw1'");
    target.tvZnbirthw1 = finder.castView(view, R.id.tv_znbirthw1, "field 'tvZnbirthw1'");
    view = finder.findRequiredView(source, R.id.tv_nfhj, "field 'tvNfhj'");
    target.tvNfhj = finder.castView(view, R.id.tv_nfhj, "field 'tvNfhj'");
    // The last five bindings use underscore field names that match their ids. The description
    // quotes the field name exactly as written, for example 'tv_hyzk', and that is what an error
    // would report.
    view = finder.findRequiredView(source, R.id.tv_hyzk, "field 'tv_hyzk'");
    target.tv_hyzk = finder.castView(view, R.id.tv_hyzk, "field 'tv_hyzk'");
    view = finder.findRequiredView(source, R.id.tv_sfly, "field 'tv_sfly'");
    target.tv_sfly = finder.castView(view, R.id.tv_sfly, "field 'tv_sfly'");
    view = finder.findRequiredView(source, R.id.et_jhzh, "field 'et_jhzh'");
    target.et_jhzh = finder.castView(view, R.id.et_jhzh, "field 'et_jhzh'");
    view = finder.findRequiredView(source, R.id.et_syznzk, "field 'et_syznzk'");
    target.et_syznzk = finder.castView(view, R.id.et_syznzk, "field 'et_syznzk'");
    // This is the final required view. Adding a field means adding a lookup-and-cast pair here and
    // a matching null assignment in unbind; otherwise the activity keeps that view after
    // unbinding.
    view = finder.findRequiredView(source, R.id.tv_nfhjdz, "field 'tv_nfhjdz'");
    target.tv_nfhjdz = finder.castView(view, R.id.tv_nfhjdz, "field 'tv_nfhjdz'");
  }

  /**
   * Clears all 46 references that bind set, in the same order, so the activity no longer holds the
   * views after unbinding. It does not touch the views themselves and needs no Finder. Any of
   * these fields read afterwards returns null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvExit = null;
    target.btnSubmit = null;
    target.btnSave = null;
    target.ivReturn = null;
    target.tvHjsx = null;
    target.tvBzsj = null;
    target.etNvfxm = null;
    target.etNvfsfz = null;
    target.etNvfhjd = null;
    target.etNfxm = null;
    target.etNfsfz = null;
    target.etNfhjd = null;
    target.tvJhsj = null;
    target.tvSysx = null;
    target.tvSydq = null;
    target.tvNvfjzd = null;
    target.etNvfxxdz = null;
    target.tvNfjzd = null;
    target.etNfxxdz = null;
    target.etNflxdh = null;
    target.tvNvfsfcy = null;
    target.tvNfsfcy = null;
    target.etNvdw = null;
    target.etNfdw = null;
    target.et_nfdwdz = null;
    target.tvNvmz = null;
    target.tvNfmz = null;
    target.etNvsbdm = null;
    target.etNfsbdm = null;
    target.tvSysj = null;
    target.tvSfds = null;
    target.tvNfsfds = null;
    target.tvMcyjsj = null;
    target.tvHcsm = null;
    target.etZnnamem1 = null;
    target.tvZnsexm1 = null;
    target.tvZnbirthm1 = null;
    target.etZnnamew1 = null;
    target.tvZnsexw1 = null;
    target.tvZnbirthw1 = null;
    target.tvNfhj = null;
    target.tv_hyzk = null;
    target.tv_sfly = null;
    target.et_jhzh = null;
    target.et_syznzk = null;
    target.tv_nfhjdz = null;
  }
}
