package jeus.deploy;

import java.io.Serializable;

import javax.enterprise.deploy.shared.ModuleType;

/**
 * Serializable mirror of ModuleType that converts in both directions through the int value, so
 * each constant's number must equal the matching ModuleType value.
 */
public class ModuleTypeSerializable implements Serializable {

    /**
     * The EAR enumerated value for ModuleTypeSerializable.
     */
    public static final ModuleTypeSerializable EAR = new ModuleTypeSerializable(0);

    /**
     * The EJB enumerated value for ModuleTypeSerializable.
     */
    public static final ModuleTypeSerializable EJB = new ModuleTypeSerializable(1);

    /**
     * The CAR enumerated value for ModuleTypeSerializable.
     */
    public static final ModuleTypeSerializable CAR = new ModuleTypeSerializable(2);

    /**
     * The RAR enumerated value for ModuleTypeSerializable.
     */
    public static final ModuleTypeSerializable RAR = new ModuleTypeSerializable(3);

    /**
     * The WAR enumerated value for ModuleTypeSerializable.
     */
    public static final ModuleTypeSerializable WAR = new ModuleTypeSerializable(4);

    /**
     * The internal (hidden) Enum value.
     */
    private int value;

    /*
    * This member stores the members of the enumerated class, indexed by their value.
    * The length of the array must equal the number of enumerated values to store
    */
    private static final ModuleTypeSerializable[] enumValueTable = {
        EAR,
        EJB,
        CAR,
        RAR,
        WAR
    };

    /**
     * Constructor used to enforce enumeration; it is protected so that only
     * this class hierarchy can create values.
     */
    protected ModuleTypeSerializable(int type) {
        this.value = type;
    }

    /**
     * Return current value of ModuleTypeSerializable as ModuleType object.
     *
     * @return ModuleType.
     */
    public ModuleType getModuleType() {
        return ModuleType.getModuleType(value);
    }

    /**
     * Gets the ModuleTypeSerializable instance corresponding to ModuleType structure.
     *
     * @return ModuleTypeSerializable corresponding to ModuleType structure.
     */
    public static ModuleTypeSerializable getModuleTypeSerializable(ModuleType moduleType) {
        // The table is indexed by value, so its order must stay EAR, EJB, CAR, RAR, WAR (0 to 4).
        // It is declared after the constants so it holds initialized instances. A ModuleType value
        // outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        return enumValueTable[ moduleType.getValue() ];
    }

    /**
     * Compares by int value, so this is also equal to a ModuleType with the same value.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if( obj instanceof ModuleTypeSerializable ) {
            return (this.value == ((ModuleTypeSerializable)obj).value);
        }

        if( obj instanceof ModuleType ) {
            return (this.value == ((ModuleType)obj).getValue());
        }

        return false;
    }

    /**
     * The hash is the value itself, so WAR hashes to 4.
     */
    public int hashCode() {
        return value;
    }
}
