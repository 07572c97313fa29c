/*
 * Binds the views of an AddLdAffairActivity3 layout to that activity's view fields, and clears
 * those fields again. bind looks up each id through the ButterKnife Finder, casts the view to the
 * field's declared type and stores it on the target. unbind sets the same fields back to null. The
 * activity calls ButterKnife.bind(this) in onCreate right after setContentView, so these fields
 * are filled before initData starts the loaders whose posted UI updates write to them. Each id
 * looked up here must exist in that layout.
 */
package com.simple.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.simple.syfw.R;

/**
 * The generic bound T lets the same binder fill a subclass of the activity. Every field it writes
 * is package-private in AddLdAffairActivity3, so this class must stay in the same package.
 */
public class AddLdAffairActivity3$$ViewBinder<T extends AddLdAffairActivity3> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the views are searched in, and it is passed unchanged to every lookup.
     * Each field uses the same two steps: findRequiredView fails with the quoted description when
     * the id is absent, and castView converts the view to the field type, naming the same
     * description if the type does not match. Adding a view field to the activity means adding
     * both lines here and a null reset in unbind.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused as scratch space for every lookup; only the cast result is kept on the
        // target.
        View view;
        // The quoted string only names the field in a failure message, so it should match the
        // field it describes.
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
        view = finder.findRequiredView(source, R.id.tv_nvhj, "field 'tvNvhj'");
        target.tvNvhj = finder.castView(view, R.id.tv_nvhj, "field 'tvNvhj'");
        view = finder.findRequiredView(source, R.id.et_nvhjdz, "field 'etNvhjdz'");
        target.etNvhjdz = finder.castView(view, R.id.et_nvhjdz, "field 'etNvhjdz'");
        view = finder.findRequiredView(source, R.id.et_nfxm, "field 'etNfxm'");
        target.etNfxm = finder.castView(view, R.id.et_nfxm, "field 'etNfxm'");
        view = finder.findRequiredView(source, R.id.et_nfsfz, "field 'etNfsfz'");
        target.etNfsfz = finder.castView(view, R.id.et_nfsfz, "field 'etNfsfz'");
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
        // Only the child fields with suffix 1 have views. The activity's znnamem2 and znnamew2
        // values have no view and are not bound here.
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
        view = finder.findRequiredView(source, R.id.et_nvlxdh, "field 'etNvlxdh'");
        target.etNvlxdh = finder.castView(view, R.id.et_nvlxdh, "field 'etNvlxdh'");
        view = finder.findRequiredView(source, R.id.et_nvzzzhm, "field 'etNvzzzhm'");
        target.etNvzzzhm = finder.castView(view, R.id.et_nvzzzhm, "field 'etNvzzzhm'");
        view = finder.findRequiredView(source, R.id.tv_lqjzzsj, "field 'tvLqjzzsj'");
        target.tvLqjzzsj = finder.castView(view, R.id.tv_lqjzzsj, "field 'tvLqjzzsj'");
        view = finder.findRequiredView(source, R.id.et_nvdwdz, "field 'etNvdwdz'");
        target.etNvdwdz = finder.castView(view, R.id.et_nvdwdz, "field 'etNvdwdz'");
    }

    /**
     * unbind nulls the same fields that bind assigns, in the same order, so the activity drops its
     * view references. Any code that touches these fields afterwards, such as a late handler post,
     * would see null.
     */
    @Override public void unbind(T target) {
        target.ivReturn = null;
        target.tvHjsx = null;
        target.tvBzsj = null;
        target.etNvfxm = null;
        target.etNvfsfz = null;
        target.tvNvhj = null;
        target.etNvhjdz = null;
        target.etNfxm = null;
        target.etNfsfz = null;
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
        target.etNvlxdh = null;
        target.etNvzzzhm = null;
        target.tvLqjzzsj = null;
        target.etNvdwdz = null;
    }
}
