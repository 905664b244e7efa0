import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/** Stand-in for the toolkit's display. */
public class aa {
	static Display display;

	public static void a(MIDlet midlet)
	{
		display = Display.getDisplay(midlet);
	}
}
