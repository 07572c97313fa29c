/*
 * Connects each view field of AddLdAffairActivity5 to the view with the matching id in the layout,
 * and clears those fields again on unbind. bind runs one find-then-cast pair per field, and unbind
 * sets the same fields back to null. The activity's ButterKnife.bind(this) call reaches this class
 * through its name. The field names used here must therefore match the activity's fields exactly,
 * and those fields cannot be private.
 */
package com.simple.app.main;

import android.view.View;

import butterknife.ButterKnife;

import com.simple.syfw.R;

/**
 * The type bound restricts the binder to AddLdAffairActivity5 or its subclasses. That way every
 * target.xxx assignment below compiles against the activity's package-visible fields.
 */
public class AddLdAffairActivity5$$ViewBinder<T extends AddLdAffairActivity5> implements ButterKnife.ViewBinder<T> {
    /**
     * Called with the activity as both target and source, after setContentView has inflated the
     * layout. Any view looked up before inflation would not be found, so the order in onCreate
     * matters.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local reused for every lookup. Each found view is only held long enough to be cast
        // and stored on the target.
        View view;
        // Each field takes two calls. findRequiredView fails with an error naming the quoted field
        // if the id is not in the source, so a layout without one of these ids stops binding at
        // that field. castView then converts the view to the field's declared type, so a view of
        // the wrong class also fails here rather than on first use.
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
        view = finder.findRequiredView(source, R.id.tv_sfds, "field 'tvSfds'");
        target.tvSfds = finder.castView(view, R.id.tv_sfds, "field 'tvSfds'");
        view = finder.findRequiredView(source, R.id.tv_mcyjsj, "field 'tvMcyjsj'");
        target.tvMcyjsj = finder.castView(view, R.id.tv_mcyjsj, "field 'tvMcyjsj'");
        view = finder.findRequiredView(source, R.id.tv_hcsm, "field 'tvHcsm'");
        target.tvHcsm = finder.castView(view, R.id.tv_hcsm, "field 'tvHcsm'");
        // The child name, sex and birth views are bound like the rest. The activity fills them
        // only when it loads a record for editing.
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
        // These eight image views are the photo slots. The activity sets a view's tag to true once
        // a picture is placed in it, and submit reads those tags. Binding itself does not touch
        // tags.
        view = finder.findRequiredView(source, R.id.iv_nfzp_sfz_z, "field 'ivNfzp_sfz_z'");
        target.ivNfzp_sfz_z = finder.castView(view, R.id.iv_nfzp_sfz_z, "field 'ivNfzp_sfz_z'");
        view = finder.findRequiredView(source, R.id.iv_nfzp_sfz_f, "field 'ivNfzp_sfz_f'");
        target.ivNfzp_sfz_f = finder.castView(view, R.id.iv_nfzp_sfz_f, "field 'ivNfzp_sfz_f'");
        view = finder.findRequiredView(source, R.id.iv_nfzp_hkb, "field 'ivNfzp_hkb'");
        target.ivNfzp_hkb = finder.castView(view, R.id.iv_nfzp_hkb, "field 'ivNfzp_hkb'");
        view = finder.findRequiredView(source, R.id.iv_nfzp_jhz, "field 'ivNfzp_jhz'");
        target.ivNfzp_jhz = finder.castView(view, R.id.iv_nfzp_jhz, "field 'ivNfzp_jhz'");
        view = finder.findRequiredView(source, R.id.iv_nvzp_sfz_z, "field 'ivNvzp_sfz_z'");
        target.ivNvzp_sfz_z = finder.castView(view, R.id.iv_nvzp_sfz_z, "field 'ivNvzp_sfz_z'");
        view = finder.findRequiredView(source, R.id.iv_nvzp_sfz_f, "field 'ivNvzp_sfz_f'");
        target.ivNvzp_sfz_f = finder.castView(view, R.id.iv_nvzp_sfz_f, "field 'ivNvzp_sfz_f'");
        view = finder.findRequiredView(source, R.id.iv_nvzp_hkb, "field 'ivNvzp_hkb'");
        target.ivNvzp_hkb = finder.castView(view, R.id.iv_nvzp_hkb, "field 'ivNvzp_hkb'");
        view = finder.findRequiredView(source, R.id.iv_nvzp_jhz, "field 'ivNvzp_jhz'");
        target.ivNvzp_jhz = finder.castView(view, R.id.iv_nvzp_jhz, "field 'ivNvzp_jhz'");
    }

    /**
     * Releases the views by nulling exactly the fields that bind assigned, in the same order. If a
     * field is added to bind, it needs a matching line here, or the target keeps a reference to an
     * old view.
     */
    @Override public void unbind(T target) {
        // After unbind, any activity code that touches these fields gets null. That includes
        // posted Runnables that run late.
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
        target.etZnnamew1 = null;
        target.tvZnsexw1 = null;
        target.tvZnbirthw1 = null;
        target.ivNfzp_sfz_z = null;
        target.ivNfzp_sfz_f = null;
        target.ivNfzp_hkb = null;
        target.ivNfzp_jhz = null;
        target.ivNvzp_sfz_z = null;
        target.ivNvzp_sfz_f = null;
        target.ivNvzp_hkb = null;
        target.ivNvzp_jhz = null;
    }
}
