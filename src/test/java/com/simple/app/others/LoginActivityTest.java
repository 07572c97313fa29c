package com.simple.app.others;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.simple.Standin;
import com.simple.syfw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Before
	public void pointAtStandin() {
		Standin.address();
	}

	@Test
	public void startsFromTheManifestAndAsksForThePhone() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
		Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
		((Button) login.findViewById(R.id.btn_login)).performClick();
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
	}
}
