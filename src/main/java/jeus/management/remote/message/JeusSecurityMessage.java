/*
 * Carries a client's serialized subject and profile name to the server. The server sends the same
 * object back as its reply, after init clears the subject bytes and setAuthenticated sets the
 * verdict.
 */
package jeus.management.remote.message;

import javax.management.remote.message.ProfileMessage;

import jeus.util.JeusRuntimeException;

public class JeusSecurityMessage implements ProfileMessage {
    private byte[] subjectSerialized;
    
    private String name;
    
    private boolean isAuthenticated;

    public JeusSecurityMessage(String name, byte[] subjectSerialized) {
        this.name =  name;
        try {
            this.subjectSerialized = subjectSerialized;
        } catch (Exception e) {
            throw new JeusRuntimeException(e);
        }
    }
    
 
    public byte[] getSubjectSerialized() {
        return this.subjectSerialized;
    }
    
    public boolean isAuthenticated() {
        return this.isAuthenticated;
    }
    
    public String getProfileName() {
        return this.name;
    }

	/**
	 * Drops the subject bytes and resets the flag, so a received message can be reused as the
	 * reply without sending the credentials back.
	 */
	public void init()
	{
		this.subjectSerialized = null;
		this.isAuthenticated = false;
	}
	
	public void setAuthenticated(boolean b)
	{
		this.isAuthenticated = b;
	}
}
