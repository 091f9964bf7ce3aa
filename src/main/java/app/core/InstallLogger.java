/*
 * An Initializable component that can also print an install log on request.
 */
package app.core;

public interface InstallLogger extends Initializable {

	public abstract void printInstallLog();

	
}
