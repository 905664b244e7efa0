/** Stand-in for the toolkit's transitions: lcdui has none. */
public class bo {
	public static bo a(int ms)
	{
		return new bo();
	}

	public static bo b(int type, boolean forward, int ms)
	{
		return new bo();
	}
}
