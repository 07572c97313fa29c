/*
 * Stand-in: a small replacement for the JPush client (cn.jpush.android.api), written for this project.
 * The push service is not rebuilt: progress messages reach the app through the web service (getJpushLog).
 * setTags only reports success.
 */
package cn.jpush.android.api;

import java.util.Set;

import android.content.Context;

public class JPushInterface {

	/** calls back gotResult(0, null, newTags); the tags (e.g. {usercode} after login) are not kept */
	public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
		// The callback runs before setTags returns; the JPush client calls back later, once its
		// server answers.
		callback.gotResult(0, null, newTags);
	}
}
