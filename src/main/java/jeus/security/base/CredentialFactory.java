package jeus.security.base;

import java.io.Serializable;

/**
 * CredentialFactory can be used for client program to fill in
 * appropriate credential for authentication process.<br>
 * A CredentialFactory will be registered into Domain together with a set of
 * login module names. Domain then associate the same credential factory
 * with correct set of login modules to create credential for login module.
 * <p/>
 * For the function above, a CredentialFactory can ask for credential from
 * client program, it can also return a prepared credential. <br>
 * <p/>
 * In the former case, the <code>isPublicCredential()</code> of this
 * credential factory should return <code>true</code> to alert JEUS that the
 * credential should be acquired each time by asking the client (e.g.
 * application with a simple dialog box as user interface) and the wild user
 * input will go into JEUS. This applies to authentication scheme like
 * password or biometric. Notice that this kind of credential may be
 * encrypted before transmitting across JEUS. <br>
 * <p/>
 * In the later case, the <code>isPublicCredential()</code> of this
 * credential factory should return <code>false</code>. The credential
 * object returned by <code>getCredential()</code> is thought to be secret
 * and it will not be seen by JEUS or usual client program. Once a secret
 * credential is retrieved from the credential factory, it will be encrypted
 * and transmitted across JEUS, where as an example, use pass the retrieved
 * encrypted bytes to correct JCA connector that already obtains the key for
 * next-level decryption.<br>
 *
 */
public interface CredentialFactory extends PropertyHolder, Serializable {

    /**
     * Return whether the credential to be provided is public. That is
     * whether this CredentialFactory can think closely with JEUS in some
     * specific client application so that JEUS can collaborate with the
     * client application, for example primarily asking for the suitable type
     * of information.
     */
    boolean isPublicCredential();

    /**
     * Return the credential object provided by this CredentialFactory.
     * Upon the return of getCredential(), this CredentialsFactory
     * thinks the credential is sent to JEUS.
     */
    Object getCredential()
            throws CredentialFactoryException;

}
