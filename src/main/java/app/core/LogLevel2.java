/*
 * Log levels from LevelDebug to LevelNone, in declaration order.
 */
package app.core;

public enum LogLevel2 {
   LevelDebug,
   LevelInfo,
   LevelWarning,
   LevelError,
   LevelNone;
}
