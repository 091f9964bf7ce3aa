/*
 * A BaseFunction that also reports how many arguments it takes through getArity.
 */
package app.core;

public interface HasArity extends BaseFunction {
    int getArity();
}
