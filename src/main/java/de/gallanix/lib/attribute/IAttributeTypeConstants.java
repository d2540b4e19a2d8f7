/*
 * Byte codes for attribute types, including UNKNOWN and GEOMETRY, which have no AttributeType
 * constant.
 */
package de.gallanix.lib.attribute;

public interface IAttributeTypeConstants {
	byte UNKNOWN = 0;
	byte BOOLEAN = 1;
	byte BYTE = 2;
	byte SHORT = 3;
	byte INT = 4;
	byte LONG = 5;
	byte FLOAT = 6;
	byte DOUBLE = 7;
	byte STRING = 8;
	byte DATE = 9;
	byte BIGNUM = 10;
	byte URL = 11;
	byte GEOMETRY = 100;
}
