/*
 * Holds mail settings (an SMTP host, a sender, and to, cc and bcc recipient strings) and checks
 * that the required ones are filled.
 */
package jeus.descriptor.jeusserver;

import java.io.Serializable;

import jeus.util.JeusException;
import jeus.util.message.JeusMessage_Util;

public class EmailDescriptor implements Serializable{
    /**
     * All fields start as empty strings, so a freshly built instance fails validate at the host
     * check.
     */
    private String smtpHostAddress     = new String();
    private String fromEmailAddress    = new String();
    private String toRecipients        = new String();
    private String ccRecipients        = new String();
    private String bccRecipients       = new String();
    
    /**
     * Checks host, sender and to-recipients in that order, and the first empty one throws; cc and
     * bcc may stay empty. A field set to null makes equals throw NullPointerException instead of
     * JeusException.
     */
    public void validate()
	throws JeusException {
	
	if (smtpHostAddress.equals(""))
	    throw new JeusException(JeusMessage_Util._21);
	if (fromEmailAddress.equals(""))
	    throw new JeusException(JeusMessage_Util._22);
	if (toRecipients.equals(""))
	    throw new JeusException(JeusMessage_Util._23);
    }
    
    public String getSMTPHostAddress() {
	return smtpHostAddress;
    }
    
    public void setSMTPHostAddress(String s) {
	smtpHostAddress=s;
    }
    
    public String getFromEmailAddress() {
	return fromEmailAddress;
    }
    
    public void setFromEmailAddress(String s) {
	fromEmailAddress=s;
    }
    
    public String getToRecipients() {
	return toRecipients;
    }
    
    public void setToRecipients(String s) {
	toRecipients = s;
    }
    
    public String getCcRecipients() {
	return ccRecipients;
    }
    
    public void setCcRecipients(String s) {
	ccRecipients = s;
    }
    
    public String getBccRecipients() {
	return bccRecipients;
    }
    
    public void setBccRecipients(String s) {
	bccRecipients = s;
    }
}
