/** Stand-in for the toolkit's box layout: a Form lays out top to bottom. */
public class cb {
	public cb(int axis)
	{
	}
}
