import javax.microedition.lcdui.Command;

/** Stand-in for the toolkit's command. */
public class aw extends Command {
	public aw(String label)
	{
		super(label, Command.SCREEN, 1);
	}
}
