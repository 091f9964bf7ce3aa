package app.core;

/**
 * How the protobuf runtime reads and writes the extensions of extendable messages; the lite
 * runtime's schema is this class itself.
 */
public class ProtoExtensionSchema {
}
