/*
 * Adds an SMTP host plus sender, recipient, copy and blind-copy address strings to the common
 * handler fields, each null when absent.
 */
package jeus.xml.binding.jeusDD;

public class SmtpHandlerType extends CommonHandlerType {
	protected String smtpHostAddress;
	protected String fromAddress;
	protected String toAddress;
	protected String ccAddress;
	protected String bccAddress;
	protected Boolean sendForAllMessages;

	public String getSmtpHostAddress() {
		return smtpHostAddress;
	}

	public String getFromAddress() {
		return fromAddress;
	}

	public String getToAddress() {
		return toAddress;
	}

	public String getCcAddress() {
		return ccAddress;
	}

	public String getBccAddress() {
		return bccAddress;
	}

	public Boolean isSendForAllMessages() {
		return sendForAllMessages;
	}

	/**
	 * True only when the send-for-all flag was given, whether as false or as true.
	 */
	public boolean isSetSendForAllMessages() {
		return sendForAllMessages != null;
	}
}
