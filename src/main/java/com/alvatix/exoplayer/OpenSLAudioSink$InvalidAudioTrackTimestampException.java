/*
 * Unchecked exception with no declared fields, constructors or message.
 */
package com.alvatix.exoplayer;

public final class OpenSLAudioSink$InvalidAudioTrackTimestampException extends RuntimeException {
}
