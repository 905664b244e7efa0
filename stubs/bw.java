import javax.microedition.lcdui.Alert;

/** Stand-in for the toolkit's modal dialog: y() returns after the timeout. */
public class bw extends Alert {
	public bw(String title)
	{
		super(title);
	}

	public void a(Object layoutOrTransition)
	{
	}

	public void m(int style)
	{
	}

	public void a(String constraint, av textArea)
	{
		setString(textArea.getText());
	}

	public void a(long timeout)
	{
		setTimeout((int) timeout);
	}

	public void y()
	{
		aa.display.setCurrent(this);
		try {
			Thread.sleep(getTimeout());
		} catch (InterruptedException e) {
		}
	}
}
