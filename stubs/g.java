/*
 * Wraps an lcdui ImageItem drawn in button appearance.
 */
import javax.microedition.lcdui.*;

/** Stand-in for the toolkit's button, firing its command. */
public class g extends ImageItem {
	public g(aw command)
	{
		super(null, null, Item.LAYOUT_DEFAULT, null, Item.BUTTON);
		setDefaultCommand(command);
	}

	public void a(by image)
	{
		setImage(image == null ? null : image.image);
	}

	public void a_13(String text)
	{
		setLabel(text);
	}

	public void d(int alignment)
	{
		setLayout(alignment == 4 ? Item.LAYOUT_CENTER : Item.LAYOUT_DEFAULT);
	}
}
