/*
 * Wraps captured console text as a SEVERE record; the two-argument form can also store msg as
 * ready-made formatted text under a null formatter id.
 */
package jeus.util.logging;

import java.util.logging.Level;

public class SystemOutRecord extends JeusLogRecord {
	public SystemOutRecord(String msg)
	{
		super(Level.SEVERE, msg);
	}
	public SystemOutRecord(String msg, boolean formattedMessage)
	{
		super(Level.SEVERE, msg);
		if(formattedMessage)
		{
			setFormattedMessage(null, msg);
		}
	}
}
