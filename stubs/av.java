import javax.microedition.lcdui.StringItem;

/** Stand-in for the toolkit's read-only text area. */
public class av extends StringItem {
	public av(String text)
	{
		super(null, text);
	}

	public av(int rows, int columns, int constraint)
	{
		super(null, null);
	}

	public void a(boolean editable)
	{
	}

	public void a_13(String text)
	{
		setText(text);
	}
}
