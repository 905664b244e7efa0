import javax.microedition.lcdui.Image;

/** Stand-in for the toolkit's image. */
public class by {
	Image image;

	public static by b(Image image)
	{
		by wrapped = new by();
		wrapped.image = image;
		return wrapped;
	}
}
