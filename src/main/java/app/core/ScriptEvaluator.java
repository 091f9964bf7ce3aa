/*
 * Evaluates a statement tree in which each FunctionValue names a command and carries its
 * unevaluated arguments. Arguments are evaluated through scope.evaluateValue, which calls back
 * into evaluateWith with that scope, so nested statements recurse. The first switch handles
 * commands that choose which arguments to evaluate, or that bind names, build values or call
 * functions. Every other command goes to a shared binary path that needs at least two arguments
 * and evaluates both, left then right. A command neither switch knows throws
 * IllegalArgumentException.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the statements of a script in a scope. A value that is no statement is its own result; a
 * statement's command decides which of its arguments are evaluated, and when.
 */
public final class ScriptEvaluator {
    public final int kind;

    public ScriptEvaluator(int kind) {
        this.kind = kind;
    }

    public final ScriptValue evaluateWith(ScriptScope scope, ScriptValue value) {
        if (!(value instanceof FunctionValue)) {
            return value;
        }
        FunctionValue statement = (FunctionValue) value;
        String command = statement.name;
        List<ScriptValue> args = statement.arguments;
        switch (command) {
            case "UNDEFINED":
                return ScriptValue.OBJECT;
            case "GET":
                checkCount(command, 1, args);
                // The name goes through text() first, so it may itself be an expression;
                // resolveVariable throws when no scope up to the root defines it.
                return scope.resolveVariable(text(scope, args.get(0)));
            case "VAR":
            case "CONST": {
                // Binds in this scope: var name, or var name = value.
                String name = text(scope, args.get(0));
                ScriptValue result = args.size() > 1 ? scope.evaluateValue(args.get(1)) : ScriptValue.OBJECT;
                // Binds in this scope only, via defineConstant, so VAR and CONST act the same
                // here; the result is returned even if the write-blocking map skips the write.
                scope.defineConstant(name, result);
                return result;
            }
            case "ASSIGN": {
                checkCount(command, 2, args);
                ScriptValue result = scope.evaluateValue(args.get(1));
                // The value is evaluated before the name; setVariable updates an outer binding of
                // the same name if one exists.
                scope.setVariable(text(scope, args.get(0)), result);
                return result;
            }
            case "EXPRESSION_LIST": {
                // With no arguments the result is OBJECT; otherwise each is evaluated in order and
                // the last one wins.
                ScriptValue result = ScriptValue.OBJECT;
                for (ScriptValue arg : args) {
                    result = scope.evaluateValue(arg);
                }
                return result;
            }
            case "BLOCK":
                // A child scope keeps names bound inside the block from leaking out, and
                // evaluateBlock hands back the first ReturnValue unchanged so it can reach the
                // enclosing function call.
                return scope.createChild().evaluateBlock(new IndexedList(args));
            case "IF": {
                if (scope.evaluateValue(args.get(0)).toBoolean()) {
                    return scope.evaluateValue(args.get(1));
                }
                // The else branch is optional; a false condition with only two arguments gives
                // OBJECT.
                return args.size() > 2 ? scope.evaluateValue(args.get(2)) : ScriptValue.OBJECT;
            }
            case "TERNARY":
                checkCount(command, 3, args);
                // Only the chosen branch is evaluated: a true condition picks index 1, a false one
                // index 2.
                return scope.evaluateValue(args.get(scope.evaluateValue(args.get(0)).toBoolean() ? 1 : 2));
            case "RETURN":
                // The wrapper is what makes evaluateBlock stop early; a bare RETURN carries
                // OBJECT.
                return new ReturnValue(args.isEmpty() ? ScriptValue.OBJECT : scope.evaluateValue(args.get(0)));
            case "CREATE_ARRAY":
                return new IndexedList(evaluateAll(scope, args));
            case "FN":
            case "DEFINE_FUNCTION": {
                // name, the parameter names as an array, then the body's statements.
                String name = text(scope, args.get(0));
                ScriptValue params = scope.evaluateValue(args.get(1));
                // Anything other than an IndexedList gives a function with no parameter names.
                ArrayList names = params instanceof IndexedList ? new ArrayList(((IndexedList) params).elements) : new ArrayList();
                // The body is the statements after the parameters, and the function keeps the
                // defining scope.
                LambdaFunction function = new LambdaFunction(name, names, args.subList(2, args.size()), scope);
                // FN only returns the function; DEFINE_FUNCTION also binds it by name through
                // setVariable.
                if (command.equals("DEFINE_FUNCTION")) {
                    scope.setVariable(name, function);
                }
                return function;
            }
            case "APPLY": {
                // The function evaluates its arguments itself, in this scope.
                ScriptValue function = scope.evaluateValue(args.get(0));
                if (!(function instanceof AbstractNamedObject)) {
                    throw new IllegalArgumentException(String.format("%s is not a function", function.toText()));
                }
                // The list is copied so the callee does not hold a view into the statement's own
                // arguments.
                return ((AbstractNamedObject) function).call(scope, new ArrayList<>(args.subList(1, args.size())));
            }
            case "GET_PROPERTY": {
                checkCount(command, 2, args);
                ScriptValue target = scope.evaluateValue(args.get(0));
                String key = text(scope, args.get(1));
                // A target that is no KeyValueStore gives OBJECT rather than an error.
                return target instanceof KeyValueStore ? ((KeyValueStore) target).get(key) : ScriptValue.OBJECT;
            }
            case "NOT":
                return new BooleanValue(!scope.evaluateValue(args.get(0)).toBoolean());
            case "AND": {
                ScriptValue left = scope.evaluateValue(args.get(0));
                // AND and OR return one of the operand values, not a BooleanValue, and evaluate
                // the right side only when it decides the result.
                return left.toBoolean() ? scope.evaluateValue(args.get(1)) : left;
            }
            case "OR": {
                ScriptValue left = scope.evaluateValue(args.get(0));
                return left.toBoolean() ? left : scope.evaluateValue(args.get(1));
            }
            case "NEGATE":
                return new NumberResult(-scope.evaluateValue(args.get(0)).toNumber());
            default:
                break;
        }
        // Both operands are evaluated before the command is checked, so an unknown command with
        // two arguments still runs them before throwing.
        checkCount(command, 2, args);
        ScriptValue left = scope.evaluateValue(args.get(0));
        ScriptValue right = scope.evaluateValue(args.get(1));
        switch (command) {
            case "ADD":
                // Text on either side joins as text, as in scripts.
                if (left instanceof TextWrapper || right instanceof TextWrapper) {
                    return new TextWrapper(left.toText() + right.toText());
                }
                return new NumberResult(left.toNumber() + right.toNumber());
            case "SUBTRACT":
                return new NumberResult(left.toNumber() - right.toNumber());
            case "MULTIPLY":
                return new NumberResult(left.toNumber() * right.toNumber());
            case "DIVIDE":
                // Division is on doubles, so a zero divisor gives an infinity or NaN rather than
                // an exception.
                return new NumberResult(left.toNumber() / right.toNumber());
            case "MODULUS":
                // The remainder takes the dividend's sign: -7 modulus 3 gives -1.
                return new NumberResult(left.toNumber() % right.toNumber());
            case "EQUALS":
                return new BooleanValue(same(left, right));
            case "NOT_EQUALS":
                return new BooleanValue(!same(left, right));
            case "LESS_THAN":
                return new BooleanValue(left.toNumber() < right.toNumber());
            case "LESS_THAN_EQUALS":
                return new BooleanValue(left.toNumber() <= right.toNumber());
            case "GREATER_THAN":
                return new BooleanValue(left.toNumber() > right.toNumber());
            case "GREATER_THAN_EQUALS":
                return new BooleanValue(left.toNumber() >= right.toNumber());
            default:
                throw new IllegalArgumentException(String.format("Unknown command %s", command));
        }
    }

    private static boolean same(ScriptValue left, ScriptValue right) {
        if (left instanceof NumberResult && right instanceof NumberResult) {
            // Numbers compare by value, so two separate NumberResult objects holding the same
            // value are equal; any other pair uses equals.
            return left.toNumber().doubleValue() == right.toNumber().doubleValue();
        }
        return left.equals(right);
    }

    private static String text(ScriptScope scope, ScriptValue value) {
        return scope.evaluateValue(value).toText();
    }

    private static ArrayList<ScriptValue> evaluateAll(ScriptScope scope, List<ScriptValue> args) {
        ArrayList<ScriptValue> values = new ArrayList<>(args.size());
        for (ScriptValue arg : args) {
            values.add(scope.evaluateValue(arg));
        }
        return values;
    }

    private static void checkCount(String command, int count, List<ScriptValue> args) {
        // This is a minimum: extra arguments pass, and GET with none fails with "GET requires 1
        // arguments, found 0".
        if (args.size() < count) {
            throw new IllegalArgumentException(String.format("%s requires %d arguments, found %d", command, count, args.size()));
        }
    }
}
