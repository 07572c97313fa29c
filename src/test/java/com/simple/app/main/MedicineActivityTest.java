/*
 * Checks that MedicineActivity's by button opens PhotoGalleryActivity, whose pager holds 32
 * pictures behind a one-based page counter, and that a drag to the left moves to the next picture.
 * The test awaits each picture until its drawable is set, because the images are loaded after the
 * screen is built.
 */
package com.simple.app.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.simple.Standin;
import com.simple.jazzyviewpager.MyJazzyViewPager;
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
public class MedicineActivityTest {

	@Before
	public void pointAtStandin() {
		Standin.address();
	}

	@Test
	public void galleryPagesThroughThePictures() throws Exception {
		MedicineActivity medicine = Robolectric.buildActivity(MedicineActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MedicineActivity.class)).setup().get();
		medicine.findViewById(R.id.by).performClick();
		// The started intent is built into the gallery screen by hand, because Robolectric only
		// records it.
		Intent next = shadowOf(medicine).getNextStartedActivity();
		PhotoGalleryActivity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class, next).setup().get();
		TextView counter = (TextView) gallery.findViewById(R.id.pageIndicator);
		// The counter reads position plus one over the count, so page 0 shows 1/32.
		assertEquals("1/32", counter.getText().toString());
		MyJazzyViewPager pager = (MyJazzyViewPager) gallery.findViewById(R.id.viewPager);
		assertEquals(32, pager.getAdapter().getCount());
		Standin.await(() -> picture(pager, 0) != null);
		// a swipe to the left moves the pager on
		pager.beginFakeDrag();
		// A drag to the left of three quarters of the width is more than half a page, so
		// endFakeDrag settles on page 1 and the counter becomes 2/32.
		pager.fakeDragBy(-pager.getWidth() * 3 / 4f);
		pager.endFakeDrag();
		assertEquals("2/32", counter.getText().toString());
		Standin.await(() -> picture(pager, 1) != null);
	}

	/**
	 * Returns the drawable of the image view on the page at the given position; it is null until
	 * an image has been set.
	 */
	private static Drawable picture(MyJazzyViewPager pager, int position) {
		return ((ImageView) pager.findViewFromObject(position).findViewById(R.id.image)).getDrawable();
	}
}
