/*
 * Joins two contracts into a single type without adding any members.
 */
package app.core;

public interface CombinedInterface extends BaseContract, ScopeOwner {
}
