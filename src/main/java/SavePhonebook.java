/*
 * Exports the device's contacts to a text file named phone_bk.txt on a storage root the user
 * picks. startApp loads a resource, then calls Banner; if Banner gets nothing back it shows an
 * error dialog and exits, otherwise it builds the main screen with two ad widgets, an instruction
 * label and four commands. actionPerformed handles commands by comparing references. The main Save
 * lists file-system roots into a chooser screen. The second Save then reads the contacts, formats
 * numbered lines, writes them under the chosen root, shows a confirmation and exits. rootNames and
 * rootChooser must be filled by the first Save before the second Save uses them.
 */
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;

public class SavePhonebook extends MIDlet implements bf {
	
	private p loader;
	private al banner;	
    private ContactList contactList;
	private aw exitCommand = new aw("EXIT");
	private aw aboutCommand = new aw("About");
	private aw saveCommand = new aw("Save");
	/**
	 * A separate instance with the same label, so the reference comparison in actionPerformed can
	 * tell the folder-screen Save apart from the main-screen Save.
	 */
	private aw saveConfirmCommand = new aw("Save");
	private aw backCommand = new aw("Back");
	private aw clickAdCommand = new aw("Click ad");
	private String name;
	private String surname;	
	private String extras;
	private as rootsList;
	private bn rootChooser;
	private String[] rootNames;
	private bt mainScreen;
	private by adImage;
	private String adText;

	/**
	 * savedDialog, nointernet and the About branch build the same dialog and differ only in title
	 * and text.
	 */
	public void savedDialog()
	{
		av splash;

		splash = new av(1, 5, 0);
		splash.a(false);
		splash.a_13("File saved succesfull!");

		bw splashDialog;
		splashDialog = new bw("Result");
		splashDialog.a(new bv());
		splashDialog.a(bo.a(500));
		splashDialog.a("Center", splash);
		splashDialog.m(0);
		splashDialog.a(5000L);
		splashDialog.y();
	}

	public void Banner()
	{

		// Kept in a field because destroyApp calls loader.b() and the Click ad command calls
		// loader.a_2().
		loader = new p(61462, 2, this);
		banner = loader.a();

		if (banner!= null)
		{
			// The type string decides how the payload is cast: "image" sets adImage and anything
			// else sets adText. The other field stays null, yet both are passed to each ad widget.
			if (banner.a().equals("image"))
			{
				adImage=(by.b((Image)banner.a_2()));
			} 
			else
			{
				adText=((String)banner.a_2());

			}
		}

	}

	public void nointernet()
	{
		av splash;

		splash = new av(1, 5, 0);
		splash.a(false);
		splash.a_13("No internet connection avilable");

		bw splashDialog;
		splashDialog = new bw("Error");
		splashDialog.a(new bv());
		splashDialog.a(bo.a(500));
		splashDialog.a("Center", splash);
		splashDialog.m(0);
		splashDialog.a(5000L);
		splashDialog.y();
	}

	public void startApp() 
	{

		aa.a(this);

		// An IOException while loading "/2rs.res" is ignored, so startup continues without it.
		try {
			bq res = bq.a("/2rs.res");

			ag.a().a(res.a_4(res.a_2()[0]));
		} catch (IOException ex) {
		}


		Banner();

		// A null banner is treated as having no connection: an error dialog is shown and the app
		// exits at once.
		if (banner==null)
		{
			nointernet();
			destroyApp(false);
			notifyDestroyed(); 

		} 
		else
		{

			mainScreen = new bt("Save PhoneBook");

			g topAd;
			topAd = new g(clickAdCommand);			
			topAd.a(adImage);
			topAd.a_13(adText);


			g bottomAd;
			bottomAd = new g(clickAdCommand);			
			bottomAd.a(adImage);
			bottomAd.a_13(adText);
			bottomAd.d(4);
			topAd.d(4);


			mainScreen.a(new cb(2));

			av aboutLabel;
			aboutLabel = new av("Select a folder to save. Allow application to all actions. Phone book will be saved in a file phone_bk.txt");
			aboutLabel.a(false);

			mainScreen.a_17(topAd);
			mainScreen.a_17(aboutLabel);
			mainScreen.a_17(bottomAd);


			mainScreen.f(clickAdCommand);
			mainScreen.f(saveCommand);
			mainScreen.f(exitCommand);
			mainScreen.f(aboutCommand);


			mainScreen.a(this);
			mainScreen.y();
		}
	}

	public void pauseApp()
	{
	}
	
	public void destroyApp(boolean unconditional) 
	{
		try
		{
			// Any exception from loader.b() is swallowed so shutdown still completes.
			loader.b();
		} catch (Exception e)
		{
		}
	}
	
	public void actionPerformed(ak e) 
	{
		aw actedUponCommand = e.a_2();
		// These are independent ifs rather than else-ifs, but a command reference can equal only
		// one field, so at most one branch runs.
		if (actedUponCommand == exitCommand)
		{
			destroyApp(false);
			notifyDestroyed();
		}

		if (actedUponCommand == backCommand)
		{
			mainScreen.y();
		}

		if (actedUponCommand == clickAdCommand)
		{
			loader.a_2();
		}

		if (actedUponCommand == aboutCommand)
		{
			av splash;

			splash = new av(1, 5, 0);
			splash.a(false);
			splash.a_13("Author:\nJohn Smith.\nauthor-site.example\nauthor@mail.example");

			bw splashDialog;
			splashDialog = new bw("About");
			splashDialog.a(new bv());
			splashDialog.a(bo.a(500));
			splashDialog.a("Center", splash);
			splashDialog.m(0);
			splashDialog.a(5000L);
			splashDialog.y();

		}

		if (actedUponCommand == saveCommand)
		{
			// Roots go into a fixed 30-slot array. A 31st root would throw inside the try, so only
			// the first 30 are kept.
			int roots_int = 0;
            String[] roots = new String[30];
            try {
                Enumeration drivelist = FileSystemRegistry.listRoots();
                while (drivelist.hasMoreElements()) {
                    roots[roots_int] = (String) drivelist.nextElement();
                    roots_int++;
                }
            } catch (Exception err) {
            }
            // Trimmed to the exact count so the chooser's index maps directly onto rootNames.
            rootNames = new String[roots_int];
            System.arraycopy(roots, 0, rootNames, 0, roots_int);

			rootsList = new as(rootNames);

			rootChooser = new bn(rootsList);


			bt SelFolderScr =   new bt("Select a folder to save the file");
			SelFolderScr.b(bo.b(0, false, 1000));
			SelFolderScr.a(new bv());
			SelFolderScr.a("Center", rootChooser);
			SelFolderScr.f(saveConfirmCommand);
			SelFolderScr.f(backCommand);
			SelFolderScr.a(this);
			SelFolderScr.y();
		}

		if (actedUponCommand == saveConfirmCommand)
		{
			try {
			        contactList = (ContactList)PIM.getInstance().
			            openPIMList(PIM.CONTACT_LIST, PIM.READ_ONLY);
			    }
			    catch (PIMException pime) {
			    }
			
			Enumeration cont_i = null;
		    try {
		        cont_i = contactList.items();            
		    } catch (PIMException pimex) {
		    }
		 
		    Contact contactItem;

			int i =0;
			String[] lines = new String[1000];
		    while (cont_i.hasMoreElements()) { 

		        contactItem = (Contact)cont_i.nextElement();            
		        // FORMATTED_NAME already holds the whole name, so surname is left empty. With
		        // NAME, index 1 (NAME_GIVEN in JSR 75) becomes name and index 0 (NAME_FAMILY)
		        // becomes surname.
		        if (contactList.isSupportedField(Contact.FORMATTED_NAME)) 
				{
					name = contactItem.countValues(Contact.FORMATTED_NAME) == 0 ? null : contactItem.getString(Contact.FORMATTED_NAME, 0);
					surname = "";
					int phone_count = contactItem.countValues(Contact.TEL);
					extras = "";
					for (int j = 0; j < phone_count; j++) 
					{
						extras = extras + " " + contactItem.getString(Contact.TEL, j);
					}
				} 
				else if(contactList.isSupportedField(Contact.NAME))
				{
					name = contactItem.countValues(Contact.NAME) == 0 ? null : contactItem.getStringArray(Contact.NAME, 0)[1];
					surname = name == null ? null : contactItem.getStringArray(Contact.NAME, 0)[0];
					if (surname == null) surname = "";
					int phone_count = contactItem.countValues(Contact.TEL);
					extras = "";
					for (int j = 0; j < phone_count; j++) {
						extras = extras + " " + contactItem.getString(Contact.TEL, j);
					}
				}

				if( name != null)
				{
					// Contacts without a name are skipped and do not advance i. For "Ann Lee" with
					// phones +1 and +2, the line is "1. Ann Lee   +1 +2\n", because surname is
					// empty and extras begins with a space.
					lines[i] = (i + 1 + ". " + name + " " + surname + " " +  extras + "\n" );
					i++;
				}
		    }


			FileConnection fileConn = null;
			try
			{

				Enumeration drivelist = FileSystemRegistry.listRoots();
				if (drivelist.hasMoreElements()) 
				{
					fileConn = (FileConnection) Connector.open("file:///" + rootNames[rootChooser.b()] + "phone_bk.txt", Connector.READ_WRITE);

					if (!fileConn.exists())
					{
						fileConn.create();
					}

					OutputStream os = fileConn.openOutputStream();
					int cont_list_count=0;
					while (cont_list_count < i) 
					{
						// Only the first i entries are filled, and getBytes uses the platform
						// default encoding.
						os.write(lines[cont_list_count].getBytes());				
						cont_list_count++;
					}
					os.close();

				}
				else
				{
					// Returning here skips the success dialog and the exit, leaving the folder
					// screen shown. The finally block still runs.
					return;
				}

			} catch (Exception writeErr) 
			{
				return;
			} finally 
			{
				try 
				{
					// fileConn is null if Connector.open failed; the resulting exception is
					// swallowed here.
					fileConn.close();
				} catch (Exception closeErr) 
				{
				}
			}

		// Reached only after a successful write: the confirmation is shown and the app then exits
		// straight away.
		savedDialog();
		destroyApp(false);
		notifyDestroyed();

		}
	}
}
