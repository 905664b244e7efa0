/** Stand-in for the toolkit's list model. */
public class as {
	String[] items;

	public as(String[] items)
	{
		this.items = items;
	}
}
