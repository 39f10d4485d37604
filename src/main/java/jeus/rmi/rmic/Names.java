/*
 * Derives identifiers for generated classes: appends _Stub or _Skel to a class name, and turns
 * inner-class names into top-level names by joining the flat name with '$' under the original
 * qualifier.
 */
package jeus.rmi.rmic;

import org.glassfish.rmic.tools.java.Identifier;

public class Names {
	public static final Identifier stubFor(Identifier idClass) {
		return Identifier.lookup(idClass + "_Stub");
	}

	public static final Identifier skeletonFor(Identifier idClass) {
		return Identifier.lookup(idClass + "_Skel");
	}

	public static final Identifier mangleClass(Identifier idClass) {
		if (!idClass.isInner()) {
			return idClass;
		}
		// For example, a flat name Outer.Inner becomes Outer$Inner; a result that is still inner
		// is treated as a fatal Error.
		Identifier mangled = Identifier
				.lookup(idClass.getFlatName().toString()
						.replace('.', '$'));
		if (mangled.isInner()) {
			throw new Error("failed to mangle inner class name");
		}
		return Identifier.lookup(idClass.getQualifier(), mangled);
	}
}
