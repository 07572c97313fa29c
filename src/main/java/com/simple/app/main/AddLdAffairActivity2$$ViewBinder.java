/*
 * Copies views from the inflated layout into the widget fields of AddLdAffairActivity2 and later
 * clears them. bind looks up each view by its resource id through the Finder, casts it to the
 * field's declared widget type and stores it on the target. unbind sets the same fields back to
 * null. The target's fields must stay non-private and keep the types used in the casts, because
 * this class assigns them directly. bind must run before the activity touches any of these fields,
 * which is why the activity calls ButterKnife.bind right after setContentView.
 */
package com.simple.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.simple.syfw.R;

/**
 * Typed on T, which extends the activity, so a subclass of the activity can be bound by this same
 * binder.
 */
public class AddLdAffairActivity2$$ViewBinder<T extends com.simple.app.main.AddLdAffairActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder decides how the search is done. For
   * an activity bound with ButterKnife.bind(this), both come from the activity itself. Each pair
   * of calls first requires the view to exist and then casts it. The quoted description appears in
   * the exception if either step fails, so a missing id or a wrong widget type stops binding at
   * that field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Reused as scratch space for every lookup; once bind returns it holds only the last view
    // found.
    View view;
    // Each lookup reads the layout on its own, so the order of fields here carries no dependency
    // between them.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = (ImageView) finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tv_hjsx, "field 'tvHjsx'");
    target.tvHjsx = (TextView) finder.castView(view, R.id.tv_hjsx, "field 'tvHjsx'");
    view = finder.findRequiredView(source, R.id.tv_bzsj, "field 'tvBzsj'");
    target.tvBzsj = (TextView) finder.castView(view, R.id.tv_bzsj, "field 'tvBzsj'");
    // Input fields are cast to EditText and display fields to TextView. A layout that swaps one
    // widget type for the other fails at the cast for that field.
    view = finder.findRequiredView(source, R.id.et_nvfxm, "field 'etNvfxm'");
    target.etNvfxm = (EditText) finder.castView(view, R.id.et_nvfxm, "field 'etNvfxm'");
    view = finder.findRequiredView(source, R.id.et_nvfsfz, "field 'etNvfsfz'");
    target.etNvfsfz = (EditText) finder.castView(view, R.id.et_nvfsfz, "field 'etNvfsfz'");
    view = finder.findRequiredView(source, R.id.et_nvfhjd, "field 'etNvfhjd'");
    target.etNvfhjd = (EditText) finder.castView(view, R.id.et_nvfhjd, "field 'etNvfhjd'");
    view = finder.findRequiredView(source, R.id.et_nfxm, "field 'etNfxm'");
    target.etNfxm = (EditText) finder.castView(view, R.id.et_nfxm, "field 'etNfxm'");
    view = finder.findRequiredView(source, R.id.et_nfsfz, "field 'etNfsfz'");
    target.etNfsfz = (EditText) finder.castView(view, R.id.et_nfsfz, "field 'etNfsfz'");
    view = finder.findRequiredView(source, R.id.tv_nfhj, "field 'tvNfhj'");
    target.tvNfhj = (TextView) finder.castView(view, R.id.tv_nfhj, "field 'tvNfhj'");
    view = finder.findRequiredView(source, R.id.et_nfhjdz, "field 'etNfhjdz'");
    target.etNfhjdz = (EditText) finder.castView(view, R.id.et_nfhjdz, "field 'etNfhjdz'");
    view = finder.findRequiredView(source, R.id.tv_jhsj, "field 'tvJhsj'");
    target.tvJhsj = (TextView) finder.castView(view, R.id.tv_jhsj, "field 'tvJhsj'");
    view = finder.findRequiredView(source, R.id.tv_sysx, "field 'tvSysx'");
    target.tvSysx = (TextView) finder.castView(view, R.id.tv_sysx, "field 'tvSysx'");
    view = finder.findRequiredView(source, R.id.tv_sydq, "field 'tvSydq'");
    target.tvSydq = (TextView) finder.castView(view, R.id.tv_sydq, "field 'tvSydq'");
    view = finder.findRequiredView(source, R.id.tv_nvfjzd, "field 'tvNvfjzd'");
    target.tvNvfjzd = (TextView) finder.castView(view, R.id.tv_nvfjzd, "field 'tvNvfjzd'");
    view = finder.findRequiredView(source, R.id.et_nvfxxdz, "field 'etNvfxxdz'");
    target.etNvfxxdz = (EditText) finder.castView(view, R.id.et_nvfxxdz, "field 'etNvfxxdz'");
    view = finder.findRequiredView(source, R.id.tv_nfjzd, "field 'tvNfjzd'");
    target.tvNfjzd = (TextView) finder.castView(view, R.id.tv_nfjzd, "field 'tvNfjzd'");
    view = finder.findRequiredView(source, R.id.et_nfxxdz, "field 'etNfxxdz'");
    target.etNfxxdz = (EditText) finder.castView(view, R.id.et_nfxxdz, "field 'etNfxxdz'");
    view = finder.findRequiredView(source, R.id.et_lxdh, "field 'etLxdh'");
    target.etLxdh = (EditText) finder.castView(view, R.id.et_lxdh, "field 'etLxdh'");
    view = finder.findRequiredView(source, R.id.tv_nvfsfcy, "field 'tvNvfsfcy'");
    target.tvNvfsfcy = (TextView) finder.castView(view, R.id.tv_nvfsfcy, "field 'tvNvfsfcy'");
    view = finder.findRequiredView(source, R.id.tv_nfsfcy, "field 'tvNfsfcy'");
    target.tvNfsfcy = (TextView) finder.castView(view, R.id.tv_nfsfcy, "field 'tvNfsfcy'");
    view = finder.findRequiredView(source, R.id.et_nvdw, "field 'etNvdw'");
    target.etNvdw = (EditText) finder.castView(view, R.id.et_nvdw, "field 'etNvdw'");
    view = finder.findRequiredView(source, R.id.et_nfdw, "field 'etNfdw'");
    target.etNfdw = (EditText) finder.castView(view, R.id.et_nfdw, "field 'etNfdw'");
    view = finder.findRequiredView(source, R.id.tv_nvmz, "field 'tvNvmz'");
    target.tvNvmz = (TextView) finder.castView(view, R.id.tv_nvmz, "field 'tvNvmz'");
    view = finder.findRequiredView(source, R.id.tv_nfmz, "field 'tvNfmz'");
    target.tvNfmz = (TextView) finder.castView(view, R.id.tv_nfmz, "field 'tvNfmz'");
    view = finder.findRequiredView(source, R.id.et_nvsbdm, "field 'etNvsbdm'");
    target.etNvsbdm = (EditText) finder.castView(view, R.id.et_nvsbdm, "field 'etNvsbdm'");
    view = finder.findRequiredView(source, R.id.et_nfsbdm, "field 'etNfsbdm'");
    target.etNfsbdm = (EditText) finder.castView(view, R.id.et_nfsbdm, "field 'etNfsbdm'");
    view = finder.findRequiredView(source, R.id.tv_sfds, "field 'tvSfds'");
    target.tvSfds = (TextView) finder.castView(view, R.id.tv_sfds, "field 'tvSfds'");
    view = finder.findRequiredView(source, R.id.tv_mcyjsj, "field 'tvMcyjsj'");
    target.tvMcyjsj = (TextView) finder.castView(view, R.id.tv_mcyjsj, "field 'tvMcyjsj'");
    view = finder.findRequiredView(source, R.id.tv_hcsm, "field 'tvHcsm'");
    target.tvHcsm = (TextView) finder.castView(view, R.id.tv_hcsm, "field 'tvHcsm'");
    // Only the first child entry on each side has views. The activity keeps its second-entry
    // values in plain string fields, and none of them is bound here.
    view = finder.findRequiredView(source, R.id.et_znnamem1, "field 'etZnnamem1'");
    target.etZnnamem1 = (EditText) finder.castView(view, R.id.et_znnamem1, "field 'etZnnamem1'");
    view = finder.findRequiredView(source, R.id.tv_znsexm1, "field 'tvZnsexm1'");
    target.tvZnsexm1 = (TextView) finder.castView(view, R.id.tv_znsexm1, "field 'tvZnsexm1'");
    view = finder.findRequiredView(source, R.id.tv_znbirthm1, "field 'tvZnbirthm1'");
    target.tvZnbirthm1 = (TextView) finder.castView(view, R.id.tv_znbirthm1, "field 'tvZnbirthm1'");
    view = finder.findRequiredView(source, R.id.et_znnamew1, "field 'etZnnamew1'");
    target.etZnnamew1 = (EditText) finder.castView(view, R.id.et_znnamew1, "field 'etZnnamew1'");
    view = finder.findRequiredView(source, R.id.tv_znsexw1, "field 'tvZnsexw1'");
    target.tvZnsexw1 = (TextView) finder.castView(view, R.id.tv_znsexw1, "field 'tvZnsexw1'");
    view = finder.findRequiredView(source, R.id.tv_znbirthw1, "field 'tvZnbirthw1'");
    target.tvZnbirthw1 = (TextView) finder.castView(view, R.id.tv_znbirthw1, "field 'tvZnbirthw1'");
    view = finder.findRequiredView(source, R.id.et_nfdwdz, "field 'etNfdwdz'");
    target.etNfdwdz = (EditText) finder.castView(view, R.id.et_nfdwdz, "field 'etNfdwdz'");
  }

  /**
   * Nulls every field that bind sets, in the same order, so the activity no longer holds the
   * views. After this, any access to these fields in the activity throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.ivReturn = null;
    target.tvHjsx = null;
    target.tvBzsj = null;
    target.etNvfxm = null;
    target.etNvfsfz = null;
    target.etNvfhjd = null;
    target.etNfxm = null;
    target.etNfsfz = null;
    target.tvNfhj = null;
    target.etNfhjdz = null;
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
    target.tvSfds = null;
    target.tvMcyjsj = null;
    target.tvHcsm = null;
    target.etZnnamem1 = null;
    target.tvZnsexm1 = null;
    target.tvZnbirthm1 = null;
    target.etZnnamew1 = null;
    target.tvZnsexw1 = null;
    target.tvZnbirthw1 = null;
    // The last field cleared matches the last one bound. A field added to bind needs a matching
    // line here, or it keeps its view after unbind.
    target.etNfdwdz = null;
  }
}
