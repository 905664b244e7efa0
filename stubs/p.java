/*
 * Fetches one banner over HTTP as an image or as text, giving null on any failure.
 */
import java.util.Scanner;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/** Stand-in for the ad network's loader: the banner comes from the system property ad.url. */
public class p {
	private String url = System.getProperty("ad.url");
	private MIDlet midlet;
	private HttpConnection connection;

	public p(int zone, int type, MIDlet midlet)
	{
		this.midlet = midlet;
	}

	public al a()
	{
		try {
			connection = (HttpConnection) Connector.open(url);
			if (connection.getType().startsWith("image/")) {
				return new al("image", Image.createImage(connection.openInputStream()));
			}
			return new al("text", new Scanner(connection.openInputStream()).useDelimiter("\\A").next());
		} catch (Exception e) {
			return null;
		}
	}

	public void a_2()
	{
		try {
			midlet.platformRequest(url);
		} catch (Exception e) {
		}
	}

	public void b()
	{
		try {
			connection.close();
		} catch (Exception e) {
		}
	}
}
