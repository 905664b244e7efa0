import javax.microedition.lcdui.ChoiceGroup;

/** Stand-in for the toolkit's list. */
public class bn extends ChoiceGroup {
	public bn(as model)
	{
		super(null, ChoiceGroup.EXCLUSIVE, model.items, null);
	}

	public int b()
	{
		return getSelectedIndex();
	}
}
