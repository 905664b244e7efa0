/*
 * Drives the SavePhonebook MIDlet headlessly under MicroEmulator, the way a user would. setUp
 * points user.home at a temporary folder holding two file roots and starts a local HTTP server
 * that answers every request with the static type and banner. It also registers a listener that
 * records the text of each shown message in opened. Each test calls launch, which hands the ad URL
 * and contacts file to the stubs through system properties. The test then polls screens with
 * waitFor and fires commands with press. The server thread reads type and banner on each request,
 * so a test that changes them sets them back right after launch.
 */
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.Vector;
import javax.microedition.lcdui.*;
import javax.microedition.midlet.MIDlet;
import org.junit.*;
import org.microemu.*;
import org.microemu.app.Headless;
import org.microemu.app.ui.*;
import org.microemu.device.ui.CommandUI;
import com.sun.net.httpserver.*;

/** Runs SavePhonebook in MicroEmulator as a user would. */
public class SavePhonebookTest implements HttpHandler, MessageListener {
	/**
	 * Emulator file system folder under the temporary home; its root1 and SDCard folders are the
	 * two entries the folder list is expected to show.
	 */
	static File roots;
	static String url, type = "text/plain", opened;
	static byte[] banner = "Buy now".getBytes();

	public void handle(HttpExchange x) throws IOException
	{
		x.getResponseHeaders().set("Content-Type", type);
		// Passing the exact byte count makes the server send a fixed-length body rather than a
		// chunked one.
		x.sendResponseHeaders(200, banner.length);
		x.getResponseBody().write(banner);
		x.close();
	}

	public void showMessage(int level, String title, String text, Throwable e)
	{
		opened = text;
	}

	@BeforeClass
	public static void setUp() throws Exception
	{
		System.setProperty("java.awt.headless", "true");
		File home = Files.createTempDirectory("home").toFile();
		System.setProperty("user.home", home.getPath());
		roots = new File(home, ".microemulator/filesystem");
		new File(roots, "root1").mkdirs();
		new File(roots, "SDCard").mkdirs();
		// Port 0 lets the system pick a free port, which the url line below reads back.
		HttpServer server = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new SavePhonebookTest());
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad";
		Message.addListener(new SavePhonebookTest());
	}

	static MIDlet launch(String adUrl, String contacts) throws Exception
	{
		System.setProperty("ad.url", adUrl);
		System.setProperty("pim.contacts", contacts);
		// The tests read aa.display directly, so they rely on the MIDlet classes being loaded by
		// the same system class loader as the test.
		Headless.main(new String[] { "--impl", "org.microemu.cldc.file.FileSystem", "--appclassloader", "system", "SavePhonebook" });
		return MIDletBridge.getCurrentMIDlet();
	}

	static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Displayable waitFor(String title) throws Exception
	{
		// Checks up to 100 times, sleeping 100 ms after each miss (about 10 s), then fails with
		// the missing title as the message.
		for (int i = 0; i < 100; i++, Thread.sleep(100)) {
			Displayable d = display().getCurrent();
			if (d != null && title.equals(d.getTitle())) {
				return d;
			}
		}
		throw new AssertionError(title);
	}

	static void press(String label)
	{
		Vector ui = display().getCurrentUI().getCommandsUI();
		// Fires every command whose label matches, not just the first; an unmatched label does
		// nothing, so callers must confirm the effect with waitFor or a sleep.
		for (int i = 0; i < ui.size(); i++) {
			Command c = ((CommandUI) ui.elementAt(i)).getCommand();
			if (c.getLabel().equals(label)) {
				display().commandAction(c, display().getCurrent());
			}
		}
	}

	static ChoiceGroup folders() throws Exception
	{
		return (ChoiceGroup) ((Form) waitFor("Select a folder to save the file")).get(0);
	}

	@Test
	public void noBannerShowsErrorAndEnds() throws Exception
	{
		// Nothing is expected to listen on port 1, so the banner load fails.
		MIDlet midlet = launch("http://127.0.0.1:1/", "");
		assertEquals("No internet connection avilable", ((Alert) aa.display.getCurrent()).getString());
		// A null context means the MIDlet has already been destroyed.
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}

	@Test
	public void imageBannerAboutSaveBackClickAdAndExit() throws Exception
	{
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// Image type 1 is TYPE_INT_RGB; the 4-pixel width is what the later width check expects.
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, 1), "png", png);
		type = "image/png";
		banner = png.toByteArray();
		MIDlet midlet = launch(url, "");
		type = "text/plain";
		banner = "Buy now".getBytes();
		Form main = (Form) waitFor("Save PhoneBook");
		assertEquals(4, ((ImageItem) main.get(0)).getImage().getWidth());
		press("About");
		assertTrue(((Alert) waitFor("About")).getString().contains("John Smith"));
		waitFor("Save PhoneBook");
		press("Save");
		assertEquals(2, folders().size());
		press("Back");
		waitFor("Save PhoneBook");
		press("Click ad");
		// Nothing changes on screen after the click, so the test sleeps and then checks the text
		// the listener captured.
		Thread.sleep(1000);
		assertTrue(opened.contains(url));
		press("EXIT");
		Thread.sleep(1000);
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}

	static String save(String vcards) throws Exception
	{
		File contacts = new File(roots, "contacts.vcf");
		Files.write(contacts.toPath(), vcards.getBytes());
		MIDlet midlet = launch(url, contacts.getPath());
		Form main = (Form) waitFor("Save PhoneBook");
		assertEquals("Buy now", main.get(0).getLabel());
		press("Save");
		ChoiceGroup list = folders();
		// Selects SDCard whichever order the roots come in: index 0 if the first entry is
		// "SDCard/", otherwise index 1.
		list.setSelectedIndex(list.getString(0).equals("SDCard/") ? 0 : 1, true);
		press("Save");
		waitFor("Result");
		// Gives the Result dialog time to finish and the MIDlet time to exit before the exit is
		// asserted.
		Thread.sleep(6000);
		assertNull(MIDletBridge.getMIDletContext(midlet));
		assertFalse(new File(roots, "root1/phone_bk.txt").exists());
		File saved = new File(roots, "SDCard/phone_bk.txt");
		String text = new String(Files.readAllBytes(saved.toPath()));
		// Lists this process's open file descriptors (Linux /proc) and checks that none still
		// resolves to the saved file.
		File[] open = new File("/proc/self/fd").listFiles();
		for (int i = 0; i < open.length; i++) {
			assertNotEquals(saved.getCanonicalPath(), open[i].getCanonicalPath());
		}
		// Deleting the file keeps a later save call from reading stale content.
		saved.delete();
		return text;
	}

	@Test
	public void textBannerThenSaveWritesFormattedOrGivenAndFamilyNames() throws Exception
	{
		// Ann's two TEL lines come out joined as "555 777"; the third card has a number but no
		// name and is expected to be absent.
		assertEquals("1. Ann   555 777\n2. Bob   888\n", save("BEGIN:VCARD\nFN:Ann\nTEL;TYPE=CELL:555\nTEL:777\nEND:VCARD\nBEGIN:VCARD\nFN:Bob\nTEL:888\nEND:VCARD\nBEGIN:VCARD\nTEL:9\nEND:VCARD\n"));
		// N "Lee;Ann" should print as given then family name, "Ann Lee"; the cards with no number
		// or no name are expected to be absent.
		assertEquals("1. Ann Lee  555\n", save("BEGIN:VCARD\nN:Solo\nEND:VCARD\nBEGIN:VCARD\nTEL:9\nEND:VCARD\nBEGIN:VCARD\nN:Lee;Ann;;;\nTEL:555\nEND:VCARD\n"));
	}
}
