import java.util.Hashtable;

/** Stand-in for the toolkit's UI manager: lcdui has no themes. */
public class ag {
	public static ag a()
	{
		return new ag();
	}

	public void a(Hashtable theme)
	{
	}
}
