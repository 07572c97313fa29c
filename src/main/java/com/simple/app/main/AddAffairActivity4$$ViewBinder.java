/*
 * Copies the views of an AddAffairActivity4 screen into the target's fields, and later clears
 * them. bind looks up each view by its resource ID in the object passed as source. It checks the
 * view against the type of the receiving field, then stores it. unbind sets the same fields, in
 * the same order, back to null. bind must run before the target reads any of these fields, and
 * after unbind they stay null until bind runs again; all state lives on the target.
 */
package com.simple.app.main;

import android.view.View;

import butterknife.ButterKnife;

import com.simple.syfw.R;

/**
 * The type parameter lets one binder serve AddAffairActivity4 and any subclass of it. The fields
 * it writes must be reachable from this package, so making any of them private in
 * AddAffairActivity4 stops this class from compiling.
 */
public class AddAffairActivity4$$ViewBinder<T extends AddAffairActivity4> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the IDs one pair of calls at a time and stops at the first failure.
   * findRequiredView and castView throw IllegalStateException instead of returning null, so a
   * missing or wrongly typed view leaves the fields before it assigned and those after it
   * untouched. The finder decides how an ID is resolved against source, so this method never
   * depends on what kind of object source is.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the castView call right
    // after it, so nothing carries over between pairs.
    View view;
    // The third argument only feeds the error text. For example, if the view hierarchy behind
    // source has no view with ID tv_exit, findRequiredView throws an IllegalStateException whose
    // message names field 'tvExit' and that ID, and every later field stays as it was.
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit'");
    // castView returns the view typed as the field's declared class, inferred from this
    // assignment. If the view found at tv_exit is not an instance of that class, the cast fails
    // inside castView and surfaces as an IllegalStateException naming the same field.
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
    // The ID and the field name differ here: iv_submit goes into btnSubmit, and iv_save into
    // btnSave below. Renaming either the layout ID or the field means editing this pair, its
    // description string and the matching line in unbind together.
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
    // The field names follow the IDs in camel case, but at run time only the ID and the field's
    // declared type matter; the name appears solely in the description text used for errors.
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
    view = finder.findRequiredView(source, R.id.et_lxdh, "field 'etLxdh'");
    target.etLxdh = finder.castView(view, R.id.et_lxdh, "field 'etLxdh'");
    // Adding a view to the form means one findRequiredView and castView pair here plus one null
    // assignment in unbind. An ID absent from the hierarchy behind source makes every call to bind
    // throw, not just code that later uses the field.
    view = finder.findRequiredView(source, R.id.tv_nvfsfcy, "field 'tvNvfsfcy'");
    target.tvNvfsfcy = finder.castView(view, R.id.tv_nvfsfcy, "field 'tvNvfsfcy'");
    view = finder.findRequiredView(source, R.id.tv_nfsfcy, "field 'tvNfsfcy'");
    target.tvNfsfcy = finder.castView(view, R.id.tv_nfsfcy, "field 'tvNfsfcy'");
    view = finder.findRequiredView(source, R.id.et_nvdw, "field 'etNvdw'");
    target.etNvdw = finder.castView(view, R.id.et_nvdw, "field 'etNvdw'");
    view = finder.findRequiredView(source, R.id.et_nfdw, "field 'etNfdw'");
    target.etNfdw = finder.castView(view, R.id.et_nfdw, "field 'etNfdw'");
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
    view = finder.findRequiredView(source, R.id.tv_mcyjsj, "field 'tvMcyjsj'");
    target.tvMcyjsj = finder.castView(view, R.id.tv_mcyjsj, "field 'tvMcyjsj'");
    view = finder.findRequiredView(source, R.id.tv_hcsm, "field 'tvHcsm'");
    target.tvHcsm = finder.castView(view, R.id.tv_hcsm, "field 'tvHcsm'");
    // The next twelve pairs bind four numbered triples, such as et_znnamem1, tv_znsexm1 and
    // tv_znbirthm1 for slot 1, up to the same three IDs ending in m4. A new numbered slot
    // therefore needs all three of its IDs present, or bind throws at the first one missing.
    view = finder.findRequiredView(source, R.id.et_znnamem1, "field 'etZnnamem1'");
    target.etZnnamem1 = finder.castView(view, R.id.et_znnamem1, "field 'etZnnamem1'");
    view = finder.findRequiredView(source, R.id.tv_znsexm1, "field 'tvZnsexm1'");
    target.tvZnsexm1 = finder.castView(view, R.id.tv_znsexm1, "field 'tvZnsexm1'");
    view = finder.findRequiredView(source, R.id.tv_znbirthm1, "field 'tvZnbirthm1'");
    target.tvZnbirthm1 = finder.castView(view, R.id.tv_znbirthm1, "field 'tvZnbirthm1'");
    view = finder.findRequiredView(source, R.id.et_znnamem2, "field 'etZnnamem2'");
    target.etZnnamem2 = finder.castView(view, R.id.et_znnamem2, "field 'etZnnamem2'");
    view = finder.findRequiredView(source, R.id.tv_znsexm2, "field 'tvZnsexm2'");
    target.tvZnsexm2 = finder.castView(view, R.id.tv_znsexm2, "field 'tvZnsexm2'");
    view = finder.findRequiredView(source, R.id.tv_znbirthm2, "field 'tvZnbirthm2'");
    target.tvZnbirthm2 = finder.castView(view, R.id.tv_znbirthm2, "field 'tvZnbirthm2'");
    view = finder.findRequiredView(source, R.id.et_znnamem3, "field 'etZnnamem3'");
    target.etZnnamem3 = finder.castView(view, R.id.et_znnamem3, "field 'etZnnamem3'");
    view = finder.findRequiredView(source, R.id.tv_znsexm3, "field 'tvZnsexm3'");
    target.tvZnsexm3 = finder.castView(view, R.id.tv_znsexm3, "field 'tvZnsexm3'");
    view = finder.findRequiredView(source, R.id.tv_znbirthm3, "field 'tvZnbirthm3'");
    target.tvZnbirthm3 = finder.castView(view, R.id.tv_znbirthm3, "field 'tvZnbirthm3'");
    view = finder.findRequiredView(source, R.id.et_znnamem4, "field 'etZnnamem4'");
    target.etZnnamem4 = finder.castView(view, R.id.et_znnamem4, "field 'etZnnamem4'");
    view = finder.findRequiredView(source, R.id.tv_znsexm4, "field 'tvZnsexm4'");
    target.tvZnsexm4 = finder.castView(view, R.id.tv_znsexm4, "field 'tvZnsexm4'");
    view = finder.findRequiredView(source, R.id.tv_znbirthm4, "field 'tvZnbirthm4'");
    target.tvZnbirthm4 = finder.castView(view, R.id.tv_znbirthm4, "field 'tvZnbirthm4'");
    // Mirrors the m triples with IDs ending in w1 to w4, in the same name, sex, birth order.
    // Removing this group from the layout requires removing its twelve pairs here and its twelve
    // nulls in unbind.
    view = finder.findRequiredView(source, R.id.et_znnamew1, "field 'etZnnamew1'");
    target.etZnnamew1 = finder.castView(view, R.id.et_znnamew1, "field 'etZnnamew1'");
    view = finder.findRequiredView(source, R.id.tv_znsexw1, "field 'tvZnsexw1'");
    target.tvZnsexw1 = finder.castView(view, R.id.tv_znsexw1, "field 'tvZnsexw1'");
    view = finder.findRequiredView(source, R.id.tv_znbirthw1, "field 'tvZnbirthw1'");
    target.tvZnbirthw1 = finder.castView(view, R.id.tv_znbirthw1, "field 'tvZnbirthw1'");
    view = finder.findRequiredView(source, R.id.et_znnamew2, "field 'etZnnamew2'");
    target.etZnnamew2 = finder.castView(view, R.id.et_znnamew2, "field 'etZnnamew2'");
    view = finder.findRequiredView(source, R.id.tv_znsexw2, "field 'tvZnsexw2'");
    target.tvZnsexw2 = finder.castView(view, R.id.tv_znsexw2, "field 'tvZnsexw2'");
    view = finder.findRequiredView(source, R.id.tv_znbirthw2, "field 'tvZnbirthw2'");
    target.tvZnbirthw2 = finder.castView(view, R.id.tv_znbirthw2, "field 'tvZnbirthw2'");
    view = finder.findRequiredView(source, R.id.et_znnamew3, "field 'etZnnamew3'");
    target.etZnnamew3 = finder.castView(view, R.id.et_znnamew3, "field 'etZnnamew3'");
    view = finder.findRequiredView(source, R.id.tv_znsexw3, "field 'tvZnsexw3'");
    target.tvZnsexw3 = finder.castView(view, R.id.tv_znsexw3, "field 'tvZnsexw3'");
    view = finder.findRequiredView(source, R.id.tv_znbirthw3, "field 'tvZnbirthw3'");
    target.tvZnbirthw3 = finder.castView(view, R.id.tv_znbirthw3, "field 'tvZnbirthw3'");
    view = finder.findRequiredView(source, R.id.et_znnamew4, "field 'etZnnamew4'");
    target.etZnnamew4 = finder.castView(view, R.id.et_znnamew4, "field 'etZnnamew4'");
    view = finder.findRequiredView(source, R.id.tv_znsexw4, "field 'tvZnsexw4'");
    target.tvZnsexw4 = finder.castView(view, R.id.tv_znsexw4, "field 'tvZnsexw4'");
    view = finder.findRequiredView(source, R.id.tv_znbirthw4, "field 'tvZnbirthw4'");
    target.tvZnbirthw4 = finder.castView(view, R.id.tv_znbirthw4, "field 'tvZnbirthw4'");
    // These eight IDs are bound as ll_nfznxx1, ll_nvfznxx1, then ll_nfznxx2 to 4, then ll_nvfznxx2
    // to 4, rather than strictly by number. The order only affects which missing view is reported
    // first, since each pair is independent of the others.
    view = finder.findRequiredView(source, R.id.ll_nfznxx1, "field 'llNfznxx1'");
    target.llNfznxx1 = finder.castView(view, R.id.ll_nfznxx1, "field 'llNfznxx1'");
    view = finder.findRequiredView(source, R.id.ll_nvfznxx1, "field 'llNvfznxx1'");
    target.llNvfznxx1 = finder.castView(view, R.id.ll_nvfznxx1, "field 'llNvfznxx1'");
    view = finder.findRequiredView(source, R.id.ll_nfznxx2, "field 'llNfznxx2'");
    target.llNfznxx2 = finder.castView(view, R.id.ll_nfznxx2, "field 'llNfznxx2'");
    view = finder.findRequiredView(source, R.id.ll_nfznxx3, "field 'llNfznxx3'");
    target.llNfznxx3 = finder.castView(view, R.id.ll_nfznxx3, "field 'llNfznxx3'");
    view = finder.findRequiredView(source, R.id.ll_nfznxx4, "field 'llNfznxx4'");
    target.llNfznxx4 = finder.castView(view, R.id.ll_nfznxx4, "field 'llNfznxx4'");
    view = finder.findRequiredView(source, R.id.ll_nvfznxx2, "field 'llNvfznxx2'");
    target.llNvfznxx2 = finder.castView(view, R.id.ll_nvfznxx2, "field 'llNvfznxx2'");
    view = finder.findRequiredView(source, R.id.ll_nvfznxx3, "field 'llNvfznxx3'");
    target.llNvfznxx3 = finder.castView(view, R.id.ll_nvfznxx3, "field 'llNvfznxx3'");
    view = finder.findRequiredView(source, R.id.ll_nvfznxx4, "field 'llNvfznxx4'");
    target.llNvfznxx4 = finder.castView(view, R.id.ll_nvfznxx4, "field 'llNvfznxx4'");
    // Three iv_xz IDs but four iv_sc IDs are bound, and the _nv set below repeats those counts.
    // Code on the target that works through these by number must not expect an ivXz4 or ivXz4_nv
    // field.
    view = finder.findRequiredView(source, R.id.iv_xz1, "field 'ivXz1'");
    target.ivXz1 = finder.castView(view, R.id.iv_xz1, "field 'ivXz1'");
    view = finder.findRequiredView(source, R.id.iv_xz2, "field 'ivXz2'");
    target.ivXz2 = finder.castView(view, R.id.iv_xz2, "field 'ivXz2'");
    view = finder.findRequiredView(source, R.id.iv_xz3, "field 'ivXz3'");
    target.ivXz3 = finder.castView(view, R.id.iv_xz3, "field 'ivXz3'");
    view = finder.findRequiredView(source, R.id.iv_sc1, "field 'ivSc1'");
    target.ivSc1 = finder.castView(view, R.id.iv_sc1, "field 'ivSc1'");
    view = finder.findRequiredView(source, R.id.iv_sc2, "field 'ivSc2'");
    target.ivSc2 = finder.castView(view, R.id.iv_sc2, "field 'ivSc2'");
    view = finder.findRequiredView(source, R.id.iv_sc3, "field 'ivSc3'");
    target.ivSc3 = finder.castView(view, R.id.iv_sc3, "field 'ivSc3'");
    view = finder.findRequiredView(source, R.id.iv_sc4, "field 'ivSc4'");
    target.ivSc4 = finder.castView(view, R.id.iv_sc4, "field 'ivSc4'");
    // Field names here keep the underscore from the ID, as in ivXz1_nv for iv_xz1_nv, unlike the
    // plain camel case above. The description strings repeat those names exactly, so error
    // messages match the field as declared.
    view = finder.findRequiredView(source, R.id.iv_xz1_nv, "field 'ivXz1_nv'");
    target.ivXz1_nv = finder.castView(view, R.id.iv_xz1_nv, "field 'ivXz1_nv'");
    view = finder.findRequiredView(source, R.id.iv_xz2_nv, "field 'ivXz2_nv'");
    target.ivXz2_nv = finder.castView(view, R.id.iv_xz2_nv, "field 'ivXz2_nv'");
    view = finder.findRequiredView(source, R.id.iv_xz3_nv, "field 'ivXz3_nv'");
    target.ivXz3_nv = finder.castView(view, R.id.iv_xz3_nv, "field 'ivXz3_nv'");
    view = finder.findRequiredView(source, R.id.iv_sc1_nv, "field 'ivSc1_nv'");
    target.ivSc1_nv = finder.castView(view, R.id.iv_sc1_nv, "field 'ivSc1_nv'");
    view = finder.findRequiredView(source, R.id.iv_sc2_nv, "field 'ivSc2_nv'");
    target.ivSc2_nv = finder.castView(view, R.id.iv_sc2_nv, "field 'ivSc2_nv'");
    view = finder.findRequiredView(source, R.id.iv_sc3_nv, "field 'ivSc3_nv'");
    target.ivSc3_nv = finder.castView(view, R.id.iv_sc3_nv, "field 'ivSc3_nv'");
    view = finder.findRequiredView(source, R.id.iv_sc4_nv, "field 'ivSc4_nv'");
    target.ivSc4_nv = finder.castView(view, R.id.iv_sc4_nv, "field 'ivSc4_nv'");
    // This is the last binding. tv_sysxnew is stored in a field of the same snake-case name,
    // separate from tvSysx, which was bound earlier from tv_sysx, so both views must exist for
    // bind to finish.
    view = finder.findRequiredView(source, R.id.tv_sysxnew, "field 'tv_sysxnew'");
    target.tv_sysxnew = finder.castView(view, R.id.tv_sysxnew, "field 'tv_sysxnew'");
  }

  /**
   * Nulls the target's view fields, so the views are no longer reachable through the target if it
   * outlives them. It does not detach or change the views themselves. Any target code that reads
   * one of these fields after this runs gets null.
   */
  @Override public void unbind(T target) {
    // Clears the fields in the same order bind assigned them. The order has no effect here, since
    // each line is a plain store, but keeping the two lists aligned makes it easy to check that
    // every field bind sets is also released.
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
    target.etLxdh = null;
    target.tvNvfsfcy = null;
    target.tvNfsfcy = null;
    target.etNvdw = null;
    target.etNfdw = null;
    target.tvNvmz = null;
    target.tvNfmz = null;
    target.etNvsbdm = null;
    target.etNfsbdm = null;
    target.tvSysj = null;
    target.tvSfds = null;
    target.tvMcyjsj = null;
    target.tvHcsm = null;
    target.etZnnamem1 = null;
    target.tvZnsexm1 = null;
    target.tvZnbirthm1 = null;
    target.etZnnamem2 = null;
    target.tvZnsexm2 = null;
    target.tvZnbirthm2 = null;
    target.etZnnamem3 = null;
    target.tvZnsexm3 = null;
    target.tvZnbirthm3 = null;
    target.etZnnamem4 = null;
    target.tvZnsexm4 = null;
    target.tvZnbirthm4 = null;
    target.etZnnamew1 = null;
    target.tvZnsexw1 = null;
    target.tvZnbirthw1 = null;
    target.etZnnamew2 = null;
    target.tvZnsexw2 = null;
    target.tvZnbirthw2 = null;
    target.etZnnamew3 = null;
    target.tvZnsexw3 = null;
    target.tvZnbirthw3 = null;
    target.etZnnamew4 = null;
    target.tvZnsexw4 = null;
    target.tvZnbirthw4 = null;
    target.llNfznxx1 = null;
    target.llNvfznxx1 = null;
    target.llNfznxx2 = null;
    target.llNfznxx3 = null;
    target.llNfznxx4 = null;
    target.llNvfznxx2 = null;
    target.llNvfznxx3 = null;
    target.llNvfznxx4 = null;
    target.ivXz1 = null;
    target.ivXz2 = null;
    target.ivXz3 = null;
    target.ivSc1 = null;
    target.ivSc2 = null;
    target.ivSc3 = null;
    target.ivSc4 = null;
    target.ivXz1_nv = null;
    target.ivXz2_nv = null;
    target.ivXz3_nv = null;
    target.ivSc1_nv = null;
    target.ivSc2_nv = null;
    target.ivSc3_nv = null;
    target.ivSc4_nv = null;
    // After this line, all 79 fields that bind assigns are null. unbind also works on a target
    // whose bind threw part way: fields that were never set simply receive null again.
    target.tv_sysxnew = null;
  }
}
