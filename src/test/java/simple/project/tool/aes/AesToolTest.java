/*
 * Tests the three entry points of the AES tool. AppMain and TestEncoder are started by run() as a
 * child JVM inside a temporary working folder, mostly one made by folder(). Their combined output
 * is returned, and the exit code is stored in the field exit. BankAesCoder.main runs in this JVM
 * through main(), which captures System.out.
 */
package simple.project.tool.aes;

import com.alibaba.fastjson.JSON;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The AES tool's three commands. AppMain and TestEncoder read the working folder and may exit, so they run in a child JVM. */
public class AesToolTest {

	private static final String KEY = "YOUR_AES_KEY_HERE";
	/**
	 * A two-element array, so the validity checks report a count of 2.
	 */
	private static final String JSON_TEXT = "[{\"code\":\"102\",\"name\":\"中国工商银行\"},{\"code\":\"105\",\"name\":\"中国建设银行\"}]";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Exit code of the most recent run() call.
	 */
	private int exit;

	@Test
	public void appMainEncryptsThenDecryptsAFile() throws Exception {
		File dir = folder("Key=" + KEY);
		String cipher = run(dir, AppMain.class, "-e");
		assertEquals(cipher, read(new File(dir, "encode/output/dataout.txt")));
		// -u reads its file from unencode/ and writes into unencode/output under the same name
		// with out before .txt: dataout.txt gives dataoutout.txt, just as data.txt gave
		// dataout.txt.
		Files.copy(new File(dir, "encode/output/dataout.txt").toPath(), new File(dir, "unencode/dataout.txt").toPath());
		assertEquals(JSON_TEXT, run(dir, AppMain.class, "-u", "dataout.txt"));
		assertEquals(JSON_TEXT, read(new File(dir, "unencode/output/dataoutout.txt")));
	}

	@Test
	public void appMainChecksForAJsonArray() throws Exception {
		File dir = folder("Key=" + KEY);
		Files.write(new File(dir, "encode/object.txt").toPath(), "{\"code\":\"102\"}".getBytes(StandardCharsets.UTF_8));
		assertEquals(" ok 总数据量：2", run(dir, AppMain.class, "-v", "data.txt"));
		// A JSON object fails the array check with the parser's message, and no output file is
		// written.
		assertTrue(run(dir, AppMain.class, "-v", "object.txt").startsWith("syntax error, expect [, actual {"));
		assertFalse(new File(dir, "encode/output/objectout.txt").exists());
	}

	@Test
	public void appMainRefusesAnEmptyKey() throws Exception {
		File dir = folder("Key=");
		assertEquals("密钥不能为空", run(dir, AppMain.class, "-e"));
		assertEquals(255, exit);
	}

	@Test
	public void bankAesCoderMainEncryptsDecryptsAndChecks() throws Exception {
		String cipher = main("-e", KEY, "102 中国工商银行");
		// The fixed expected value means the same key and text always give the same ciphertext.
		assertEquals("AF4C654052C2474EA41F7AA76483362ECD64743397B618833E744CD93F08B9F2", cipher); // line 1 of 1银行代码.txt
		assertEquals("102 中国工商银行", main("-u", KEY, cipher));
		File data = tmp.newFile("data.txt");
		Files.write(data.toPath(), JSON_TEXT.getBytes(StandardCharsets.UTF_8));
		// -v takes its file as an argument prefixed with filepath:.
		assertEquals(" ok 总数据量：2", main("-v", "filepath:" + data.getPath()));
		// The printed text must equal these Error constants.
		assertEquals(Error.KEYLENGTH_ERROR, main("-e", "short", "102"));
		assertEquals(Error.RUNTIME_ERROR, main("-e"));
	}

	@Test
	public void testEncoderDecryptsTheBankCodesLineByLine() throws Exception {
		File dir = tmp.newFolder();
		run(dir, TestEncoder.class);
		assertEquals("102 中国工商银行\r\n103 中国农业银行\r\n104 中国银行\r\n105 中国建设银行\r\n",
				read(new File(dir, "out/1银行代码.txt.jiemi.")));
	}

	/** a working folder with config.properties and encode/data.txt */
	private File folder(String config) throws Exception {
		File dir = tmp.newFolder();
		Files.write(new File(dir, "config.properties").toPath(), config.getBytes(StandardCharsets.UTF_8));
		new File(dir, "encode").mkdir();
		Files.write(new File(dir, "encode/data.txt").toPath(), JSON_TEXT.getBytes(StandardCharsets.UTF_8));
		return dir;
	}

	/** runs a main class in a child JVM on target/classes + fastjson, in the given working folder; returns its output */
	private String run(File dir, Class<?> main, String... args) throws Exception {
		// The child's classpath is the location holding the compiled AppMain plus the fastjson
		// jar.
		String cp = Paths.get(AppMain.class.getProtectionDomain().getCodeSource().getLocation().toURI()) + File.pathSeparator
				+ Paths.get(JSON.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// Uses the java executable of the running JVM. file.encoding=UTF-8 makes the child read
		// and print Chinese text as UTF-8, matching the decoding below.
		List<String> cmd = new ArrayList<>(Arrays.asList(
				Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-Dfile.encoding=UTF-8", "-cp", cp, main.getName()));
		cmd.addAll(Arrays.asList(args));
		// Relative paths in the tool resolve inside dir, and stderr is merged in so that error
		// messages are returned too.
		Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
		// All output is read before waitFor, so the child cannot block on a full pipe.
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		exit = p.waitFor();
		return out.stripTrailing();
	}

	private String main(String... args) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			BankAesCoder.main(args);
		} finally {
			// System.out is restored even when main throws.
			System.setOut(old);
		}
		return new String(buf.toByteArray(), StandardCharsets.UTF_8).stripTrailing();
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}
}
