/*
 * Binds the views of the affair-entry screen in AddAffairActivity3 to that activity's fields,
 * using ButterKnife's generated-binder pattern. bind looks up each view by its resource id in the
 * given source, casts it to the declared widget type and stores it straight into the target's
 * field. unbind later sets those same fields back to null. Because the fields are written directly
 * from this class, they must stay non-private and in this package. bind must run before the
 * activity touches any of these fields, and nothing may read them after unbind.
 */
package com.simple.app.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.simple.syfw.R;

/**
 * The type parameter is bounded by AddAffairActivity3, so the same binder also serves any subclass
 * of that activity.
 */
public class AddAffairActivity3$$ViewBinder<T extends AddAffairActivity3> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // This single local is reused for every lookup. It only carries the found view into the
        // following castView call.
        View view;
        // The quoted description is used only in the error message for a missing view. It names
        // the field, not the id, so a failure points to the field that could not be filled.
        view = (View) finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit'");
        target.tvExit = (TextView) finder.castView(view, R.id.tv_exit, "field 'tvExit'");
        view = (View) finder.findRequiredView(source, R.id.iv_submit, "field 'btnSubmit'");
        // castView also checks the widget type. If the view with this id in the layout is not a
        // Button, binding fails here rather than at a later click.
        target.btnSubmit = (Button) finder.castView(view, R.id.iv_submit, "field 'btnSubmit'");
        view = (View) finder.findRequiredView(source, R.id.iv_save, "field 'btnSave'");
        target.btnSave = (Button) finder.castView(view, R.id.iv_save, "field 'btnSave'");
        view = (View) finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
        // An ImageView, not a Button, is expected here, so the layout element for iv_return must
        // be an ImageView or one of its subclasses.
        target.ivReturn = (ImageView) finder.castView(view, R.id.iv_return, "field 'ivReturn'");
        view = (View) finder.findRequiredView(source, R.id.tv_hjsx, "field 'tvHjsx'");
        target.tvHjsx = (TextView) finder.castView(view, R.id.tv_hjsx, "field 'tvHjsx'");
        //女方
        view = (View) finder.findRequiredView(source, R.id.et_nvfxm, "field 'etNvfxm'");
        // The fields from here to etNfhjd come in matching pairs, one for each side. A change to
        // one side's id or type usually needs the mirror change on the other.
        target.etNvfxm = (EditText) finder.castView(view, R.id.et_nvfxm, "field 'etNvfxm'");
        view = (View) finder.findRequiredView(source, R.id.et_nvfsfz, "field 'etNvfsfz'");
        target.etNvfsfz = (EditText) finder.castView(view, R.id.et_nvfsfz, "field 'etNvfsfz'");
        view = (View) finder.findRequiredView(source, R.id.et_nvfhjd, "field 'etNvfhjd'");
        target.etNvfhjd = (EditText) finder.castView(view, R.id.et_nvfhjd, "field 'etNvfhjd'");
        //男方
        view = (View) finder.findRequiredView(source, R.id.et_nfxm, "field 'etNfxm'");
        target.etNfxm = (EditText) finder.castView(view, R.id.et_nfxm, "field 'etNfxm'");
        view = (View) finder.findRequiredView(source, R.id.et_nfsfz, "field 'etNfsfz'");
        target.etNfsfz = (EditText) finder.castView(view, R.id.et_nfsfz, "field 'etNfsfz'");
        view = (View) finder.findRequiredView(source, R.id.et_nfhjd, "field 'etNfhjd'");
        target.etNfhjd = (EditText) finder.castView(view, R.id.et_nfhjd, "field 'etNfhjd'");
        //共用
        view = (View) finder.findRequiredView(source, R.id.tv_jhsj, "field 'tvJhsj'");
        // The TextView fields in this group are only displayed and cast as TextView. Any EditText
        // in the layout would also pass this cast, since it extends TextView.
        target.tvJhsj = (TextView) finder.castView(view, R.id.tv_jhsj, "field 'tvJhsj'");
        view = (View) finder.findRequiredView(source, R.id.tv_sysx, "field 'tvSysx'");
        target.tvSysx = (TextView) finder.castView(view, R.id.tv_sysx, "field 'tvSysx'");
        view = (View) finder.findRequiredView(source, R.id.tv_sydq, "field 'tvSydq'");
        target.tvSydq = (TextView) finder.castView(view, R.id.tv_sydq, "field 'tvSydq'");
        view = (View) finder.findRequiredView(source, R.id.tv_nvfjzd, "field 'tvNvfjzd'");
        target.tvNvfjzd = (TextView) finder.castView(view, R.id.tv_nvfjzd, "field 'tvNvfjzd'");
        view = (View) finder.findRequiredView(source, R.id.et_nvfxxdz, "field 'etNvfxxdz'");
        target.etNvfxxdz = (EditText) finder.castView(view, R.id.et_nvfxxdz, "field 'etNvfxxdz'");
        view = (View) finder.findRequiredView(source, R.id.tv_nfjzd, "field 'tvNfjzd'");
        target.tvNfjzd = (TextView) finder.castView(view, R.id.tv_nfjzd, "field 'tvNfjzd'");
        view = (View) finder.findRequiredView(source, R.id.et_nfxxdz, "field 'etNfxxdz'");
        target.etNfxxdz = (EditText) finder.castView(view, R.id.et_nfxxdz, "field 'etNfxxdz'");
        view = (View) finder.findRequiredView(source, R.id.et_nvlxdh, "field 'etLxdh'");
        // The id et_nvlxdh and the field etLxdh have different names. When renaming either one,
        // update the id, the field and the description string together.
        target.etLxdh = (EditText) finder.castView(view, R.id.et_nvlxdh, "field 'etLxdh'");
        //==========其他=======
        view = (View) finder.findRequiredView(source, R.id.tv_nvfsfcy, "field 'tvNvfsfcy'");
        target.tvNvfsfcy = (TextView) finder.castView(view, R.id.tv_nvfsfcy, "field 'tvNvfsfcy'");
        view = (View) finder.findRequiredView(source, R.id.tv_nfsfcy, "field 'tvNfsfcy'");
        target.tvNfsfcy = (TextView) finder.castView(view, R.id.tv_nfsfcy, "field 'tvNfsfcy'");
        view = (View) finder.findRequiredView(source, R.id.et_nvdw, "field 'etNvdw'");
        target.etNvdw = (EditText) finder.castView(view, R.id.et_nvdw, "field 'etNvdw'");
        // The field name uses an underscore, and the description string copies it exactly. Keep
        // the two matched so error messages keep naming the real field.
        view = (View) finder.findRequiredView(source, R.id.et_nvdwdz, "field 'et_nvdwdz'");
        target.et_nvdwdz = (EditText) finder.castView(view, R.id.et_nvdwdz, "field 'et_nvdwdz'");
        view = (View) finder.findRequiredView(source, R.id.et_nfdw, "field 'etNfdw'");
        target.etNfdw = (EditText) finder.castView(view, R.id.et_nfdw, "field 'etNfdw'");
        view = (View) finder.findRequiredView(source, R.id.tv_nvmz, "field 'tvNvmz'");
        target.tvNvmz = (TextView) finder.castView(view, R.id.tv_nvmz, "field 'tvNvmz'");
        view = (View) finder.findRequiredView(source, R.id.tv_nfmz, "field 'tvNfmz'");
        target.tvNfmz = (TextView) finder.castView(view, R.id.tv_nfmz, "field 'tvNfmz'");
        view = (View) finder.findRequiredView(source, R.id.et_nvsbdm, "field 'etNvsbdm'");
        target.etNvsbdm = (EditText) finder.castView(view, R.id.et_nvsbdm, "field 'etNvsbdm'");
        view = (View) finder.findRequiredView(source, R.id.et_nfsbdm, "field 'etNfsbdm'");
        target.etNfsbdm = (EditText) finder.castView(view, R.id.et_nfsbdm, "field 'etNfsbdm'");
        view = (View) finder.findRequiredView(source, R.id.tv_sysj, "field 'tvSysj'");
        target.tvSysj = (TextView) finder.castView(view, R.id.tv_sysj, "field 'tvSysj'");
        view = (View) finder.findRequiredView(source, R.id.tv_nvsfds, "field 'tvSfds'");
        target.tvSfds = (TextView) finder.castView(view, R.id.tv_nvsfds, "field 'tvSfds'");
        view = (View) finder.findRequiredView(source, R.id.tv_mcyjsj, "field 'tvMcyjsj'");
        target.tvMcyjsj = (TextView) finder.castView(view, R.id.tv_mcyjsj, "field 'tvMcyjsj'");
        view = (View) finder.findRequiredView(source, R.id.tv_hcsm, "field 'tvHcsm'");
        target.tvHcsm = (TextView) finder.castView(view, R.id.tv_hcsm, "field 'tvHcsm'");
        //------------子女--------------
        view = (View) finder.findRequiredView(source, R.id.et_znnamem1, "field 'etZnnamem1'");
        // These six lookups cover two fixed child entries, each with a name, sex and birth view.
        // Adding a third entry means adding three more lookups here and three more nulls in
        // unbind.
        target.etZnnamem1 = (EditText) finder.castView(view, R.id.et_znnamem1, "field 'etZnnamem1'");
        view = (View) finder.findRequiredView(source, R.id.tv_znsexm1, "field 'tvZnsexm1'");
        target.tvZnsexm1 = (TextView) finder.castView(view, R.id.tv_znsexm1, "field 'tvZnsexm1'");
        view = (View) finder.findRequiredView(source, R.id.tv_znbirthm1, "field 'tvZnbirthm1'");
        target.tvZnbirthm1 = (TextView) finder.castView(view, R.id.tv_znbirthm1, "field 'tvZnbirthm1'");
        view = (View) finder.findRequiredView(source, R.id.et_znnamew1, "field 'etZnnamew1'");
        target.etZnnamew1 = (EditText) finder.castView(view, R.id.et_znnamew1, "field 'etZnnamew1'");
        view = (View) finder.findRequiredView(source, R.id.tv_znsexw1, "field 'tvZnsexw1'");
        target.tvZnsexw1 = (TextView) finder.castView(view, R.id.tv_znsexw1, "field 'tvZnsexw1'");
        view = (View) finder.findRequiredView(source, R.id.tv_znbirthw1, "field 'tvZnbirthw1'");
        target.tvZnbirthw1 = (TextView) finder.castView(view, R.id.tv_znbirthw1, "field 'tvZnbirthw1'");
        //女方户籍
        view = (View) finder.findRequiredView(source, R.id.tv_nvhj, "field 'tvNvhj'");
        target.tvNvhj = (TextView) finder.castView(view, R.id.tv_nvhj, "field 'tvNvhj'");
        view = (View) finder.findRequiredView(source, R.id.et_hyzmhm, "field 'et_hyzmhm'");
        target.et_hyzmhm = (EditText) finder.castView(view, R.id.et_hyzmhm, "field 'et_hyzmhm'");
        view = (View) finder.findRequiredView(source, R.id.et_nfjzzh, "field 'et_nfjzzh'");
        target.et_nfjzzh = (EditText) finder.castView(view, R.id.et_nfjzzh, "field 'et_nfjzzh'");
        view = (View) finder.findRequiredView(source, R.id.tv_lqjzzsj, "field 'tv_lqjzzsj'");
        target.tv_lqjzzsj = (TextView) finder.castView(view, R.id.tv_lqjzzsj, "field 'tv_lqjzzsj'");
        view = (View) finder.findRequiredView(source, R.id.tv_nfhjdz, "field 'tv_nfhjdz'");
        // This is the last required view. The target counts as fully bound only after this
        // assignment succeeds.
        target.tv_nfhjdz = (TextView) finder.castView(view, R.id.tv_nfhjdz, "field 'tv_nfhjdz'");
    }

    @Override
    public void unbind(T target) {
        target.tvExit = null;
        target.btnSubmit = null;
        target.btnSave = null;
        target.ivReturn = null;
        target.tvHjsx = null;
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
        target.et_nvdwdz = null;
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
        target.tvNvhj = null;
        target.et_hyzmhm = null;
        target.et_nfjzzh = null;
        target.tv_lqjzzsj = null;
        // The list ends with the same field as bind. Comparing the ends of the two lists is a
        // quick check that no field was missed.
        target.tv_nfhjdz = null;
    }
}
