/*
 * Attaches the views of an already inflated layout to the fields of AddLdAffairActivity4 and
 * detaches them again. bind looks up each view id through the ButterKnife Finder in the given
 * source, casts it to the field's widget type and stores it on the target. unbind sets the same
 * fields back to null. The target must have its content view set before bind runs, which the
 * activity does in onCreate by calling setContentView before ButterKnife.bind. Between bind and
 * unbind the activity's click, dialog and result handlers read and write these fields directly.
 */
package com.simple.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.simple.syfw.R;

/**
 * The fields it writes have no access modifier in the activity, so this binder must sit in the
 * same package to reach them; T lets it serve the activity or any subclass of it.
 */
public class AddLdAffairActivity4$$ViewBinder<T extends AddLdAffairActivity4> implements ButterKnife.ViewBinder<T> {
    /**
     * Handles the ids one after another, two calls each. findRequiredView fails with the given
     * description when the id is absent from source, and castView fails when the view is not of
     * the field's type. A failure ends the method, so fields later in the sequence stay unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; it only carries each findRequiredView result
        // into the castView call that follows.
        View view;
        // Strings such as "field 'ivReturn'" are used only in the failure message and name the
        // target field, so keep them in step with the field if it is renamed.
        view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
        target.ivReturn = (ImageView) finder.castView(view, R.id.iv_return, "field 'ivReturn'");
        // tv_hjsx and tv_bzsj only display values; the activity fills them from the 选择户籍属性 dialog,
        // from the date picker with request code 1001, or from the loaded record in edit mode.
        view = finder.findRequiredView(source, R.id.tv_hjsx, "field 'tvHjsx'");
        target.tvHjsx = (TextView) finder.castView(view, R.id.tv_hjsx, "field 'tvHjsx'");
        view = finder.findRequiredView(source, R.id.tv_bzsj, "field 'tvBzsj'");
        target.tvBzsj = (TextView) finder.castView(view, R.id.tv_bzsj, "field 'tvBzsj'");
        // Six EditTexts follow, from et_nvfxm to et_nfhjd. At submit the activity reads the text
        // of etNvfxm, etNvfsfz, etNfxm and etNfsfz, so the layout must declare these as EditTexts
        // or castView fails here.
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
        view = finder.findRequiredView(source, R.id.et_nfhjd, "field 'etNfhjd'");
        target.etNfhjd = (EditText) finder.castView(view, R.id.et_nfhjd, "field 'etNfhjd'");
        // tv_jhsj, tv_sysx and tv_sydq show values picked elsewhere: a date picker, the dictionary
        // dialog opened by showSysxDialog, and the SelectSsdqActivity result.
        view = finder.findRequiredView(source, R.id.tv_jhsj, "field 'tvJhsj'");
        target.tvJhsj = (TextView) finder.castView(view, R.id.tv_jhsj, "field 'tvJhsj'");
        view = finder.findRequiredView(source, R.id.tv_sysx, "field 'tvSysx'");
        target.tvSysx = (TextView) finder.castView(view, R.id.tv_sysx, "field 'tvSysx'");
        view = finder.findRequiredView(source, R.id.tv_sydq, "field 'tvSydq'");
        target.tvSydq = (TextView) finder.castView(view, R.id.tv_sydq, "field 'tvSydq'");
        // tv_nvfjzd and tv_nfjzd hold the text returned from SelectJzdqActivity. Each is followed
        // by the EditText the activity sends as nvxxdz or nfxxdz.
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
        // These two TextViews show 是 or 否. In the activity that choice decides whether the child
        // slots bound further down are visible.
        view = finder.findRequiredView(source, R.id.tv_nvfsfcy, "field 'tvNvfsfcy'");
        target.tvNvfsfcy = (TextView) finder.castView(view, R.id.tv_nvfsfcy, "field 'tvNvfsfcy'");
        view = finder.findRequiredView(source, R.id.tv_nfsfcy, "field 'tvNfsfcy'");
        target.tvNfsfcy = (TextView) finder.castView(view, R.id.tv_nfsfcy, "field 'tvNfsfcy'");
        view = finder.findRequiredView(source, R.id.et_nvdw, "field 'etNvdw'");
        target.etNvdw = (EditText) finder.castView(view, R.id.et_nvdw, "field 'etNvdw'");
        view = finder.findRequiredView(source, R.id.et_nfdw, "field 'etNfdw'");
        target.etNfdw = (EditText) finder.castView(view, R.id.et_nfdw, "field 'etNfdw'");
        // tv_nvmz and tv_nfmz show an entry chosen from the dictionary list that the activity
        // loads on a worker thread.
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
        // Four child slots follow: m1, m2, w1 and w2. Each has a name EditText, a sex TextView and
        // a birth-date TextView, and the activity clears all three together when a slot is
        // removed.
        view = finder.findRequiredView(source, R.id.et_znnamem1, "field 'etZnnamem1'");
        target.etZnnamem1 = (EditText) finder.castView(view, R.id.et_znnamem1, "field 'etZnnamem1'");
        view = finder.findRequiredView(source, R.id.tv_znsexm1, "field 'tvZnsexm1'");
        target.tvZnsexm1 = (TextView) finder.castView(view, R.id.tv_znsexm1, "field 'tvZnsexm1'");
        view = finder.findRequiredView(source, R.id.tv_znbirthm1, "field 'tvZnbirthm1'");
        target.tvZnbirthm1 = (TextView) finder.castView(view, R.id.tv_znbirthm1, "field 'tvZnbirthm1'");
        view = finder.findRequiredView(source, R.id.et_znnamem2, "field 'etZnnamem2'");
        target.etZnnamem2 = (EditText) finder.castView(view, R.id.et_znnamem2, "field 'etZnnamem2'");
        view = finder.findRequiredView(source, R.id.tv_znsexm2, "field 'tvZnsexm2'");
        target.tvZnsexm2 = (TextView) finder.castView(view, R.id.tv_znsexm2, "field 'tvZnsexm2'");
        view = finder.findRequiredView(source, R.id.tv_znbirthm2, "field 'tvZnbirthm2'");
        target.tvZnbirthm2 = (TextView) finder.castView(view, R.id.tv_znbirthm2, "field 'tvZnbirthm2'");
        view = finder.findRequiredView(source, R.id.et_znnamew1, "field 'etZnnamew1'");
        target.etZnnamew1 = (EditText) finder.castView(view, R.id.et_znnamew1, "field 'etZnnamew1'");
        view = finder.findRequiredView(source, R.id.tv_znsexw1, "field 'tvZnsexw1'");
        target.tvZnsexw1 = (TextView) finder.castView(view, R.id.tv_znsexw1, "field 'tvZnsexw1'");
        view = finder.findRequiredView(source, R.id.tv_znbirthw1, "field 'tvZnbirthw1'");
        target.tvZnbirthw1 = (TextView) finder.castView(view, R.id.tv_znbirthw1, "field 'tvZnbirthw1'");
        view = finder.findRequiredView(source, R.id.et_znnamew2, "field 'etZnnamew2'");
        target.etZnnamew2 = (EditText) finder.castView(view, R.id.et_znnamew2, "field 'etZnnamew2'");
        view = finder.findRequiredView(source, R.id.tv_znsexw2, "field 'tvZnsexw2'");
        target.tvZnsexw2 = (TextView) finder.castView(view, R.id.tv_znsexw2, "field 'tvZnsexw2'");
        view = finder.findRequiredView(source, R.id.tv_znbirthw2, "field 'tvZnbirthw2'");
        target.tvZnbirthw2 = (TextView) finder.castView(view, R.id.tv_znbirthw2, "field 'tvZnbirthw2'");
        // These LinearLayouts contain the child slots. The activity shows and hides the slots by
        // setting the visibility of these containers, not of the widgets inside them.
        view = finder.findRequiredView(source, R.id.ll_nfznxx1, "field 'llNfznxx1'");
        target.llNfznxx1 = (LinearLayout) finder.castView(view, R.id.ll_nfznxx1, "field 'llNfznxx1'");
        view = finder.findRequiredView(source, R.id.ll_nvfznxx1, "field 'llNvfznxx1'");
        target.llNvfznxx1 = (LinearLayout) finder.castView(view, R.id.ll_nvfznxx1, "field 'llNvfznxx1'");
        view = finder.findRequiredView(source, R.id.ll_nfznxx2, "field 'llNfznxx2'");
        target.llNfznxx2 = (LinearLayout) finder.castView(view, R.id.ll_nfznxx2, "field 'llNfznxx2'");
        view = finder.findRequiredView(source, R.id.ll_nvfznxx2, "field 'llNvfznxx2'");
        target.llNvfznxx2 = (LinearLayout) finder.castView(view, R.id.ll_nvfznxx2, "field 'llNvfznxx2'");
        // The ivXz and ivSc images, with their _nv counterparts, act as add and remove buttons. In
        // the activity iv_xz1 reveals llNfznxx2, and iv_sc1 hides llNfznxx1 and clears its values;
        // the _nv ones do the same for the llNvfznxx slots.
        view = finder.findRequiredView(source, R.id.iv_xz1, "field 'ivXz1'");
        target.ivXz1 = (ImageView) finder.castView(view, R.id.iv_xz1, "field 'ivXz1'");
        view = finder.findRequiredView(source, R.id.iv_xz2, "field 'ivXz2'");
        target.ivXz2 = (ImageView) finder.castView(view, R.id.iv_xz2, "field 'ivXz2'");
        view = finder.findRequiredView(source, R.id.iv_sc1, "field 'ivSc1'");
        target.ivSc1 = (ImageView) finder.castView(view, R.id.iv_sc1, "field 'ivSc1'");
        view = finder.findRequiredView(source, R.id.iv_sc2, "field 'ivSc2'");
        target.ivSc2 = (ImageView) finder.castView(view, R.id.iv_sc2, "field 'ivSc2'");
        view = finder.findRequiredView(source, R.id.iv_xz1_nv, "field 'ivXz1_nv'");
        target.ivXz1_nv = (ImageView) finder.castView(view, R.id.iv_xz1_nv, "field 'ivXz1_nv'");
        view = finder.findRequiredView(source, R.id.iv_xz2_nv, "field 'ivXz2_nv'");
        target.ivXz2_nv = (ImageView) finder.castView(view, R.id.iv_xz2_nv, "field 'ivXz2_nv'");
        view = finder.findRequiredView(source, R.id.iv_sc1_nv, "field 'ivSc1_nv'");
        target.ivSc1_nv = (ImageView) finder.castView(view, R.id.iv_sc1_nv, "field 'ivSc1_nv'");
        view = finder.findRequiredView(source, R.id.iv_sc2_nv, "field 'ivSc2_nv'");
        target.ivSc2_nv = (ImageView) finder.castView(view, R.id.iv_sc2_nv, "field 'ivSc2_nv'");
    }

    /**
     * Sets all 52 fields written by bind back to null, in the same order, which drops the
     * activity's references to the bound views. Any field added to bind needs a matching line
     * here.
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
        target.tvSfds = null;
        target.tvMcyjsj = null;
        target.tvHcsm = null;
        target.etZnnamem1 = null;
        target.tvZnsexm1 = null;
        target.tvZnbirthm1 = null;
        target.etZnnamem2 = null;
        target.tvZnsexm2 = null;
        target.tvZnbirthm2 = null;
        target.etZnnamew1 = null;
        target.tvZnsexw1 = null;
        target.tvZnbirthw1 = null;
        target.etZnnamew2 = null;
        target.tvZnsexw2 = null;
        target.tvZnbirthw2 = null;
        // Once these are null, the activity's click handlers or GetS1's posted view update would
        // fail if they ran. Unbinding therefore has to come after the last of them.
        target.llNfznxx1 = null;
        target.llNvfznxx1 = null;
        target.llNfznxx2 = null;
        target.llNvfznxx2 = null;
        target.ivXz1 = null;
        target.ivXz2 = null;
        target.ivSc1 = null;
        target.ivSc2 = null;
        target.ivXz1_nv = null;
        target.ivXz2_nv = null;
        target.ivSc1_nv = null;
        target.ivSc2_nv = null;
    }
}
