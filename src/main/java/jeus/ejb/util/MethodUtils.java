package jeus.ejb.util;

import java.lang.reflect.Method;
import java.util.StringTokenizer;
import java.util.Vector;

public class MethodUtils {
	
	/**
	 * Method name , paramterType 을 스트링으로 만들어서 반환한다.
	 * 
	 * @param method the method
	 * 
	 * @return the signature string
	 */
	public static String getSignature(Method method){
		StringBuffer buf = new StringBuffer(20);
		Class []parameters =method.getParameterTypes();
		buf.append(method.getName()).append("(");
		for(int i=0;i<parameters.length;i++){
			if(i>0){
				buf.append(",");
			}
			buf.append(parameters[i].getName());
		}
		buf.append(")");
		return buf.toString();
	}
	
	/**
	 * Method signature 에서 method 이름을 구해서 반환한다.
	 * 
	 * @param signature the signature string
	 * 
	 * @return the method name
	 */
	public static String getMethodName(String signature){
		int index = signature.indexOf("(");
		// Throws StringIndexOutOfBoundsException when the signature has no '('.
		return signature.substring(0,index);
	}
	
	/**
	 * Method signature 에서 paramter 들을 구해서 Vector 에 담아서 반환한다.
	 * 
	 * @param signature the signature string
	 * 
	 * @return parameter values
	 */
	public static Vector getParameters(String signature){
		Vector returnValues = new Vector();

		int index = signature.indexOf("(");
		// Assumes the signature ends with ')'; "f()" gives an empty list.
		String parameters = signature.substring(index+1,signature.length()-1);
		
		StringTokenizer stk = new StringTokenizer(parameters,",");
		while(stk.hasMoreTokens()) {
			returnValues.add(stk.nextToken());
		}
		
		return returnValues;
	}
}
