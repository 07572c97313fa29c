/*
 * Checks that each incentive policy row on IncentiveEntryActivity opens IncentiveDetailActivity
 * with the expected title, number of tabs, tab label and first line of text. The one helper builds
 * the entry screen and clicks a row. It feeds the recorded intent into a detail screen built by
 * hand, clicks one tab, and then finds the pager page that is actually scrolled into view.
 */
package com.simple.app.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.simple.Standin;
import com.simple.syfw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IncentiveEntryActivityTest {

	@Before
	public void pointAtStandin() {
		// Called before each test only for its side effect; the returned address is not used in
		// this file.
		Standin.address();
	}

	@Test
	public void eachPolicyOpensItsTabsAndText() {
		assertTabs(R.id.ll_jl1, "独生子女父母奖励金", 8, 1, "奖励标准", "  每年各领取二十元以上的独生子女父母奖励金或者按上述标准一次性领取。");
		assertTabs(R.id.ll_jl4, "企业持证退休人员一次性奖励金", 7, 1, "办理依据", "  1、《江苏省政府关于对持独生子女父母光荣证退休的企业职工实行一次性奖励的实施意见》(苏政发[2006]4号)");
	}

	/** opens the policy from the entry list as the home grid does, then shows one tab and reads its first row */
	private void assertTabs(int row, String title, int tabCount, int tab, String tabName, String firstRow) {
		IncentiveEntryActivity entry = Robolectric.buildActivity(IncentiveEntryActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), IncentiveEntryActivity.class)).setup().get();
		entry.findViewById(row).performClick();
		// Robolectric records started activities instead of launching them, so the intent is taken
		// from the shadow and the detail screen is built from it directly.
		Intent next = shadowOf(entry).getNextStartedActivity();
		IncentiveDetailActivity detail = Robolectric.buildActivity(IncentiveDetailActivity.class, next).setup().get();
		assertEquals(title, ((TextView) detail.findViewById(R.id.tv_setting_title)).getText().toString());
		// The indicator's first child holds one view per tab, so tab indexes count from zero: tab
		// 1 is the second label.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.moretab_indicator)).getChildAt(0);
		assertEquals(tabCount, tabs.getChildCount());
		assertEquals(tabName, ((TextView) tabs.getChildAt(tab)).getText().toString());
		tabs.getChildAt(tab).performClick();
		// Idling the main looper runs the work the tab click posted, so the pager's current item
		// and scroll have settled before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager = (ViewPager) detail.findViewById(R.id.vp_menu_detail);
		assertEquals(tab, pager.getCurrentItem());
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			// The pager also keeps neighbouring pages as children, so the shown page is the one
			// whose left edge equals the pager's horizontal scroll; for a pager W pixels wide, tab
			// 1's page sits at left W when scrollX is W.
			if (page.getLeft() == pager.getScrollX()) {
				View first = ((RecyclerView) page.findViewById(R.id.rv)).getChildAt(0);
				assertEquals(firstRow, ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
				return;
			}
		}
		// Reached only when no child lines up with the scroll position.
		fail("no page shown");
	}
}
