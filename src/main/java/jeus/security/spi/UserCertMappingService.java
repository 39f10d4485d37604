/*
 * Serves X.509 lookups from the domain's key store and trust store: certificates, private keys,
 * subject names, secret keys and user-to-certificate mappings. Each public static entry point
 * first checks whether security is installed and returns null (false for isValid) if it is not.
 * Otherwise it fetches the one UserCertMappingService registered in the current domain, casts it,
 * and delegates to a protected abstract do-method that a concrete subclass implements. Some entry
 * points wrap the delegate's checked exceptions into ServiceException or SecurityException, and
 * the rest let them propagate. doCreate must run before any do-method, because it builds the cache
 * maps and captures both stores.
 */
package jeus.security.spi;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.ObjectName;

import jeus.security.base.Domain;
import jeus.security.base.SKI;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;
import jeus.security.resource.ResourcePermission;
import jeus.security.resource.SecretKeyInfo;

/**
 * Subclasses supply every lookup. The static side holds no state of its own and always goes back
 * to the current domain for the instance.
 */
public abstract class UserCertMappingService extends Service {
    /**
     * Its target is this abstract class's fully qualified name, so the same permission applies
     * whatever subclass is installed. The action string is X509API.
     */
    public static final ResourcePermission USER_CERT_MAPPING_PERMISSION =
            new ResourcePermission(UserCertMappingService.class.getName(), "X509API");
    /**
     * These raw-typed caches are null until doCreate runs. Their keys and values are set by
     * subclass code, and this class only creates and clears them.
     */
    protected Map keyStoreToCertMap;
    protected Map trustStoreToCertMap;
    protected Map userCertMap;
    protected Map certUserMap;
    /**
     * This map can be swapped through setPrivateKeyMap, so it may not be the instance doCreate
     * built.
     */
    protected Map privateKeyMap;
    /**
     * Both store references are taken from the service's own domain in doCreate. The static
     * getKeyStore and getTrustStore instead read the current domain on every call.
     */
    protected KeyStore keyStore;
    protected KeyStore trustStore;

    /**
     * The maps are created before the stores are fetched. If a domain call throws, the caches
     * exist but one or both store fields stay null.
     */
    protected void doCreate() throws ServiceException, jeus.security.base.SecurityException {
        keyStoreToCertMap = new HashMap();
        trustStoreToCertMap = new HashMap();
        privateKeyMap = new HashMap();
        userCertMap = new HashMap();
        certUserMap = new HashMap();
        keyStore = getDomain().getKeyStore();
        trustStore = getDomain().getTrustStore();
    }

    /**
     * Empties the certificate, private key and user-to-certificate caches so a later lookup starts
     * fresh. The store references stay as they were.
     */
    protected void doDestroy() {
        keyStoreToCertMap.clear();
        trustStoreToCertMap.clear();
        privateKeyMap.clear();
        userCertMap.clear();
    }

    /**
     * No MBean is registered for this service, so the parent name is ignored.
     */
    public void doRegisterMBean(ObjectName parent) {
    }

    /**
     * Returns the live field rather than a copy, so changes the caller makes to the map affect
     * later lookups.
     */
    public Map getPrivateKeyMap() {
        return privateKeyMap;
    }

    /**
     * The given map is stored as-is, so the caller and the service share the same instance from
     * then on.
     */
    public void setPrivateKeyMap(Map pkMap) {
        privateKeyMap = pkMap;
    }

    /**
     * Reads the current domain's trust store at call time and does not use the keyStore and
     * trustStore fields of any service instance.
     */
    public static KeyStore getTrustStore() throws ServiceException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        return Domain.getCurrentDomain().getTrustStore();
    }

    public static KeyStore getKeyStore() throws ServiceException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        return Domain.getCurrentDomain().getKeyStore();
    }

    /**
     * Finds the trust-store certificate for a principal. The registered service must really be a
     * UserCertMappingService: the cast sits outside the try, so a wrong type surfaces as
     * ClassCastException rather than ServiceException.
     */
    public static X509Certificate getCertInTrustStore(Principal principal)
            throws jeus.security.base.SecurityException, ServiceException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        try {
            return ucms.doGetCertInTrustStore(principal);
        } catch (Exception e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * The SKI variant of the delegate declares Exception, so the catch below has to be this broad.
     */
    public static X509Certificate getCertInTrustStore(SKI ski) throws jeus.security.base.SecurityException, ServiceException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        try {
            return ucms.doGetCertInTrustStore(ski);
        } catch (Exception e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * The pair of principal and BigInteger goes straight to the subclass. Only KeyStoreException
     * is wrapped here, so unchecked exceptions from the delegate reach the caller unchanged.
     */
    public static X509Certificate getCertInTrustStore(Principal principal, BigInteger bigInteger)
            throws jeus.security.base.SecurityException, ServiceException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        try {
            return ucms.doGetCertInTrustStore(principal, bigInteger);
        } catch (KeyStoreException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Key-store version of the principal lookup. Only KeyStoreException is converted into
     * ServiceException.
     */
    public static X509Certificate getCertInKeyStore(Principal principal)
            throws ServiceException, jeus.security.base.SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        try {
            return ucms.doGetCertInKeyStore(principal);
        } catch (KeyStoreException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Unlike the principal variant, this catches Exception, so any failure, runtime ones included,
     * comes back as ServiceException.
     */
    public static X509Certificate getCertInKeyStore(SKI ski) throws jeus.security.base.SecurityException, ServiceException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        try {
            return ucms.doGetCertInKeyStore(ski);
        } catch (Exception e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Only KeyStoreException is wrapped, so runtime exceptions from the subclass are not
     * converted.
     */
    public static X509Certificate getCertInKeyStore(Principal principal, BigInteger bigInteger)
            throws ServiceException, jeus.security.base.SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        try {
            return ucms.doGetCertInKeyStore(principal, bigInteger);
        } catch (KeyStoreException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * There is no try block here. NoSuchAlgorithmException, UnrecoverableKeyException and
     * KeyStoreException from the subclass reach the caller unwrapped, which is why they appear in
     * this method's throws clause.
     */
    public static PrivateKey getPrivateKey(Principal principal)
            throws ServiceException, jeus.security.base.SecurityException,
            NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetPrivateKey(principal);
    }

    /**
     * Declares Exception because the SKI delegate does. Callers must handle any checked type the
     * subclass throws.
     */
    public static PrivateKey getPrivateKey(SKI ski) throws Exception, jeus.security.base.SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetPrivateKey(ski);
    }

    public static PrivateKey getPrivateKey(Principal principal, BigInteger bigInteger)
            throws ServiceException, jeus.security.base.SecurityException,
            NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetPrivateKey(principal, bigInteger);
    }

    /**
     * Returns false, not null, when security is not installed, so an absent security layer reads
     * as an invalid certificate. KeyStoreException is converted into SecurityException here, not
     * ServiceException. The crlCheck flag is passed through untouched.
     */
    public static boolean isValid(X509Certificate cert, boolean crlCheck)
            throws ServiceException, jeus.security.base.SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return false;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        try {
            return ucms.doIsValid(cert, crlCheck);
        } catch (KeyStoreException e) {
            throw new jeus.security.base.SecurityException(e.getMessage(), e);
        }
    }

    /**
     * None of the subject-name lookups wrap exceptions. Whatever the subclass throws, within its
     * declared SecurityException, reaches the caller directly.
     */
    public static String getSubjectInTrustStore(Principal principal)
            throws ServiceException, jeus.security.base.SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetSubjectInTrustStore(principal);
    }

    /**
     * Declares Exception because the SKI delegate does. ServiceException in the throws clause is
     * already covered by it.
     */
    public static String getSubjectInTrustStore(SKI ski) throws Exception, ServiceException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetSubjectInTrustStore(ski);
    }

    public static String getSubjectInTrustStore(Principal principal, BigInteger bigInteger)
            throws ServiceException, jeus.security.base.SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetSubjectInTrustStore(principal, bigInteger);
    }

    /**
     * The thumbprint bytes are handed to the subclass unchanged. Nothing here checks their length
     * or whether the array is null.
     */
    public static String getSubjectInTrustStore(byte[] thumbprint)
            throws ServiceException, jeus.security.base.SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetSubjectInTrustStore(thumbprint);
    }

    public static String getSubjectInKeyStore(Principal principal)
            throws ServiceException, jeus.security.base.SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetSubjectInKeyStore(principal);
    }

    /**
     * Its throws clause is only Exception, which also covers the ServiceException that the domain
     * lookup can raise.
     */
    public static String getSubjectInKeyStore(SKI ski) throws Exception {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetSubjectInKeyStore(ski);
    }

    public static String getSubjectInKeyStore(Principal principal, BigInteger bigInteger)
            throws ServiceException, jeus.security.base.SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetSubjectInKeyStore(principal, bigInteger);
    }

    public static String getSubjectInKeyStore(byte[] thumbprint)
            throws ServiceException, jeus.security.base.SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetSubjectInKeyStore(thumbprint);
    }

    /**
     * Looks up a trust-store certificate by a string key. KeyStoreException is declared and passed
     * through instead of being wrapped, unlike the principal and SKI variants.
     */
    public static X509Certificate getCertInTrustStore(String key)
            throws ServiceException, jeus.security.base.SecurityException, KeyStoreException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetCertInTrustStore(key);
    }

    /**
     * Key-store counterpart of the string-key lookup. It also lets KeyStoreException through
     * unwrapped.
     */
    public static X509Certificate getCertInKeyStore(String key)
            throws ServiceException, jeus.security.base.SecurityException, KeyStoreException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetCertInKeyStore(key);
    }

    /**
     * How the string key is matched is left to the subclass. All four key-recovery checked
     * exceptions propagate as thrown.
     */
    public static PrivateKey getPrivateKey(String key)
            throws ServiceException, jeus.security.base.SecurityException,
            NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetPrivateKey(key);
    }

    /**
     * Returns null when security is not installed. Otherwise the subclass decides what it returns
     * for an unknown key name.
     */
    public static SecretKeyInfo getSecretKeyWithKeyName(String keyName)
            throws ServiceException, jeus.security.base.SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetSecretKeyWithKeyName(keyName);
    }

    /**
     * Same path as the lookup by key name, but the subclass matches on the key's user instead.
     */
    public static SecretKeyInfo getSecretKeyWithKeyUser(String user)
            throws ServiceException, jeus.security.base.SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetSecretKeyWithKeyUser(user);
    }

    /**
     * Maps the given user string through the subclass's user-to-certificate lookup and returns the
     * subclass's result as-is.
     */
    public static String getUserInCert(String user)
            throws jeus.security.base.SecurityException, ServiceException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetUserInCert(user);
    }

    /**
     * Returns a raw List. A null result means security is not installed, so callers must tell null
     * apart from an empty list, which the subclass may return when nothing matches.
     */
    public static List getCertificates(String subjectName)
            throws ServiceException, jeus.security.base.SecurityException,
            NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException {
        if (!SecurityInstaller.isSecurityInstalled()) {
            return null;
        }
        Service s = Domain.getCurrentDomain().getOneService(UserCertMappingService.class);
        UserCertMappingService ucms = (UserCertMappingService) s;
        return ucms.doGetCertificates(subjectName);
    }

    /**
     * Subclass contract for trust-store lookup by principal. It is reached only through the static
     * getCertInTrustStore, which wraps KeyStoreException.
     */
    protected abstract X509Certificate doGetCertInTrustStore(Principal principal) throws KeyStoreException;

    /**
     * The SKI lookups are declared to throw Exception, which pushes the static callers to use
     * broad catch blocks or throws clauses.
     */
    protected abstract X509Certificate doGetCertInTrustStore(SKI ski) throws Exception;

    protected abstract X509Certificate doGetCertInTrustStore(Principal principal, BigInteger bigInteger) throws KeyStoreException;

    protected abstract X509Certificate doGetCertInKeyStore(Principal principal) throws KeyStoreException;

    protected abstract X509Certificate doGetCertInKeyStore(SKI ski) throws Exception;

    protected abstract X509Certificate doGetCertInKeyStore(Principal principal, BigInteger bigInteger) throws KeyStoreException;

    /**
     * Checked exceptions declared on the private-key delegates flow unwrapped through the static
     * getPrivateKey methods.
     */
    protected abstract PrivateKey doGetPrivateKey(Principal principal)
            throws NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException,
            jeus.security.base.SecurityException, ServiceException;

    protected abstract PrivateKey doGetPrivateKey(SKI ski) throws Exception;

    protected abstract PrivateKey doGetPrivateKey(Principal principal, BigInteger bigInteger)
            throws NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException,
            jeus.security.base.SecurityException, ServiceException;

    /**
     * Implementations receive crlCheck exactly as the caller passed it to isValid. A
     * KeyStoreException thrown here becomes SecurityException in the static wrapper.
     */
    protected abstract boolean doIsValid(X509Certificate cert, boolean crlCheck)
            throws KeyStoreException;

    /**
     * Each subject-name lookup returns a String chosen by the subclass. Only the SKI variant may
     * throw any Exception, and the others are limited to SecurityException.
     */
    protected abstract String doGetSubjectInTrustStore(SKI ski) throws Exception;

    protected abstract String doGetSubjectInTrustStore(Principal subjectDN) throws jeus.security.base.SecurityException;

    protected abstract String doGetSubjectInTrustStore(Principal issuer, BigInteger serial) throws jeus.security.base.SecurityException;

    protected abstract String doGetSubjectInTrustStore(byte thumbprint[]) throws jeus.security.base.SecurityException;

    protected abstract String doGetSubjectInKeyStore(SKI ski) throws Exception;

    protected abstract String doGetSubjectInKeyStore(Principal subjectDN) throws jeus.security.base.SecurityException;

    protected abstract String doGetSubjectInKeyStore(Principal principal, BigInteger serial) throws jeus.security.base.SecurityException;

    protected abstract String doGetSubjectInKeyStore(byte thumbprint[]) throws jeus.security.base.SecurityException;

    /**
     * The string-key delegates may throw SecurityException as well as KeyStoreException, and the
     * static wrappers pass both through.
     */
    protected abstract X509Certificate doGetCertInKeyStore(String key) throws KeyStoreException, jeus.security.base.SecurityException;

    protected abstract PrivateKey doGetPrivateKey(String key)
            throws NoSuchAlgorithmException, UnrecoverableKeyException,
            KeyStoreException, ServiceException, jeus.security.base.SecurityException;

    protected abstract X509Certificate doGetCertInTrustStore(String key)
            throws KeyStoreException, jeus.security.base.SecurityException;

    /**
     * Both secret-key lookups return SecretKeyInfo and may throw ServiceException or
     * SecurityException, which their static wrappers do not translate.
     */
    protected abstract SecretKeyInfo doGetSecretKeyWithKeyName(String keyName)
            throws ServiceException, jeus.security.base.SecurityException;

    protected abstract SecretKeyInfo doGetSecretKeyWithKeyUser(String user)
            throws ServiceException, jeus.security.base.SecurityException;

    protected abstract String doGetUserInCert(String user)
            throws jeus.security.base.SecurityException, ServiceException;

    /**
     * Lookup behind getCertificates. Its result goes back to the caller without being copied or
     * checked.
     */
    protected abstract List doGetCertificates(String subjectName)
            throws jeus.security.base.SecurityException, ServiceException, NoSuchAlgorithmException,
            UnrecoverableKeyException, KeyStoreException;

    /**
     * Returns this abstract class, not the runtime subclass. That is the same key the static
     * methods pass to getOneService, so a concrete subclass is found under it.
     */
    public Class getType() {
        return UserCertMappingService.class;
    }
}
