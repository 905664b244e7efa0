import java.util.Hashtable;

/** Stand-in for the toolkit's UI manager. */
public class ag {
	private static ag instance = new ag();
	private Hashtable theme;

	public static ag a()
	{
		return instance;
	}

	public void a(Hashtable theme)
	{
		this.theme = theme;
	}
}
