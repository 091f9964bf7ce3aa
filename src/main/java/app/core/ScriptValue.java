/*
 * The contract for script values: a named call with a scope and arguments, a parent, numeric, text
 * and boolean conversions, and key iteration. It also holds shared single instances for the
 * undefined value, an array, the continue, break and return signals, true, false and the empty
 * string.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {
    UndefinedValue OBJECT = new UndefinedValue();
    ArrayValue ARRAY = new ArrayValue();
    SignalValue CONTINUE_SIGNAL = new SignalValue("continue");
    SignalValue BREAK_SIGNAL = new SignalValue("break");
    SignalValue RETURN_SIGNAL = new SignalValue("return");
	BooleanValue TRUE = new BooleanValue(Boolean.TRUE);
	BooleanValue FALSE = new BooleanValue(Boolean.FALSE);
	TextWrapper EMPTY_STRING = new TextWrapper("");

	public ScriptValue call(String name, ScriptScope scope, ArrayList<ScriptValue> arguments);

	public ScriptValue getParent();

	public Double toNumber();
	public String toText();
	public Boolean toBoolean();

	public Iterator keys();
}
