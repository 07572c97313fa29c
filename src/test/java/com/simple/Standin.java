package com.simple;

import android.os.Looper;

import com.simple.standin.WebServiceStandin;

import java.io.IOException;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test support: one web service stand-in per test JVM, the app's service setting pointed at it, and waiting for replies. */
public final class Standin {

	private Standin() {
	}

	/** Starts the stand-in on a free port once, and points the app's syfw.service setting at it. */
	public static synchronized String address() {
		// Only the first call starts a server. Later calls, or a property set beforehand, reuse
		// the address.
		if (System.getProperty("syfw.service") == null) {
			try {
				// Port 0 lets the system pick a free port.
				System.setProperty("syfw.service", "127.0.0.1:" + WebServiceStandin.start(0).getPort());
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return System.getProperty("syfw.service");
	}

	/** Runs the main looper until the condition holds (the app's requests run on worker threads). */
	public static void await(Callable<Boolean> condition) throws Exception {
		// The wait gives up after 20 seconds, polling about every 20ms.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			// Idling first runs the replies that worker threads posted to the main looper, then
			// the condition is checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out waiting");
	}
}
