/*
 * Ten value kinds: eight single kinds followed by ALL and PRIMITIVE.
 */
package app.core;

public enum ValueType {
	NULL,
	INT,
	LONG,
	FLOAT,
	DOUBLE,
	BOOLEAN,
	CHAR,
	STRING,
	
	ALL,
	PRIMITIVE;
}
