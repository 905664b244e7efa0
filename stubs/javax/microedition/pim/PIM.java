package javax.microedition.pim;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/** Stand-in for JSR 75 PIM: contacts from the vCard file in the system property pim.contacts, else none. */
public class PIM {
	public static final int CONTACT_LIST = 1;
	public static final int READ_ONLY = 1;

	public static PIM getInstance()
	{
		return new PIM();
	}

	/**
	 * Ignores type and mode, which JSR 75 validates, throwing IllegalArgumentException on bad
	 * values.
	 */
	public ContactList openPIMList(int type, int mode) throws PIMException
	{
		ContactList list = new ContactList();
		try {
			BufferedReader in = new BufferedReader(new FileReader(System.getProperty("pim.contacts", "")));
			Contact contact = null;
			for (String line; (line = in.readLine()) != null;) {
				String key = line.split("[;:]")[0].toUpperCase();
				String value = line.substring(line.indexOf(':') + 1);
				if (key.equals("BEGIN")) {
					contact = new Contact();
				} else if (key.equals("END")) {
					list.contacts.addElement(contact);
				} else if (key.equals("FN")) {
					contact.values(Contact.FORMATTED_NAME).addElement(value);
				} else if (key.equals("TEL")) {
					contact.values(Contact.TEL).addElement(value);
				} else if (key.equals("N")) {
					String[] parts = value.split(";");
					String[] name = new String[5];
					for (int i = 0; i < parts.length && i < 5; i++) {
						name[i] = parts[i].length() == 0 ? null : parts[i];
					}
					contact.values(Contact.NAME).addElement(name);
				}
			}
			in.close();
		} catch (IOException noFile) {
		}
		return list;
	}
}
