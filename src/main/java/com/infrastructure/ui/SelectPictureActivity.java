/*
 * Offers camera or gallery through an ItemDialog, launches the chosen app for a result, and turns
 * what comes back into a local file path returned with RESULT_OK. picturePath and waitingResult
 * are saved in onSaveInstanceState. If the activity is recreated while the other app is open, the
 * camera's target path survives and the dialog is not shown a second time. Cancelling the dialog,
 * a failed launch or a non-OK result all finish without a result.
 */
package com.infrastructure.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.infrastructure.utils.DataKeeper;
import com.simple.lib.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**选择图片：拍照或从相册选择
 * 返回 RESULT_PICTURE_PATH：本地图片文件的路径
 */
public class SelectPictureActivity extends Activity {

	public static final String RESULT_PICTURE_PATH = "RESULT_PICTURE_PATH";

	private static final int REQUEST_TO_CAMERA = 1;
	private static final int REQUEST_TO_ALBUM = 2;

	/**
	 * @param context
	 */
	public static Intent createIntent(Context context) {
		return new Intent(context, SelectPictureActivity.class);
	}


	private static final String KEY_PICTURE_PATH = "KEY_PICTURE_PATH";
	private static final String KEY_WAITING_RESULT = "KEY_WAITING_RESULT";

	private String picturePath;
	/**
	 * Set once a launch succeeds; onCreate reads it after recreation to decide whether to skip the
	 * dialog.
	 */
	private boolean waitingResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_picture_activity);
		if (savedInstanceState != null) {
			picturePath = savedInstanceState.getString(KEY_PICTURE_PATH);
			waitingResult = savedInstanceState.getBoolean(KEY_WAITING_RESULT);
			// The other app's result will still arrive in onActivityResult, so the picker is not
			// shown again.
			if (waitingResult) {
				return;
			}
		}

		ItemDialog itemDialog = new ItemDialog(this, new String[]{"拍照", "从相册选择"}, "选择图片", 0,
				new ItemDialog.OnDialogItemClickListener() {
					@Override
					public void onDialogItemClick(int requestCode, int position, String item) {
						if (position == 0) {
							toCamera();
						} else {
							toAlbum();
						}
					}
				});
		// Back or an outside tap only cancels the dialog, which ItemDialog does not report to its
		// listener, so this closes the activity.
		itemDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		});
		itemDialog.show();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_PICTURE_PATH, picturePath);
		outState.putBoolean(KEY_WAITING_RESULT, waitingResult);
	}

	/**图片存放目录
	 */
	private File getPictureDir() {
		File dir = new File(DataKeeper.fileRootPath + DataKeeper.imagePath);
		dir.mkdirs();
		return dir;
	}

	/**拍照，照片存到 picturePath
	 */
	private void toCamera() {
		// A timestamp in the name keeps each capture from overwriting an earlier one.
		File file = new File(getPictureDir(), "camera" + System.currentTimeMillis() + ".jpg");
		picturePath = file.getAbsolutePath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
				.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		try {
			startActivityForResult(intent, REQUEST_TO_CAMERA);
			// Set only after startActivityForResult returns; if no app can handle the Intent it
			// throws first, and the activity finishes.
			waitingResult = true;
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	/**从相册选择
	 */
	private void toAlbum() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
		try {
			startActivityForResult(intent, REQUEST_TO_ALBUM);
			waitingResult = true;
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "无法打开相册", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	/**获取 Uri 对应的本地文件路径，content:// 的内容复制到图片目录下
	 * @return 读取失败时返回 null
	 */
	private String getLocalPath(Uri uri) {
		// file: Uris already point at a local file and are returned as they are; every other
		// scheme is copied.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		File file = new File(getPictureDir(), "album" + System.currentTimeMillis() + ".jpg");
		InputStream in = null;
		OutputStream out = null;
		try {
			in = getContentResolver().openInputStream(uri);
			if (in == null) {
				return null;
			}
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			// Deleting removes a partial copy after a read or write failure.
			file.delete();
			return null;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			String path = null;
			if (requestCode == REQUEST_TO_CAMERA) {
				path = picturePath;
			} else if (requestCode == REQUEST_TO_ALBUM && data != null && data.getData() != null) {
				path = getLocalPath(data.getData());
			}
			//路径无效时由调用方提示
			setResult(RESULT_OK, new Intent().putExtra(RESULT_PICTURE_PATH, path));
		}
		// Runs for any outcome, so the activity lives only as long as one pick.
		finish();
	}

}
