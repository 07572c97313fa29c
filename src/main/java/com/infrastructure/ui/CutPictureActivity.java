/*
 * Runs without a layout. onCreate reads the source path, target directory, file name and edge size
 * from the launch Intent, crops and saves through cutPicture, then finishes at once. A non-null
 * path is returned with RESULT_OK; on null only a toast is shown and no result is set. cutPicture
 * reads the bounds first to pick a power-of-two sample size, decodes, cuts the centred square,
 * scales it if needed and writes a JPEG.
 */
package com.infrastructure.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**裁剪图片：取原图中间的正方形，缩放为 cuttedSize x cuttedSize 像素，保存为 JPEG
 * 返回 RESULT_PICTURE_PATH：裁剪后图片的路径
 */
public class CutPictureActivity extends Activity {

	public static final String INTENT_ORIGINAL_PICTURE_PATH = "INTENT_ORIGINAL_PICTURE_PATH";
	public static final String INTENT_CUTTED_PICTURE_PATH = "INTENT_CUTTED_PICTURE_PATH";
	public static final String INTENT_CUTTED_PICTURE_NAME = "INTENT_CUTTED_PICTURE_NAME";
	public static final String INTENT_CUTTED_SIZE = "INTENT_CUTTED_SIZE";

	public static final String RESULT_PICTURE_PATH = "RESULT_PICTURE_PATH";

	/**
	 * @param context
	 * @param originalPath 原图路径
	 * @param cuttedPath 裁剪后图片的保存目录
	 * @param cuttedName 裁剪后图片的文件名
	 * @param cuttedSize 裁剪后图片的边长，单位 px
	 */
	public static Intent createIntent(Context context, String originalPath, String cuttedPath,
			String cuttedName, int cuttedSize) {
		return new Intent(context, CutPictureActivity.class)
				.putExtra(INTENT_ORIGINAL_PICTURE_PATH, originalPath)
				.putExtra(INTENT_CUTTED_PICTURE_PATH, cuttedPath)
				.putExtra(INTENT_CUTTED_PICTURE_NAME, cuttedName)
				.putExtra(INTENT_CUTTED_SIZE, cuttedSize);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		String path = cutPicture(intent.getStringExtra(INTENT_ORIGINAL_PICTURE_PATH),
				intent.getStringExtra(INTENT_CUTTED_PICTURE_PATH),
				intent.getStringExtra(INTENT_CUTTED_PICTURE_NAME),
				intent.getIntExtra(INTENT_CUTTED_SIZE, 0));
		if (path == null) {
			Toast.makeText(this, "裁剪图片失败", Toast.LENGTH_SHORT).show();
		} else {
			setResult(RESULT_OK, new Intent().putExtra(RESULT_PICTURE_PATH, path));
		}
		finish();
	}

	/**裁剪并保存
	 * @return 裁剪后图片的路径，失败时返回 null
	 */
	private String cutPicture(String originalPath, String cuttedPath, String cuttedName, int cuttedSize) {
		if (originalPath == null || cuttedPath == null || cuttedName == null) {
			return null;
		}

		//只读尺寸，按 2 的幂缩小到短边不小于 cuttedSize，避免读入过大的图片
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(originalPath, options);
		int side = Math.min(options.outWidth, options.outHeight);
		// No positive size means the bounds pass got no usable image from the file.
		if (side <= 0) {
			return null;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		// Doubles while the next step still keeps the short side at or above cuttedSize. With side
		// 4000 and cuttedSize 500 it goes 1, 2 (2000), 4 (1000), 8 (500), then stops because
		// 4000/16 = 250 is too small.
		while (cuttedSize > 0 && side / (options.inSampleSize * 2) >= cuttedSize) {
			options.inSampleSize *= 2;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(originalPath, options);
		if (bitmap == null) {
			return null;
		}

		//取中间的正方形
		side = Math.min(bitmap.getWidth(), bitmap.getHeight());
		// The offsets centre the square: a 600x500 bitmap gives side 500, x offset 50 and y offset
		// 0.
		Bitmap cutted = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
				(bitmap.getHeight() - side) / 2, side, side);
		if (cuttedSize > 0 && side != cuttedSize) {
			cutted = Bitmap.createScaledBitmap(cutted, cuttedSize, cuttedSize, true);
		}

		File dir = new File(cuttedPath);
		dir.mkdirs();
		// The suffix check is case-sensitive, so "a.JPG" is saved as "a.JPG.jpg".
		File file = new File(dir, cuttedName.endsWith(".jpg") ? cuttedName : cuttedName + ".jpg");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			if (!cutted.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return file.getAbsolutePath();
	}

}
