/** Stand-in for the toolkit's action listener. */
public interface bf {
	void actionPerformed(ak e);
}
