/*
 * Creates Policy objects by loading a class by name through reflection and calling its no-argument
 * constructor. The class name comes from a Domain or from the caller, and falls back to the
 * default constant when neither is given. Any failure is printed and yields null.
 */
package jeus.security.base;

import jeus.security.util.Constants;

public class PolicyFactory {

	public static  Policy getPolicyImplInDomain(String domainName) {
		String className;
		Domain domain = null;
		try{
			if( domainName==null) {
				domain = Domain.getCurrentDomain();
			} else {
				domain = Domain.getDomain(domainName);
			}

			// With no matching domain, the default policy class is used, and the principal class
			// names are left as they are.
			if(domain==null) {
				className = Constants.DEFAULT_POLICY_IMPL_CLASSNAME;
			} else {
				className = domain.getPolicyClassName(); 
			}
		}catch(ServiceException e) {
			e.printStackTrace();
			className = null;
			return null;
		}
		
		Policy policy=null;
		try{
			policy =(Policy)Class.forName(className).newInstance();
			// Principal class names are copied onto the policy only when a domain was found.
			if( domain!=null ) {
				policy.setUserPrincipalClassName(domain.getUserPrincipalClassName());
				policy.setRolePrincipalClassName(domain.getRolePrincipalClassName());
			}
		}catch(InstantiationException ie) {
			ie.printStackTrace();
		}catch(IllegalAccessException iae) {
			iae.printStackTrace();
		}catch(ClassNotFoundException cnfe) {
			cnfe.printStackTrace();
		}
		
		return policy;
	}

	public static Policy getPolicyFactory(String className) {

		Policy policy=null;
		try{
			// A null name falls back to the default policy class.
			if( className==null ) className = Constants.DEFAULT_POLICY_IMPL_CLASSNAME;
			policy =(Policy)Class.forName(className).newInstance();
		}catch(InstantiationException ie) {
			ie.printStackTrace();
		}catch(IllegalAccessException iae) {
			iae.printStackTrace();
		}catch(ClassNotFoundException cnfe) {
			cnfe.printStackTrace();
		}
		return policy;
	}

}
