package app.core;

/** Stands for the caller that may build a SystemCodecInfoProvider through its access constructor. */
final class CodecListAccess {
    private CodecListAccess() {
    }
}
