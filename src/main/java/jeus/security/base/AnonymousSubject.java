package jeus.security.base;

import java.security.Principal;

import jeus.security.resource.PrincipalImpl;

/**
 * This Class represent anonymous Subject.
 */
public final class AnonymousSubject extends Subject {
    /**
     * Not final, so a reassignment after class load would not change ANONYMOUS_PRINCIPAL, which
     * was built from the first value.
     */
    public static String ANONYMOUS_PRINCIPAL_NAME = "anonymous";
    public static final PrincipalImpl ANONYMOUS_PRINCIPAL = new PrincipalImpl(ANONYMOUS_PRINCIPAL_NAME);
    /**
     * Built during class initialization, so Domain's static block has already settled
     * DEFAULT_APPLICATION_DOMAIN_NAME by this point.
     */
    public static final Subject DEFAULT_APPLICATION_DOMAIN_ANONYMOUSSUBJECT = new AnonymousSubject(Domain.DEFAULT_APPLICATION_DOMAIN_NAME);

    /**
     * This will create an anonymousSubject that belongs to a domain.
     *
     * @param domainName The target domain name
     */
    public AnonymousSubject(String domainName) {
        super(domainName, ANONYMOUS_PRINCIPAL);
    }

    /**
     * This constructs a anonymous subject that will belongs to a default domain.
     */
    public AnonymousSubject() {
        // A null domain name is passed on as is, and this constructor gets a fresh principal
        // instead of the shared ANONYMOUS_PRINCIPAL.
        super(null, new PrincipalImpl(ANONYMOUS_PRINCIPAL_NAME));
    }

    /**
     * Queries the isAnonymous flag set in the given subject.
     *
     * @param subj the subject to query.
     * @return true if the subject is anonymous or not.
     */
    public static boolean isAnonymous(Subject subj) {
        // Any exception, including one from a null subject, counts as "not anonymous" and is never
        // thrown to the caller.
        try {

            // fast check to see if subject is an AnonymousSubject instance
            if (subj instanceof AnonymousSubject) {
                return true;
            }

            // check if this subject contains anonymous signal principal
            Principal p = subj.getPrincipal();
            if (p == null) {
                return false;
            }
            // A subject of any class whose principal is named "anonymous" is treated as anonymous
            // too.
            if (p.getName().equals(ANONYMOUS_PRINCIPAL_NAME)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * To serialize this sbject
     *
     * @return data
     */
    @Override
    public byte[] serialize() {
        // Carries no data, because deserialize ignores its input and always returns the default
        // domain's anonymous subject.
        return new byte[]{};
    }

    /**
     * To get deserialized domain
     *
     * @param domData domain data
     * @return anonymous subject
     */
    public static Subject deserialize(byte[] domData) {
        // The domain is not restored: the result always comes from the default application domain.
        return Domain.getAnonymousSubject();
    }
}
