/*
 * Binds every view of the news detail screen into the activity's fields and nulls each of them on
 * unbind. The views are text fields for the article's parts, a player container, a scroll view, a
 * picture, a warning text and a web view. Every lookup is required, so the layout must define all
 * ten ids or binding throws. Each view is also cast to its field's declared type, so a layout
 * element of a different kind fails here.
 */
package com.simple.app.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.simple.syfw.R;

public class AffairNewsDetailActivity$$ViewBinder<T extends AffairNewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // castView converts the found view to the field's type; if the ll_player element in the layout
    // is of an incompatible kind, the cast fails at bind time.
    view = finder.findRequiredView(source, R.id.ll_player, "field 'llPlayer'");
    target.llPlayer = finder.castView(view, R.id.ll_player, "field 'llPlayer'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The id is spelled iv_Pic with a capital P; ids are case-sensitive, so a layout id of iv_pic
    // would not match.
    view = finder.findRequiredView(source, R.id.iv_Pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_Pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_warn, "field 'tvWarn'");
    target.tvWarn = finder.castView(view, R.id.tv_warn, "field 'tvWarn'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
  }

  /**
   * Unbind must clear exactly the fields that bind set, so adding a view means editing both
   * methods.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvAuthor = null;
    target.tvContent = null;
    target.llPlayer = null;
    target.scrollView = null;
    target.ivPic = null;
    target.tvWarn = null;
    target.webView = null;
  }
}
