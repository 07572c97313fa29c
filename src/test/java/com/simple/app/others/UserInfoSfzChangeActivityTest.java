/*
 * Checks that UserInfoSfzChangeActivity refuses, on save, an identity number whose check digit is
 * wrong: the format-error toast appears and the screen stays open.
 */
package com.simple.app.others;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class UserInfoSfzChangeActivityTest {

	@Before
	public void pointAtStandin() {
		Standin.address();
	}

	@Test
	public void refusesAnInvalidIdNumber() {
		// A bare Intent with no extras is enough to open this screen.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoSfzChangeActivity.class);
		Activity screen = Robolectric.buildActivity(UserInfoSfzChangeActivity.class, intent).setup().get();
		// the check digit of 320402198804010665 is 5
		((EditText) screen.findViewById(R.id.et_sfz)).setText("320402198804010661");
		// The refusal happens on the click itself, so the toast is read at once without waiting.
		screen.findViewById(R.id.btn_save).performClick();
		assertEquals("身份证格式不正确", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
	}
}
