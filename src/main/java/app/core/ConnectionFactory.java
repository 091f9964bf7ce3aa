/*
 * Contract for opening a SunTimes result from an extractor input at a given position, and for
 * releasing held resources afterwards.
 */
package app.core;

public interface ConnectionFactory {

    public void release();

    public SunTimes connect(ExtractorInput extractorInput, long position);
}
