/*
 * Holds a secret key's name, algorithm and value as three mutable strings; UserCertInfo creates
 * one through setSecretKeyInfo.
 */
package jeus.security.resource;

public class SecretKeyInfo {
    /**
     * These fields have package access, so other classes in this package can read or change them
     * without the setters.
     */
    String keyname;
    String keyalgorithm;
    String keyvalue;
    
    public SecretKeyInfo(String keyname, String keyalgorithm, String keyvalue) {
        this.keyname     = keyname;
        this.keyalgorithm = keyalgorithm;
        this.keyvalue     = keyvalue;
    }
    
    public String getKeyname() {
        return keyname;
    }
    public void setKeyname(String keyname) {
        this.keyname = keyname;
    }
    public String getKeyalgorithm() {
        return keyalgorithm;
    }
    public void setKeyalgorithm(String keyalgorithm) {
        this.keyalgorithm = keyalgorithm;
    }
    public String getKeyvalue() {
        return keyvalue;
    }
    public void setKeyvalue(String keyvalue) {
        this.keyvalue = keyvalue;
    }
}
