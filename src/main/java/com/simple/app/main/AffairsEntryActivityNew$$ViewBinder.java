/*
 * Binds the tabbed entry screen's three required views, the back icon, the tab strip and the
 * pager, to their fields by id. Each lookup fails with the field's description if the id is
 * missing from the layout. unbind nulls all three, so the activity no longer refers to the views.
 */
package com.simple.app.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.simple.syfw.R;

public class AffairsEntryActivityNew$$ViewBinder<T extends AffairsEntryActivityNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tab_titles, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_titles, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.ivReturn = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
