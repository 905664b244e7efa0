/*
 * Maps the form onto an lcdui Form, where the layout and transition setters do nothing.
 */
import javax.microedition.lcdui.*;

/** Stand-in for the toolkit's form; a command reaches the bf on a thread of its own. */
public class bt extends Form implements CommandListener, ItemCommandListener {
	private bf listener;

	public bt(String title)
	{
		super(title);
	}

	public void a(Object layout)
	{
	}

	public void b(bo transition)
	{
	}

	public void a_17(Item component)
	{
		append(component);
	}

	public void a(String constraint, Item component)
	{
		append(component);
	}

	public void f(aw command)
	{
		addCommand(command);
	}

	public void a(bf listener)
	{
		this.listener = listener;
		setCommandListener(this);
		for (int i = 0; i < size(); i++) {
			get(i).setItemCommandListener(this);
		}
	}

	public void y()
	{
		aa.display.setCurrent(this);
	}

	public void commandAction(Command command, Item item)
	{
		commandAction(command, this);
	}

	public void commandAction(final Command command, Displayable screen)
	{
		new Thread() {
			public void run()
			{
				listener.actionPerformed(new ak((aw) command));
			}
		}.start();
	}
}
