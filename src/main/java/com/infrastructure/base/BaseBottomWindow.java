/*
 * Common setup for bottom pop-up activities: initView finds the optional backdrop, initData sets
 * the title only when getTitleName is non-null, and initListener lets a tap on the backdrop finish
 * the activity.
 */
package com.infrastructure.base;

import android.view.View;

import com.simple.base.BaseActivity;
import com.simple.lib.R;

/**底部弹出窗口的基类
 * 布局中可有 vBaseBottomWindowRoot（窗口上方的空白区域，点击关闭窗口）
 * 子类在 onCreate 中 setContentView 后依次调用 initView、initData、initListener
 */
public abstract class BaseBottomWindow extends BaseActivity {

	protected View vBaseBottomWindowRoot;

	/**获取窗口标题，为 null 时不设置
	 */
	protected abstract String getTitleName();

	@Override
	public void initView() {
		vBaseBottomWindowRoot = findViewById(R.id.vBaseBottomWindowRoot);
	}

	@Override
	public void initData() {
		String title = getTitleName();
		if (title != null) {
			setTitle(title);
		}
	}

	@Override
	public void initListener() {
		// A layout without the backdrop id leaves the field null, and then no tap handler is set.
		if (vBaseBottomWindowRoot != null) {
			vBaseBottomWindowRoot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

}
