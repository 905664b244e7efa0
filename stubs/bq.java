import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

/** Stand-in for the toolkit's resource file: one theme, named by its key "name". */
public class bq extends Properties {
	public static bq a(String path) throws IOException
	{
		InputStream in = bq.class.getResourceAsStream(path);
		if (in == null) {
			throw new IOException(path);
		}
		bq res = new bq();
		res.load(in);
		in.close();
		return res;
	}

	public String[] a_2()
	{
		return new String[] { getProperty("name") };
	}

	public Hashtable a_4(String name)
	{
		return name.equals(getProperty("name")) ? this : null;
	}
}
