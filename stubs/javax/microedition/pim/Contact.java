package javax.microedition.pim;

import java.util.Hashtable;
import java.util.Vector;

/** Stand-in for a JSR 75 contact. */
public class Contact {
	public static final int FORMATTED_NAME = 105;
	public static final int NAME = 106;
	public static final int TEL = 115;
	private Hashtable fields = new Hashtable();

	Vector values(int field)
	{
		Vector values = (Vector) fields.get(new Integer(field));
		if (values == null) {
			fields.put(new Integer(field), values = new Vector());
		}
		return values;
	}

	/**
	 * Unlike JSR 75, no UnsupportedFieldException is thrown; any field is accepted.
	 */
	public String getString(int field, int index)
	{
		return (String) values(field).elementAt(index);
	}

	public String[] getStringArray(int field, int index)
	{
		return (String[]) values(field).elementAt(index);
	}

	public int countValues(int field)
	{
		return values(field).size();
	}
}
