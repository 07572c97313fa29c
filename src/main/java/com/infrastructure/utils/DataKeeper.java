package com.infrastructure.utils;

import android.os.Environment;

/**本地文件的存放位置
 * 不需要初始化即可使用：截图等功能直接拼接 fileRootPath + imagePath 作为目录
 */
public class DataKeeper {

	/**应用在存储卡上的根目录，以路径分隔符结尾
	 */
	public static String fileRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/syfw/";

	/**图片目录，相对于 fileRootPath，以路径分隔符结尾
	 */
	public static String imagePath = "image/";

}
