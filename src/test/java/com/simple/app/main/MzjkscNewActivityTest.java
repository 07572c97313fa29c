/*
 * Checks that MzjkscNewActivity opens a bundled PDF in its WebView through the bundled pdf.js
 * viewer page with JavaScript enabled, and that both asset files exist.
 */
package com.simple.app.main;

import android.content.Intent;
import android.webkit.WebView;

import com.simple.Standin;
import com.simple.syfw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MzjkscNewActivityTest {

	@Before
	public void pointAtStandin() {
		Standin.address();
	}

	@Test
	public void handbookOpensInTheViewer() throws Exception {
		MzjkscNewActivity handbook = Robolectric.buildActivity(MzjkscNewActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MzjkscNewActivity.class)).setup().get();
		WebView webView = (WebView) handbook.findViewById(R.id.webView);
		assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=file:///android_asset/mzjksc.pdf",
				shadowOf(webView).getLastLoadedUrl());
		// The pdf.js viewer is a script page and cannot render without JavaScript enabled.
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		// both files the address names are in the app's assets
		handbook.getAssets().open("pdfjs/web/viewer.html").close();
		handbook.getAssets().open("mzjksc.pdf").close();
	}
}
