/*
 * A user-defined function in the script interpreter: parameter names, a list of body expressions
 * and the scope it was defined in. Calling it binds arguments in a child of that defining scope
 * and evaluates the body in order until a return value appears.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LambdaFunction extends AbstractNamedObject {
    public final ScriptScope environment;
    public final ArrayList branches;
    public final ArrayList names;

    /**
     * Copies names and branches into fresh lists but shares the label, the element objects and the
     * defining environment.
     */
    public LambdaFunction(LambdaFunction original) {
        super(original.label);
        this.names = new ArrayList(original.names.size());
        this.names.addAll(original.names);
        this.branches = new ArrayList(original.branches.size());
        this.branches.addAll(original.branches);
        this.environment = original.environment;
    }

    @Override
    public final ScriptValue getParent() {
        // Hands out a new copy made by the copy constructor rather than this instance.
        return new LambdaFunction(this);
    }

    @Override
    public final ScriptValue call(ScriptScope callerEnvironment, final List values) {
        ScriptValue result;
        final ScriptScope newEnvironment = this.environment.createChild();
        for (int nameIndex = 0; nameIndex < this.names.size(); ++nameIndex) {
            if (nameIndex < values.size()) {
                newEnvironment.defineConstant((String) this.names.get(nameIndex), (ScriptValue) callerEnvironment.evaluateValue((ScriptValue) values.get(nameIndex)));
            } else {
                newEnvironment.defineConstant((String) this.names.get(nameIndex), ScriptValue.OBJECT);
            }
        }
        // Body expressions run in list order, and the first ReturnValue stops the loop with its
        // unwrapped value.
        final Iterator iterator = this.branches.iterator();
        while (iterator.hasNext()) {
            ScriptValue value = (ScriptValue) iterator.next();
            ScriptValue resolved = newEnvironment.evaluateValue(value);
            // A result that is itself a statement still to run gets one more evaluation, not a loop.
            if (resolved instanceof FunctionValue) {
                resolved = newEnvironment.evaluateValue(resolved);
            }
            if (resolved instanceof ReturnValue) {
                result = ((ReturnValue) resolved).value;
                return result;
            }
        }
        // A body that never returns yields OBJECT.
        return ScriptValue.OBJECT;
    }

    /**
     * Parameter names come from each argument's text form; the body list is copied, so later
     * changes to functionAst do not affect it.
     */
    public LambdaFunction(final String name, final ArrayList args, final List functionAst, ScriptScope enclosingEnvironment) {
        super(name);
        this.names = new ArrayList();
        this.environment = enclosingEnvironment;
        if (!args.isEmpty()) {
            for (ScriptValue arg : (ArrayList<ScriptValue>) args) {
                this.names.add(arg.toText());
            }
        }
        this.branches = new ArrayList(functionAst);
    }
}
