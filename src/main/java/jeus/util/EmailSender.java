package jeus.util;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import jeus.descriptor.jeusserver.EmailDescriptor;
import jeus.util.message.JeusMessage_Util;

/**
 * This class is used by a Email agent to send a mail messages. utilizes the
 * JavaMail API.
 *
 *
 * @see javax.mail.Message
 * @see javax.mail.Session
 * @see javax.mail.Transport
 */

public class EmailSender {

	/**
	 * This instance holds the javamail api MimeMessage
	 */
	private MimeMessage message;
	private String subject;

	/**
	 * Holds the instance of javax.mail.Session.
	 */
	private Session session;

	/**
	 * Prepares the message from the settings of the given {@link EmailDescriptor EmailDescriptor}.
	 *
	 * @param name the name used in the subject
	 * @param desc the DD object
	 * @throws JeusException
	 */
	public EmailSender(String name, EmailDescriptor desc) throws JeusException {
		try {

			// System properties act as defaults, so other mail.* system settings still apply. The
			// SMTP host from the descriptor overrides any system value.
			Properties prop = new Properties(System.getProperties());

			prop.put("mail.smtp.host", desc.getSMTPHostAddress());
			// The authenticator is null, so the session does no SMTP login.
			session = Session.getInstance(prop, null);

			message = new MimeMessage(session);

			InternetAddress fromAddr = new InternetAddress(desc.getFromEmailAddress());

			message.setFrom(fromAddr);

			String tos = desc.getToRecipients();
			String ccs = desc.getCcRecipients();
			String bccs = desc.getBccRecipients();

			//parse, and create internetaddresses
			message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(tos));

			// CC and BCC are optional and are skipped when empty. TO is always set.
			if (!ccs.equals(""))
				message.setRecipients(Message.RecipientType.CC, InternetAddress.parse(ccs));
			if (!bccs.equals(""))
				message.setRecipients(Message.RecipientType.BCC, InternetAddress.parse(bccs));

			subject = new String(ErrorMsgManager.getLocalizedString(JeusMessage_Util._1, name));

			message.setSubject(subject);
		} catch (Throwable ex) {
			// Any failure, including runtime errors, is reported as a single JeusException.
			throw new JeusException(JeusMessage_Util._2, ex);
		}

	}

	/**
	 * performs the actual execution of the send operation
	 *
	 * @param msg the string containing the message body
	 * @throws JeusException
	 */
	public synchronized void sendEmailNotification(final String msg) throws JeusException {
		try {
			// One MimeMessage is shared by all calls, so the method is synchronized to keep
			// setText and send from interleaving.
			message.setText(msg);
			Transport.send(message);
		} catch (Throwable ex) {
			throw new JeusException(JeusMessage_Util._3, new String[]{ subject, msg }, ex);
		}
	}
}
