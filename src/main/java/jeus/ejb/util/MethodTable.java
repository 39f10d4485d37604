package jeus.ejb.util;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MethodTable implements Serializable {
	
	private static final long serialVersionUID = 60L;
	
	/**
	 * Keys take one of three forms: "*", "name(*)", or "name(type1,type2)" using Class.getName for
	 * each parameter type.
	 */
	protected Map<String, Object> methodAttrMap = new HashMap<String, Object>();

	/**
	 * mothod와 param으로 attribute를 같는 hashMap에 key를 만들어서 넣는다.
	 * 
	 * @param name the method name
	 * @param paramTypes the parameter of the method
	 * @param attribute the attribute of the method
	 */
	public void add(String name, Class[] paramTypes, Object attribute) {
		String key = makeKey(name, paramTypes);
		// A second add for the same key replaces the earlier attribute.
		methodAttrMap.put(key, attribute);
	}

	/**
	 * table에 method와 attribute에 대한 데이터를 넣는다.
	 * 
	 * @param key the method key
	 * @param attribute the attribute of the method
	 */
	public void add(String key, Object attribute) {
		methodAttrMap.put(key, attribute);
	}

	/**
	 * table에 method로 매치되는 가장 nearby attribute를 반환한다.
	 * 
	 * @param m the method meta
	 */
	public Object getValue(Method m) {
		// 테이블에는 일반적으로 * 또는 Method(*) 또는 Method(Param,Param1...) 의 형태로
		// 값들이 들어가며
		// 검색시 1.Method(Param,Param1)으로 검색한다. -> 없으면 2로
		// 2. Method(*)            으로  검색한다.   ->   없으면   3으로.
		// 3. *로 검색한다.   ->  없으면 null

		Object attr = null;
		// 1) 스트링은 find(Param,Param2...Param)의 형식.
		String key = makeKey(m.getName(), m.getParameterTypes());
		// An exact signature match wins over the name wildcard, which in turn wins over the global
		// "*".
		attr = methodAttrMap.get(key);
		if (attr != null)
			return attr;

		// 2) 스트링은 find(*)          형식 - 파람이 모든것에 매치된다.
		key = makeKey(m.getName(), null);
		attr = methodAttrMap.get(key);
		if (attr != null)
			return attr;

		// 3) 스트링은        *        형식 - 메소드가  모든것에 매치된다.
		key = makeKey(null, null);
		attr = methodAttrMap.get(key);
		if (attr != null)
			return attr;

		return null;
	}

	/**
	 * table에 methodSig로 메치되는 가장 nearby attribute를 반환한다.
	 * 
	 * @param methodSig format, findSomething(java.lang.Object)
	 */
	public Object getValue(String methodSig) {
		// 테이블에는 일반적으로 * 또는 Method(*) 또는 Method(Param,Param1...) 의 형태로 값들이 들어가며
		// 검색시 1.Method(Param,Param1)으로 검색한다. -> 없으면 2로
		// 2. Method(*)            으로  검색한다.   ->   없으면   3으로.
		// 3. *로 검색한다.   ->  없으면 null

		Object attr = null;
		// 1) 스트링은 find        (Param        ,Param     2     ...Param)     의 형식.
		attr = methodAttrMap.get(methodSig);
		// The signature must use the same form as makeKey, with commas and no spaces, to match
		// directly.
		if (attr != null)
			return attr;

		int paramBegin = methodSig.indexOf('(');

		// A signature without '(' skips the name wildcard and falls back to "*" only.
		if (paramBegin > -1) {
			// 2) 스트링은 find(*)          형식 - 파람이 모든것에 매치된다.
			String key = makeKey(methodSig.substring(0, paramBegin), null);
			attr = methodAttrMap.get(key);
			if (attr != null)
				return attr;
		}
		// 3) 스트링은        *        형식 - 메소드가  모든것에 매치된다.
		String key = makeKey(null, null);
		attr = methodAttrMap.get(key);
		if (attr != null)
			return attr;

		return null;
	}

	/**
	 * Returns the key Set from the table.
	 * 
	 * @return the table's keySet
	 */
	public Set keySet() {
		return methodAttrMap.keySet();
	}

	/**
	 * table에서 method와 attribute에 대한 데이터를 삭제한다.
	 * 
	 * @param name the method name
	 * @param methodParams the method parameter list
	 */
	public void remove(String name, Class[] methodParams) {
		String paramsString = makeKey(name, methodParams);
		Set<String> keys = methodAttrMap.keySet();
		if (keys != null) {
			Iterator it = keys.iterator();
			while (it.hasNext()) {
				String key = (String) it.next();
				// Only the single entry with exactly these parameters is removed; "name(*)"
				// remains.
				if (key.equals(paramsString)) {
					it.remove();
				}
			}
		}
	}

	/**
	 * table 에 제공된 method 를 제거한다.
	 * 
	 * @param name name of the method
	 */
	public void remove(String name) {
		Set<String> keys = methodAttrMap.keySet();
		if (keys != null) {
			Iterator it = keys.iterator();
			// Removes every overload and the "name(*)" entry.
			name = name + '(';
			while (it.hasNext()) {
				String key = (String) it.next();
				if (key.startsWith(name)) {
					it.remove();
				}
			}
		}
	}

	/**
	 * methodAttrMap 을 clear 한다.
	 */
	public void clear() {
		if (methodAttrMap.size() > 0)
			methodAttrMap.clear();
	}

	/**
	 * create key from table.
	 * 
	 * @param name the method name
	 * @param paramTypes the parameter of the method
	 * 
	 * @return make string of table
	 */
	private String makeKey(String name, Class[] paramTypes) {
		StringBuffer buf = new StringBuffer();
		// A null name gives the global "*" key, and null parameter types give "name(*)".
		if (name == null) {
			buf.append("*");
		} else {
			buf.append(name);
			buf.append("(");
			if (paramTypes == null) {
				buf.append("*");
			} else {
				for (int i = 0; i < paramTypes.length; i++) {
					if (i > 0) {
						buf.append(",");
					}
					buf.append(paramTypes[i].getName());
				}
			}
			buf.append(")");
		}
		return buf.toString();
	}

	/**
	 * returns the methodAttrMap size
	 * 
	 * @return the methodAttrMap size
	 */
	public int size() {
		return methodAttrMap.size();
	}

	/**
	 * return status of methodAttrMap
	 * 
	 * @return the empty or not
	 */
	public boolean isEmpty() {
		return methodAttrMap.isEmpty();
	}

	public String toString() {
		return methodAttrMap.toString();
	}
}
