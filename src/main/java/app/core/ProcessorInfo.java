package app.core;

/**
 * Utility class for hardware information
 */
public abstract class ProcessorInfo {
    /**
     * Number of available logical processing cores
     */
    public static final int AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();
}
