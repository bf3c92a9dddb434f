package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import logic.GeneratorTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the window that main opens through its own buttons, spinner, field and dialogs.
 */
public class GeneratorWindowTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private GeneratorWindow window;
	private JButton generate;
	private JButton copy;
	private JButton save;

	@Before
	public void openWindow() throws Exception {
		GeneratorWindow.main(new String[0]);
		// main queues the window's creation, so it is there once the queue reaches this task.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				for (Frame frame : Frame.getFrames()) {
					if (frame instanceof GeneratorWindow && frame.isDisplayable()) {
						window = (GeneratorWindow) frame;
					}
				}
				generate = find(window, JButton.class, "Генерировать");
				copy = find(window, JButton.class, "Копировать в буфер");
				save = find(window, JButton.class, "Сохранить в файл");
			}
		});
	}

	@After
	public void closeWindow() throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				window.dispose();
			}
		});
	}

	@Test
	public void generateFillsTheFieldWithTheChosenKindAndEnablesCopyAndSave() throws Exception {
		assertFalse(copy.isEnabled());
		assertFalse(save.isEnabled());
		String[] types = {
			"Цифры", "Цифры и буквы", "Цифры и буквы разного регистра", "Цифры,буквы разн.рег,символы"
		};
		for (int i = 0; i < types.length; i++) {
			String password = generate(100, types[i]);
			assertTrue(password, password.matches(GeneratorTest.ALPHABETS[i] + "{100}"));
			if (i > 0) {
				assertFalse(password, password.matches(GeneratorTest.ALPHABETS[i - 1] + "*"));
			}
		}
		assertTrue(copy.isEnabled());
		assertTrue(save.isEnabled());
	}

	@Test
	public void copyPutsThePasswordOnTheClipboard() throws Exception {
		String password = generate(12, "Цифры и буквы");
		click(copy);
		assertEquals(password,
			Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	@Test
	public void saveWritesThePasswordToTheChosenFile() throws Exception {
		String password = generate(12, "Цифры,буквы разн.рег,символы");
		File file = new File(folder.getRoot(), "pw.txt");
		saveInto(file);
		assertEquals(password, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void saveIntoAMissingFolderShowsTheErrorAndWritesNothing() throws Exception {
		generate(12, "Цифры");
		File file = new File(folder.getRoot(), "missing/pw.txt");
		saveInto(file);
		final JOptionPane pane = find(waitForDialog(JOptionPane.class), JOptionPane.class, null);
		assertEquals(JOptionPane.ERROR_MESSAGE, pane.getMessageType());
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				pane.setValue(JOptionPane.OK_OPTION);
			}
		});
		assertFalse(file.exists());
	}

	/** Sets the length and the type, clicks Generate and returns what the field shows. */
	private String generate(final int length, final String type) throws Exception {
		final String[] shown = new String[1];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				find(window, JSpinner.class, null).setValue(length);
				find(window, AbstractButton.class, type).doClick();
				generate.doClick();
				shown[0] = find(window, JTextField.class, null).getText();
			}
		});
		return shown[0];
	}

	private void click(final AbstractButton button) throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	/** Clicks Save, picks the file in the window's chooser and approves it. */
	private void saveInto(final File file) throws Exception {
		// The chooser's dialog blocks the click until it closes, so the click is only queued.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				save.doClick();
			}
		});
		final JFileChooser chooser = find(waitForDialog(JFileChooser.class), JFileChooser.class, null);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
		// Runs once the click that wrote the file has returned.
		click(new JButton());
	}

	/** Waits up to ten seconds for a shown dialog that holds a component of the given type. */
	private static JDialog waitForDialog(Class<? extends Component> content) throws InterruptedException {
		for (int tries = 0; tries < 100; tries++) {
			for (Window each : Window.getWindows()) {
				if (each instanceof JDialog && each.isShowing() && find((JDialog) each, content, null) != null) {
					return (JDialog) each;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog with " + content.getSimpleName());
	}

	/** The first component of the given type, and with the given text where it is a button. */
	private static <T extends Component> T find(Container container, Class<T> type, String text) {
		for (Component each : container.getComponents()) {
			if (type.isInstance(each)
					&& (text == null || each instanceof AbstractButton && text.equals(((AbstractButton) each).getText()))) {
				return type.cast(each);
			}
			if (each instanceof Container) {
				T found = find((Container) each, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
