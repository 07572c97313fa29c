/*
 * Binds the views of the AddAffairActivity5 screen into fields of the activity, and later clears
 * those fields. ButterKnife finds this class by the target's class name plus the $$ViewBinder
 * suffix and calls bind with a Finder and a source. For each layout id from com.simple.syfw.R,
 * bind looks the view up, checks it against the field's declared type, and stores it directly in
 * the target. unbind sets the same fields back to null. The two methods must stay in step field
 * for field, and bind has to finish before the target reads any of these fields.
 */
package com.simple.app.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.simple.syfw.R;

/**
 * The bound T extends AddAffairActivity5 lets one binder fill a subclass instance, because every
 * assignment goes through fields declared on AddAffairActivity5. Those fields are written
 * directly, so none of them can be private; each must be visible from package com.simple.app.main.
 */
public class AddAffairActivity5$$ViewBinder<T extends AddAffairActivity5>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each field is set by a pair of calls: findRequiredView looks the id up in source, then
   * castView checks the result against the field's type. The quoted third argument is only text
   * for the exception message, which is why it names the field and not the id. The lookups are
   * required, so an id absent from the layout throws instead of leaving the field null. Fields
   * assigned before the failing pair stay set, and the rest keep their previous values.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The local view is reused for every lookup. It holds the untyped result only until castView
    // returns it with the field's type, so each pair is independent of the ones before it.
    View view = (View)finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit'");
    target.tvExit = ((TextView)finder.castView(view, R.id.tv_exit, "field 'tvExit'"));
    // The id iv_submit goes into a field declared as Button. castView checks the real runtime
    // class, so the element under this id must be a Button or a subclass. An ImageView there would
    // pass findRequiredView and then fail the cast.
    view = (View)finder.findRequiredView(source, R.id.iv_submit, "field 'btnSubmit'");
    target.btnSubmit = ((Button)finder.castView(view, R.id.iv_submit, "field 'btnSubmit'"));
    // iv_save is held to the same rule as iv_submit: the element must be a Button, whatever its id
    // prefix suggests.
    view = (View)finder.findRequiredView(source, R.id.iv_save, "field 'btnSave'");
    target.btnSave = ((Button)finder.castView(view, R.id.iv_save, "field 'btnSave'"));
    // ivReturn is typed ImageView. Unlike the two ids above, iv_return needs only an ImageView or
    // subclass, and a plain Button under this id would fail the cast.
    view = (View)finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = ((ImageView)finder.castView(view, R.id.iv_return, "field 'ivReturn'"));
    // Here the id prefix and the field type agree: tv_ ids go into TextView fields. A TextView
    // field accepts any subclass, so the layout could put an EditText here and binding would still
    // succeed.
    view = (View)finder.findRequiredView(source, R.id.tv_hjsx, "field 'tvHjsx'");
    target.tvHjsx = ((TextView)finder.castView(view, R.id.tv_hjsx, "field 'tvHjsx'"));
    view = (View)finder.findRequiredView(source, R.id.tv_bzsj, "field 'tvBzsj'");
    target.tvBzsj = ((TextView)finder.castView(view, R.id.tv_bzsj, "field 'tvBzsj'"));
    // The EditText fields begin here. EditText extends TextView, so declaring one of these fields
    // as TextView would still bind. Moving the other way, from TextView to EditText, would throw
    // unless the layout element really is an EditText.
    view = (View)finder.findRequiredView(source, R.id.et_nvfxm, "field 'etNvfxm'");
    target.etNvfxm = ((EditText)finder.castView(view, R.id.et_nvfxm, "field 'etNvfxm'"));
    view = (View)finder.findRequiredView(source, R.id.et_nvfsfz, "field 'etNvfsfz'");
    target.etNvfsfz = ((EditText)finder.castView(view, R.id.et_nvfsfz, "field 'etNvfsfz'"));
    view = (View)finder.findRequiredView(source, R.id.et_nvfhjd, "field 'etNvfhjd'");
    target.etNvfhjd = ((EditText)finder.castView(view, R.id.et_nvfhjd, "field 'etNvfhjd'"));
    view = (View)finder.findRequiredView(source, R.id.et_nfxm, "field 'etNfxm'");
    target.etNfxm = ((EditText)finder.castView(view, R.id.et_nfxm, "field 'etNfxm'"));
    view = (View)finder.findRequiredView(source, R.id.et_nfsfz, "field 'etNfsfz'");
    target.etNfsfz = ((EditText)finder.castView(view, R.id.et_nfsfz, "field 'etNfsfz'"));
    view = (View)finder.findRequiredView(source, R.id.et_nfhjd, "field 'etNfhjd'");
    target.etNfhjd = ((EditText)finder.castView(view, R.id.et_nfhjd, "field 'etNfhjd'"));
    // TextView fields such as tvJhsj are bound between EditText fields in layout-id order, not
    // grouped by type. Reordering these pairs changes only which fields are already set if a later
    // lookup throws.
    view = (View)finder.findRequiredView(source, R.id.tv_jhsj, "field 'tvJhsj'");
    target.tvJhsj = ((TextView)finder.castView(view, R.id.tv_jhsj, "field 'tvJhsj'"));
    view = (View)finder.findRequiredView(source, R.id.tv_sysx, "field 'tvSysx'");
    target.tvSysx = ((TextView)finder.castView(view, R.id.tv_sysx, "field 'tvSysx'"));
    view = (View)finder.findRequiredView(source, R.id.tv_sydq, "field 'tvSydq'");
    target.tvSydq = ((TextView)finder.castView(view, R.id.tv_sydq, "field 'tvSydq'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nvfjzd, "field 'tvNvfjzd'");
    target.tvNvfjzd = ((TextView)finder.castView(view, R.id.tv_nvfjzd, "field 'tvNvfjzd'"));
    // etNvfxxdz and etNfxxdz follow their tv_ partners with the same prefix, tvNvfjzd and tvNfjzd.
    // Each is still a separate required lookup, so both ids must exist in the layout.
    view = (View)finder.findRequiredView(source, R.id.et_nvfxxdz, "field 'etNvfxxdz'");
    target.etNvfxxdz = ((EditText)finder.castView(view, R.id.et_nvfxxdz, "field 'etNvfxxdz'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nfjzd, "field 'tvNfjzd'");
    target.tvNfjzd = ((TextView)finder.castView(view, R.id.tv_nfjzd, "field 'tvNfjzd'"));
    view = (View)finder.findRequiredView(source, R.id.et_nfxxdz, "field 'etNfxxdz'");
    target.etNfxxdz = ((EditText)finder.castView(view, R.id.et_nfxxdz, "field 'etNfxxdz'"));
    view = (View)finder.findRequiredView(source, R.id.et_lxdh, "field 'etLxdh'");
    target.etLxdh = ((EditText)finder.castView(view, R.id.et_lxdh, "field 'etLxdh'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nvfsfcy, "field 'tvNvfsfcy'");
    target.tvNvfsfcy = ((TextView)finder.castView(view, R.id.tv_nvfsfcy, "field 'tvNvfsfcy'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nfsfcy, "field 'tvNfsfcy'");
    target.tvNfsfcy = ((TextView)finder.castView(view, R.id.tv_nfsfcy, "field 'tvNfsfcy'"));
    // These EditText ids, et_nvdw and et_nfdw, are bound the same way as the rest. castView fails
    // on any other class under these ids, including a plain TextView.
    view = (View)finder.findRequiredView(source, R.id.et_nvdw, "field 'etNvdw'");
    target.etNvdw = ((EditText)finder.castView(view, R.id.et_nvdw, "field 'etNvdw'"));
    view = (View)finder.findRequiredView(source, R.id.et_nfdw, "field 'etNfdw'");
    target.etNfdw = ((EditText)finder.castView(view, R.id.et_nfdw, "field 'etNfdw'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nvmz, "field 'tvNvmz'");
    target.tvNvmz = ((TextView)finder.castView(view, R.id.tv_nvmz, "field 'tvNvmz'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nfmz, "field 'tvNfmz'");
    target.tvNfmz = ((TextView)finder.castView(view, R.id.tv_nfmz, "field 'tvNfmz'"));
    view = (View)finder.findRequiredView(source, R.id.et_nvsbdm, "field 'etNvsbdm'");
    target.etNvsbdm = ((EditText)finder.castView(view, R.id.et_nvsbdm, "field 'etNvsbdm'"));
    view = (View)finder.findRequiredView(source, R.id.et_nfsbdm, "field 'etNfsbdm'");
    target.etNfsbdm = ((EditText)finder.castView(view, R.id.et_nfsbdm, "field 'etNfsbdm'"));
    view = (View)finder.findRequiredView(source, R.id.tv_sysj, "field 'tvSysj'");
    target.tvSysj = ((TextView)finder.castView(view, R.id.tv_sysj, "field 'tvSysj'"));
    view = (View)finder.findRequiredView(source, R.id.tv_sfds, "field 'tvSfds'");
    target.tvSfds = ((TextView)finder.castView(view, R.id.tv_sfds, "field 'tvSfds'"));
    view = (View)finder.findRequiredView(source, R.id.tv_mcyjsj, "field 'tvMcyjsj'");
    target.tvMcyjsj = ((TextView)finder.castView(view, R.id.tv_mcyjsj, "field 'tvMcyjsj'"));
    view = (View)finder.findRequiredView(source, R.id.tv_hcsm, "field 'tvHcsm'");
    target.tvHcsm = ((TextView)finder.castView(view, R.id.tv_hcsm, "field 'tvHcsm'"));
    // Two parallel groups start here: an EditText followed by two TextViews, once with the m1
    // suffix and once with w1. They are bound in that order, so a failed lookup in the m1 group
    // means no w1 field is set.
    view = (View)finder.findRequiredView(source, R.id.et_znnamem1, "field 'etZnnamem1'");
    target.etZnnamem1 = ((EditText)finder.castView(view, R.id.et_znnamem1, "field 'etZnnamem1'"));
    view = (View)finder.findRequiredView(source, R.id.tv_znsexm1, "field 'tvZnsexm1'");
    target.tvZnsexm1 = ((TextView)finder.castView(view, R.id.tv_znsexm1, "field 'tvZnsexm1'"));
    view = (View)finder.findRequiredView(source, R.id.tv_znbirthm1, "field 'tvZnbirthm1'");
    target.tvZnbirthm1 = ((TextView)finder.castView(view, R.id.tv_znbirthm1, "field 'tvZnbirthm1'"));
    view = (View)finder.findRequiredView(source, R.id.et_znnamew1, "field 'etZnnamew1'");
    target.etZnnamew1 = ((EditText)finder.castView(view, R.id.et_znnamew1, "field 'etZnnamew1'"));
    view = (View)finder.findRequiredView(source, R.id.tv_znsexw1, "field 'tvZnsexw1'");
    target.tvZnsexw1 = ((TextView)finder.castView(view, R.id.tv_znsexw1, "field 'tvZnsexw1'"));
    view = (View)finder.findRequiredView(source, R.id.tv_znbirthw1, "field 'tvZnbirthw1'");
    target.tvZnbirthw1 = ((TextView)finder.castView(view, R.id.tv_znbirthw1, "field 'tvZnbirthw1'"));
    // From here the ImageView fields share id suffixes with ProgressBar fields bound later, and
    // some also with TextView fields bound after those. For example, iv_nfzp_sfz_z pairs with
    // pb_nfzp_sfz_z and tv_nfzp_sfz_z. Each id is looked up on its own, so renaming one suffix in
    // the layout means changing every matching pair here.
    view = (View)finder.findRequiredView(source, R.id.iv_nfzp_sfz_z, "field 'ivNfzp_sfz_z'");
    target.ivNfzp_sfz_z = ((ImageView)finder.castView(view, R.id.iv_nfzp_sfz_z, "field 'ivNfzp_sfz_z'"));
    view = (View)finder.findRequiredView(source, R.id.iv_nfzp_sfz_f, "field 'ivNfzp_sfz_f'");
    target.ivNfzp_sfz_f = ((ImageView)finder.castView(view, R.id.iv_nfzp_sfz_f, "field 'ivNfzp_sfz_f'"));
    view = (View)finder.findRequiredView(source, R.id.iv_nfzp_hkb_hz, "field 'ivNfzp_hkb_hz'");
    target.ivNfzp_hkb_hz = ((ImageView)finder.castView(view, R.id.iv_nfzp_hkb_hz, "field 'ivNfzp_hkb_hz'"));
    view = (View)finder.findRequiredView(source, R.id.iv_nfzp_hkb_br, "field 'ivNfzp_hkb_br'");
    target.ivNfzp_hkb_br = ((ImageView)finder.castView(view, R.id.iv_nfzp_hkb_br, "field 'ivNfzp_hkb_br'"));
    view = (View)finder.findRequiredView(source, R.id.iv_nfzp_jhz, "field 'ivNfzp_jhz'");
    target.ivNfzp_jhz = ((ImageView)finder.castView(view, R.id.iv_nfzp_jhz, "field 'ivNfzp_jhz'"));
    // The nvzp run mirrors the nfzp run above, with the same five suffixes in the same order. The
    // progress-bar and text runs later keep that same nfzp-then-nvzp order.
    view = (View)finder.findRequiredView(source, R.id.iv_nvzp_sfz_z, "field 'ivNvzp_sfz_z'");
    target.ivNvzp_sfz_z = ((ImageView)finder.castView(view, R.id.iv_nvzp_sfz_z, "field 'ivNvzp_sfz_z'"));
    view = (View)finder.findRequiredView(source, R.id.iv_nvzp_sfz_f, "field 'ivNvzp_sfz_f'");
    target.ivNvzp_sfz_f = ((ImageView)finder.castView(view, R.id.iv_nvzp_sfz_f, "field 'ivNvzp_sfz_f'"));
    view = (View)finder.findRequiredView(source, R.id.iv_nvzp_hkb_hz, "field 'ivNvzp_hkb_hz'");
    target.ivNvzp_hkb_hz = ((ImageView)finder.castView(view, R.id.iv_nvzp_hkb_hz, "field 'ivNvzp_hkb_hz'"));
    view = (View)finder.findRequiredView(source, R.id.iv_nvzp_hkb_br, "field 'ivNvzp_hkb_br'");
    target.ivNvzp_hkb_br = ((ImageView)finder.castView(view, R.id.iv_nvzp_hkb_br, "field 'ivNvzp_hkb_br'"));
    view = (View)finder.findRequiredView(source, R.id.iv_nvzp_jhz, "field 'ivNvzp_jhz'");
    target.ivNvzp_jhz = ((ImageView)finder.castView(view, R.id.iv_nvzp_jhz, "field 'ivNvzp_jhz'"));
    // The lhzm, znzm and qt images each run from 1 to 4, but the sets are uneven. lhzm and znzm
    // get a TextView only for number 1, and the qt group gets none.
    view = (View)finder.findRequiredView(source, R.id.iv_lhzm1, "field 'ivLhzm1'");
    target.ivLhzm1 = ((ImageView)finder.castView(view, R.id.iv_lhzm1, "field 'ivLhzm1'"));
    view = (View)finder.findRequiredView(source, R.id.iv_lhzm2, "field 'ivLhzm2'");
    target.ivLhzm2 = ((ImageView)finder.castView(view, R.id.iv_lhzm2, "field 'ivLhzm2'"));
    view = (View)finder.findRequiredView(source, R.id.iv_lhzm3, "field 'ivLhzm3'");
    target.ivLhzm3 = ((ImageView)finder.castView(view, R.id.iv_lhzm3, "field 'ivLhzm3'"));
    view = (View)finder.findRequiredView(source, R.id.iv_lhzm4, "field 'ivLhzm4'");
    target.ivLhzm4 = ((ImageView)finder.castView(view, R.id.iv_lhzm4, "field 'ivLhzm4'"));
    // ivDszngrz1 is a single image with no numbered siblings. Its ProgressBar and TextView
    // partners, pbDszngrz1 and tv_dszngrz1, are bound further down.
    view = (View)finder.findRequiredView(source, R.id.iv_dszngrz1, "field 'ivDszngrz1'");
    target.ivDszngrz1 = ((ImageView)finder.castView(view, R.id.iv_dszngrz1, "field 'ivDszngrz1'"));
    view = (View)finder.findRequiredView(source, R.id.iv_znzm1, "field 'ivZnzm1'");
    target.ivZnzm1 = ((ImageView)finder.castView(view, R.id.iv_znzm1, "field 'ivZnzm1'"));
    view = (View)finder.findRequiredView(source, R.id.iv_znzm2, "field 'ivZnzm2'");
    target.ivZnzm2 = ((ImageView)finder.castView(view, R.id.iv_znzm2, "field 'ivZnzm2'"));
    view = (View)finder.findRequiredView(source, R.id.iv_znzm3, "field 'ivZnzm3'");
    target.ivZnzm3 = ((ImageView)finder.castView(view, R.id.iv_znzm3, "field 'ivZnzm3'"));
    view = (View)finder.findRequiredView(source, R.id.iv_znzm4, "field 'ivZnzm4'");
    target.ivZnzm4 = ((ImageView)finder.castView(view, R.id.iv_znzm4, "field 'ivZnzm4'"));
    // ivCszm has exactly one partner of each kind, pbCszm and tv_cszm, bound later in their own
    // runs.
    view = (View)finder.findRequiredView(source, R.id.iv_cszm, "field 'ivCszm'");
    target.ivCszm = ((ImageView)finder.castView(view, R.id.iv_cszm, "field 'ivCszm'"));
    view = (View)finder.findRequiredView(source, R.id.iv_qt1, "field 'ivQt1'");
    target.ivQt1 = ((ImageView)finder.castView(view, R.id.iv_qt1, "field 'ivQt1'"));
    view = (View)finder.findRequiredView(source, R.id.iv_qt2, "field 'ivQt2'");
    target.ivQt2 = ((ImageView)finder.castView(view, R.id.iv_qt2, "field 'ivQt2'"));
    view = (View)finder.findRequiredView(source, R.id.iv_qt3, "field 'ivQt3'");
    target.ivQt3 = ((ImageView)finder.castView(view, R.id.iv_qt3, "field 'ivQt3'"));
    view = (View)finder.findRequiredView(source, R.id.iv_qt4, "field 'ivQt4'");
    target.ivQt4 = ((ImageView)finder.castView(view, R.id.iv_qt4, "field 'ivQt4'"));
    // These two fields keep underscore names, unlike the camel-case fields above. The description
    // string copies each name exactly, so error messages quote the field as it is declared.
    view = (View)finder.findRequiredView(source, R.id.iv_nfzp_zzz, "field 'iv_nfzp_zzz'");
    target.iv_nfzp_zzz = ((ImageView)finder.castView(view, R.id.iv_nfzp_zzz, "field 'iv_nfzp_zzz'"));
    view = (View)finder.findRequiredView(source, R.id.iv_nvzp_zzz, "field 'iv_nvzp_zzz'");
    target.iv_nvzp_zzz = ((ImageView)finder.castView(view, R.id.iv_nvzp_zzz, "field 'iv_nvzp_zzz'"));
    // The LinearLayout fields check for that container class specifically. A different ViewGroup
    // under one of these ids would be found by findRequiredView but rejected by castView.
    view = (View)finder.findRequiredView(source, R.id.ll_dszngrz, "field 'llDszngrz'");
    target.llDszngrz = ((LinearLayout)finder.castView(view, R.id.ll_dszngrz, "field 'llDszngrz'"));
    view = (View)finder.findRequiredView(source, R.id.ll_lhzm, "field 'llLhzm'");
    target.llLhzm = ((LinearLayout)finder.castView(view, R.id.ll_lhzm, "field 'llLhzm'"));
    view = (View)finder.findRequiredView(source, R.id.ll_znzm, "field 'llZnzm'");
    target.llZnzm = ((LinearLayout)finder.castView(view, R.id.ll_znzm, "field 'llZnzm'"));
    view = (View)finder.findRequiredView(source, R.id.ll_qt, "field 'llQt'");
    target.llQt = ((LinearLayout)finder.castView(view, R.id.ll_qt, "field 'llQt'"));
    // The field name lldy1 does not follow the llX pattern of its neighbours. The description
    // string still matches the declared field, while the id stays ll_dy1.
    view = (View)finder.findRequiredView(source, R.id.ll_dy1, "field 'lldy1'");
    target.lldy1 = ((LinearLayout)finder.castView(view, R.id.ll_dy1, "field 'lldy1'"));
    // ivGb1 stands alone: no ProgressBar or TextView with the gb1 suffix is bound here.
    view = (View)finder.findRequiredView(source, R.id.iv_gb1, "field 'ivGb1'");
    target.ivGb1 = ((ImageView)finder.castView(view, R.id.iv_gb1, "field 'ivGb1'"));
    // The ProgressBar run starts here. Each id is checked against ProgressBar, so any ProgressBar
    // subclass is accepted. After the nfzp and nvzp groups, this run binds qt before lhzm, which
    // is the reverse of the image run. That order matters only for which fields are already set
    // when a lookup throws.
    view = (View)finder.findRequiredView(source, R.id.pb_nfzp_sfz_z, "field 'pbNfzp_sfz_z'");
    target.pbNfzp_sfz_z = ((ProgressBar)finder.castView(view, R.id.pb_nfzp_sfz_z, "field 'pbNfzp_sfz_z'"));
    view = (View)finder.findRequiredView(source, R.id.pb_nfzp_sfz_f, "field 'pbNfzp_sfz_f'");
    target.pbNfzp_sfz_f = ((ProgressBar)finder.castView(view, R.id.pb_nfzp_sfz_f, "field 'pbNfzp_sfz_f'"));
    view = (View)finder.findRequiredView(source, R.id.pb_nfzp_hkb_hz, "field 'pbNfzp_hkb_hz'");
    target.pbNfzp_hkb_hz = ((ProgressBar)finder.castView(view, R.id.pb_nfzp_hkb_hz, "field 'pbNfzp_hkb_hz'"));
    view = (View)finder.findRequiredView(source, R.id.pb_nfzp_hkb_br, "field 'pbNfzp_hkb_br'");
    target.pbNfzp_hkb_br = ((ProgressBar)finder.castView(view, R.id.pb_nfzp_hkb_br, "field 'pbNfzp_hkb_br'"));
    view = (View)finder.findRequiredView(source, R.id.pb_nfzp_jhz, "field 'pbNfzp_jhz'");
    target.pbNfzp_jhz = ((ProgressBar)finder.castView(view, R.id.pb_nfzp_jhz, "field 'pbNfzp_jhz'"));
    view = (View)finder.findRequiredView(source, R.id.pb_nvzp_sfz_z, "field 'pbNvzp_sfz_z'");
    target.pbNvzp_sfz_z = ((ProgressBar)finder.castView(view, R.id.pb_nvzp_sfz_z, "field 'pbNvzp_sfz_z'"));
    view = (View)finder.findRequiredView(source, R.id.pb_nvzp_sfz_f, "field 'pbNvzp_sfz_f'");
    target.pbNvzp_sfz_f = ((ProgressBar)finder.castView(view, R.id.pb_nvzp_sfz_f, "field 'pbNvzp_sfz_f'"));
    view = (View)finder.findRequiredView(source, R.id.pb_nvzp_hkb_hz, "field 'pbNvzp_hkb_hz'");
    target.pbNvzp_hkb_hz = ((ProgressBar)finder.castView(view, R.id.pb_nvzp_hkb_hz, "field 'pbNvzp_hkb_hz'"));
    view = (View)finder.findRequiredView(source, R.id.pb_nvzp_hkb_br, "field 'pbNvzp_hkb_br'");
    target.pbNvzp_hkb_br = ((ProgressBar)finder.castView(view, R.id.pb_nvzp_hkb_br, "field 'pbNvzp_hkb_br'"));
    view = (View)finder.findRequiredView(source, R.id.pb_nvzp_jhz, "field 'pbNvzp_jhz'");
    target.pbNvzp_jhz = ((ProgressBar)finder.castView(view, R.id.pb_nvzp_jhz, "field 'pbNvzp_jhz'"));
    // pbQt1 to pbQt4 have image partners ivQt1 to ivQt4, but no TextView with a qt suffix is bound
    // anywhere in this method.
    view = (View)finder.findRequiredView(source, R.id.pb_qt1, "field 'pbQt1'");
    target.pbQt1 = ((ProgressBar)finder.castView(view, R.id.pb_qt1, "field 'pbQt1'"));
    view = (View)finder.findRequiredView(source, R.id.pb_qt2, "field 'pbQt2'");
    target.pbQt2 = ((ProgressBar)finder.castView(view, R.id.pb_qt2, "field 'pbQt2'"));
    view = (View)finder.findRequiredView(source, R.id.pb_qt3, "field 'pbQt3'");
    target.pbQt3 = ((ProgressBar)finder.castView(view, R.id.pb_qt3, "field 'pbQt3'"));
    view = (View)finder.findRequiredView(source, R.id.pb_qt4, "field 'pbQt4'");
    target.pbQt4 = ((ProgressBar)finder.castView(view, R.id.pb_qt4, "field 'pbQt4'"));
    // pbLhzm1 to pbLhzm4 match ivLhzm1 to ivLhzm4 one for one. Only number 1 also gets a TextView,
    // tv_lhzm1, which is the final lookup in bind.
    view = (View)finder.findRequiredView(source, R.id.pb_lhzm1, "field 'pbLhzm1'");
    target.pbLhzm1 = ((ProgressBar)finder.castView(view, R.id.pb_lhzm1, "field 'pbLhzm1'"));
    view = (View)finder.findRequiredView(source, R.id.pb_lhzm2, "field 'pbLhzm2'");
    target.pbLhzm2 = ((ProgressBar)finder.castView(view, R.id.pb_lhzm2, "field 'pbLhzm2'"));
    view = (View)finder.findRequiredView(source, R.id.pb_lhzm3, "field 'pbLhzm3'");
    target.pbLhzm3 = ((ProgressBar)finder.castView(view, R.id.pb_lhzm3, "field 'pbLhzm3'"));
    view = (View)finder.findRequiredView(source, R.id.pb_lhzm4, "field 'pbLhzm4'");
    target.pbLhzm4 = ((ProgressBar)finder.castView(view, R.id.pb_lhzm4, "field 'pbLhzm4'"));
    view = (View)finder.findRequiredView(source, R.id.pb_dszngrz1, "field 'pbDszngrz1'");
    target.pbDszngrz1 = ((ProgressBar)finder.castView(view, R.id.pb_dszngrz1, "field 'pbDszngrz1'"));
    // pbZnzm1 to pbZnzm4 match the four znzm images. tv_znzm1 is the only znzm TextView bound.
    view = (View)finder.findRequiredView(source, R.id.pb_znzm1, "field 'pbZnzm1'");
    target.pbZnzm1 = ((ProgressBar)finder.castView(view, R.id.pb_znzm1, "field 'pbZnzm1'"));
    view = (View)finder.findRequiredView(source, R.id.pb_znzm2, "field 'pbZnzm2'");
    target.pbZnzm2 = ((ProgressBar)finder.castView(view, R.id.pb_znzm2, "field 'pbZnzm2'"));
    view = (View)finder.findRequiredView(source, R.id.pb_znzm3, "field 'pbZnzm3'");
    target.pbZnzm3 = ((ProgressBar)finder.castView(view, R.id.pb_znzm3, "field 'pbZnzm3'"));
    view = (View)finder.findRequiredView(source, R.id.pb_znzm4, "field 'pbZnzm4'");
    target.pbZnzm4 = ((ProgressBar)finder.castView(view, R.id.pb_znzm4, "field 'pbZnzm4'"));
    view = (View)finder.findRequiredView(source, R.id.pb_cszm, "field 'pbCszm'");
    target.pbCszm = ((ProgressBar)finder.castView(view, R.id.pb_cszm, "field 'pbCszm'"));
    // The two zzz progress bars use the same underscore naming as their iv_ and tv_ partners, so
    // all three forms of each suffix appear as field names unchanged.
    view = (View)finder.findRequiredView(source, R.id.pb_nfzp_zzz, "field 'pb_nfzp_zzz'");
    target.pb_nfzp_zzz = ((ProgressBar)finder.castView(view, R.id.pb_nfzp_zzz, "field 'pb_nfzp_zzz'"));
    view = (View)finder.findRequiredView(source, R.id.pb_nvzp_zzz, "field 'pb_nvzp_zzz'");
    target.pb_nvzp_zzz = ((ProgressBar)finder.castView(view, R.id.pb_nvzp_zzz, "field 'pb_nvzp_zzz'"));
    // tv_tpmc, iv_tpyq and tv_tpyq have no ProgressBar counterpart, unlike most image ids in this
    // binder. iv_tpyq is bound here, apart from the main ImageView run.
    view = (View)finder.findRequiredView(source, R.id.tv_tpmc, "field 'tv_tpmc'");
    target.tv_tpmc = ((TextView)finder.castView(view, R.id.tv_tpmc, "field 'tv_tpmc'"));
    view = (View)finder.findRequiredView(source, R.id.iv_tpyq, "field 'iv_tpyq'");
    target.iv_tpyq = ((ImageView)finder.castView(view, R.id.iv_tpyq, "field 'iv_tpyq'"));
    view = (View)finder.findRequiredView(source, R.id.tv_tpyq, "field 'tv_tpyq'");
    target.tv_tpyq = ((TextView)finder.castView(view, R.id.tv_tpyq, "field 'tv_tpyq'"));
    // The TextView run for the upload-style triples starts here, in the same nfzp-then-nvzp order
    // as the image and progress-bar runs. With this run, each of the ten nfzp and nvzp suffixes
    // has an image, a progress bar and a text view.
    view = (View)finder.findRequiredView(source, R.id.tv_nfzp_sfz_z, "field 'tv_nfzp_sfz_z'");
    target.tv_nfzp_sfz_z = ((TextView)finder.castView(view, R.id.tv_nfzp_sfz_z, "field 'tv_nfzp_sfz_z'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nfzp_sfz_f, "field 'tv_nfzp_sfz_f'");
    target.tv_nfzp_sfz_f = ((TextView)finder.castView(view, R.id.tv_nfzp_sfz_f, "field 'tv_nfzp_sfz_f'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nfzp_hkb_hz, "field 'tv_nfzp_hkb_hz'");
    target.tv_nfzp_hkb_hz = ((TextView)finder.castView(view, R.id.tv_nfzp_hkb_hz, "field 'tv_nfzp_hkb_hz'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nfzp_hkb_br, "field 'tv_nfzp_hkb_br'");
    target.tv_nfzp_hkb_br = ((TextView)finder.castView(view, R.id.tv_nfzp_hkb_br, "field 'tv_nfzp_hkb_br'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nfzp_jhz, "field 'tv_nfzp_jhz'");
    target.tv_nfzp_jhz = ((TextView)finder.castView(view, R.id.tv_nfzp_jhz, "field 'tv_nfzp_jhz'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nvzp_sfz_z, "field 'tv_nvzp_sfz_z'");
    target.tv_nvzp_sfz_z = ((TextView)finder.castView(view, R.id.tv_nvzp_sfz_z, "field 'tv_nvzp_sfz_z'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nvzp_sfz_f, "field 'tv_nvzp_sfz_f'");
    target.tv_nvzp_sfz_f = ((TextView)finder.castView(view, R.id.tv_nvzp_sfz_f, "field 'tv_nvzp_sfz_f'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nvzp_hkb_hz, "field 'tv_nvzp_hkb_hz'");
    target.tv_nvzp_hkb_hz = ((TextView)finder.castView(view, R.id.tv_nvzp_hkb_hz, "field 'tv_nvzp_hkb_hz'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nvzp_hkb_br, "field 'tv_nvzp_hkb_br'");
    target.tv_nvzp_hkb_br = ((TextView)finder.castView(view, R.id.tv_nvzp_hkb_br, "field 'tv_nvzp_hkb_br'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nvzp_jhz, "field 'tv_nvzp_jhz'");
    target.tv_nvzp_jhz = ((TextView)finder.castView(view, R.id.tv_nvzp_jhz, "field 'tv_nvzp_jhz'"));
    // tv_cszm and tv_znzm1 complete the three-way sets for cszm and znzm1. The higher znzm numbers
    // stay limited to an image and a progress bar.
    view = (View)finder.findRequiredView(source, R.id.tv_cszm, "field 'tv_cszm'");
    target.tv_cszm = ((TextView)finder.castView(view, R.id.tv_cszm, "field 'tv_cszm'"));
    view = (View)finder.findRequiredView(source, R.id.tv_znzm1, "field 'tv_znzm1'");
    target.tv_znzm1 = ((TextView)finder.castView(view, R.id.tv_znzm1, "field 'tv_znzm1'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nfzp_zzz, "field 'tv_nfzp_zzz'");
    target.tv_nfzp_zzz = ((TextView)finder.castView(view, R.id.tv_nfzp_zzz, "field 'tv_nfzp_zzz'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nvzp_zzz, "field 'tv_nvzp_zzz'");
    target.tv_nvzp_zzz = ((TextView)finder.castView(view, R.id.tv_nvzp_zzz, "field 'tv_nvzp_zzz'"));
    view = (View)finder.findRequiredView(source, R.id.tv_dszngrz1, "field 'tv_dszngrz1'");
    target.tv_dszngrz1 = ((TextView)finder.castView(view, R.id.tv_dszngrz1, "field 'tv_dszngrz1'"));
    // This is the last pair. bind returns normally only after tv_lhzm1 is assigned, and at that
    // point every field written in this method holds a view of the checked type.
    view = (View)finder.findRequiredView(source, R.id.tv_lhzm1, "field 'tv_lhzm1'");
    target.tv_lhzm1 = ((TextView)finder.castView(view, R.id.tv_lhzm1, "field 'tv_lhzm1'"));
  }
  
  /**
   * Clears exactly the fields bind assigned, in the same order, by writing null into each one. The
   * views themselves are left alone; only the target's references to them are dropped. Each line
   * is an independent assignment, so the order has no effect. Calling unbind twice, or without a
   * prior bind, just writes nulls again.
   */
  @Override
  public void unbind(T target)
  {
    // Once these assignments run, any read of these fields on the target returns null, and
    // dereferencing one throws NullPointerException until bind is called again.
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
    target.etZnnamew1 = null;
    target.tvZnsexw1 = null;
    target.tvZnbirthw1 = null;
    // The ImageView fields are cleared here in the same grouping bind used, nfzp, nvzp, lhzm,
    // dszngrz, znzm, cszm, qt and zzz, which makes it easy to check the two lists line by line.
    target.ivNfzp_sfz_z = null;
    target.ivNfzp_sfz_f = null;
    target.ivNfzp_hkb_hz = null;
    target.ivNfzp_hkb_br = null;
    target.ivNfzp_jhz = null;
    target.ivNvzp_sfz_z = null;
    target.ivNvzp_sfz_f = null;
    target.ivNvzp_hkb_hz = null;
    target.ivNvzp_hkb_br = null;
    target.ivNvzp_jhz = null;
    target.ivLhzm1 = null;
    target.ivLhzm2 = null;
    target.ivLhzm3 = null;
    target.ivLhzm4 = null;
    target.ivDszngrz1 = null;
    target.ivZnzm1 = null;
    target.ivZnzm2 = null;
    target.ivZnzm3 = null;
    target.ivZnzm4 = null;
    target.ivCszm = null;
    target.ivQt1 = null;
    target.ivQt2 = null;
    target.ivQt3 = null;
    target.ivQt4 = null;
    target.iv_nfzp_zzz = null;
    target.iv_nvzp_zzz = null;
    // The container fields and ivGb1 are cleared next, followed by every ProgressBar field.
    target.llDszngrz = null;
    target.llLhzm = null;
    target.llZnzm = null;
    target.llQt = null;
    target.lldy1 = null;
    target.ivGb1 = null;
    target.pbNfzp_sfz_z = null;
    target.pbNfzp_sfz_f = null;
    target.pbNfzp_hkb_hz = null;
    target.pbNfzp_hkb_br = null;
    target.pbNfzp_jhz = null;
    target.pbNvzp_sfz_z = null;
    target.pbNvzp_sfz_f = null;
    target.pbNvzp_hkb_hz = null;
    target.pbNvzp_hkb_br = null;
    target.pbNvzp_jhz = null;
    target.pbQt1 = null;
    target.pbQt2 = null;
    target.pbQt3 = null;
    target.pbQt4 = null;
    target.pbLhzm1 = null;
    target.pbLhzm2 = null;
    target.pbLhzm3 = null;
    target.pbLhzm4 = null;
    target.pbDszngrz1 = null;
    target.pbZnzm1 = null;
    target.pbZnzm2 = null;
    target.pbZnzm3 = null;
    target.pbZnzm4 = null;
    target.pbCszm = null;
    target.pb_nfzp_zzz = null;
    target.pb_nvzp_zzz = null;
    // The trailing TextView and iv_tpyq fields mirror the last block of bind. A field added to
    // bind but not cleared here would keep its view reference after unbind.
    target.tv_tpmc = null;
    target.iv_tpyq = null;
    target.tv_tpyq = null;
    target.tv_nfzp_sfz_z = null;
    target.tv_nfzp_sfz_f = null;
    target.tv_nfzp_hkb_hz = null;
    target.tv_nfzp_hkb_br = null;
    target.tv_nfzp_jhz = null;
    target.tv_nvzp_sfz_z = null;
    target.tv_nvzp_sfz_f = null;
    target.tv_nvzp_hkb_hz = null;
    target.tv_nvzp_hkb_br = null;
    target.tv_nvzp_jhz = null;
    target.tv_cszm = null;
    target.tv_znzm1 = null;
    target.tv_nfzp_zzz = null;
    target.tv_nvzp_zzz = null;
    target.tv_dszngrz1 = null;
    // This is the final clear and matches bind's final lookup of tv_lhzm1, so the two methods
    // cover the same fields from first to last.
    target.tv_lhzm1 = null;
  }
}
