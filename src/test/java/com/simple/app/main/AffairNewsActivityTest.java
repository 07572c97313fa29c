/*
 * Robolectric test that opens the affair news list and checks its row count and the title of one
 * row. It clicks that row and builds the detail screen from the intent the click recorded, then
 * checks the title and body shown there.
 */
package com.simple.app.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AffairNewsActivityTest {

	@Before
	public void pointAtStandin() {
		// Makes sure the syfw.service property is set before the activity makes any request.
		Standin.address();
	}

	@Test
	public void aNewsRowOpensItsDetail() {
		AffairNewsActivity news = Robolectric.buildActivity(AffairNewsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AffairNewsActivity.class)).setup().get();
		RecyclerView rv = (RecyclerView) news.findViewById(R.id.rv);
		assertEquals(6, rv.getAdapter().getItemCount());
		// getChildAt counts laid-out row views, so index 1 is the second row on screen.
		View row = rv.getChildAt(1);
		assertEquals("江苏省人口与计划生育条例", ((TextView) row.findViewById(R.id.tv_message)).getText().toString());
		row.performClick();
		// Robolectric records started activities instead of launching them, so the detail screen
		// is built from this intent by hand.
		Intent next = shadowOf(news).getNextStartedActivity();
		assertEquals("2", next.getStringExtra("s1"));
		AffairNewsDetailActivity detail = Robolectric.buildActivity(AffairNewsDetailActivity.class, next).setup().get();
		assertEquals("江苏省人口与计划生育条例", detail.tvTitle.getText().toString());
		// The body text comes from the server data for this news item.
		assertEquals("（正文暂缺）", detail.tvContent.getText().toString());
	}
}
