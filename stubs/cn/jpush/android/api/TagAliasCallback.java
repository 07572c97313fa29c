/*
 * Stand-in: a small replacement for the JPush client's callback interface (cn.jpush.android.api), written for this project.
 * The push service itself is not rebuilt; see JPushInterface.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

	/** responseCode 0 = success */
	void gotResult(int responseCode, String alias, Set<String> tags);
}
