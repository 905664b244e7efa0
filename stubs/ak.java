/** Stand-in for the toolkit's action event. */
public class ak {
	private aw command;

	public ak(aw command)
	{
		this.command = command;
	}

	public aw a_2()
	{
		return command;
	}
}
