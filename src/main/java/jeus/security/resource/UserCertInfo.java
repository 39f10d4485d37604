/*
 * Groups a key alias and its password with optional secret-key details, which stay null until
 * setSecretKeyInfo builds a new SecretKeyInfo.
 */
package jeus.security.resource;

public class UserCertInfo {
    private String alias;
    private char keyPassword[];
    private SecretKeyInfo secretKeyInfo;
    
    public UserCertInfo(String alias, char keyPassword[]) {
        this.alias     = alias;
        this.keyPassword = keyPassword;
    }

    public String getAlias() {
        return alias;
    }

    public char[] getKeyPassword() {
        // Returns the same array the constructor received, so changes to it show up here.
        return keyPassword;
    }
    
    public SecretKeyInfo getSecretKeyInfo() {
        return secretKeyInfo;
    }
    
    public void setSecretKeyInfo(String keyname, String keyalgorithm, String keyvalue) {
        this.secretKeyInfo = new SecretKeyInfo(keyname, keyalgorithm, keyvalue);
    }

}
