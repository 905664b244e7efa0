/** Stand-in for the ad network's banner. */
public class al {
	private String kind;
	private Object content;

	public al(String kind, Object content)
	{
		this.kind = kind;
		this.content = content;
	}

	public String a()
	{
		return kind;
	}

	public Object a_2()
	{
		return content;
	}
}
