package console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logic.GeneratorTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the console program on piped answers and reads what it prints.
 */
public class ConsoleGeneratorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// A second round that finds no answers asks again for ever, so it is given a time limit.
	@Test(timeout = 10000)
	public void twoRoundsFromOnePipeSaveTheFirstToAFullPath() throws Exception {
		File file = new File(folder.getRoot(), "pw.txt");
		// 12 of type 4 saved to the file, then 8 of type 7, which gives digits, not saved, then stop.
		List<String> passwords = run("12\n4\n1\n" + file.getPath() + "\n1\n8\n7\n2\n2\n");
		assertEquals(2, passwords.size());
		assertTrue(passwords.get(0), passwords.get(0).matches(GeneratorTest.ALPHABETS[3] + "{12}"));
		assertTrue(passwords.get(1), passwords.get(1).matches(GeneratorTest.ALPHABETS[0] + "{8}"));
		assertEquals(passwords.get(0), read(file));
	}

	@Test
	public void aBareFileNameIsSavedUnderTheWorkingDirectory() throws Exception {
		String userDir = System.getProperty("user.dir");
		System.setProperty("user.dir", folder.getRoot().getPath());
		try {
			List<String> passwords = run("10\n2\n1\npw.txt\n2\n");
			assertEquals(passwords.get(0), read(new File(folder.getRoot(), "pw.txt")));
		} finally {
			System.setProperty("user.dir", userDir);
		}
	}

	/** Runs main on the answers and returns each password that it printed. */
	private static List<String> run(String answers) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(answers.getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			ConsoleGenerator.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		List<String> passwords = new ArrayList<String>();
		Matcher matcher = Pattern.compile("Your new password: (.*)").matcher(printed.toString("UTF-8"));
		while (matcher.find()) {
			passwords.add(matcher.group(1));
		}
		return passwords;
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
