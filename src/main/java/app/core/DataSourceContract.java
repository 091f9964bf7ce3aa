/*
 * A marker interface that adds no members to AppEventListener.
 */
package app.core;

public interface DataSourceContract extends AppEventListener {
}
