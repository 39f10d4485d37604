package jeus.util.logging;

import java.util.Map;
import java.util.Properties;
import java.util.logging.ErrorManager;
import java.util.logging.LogRecord;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 
 *This is the JEUS-specific JeusHandler to send simple text logs by mail over SMTP.
 * <p>
 *
 */

public class SmtpHandler extends JeusHandler
{
	/** The property key for the SMTP host address*/
	public static final String SMTP_HOST_PROPERTY_KEY = "mail.smtp.host";
	
	/** The property key for the from address*/
	public static final String FROM_ADDRESS_PROPERTY_KEY = "mail.from.address";

	/** The property key for the to address*/
	public static final String TO_ADDRESS_PROPERTY_KEY = "mail.to.recipients";

	/** The property key for the cc address*/
	public static final String CC_ADDRESS_PROPERTY_KEY = "mail.to.ccrecipients";

	/** The property key for the bcc address*/
	public static final String BCC_ADDRESS_PROPERTY_KEY = "mail.to.bccrecipients";

	private Session session;
	private MimeMessage message;
	
	private String name = getClass().getName() + '@' + hashCode();
	
	private String smtpHostAddress;
	
	private String fromAddress;
	private String toAddress;
	private String ccAddress;
	private String bccAddress;

	/** Construct a <tt>SmtpHandler</tt> object.*/
	public SmtpHandler()
	{
	}
	
	/**
	 * Set the property.
	 * @param propertyMap the properties
	 */
	public void setProperty(Map propertyMap)
	{
		try
		{		
			smtpHostAddress = (String)propertyMap.get(SMTP_HOST_PROPERTY_KEY);
			// Writes the SMTP host into a copy of the system properties, which affects only this
			// handler's mail session.
			Properties prop = new Properties(System.getProperties());
			if(smtpHostAddress != null)
			{
				prop.put(SMTP_HOST_PROPERTY_KEY,smtpHostAddress);
			}
						
			session = Session.getInstance(prop, null);
			message = new MimeMessage(session);

			// A missing from address makes InternetAddress throw; the exception is swallowed,
			// leaving a message with no sender.
			fromAddress = (String)propertyMap.get(FROM_ADDRESS_PROPERTY_KEY);
			InternetAddress fromAddr = new InternetAddress(fromAddress);
			message.setFrom(fromAddr);

			toAddress = (String)propertyMap.get(TO_ADDRESS_PROPERTY_KEY);
			if(toAddress != null)
			{
				InternetAddress[] toAddr = InternetAddress.parse(toAddress);
				message.setRecipients(Message.RecipientType.TO, toAddr);
			}

			ccAddress = (String)propertyMap.get(CC_ADDRESS_PROPERTY_KEY);
			if(ccAddress != null)
			{
				InternetAddress[] ccAddr = InternetAddress.parse(ccAddress);
				message.setRecipients(Message.RecipientType.CC, ccAddr);
			}

			bccAddress = (String)propertyMap.get(BCC_ADDRESS_PROPERTY_KEY);
			if(bccAddress != null)
			{
				InternetAddress[] bccAddr = InternetAddress.parse(bccAddress);
				message.setRecipients(Message.RecipientType.BCC, bccAddr);
			}

		}catch(MessagingException me)
		{
		}
	}
	
	/**
	 * Format the given record and send it as a mail message.
	 * <p>
	 * @param record description of the log event.
	 */
	public void publish(LogRecord record)
	{
		// Nothing is sent until setProperty has built the message.
		if (message == null)
		{
			return;
		}
		
		try
		{
			String msg = getFormatter().format(record);
			
			int newLineIndex = msg.indexOf('\n');
			String subjectMsg;
			// The subject is the first line of the text; a leading newline (index 0) makes the
			// whole text the subject.
			if(newLineIndex > 0)
			{
				subjectMsg = msg.substring(0, newLineIndex);
			}
			else
			{
				subjectMsg = msg;
			}
			String subject ;

			if(record instanceof ErrorLogRecord)
			{
				ErrorLogRecord errRecord = (ErrorLogRecord)record;
				subject = errRecord.getSubject();
				if (subject == null)
				{
					subject = record.getLoggerName() + " : " + subjectMsg;
				}
			}
			else
			{
				subject = record.getLoggerName() + " : " + subjectMsg;
			}
			
		
			// The one shared MimeMessage is changed and sent under its lock, so concurrent
			// publishes do not mix subjects and bodies.
			synchronized (message)
			{
				message.setSubject(subject);
				message.setText(msg);
				Transport.send(message);
			}
		
		}
		catch (Exception ex)
		{
			// Send failures are reported as FORMAT_FAILURE too.
			reportError(null, ex, ErrorManager.FORMAT_FAILURE);
		}
	}

	/**
	 * Set JeusHandler instance with the given name.
	 * @param name the name of this handler.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Return the name of this handler.
	 * @return the name of this handler.
	 */
	public String getName() {
		return name;
	}

	public String getSmtpHostAddress()
	{
		return smtpHostAddress;
	}

	public String getFromAddress()
	{
		return fromAddress;
	}

	public String getToAddress()
	{
		return toAddress;
	}

	public String getCcAddress()
	{
		return ccAddress;
	}

	public String getBccAddress()
	{
		return bccAddress;
	}

	/**
	 * Does nothing; messages are not buffered.
	 */
	public void flush()
	{
	}

	/**
	 * Does nothing; no resources are held open.
	 */
	public synchronized void close() throws SecurityException
	{
	}
}
