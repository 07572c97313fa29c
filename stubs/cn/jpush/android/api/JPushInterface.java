/*
 * Stand-in: a small replacement for the JPush client (cn.jpush.android.api), written for this project.
 * The push service is not rebuilt: progress messages reach the app through the web service (getJpushLog).
 * setTags records the device's tags and reports success.
 */
package cn.jpush.android.api;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import android.content.Context;

public class JPushInterface {

	private static Set<String> tags = Collections.emptySet();

	/** replaces the tags of this device (e.g. {usercode} after login) and calls back gotResult(0, null, tags) */
	public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
		Set<String> recorded = newTags == null ? Collections.<String>emptySet()
				: Collections.unmodifiableSet(new LinkedHashSet<String>(newTags));
		tags = recorded;
		if (callback != null) {
			callback.gotResult(0, null, recorded);
		}
	}
}
