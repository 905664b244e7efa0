package javax.microedition.pim;

import java.util.Enumeration;
import java.util.Vector;

/** Stand-in for a JSR 75 contact list. */
public class ContactList {
	Vector contacts = new Vector();

	public Enumeration items() throws PIMException
	{
		return contacts.elements();
	}

	/**
	 * Unlike JSR 75, reports only fields some contact uses.
	 */
	public boolean isSupportedField(int field)
	{
		for (int i = 0; i < contacts.size(); i++) {
			if (((Contact) contacts.elementAt(i)).countValues(field) > 0) {
				return true;
			}
		}
		return false;
	}
}
