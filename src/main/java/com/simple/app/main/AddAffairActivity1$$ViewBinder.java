/*
 * Copies 47 views of AddAffairActivity1's layout into its fields when ButterKnife.bind runs on the
 * activity, and sets the same 47 fields back to null on unbind. Each binding looks the view up by
 * id, fails with an exception naming the field if the view is missing or of the wrong type, and
 * otherwise assigns it. The order of the lines decides only which field is set first.
 */
package com.simple.app.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.simple.syfw.R;

public class AddAffairActivity1$$ViewBinder<T extends AddAffairActivity1> implements ButterKnife.ViewBinder<T> {
  /**
   * When bound from an activity, source is that activity and the finder looks ids up in its
   * content view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to castView.
    View view;
    // Bindings run one after another with no rollback: if a lookup fails part-way, the fields
    // already assigned keep their views and the rest stay as they were.
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
    // Field name and id differ here: btnSubmit takes the view with id iv_submit, and the quoted
    // description names the field, so an error would read "field 'btnSubmit'".
    view = finder.findRequiredView(source, R.id.iv_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.iv_submit, "field 'btnSubmit'");
    // Same for btnSave, bound to iv_save; renaming either field means updating both the assignment
    // and the description.
    view = finder.findRequiredView(source, R.id.iv_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.iv_save, "field 'btnSave'");
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tv_mqzk, "field 'tvMqzk'");
    // castView is generic, so the cast target is the declared type of each field; a field bound to
    // a view of another class fails here rather than later where it is used.
    target.tvMqzk = finder.castView(view, R.id.tv_mqzk, "field 'tvMqzk'");
    view = finder.findRequiredView(source, R.id.tv_bzsj, "field 'tvBzsj'");
    target.tvBzsj = finder.castView(view, R.id.tv_bzsj, "field 'tvBzsj'");
    // The edit fields from here through et_nfhjd come as two sets of three, et_nvf... and
    // et_nf..., each bound in the same order.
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
    // From here on, tv_ and et_ ids are interleaved; each pair of lines is independent, so a
    // binding can be moved or removed on its own as long as its unbind line goes with it.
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
    // The next six bindings repeat one pattern twice, ending in m1 and then in w1: an et_znname
    // field, then tv_znsex and tv_znbirth fields.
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
    // The four ll_ ids bind containers; whatever type their fields declare, the found view must be
    // an instance of it.
    view = finder.findRequiredView(source, R.id.ll_mcyjsj, "field 'llMcyjsj'");
    target.llMcyjsj = finder.castView(view, R.id.ll_mcyjsj, "field 'llMcyjsj'");
    view = finder.findRequiredView(source, R.id.ll_sysj, "field 'llSysj'");
    target.llSysj = finder.castView(view, R.id.ll_sysj, "field 'llSysj'");
    view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex'");
    target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
    view = finder.findRequiredView(source, R.id.ll_csyy, "field 'llCsyy'");
    target.llCsyy = finder.castView(view, R.id.ll_csyy, "field 'llCsyy'");
    // et_csyy follows ll_csyy in the list, but binding does not depend on one being nested in the
    // other, only on both ids being present.
    view = finder.findRequiredView(source, R.id.et_csyy, "field 'etCsyy'");
    target.etCsyy = finder.castView(view, R.id.et_csyy, "field 'etCsyy'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    // The last three bindings take rb_ ids; each is bound separately, so no grouping or checked
    // state is set here.
    view = finder.findRequiredView(source, R.id.rb_shenyu, "field 'rbShenYu'");
    target.rbShenYu = finder.castView(view, R.id.rb_shenyu, "field 'rbShenYu'");
    view = finder.findRequiredView(source, R.id.rb_huaiyun, "field 'rbHuaiYun'");
    target.rbHuaiYun = finder.castView(view, R.id.rb_huaiyun, "field 'rbHuaiYun'");
    view = finder.findRequiredView(source, R.id.rb_weiyun, "field 'rbWeiYun'");
    target.rbWeiYun = finder.castView(view, R.id.rb_weiyun, "field 'rbWeiYun'");
  }

  /**
   * Clears each of the 47 fields set in bind, in the same order; it does not touch the views
   * themselves, so any listeners set on them stay attached.
   */
  @Override public void unbind(T target) {
    // After this runs, any code in the activity that reads these fields gets null, so unbind
    // belongs after the last use of the views.
    target.tvExit = null;
    target.btnSubmit = null;
    target.btnSave = null;
    target.ivReturn = null;
    target.tvMqzk = null;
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
    target.llMcyjsj = null;
    target.llSysj = null;
    target.llSex = null;
    target.llCsyy = null;
    target.etCsyy = null;
    target.tvSex = null;
    target.rbShenYu = null;
    target.rbHuaiYun = null;
    // A field added to bind without a matching line here would keep its view referenced after
    // unbind.
    target.rbWeiYun = null;
  }
}
