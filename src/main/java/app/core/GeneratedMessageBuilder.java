/*
 * Builds a generated protobuf message by changing a private instance in place and freezing it when
 * it is built. The built flag records that the current instance has been made immutable and may
 * have been handed out. Each merge path checks the flag and calls copyOnWrite first, so a message
 * already returned by build or buildPartial is not changed by later merges. Merging, parsing,
 * freezing and the initialization check all go through the schema that SchemaRegistry resolves for
 * the instance's class.
 */
package app.core;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public abstract class GeneratedMessageBuilder extends AbstractMessageBuilder {
    public final GeneratedMessageBase defaultInstance;
    public GeneratedMessageBase instance;
    public boolean built;

    public GeneratedMessageBuilder(GeneratedMessageBase generatedMessageBase) {
        this.defaultInstance = generatedMessageBase;
        // Starts from the instance returned by dynamicMethod(4) of the default message, the same
        // call copyOnWrite uses to get an instance to merge into.
        this.instance = (GeneratedMessageBase) generatedMessageBase.dynamicMethod(4);
        this.built = false;
    }

    @Override
    public final GeneratedMessageBuilder clone() {
        // The copy starts from a new builder and merges in this builder's frozen instance; calling
        // buildPartial freezes this builder too, so its next change is made on a copy.
        GeneratedMessageBuilder generatedMessageBuilder = (GeneratedMessageBuilder) this.defaultInstance.dynamicMethod(5);
        generatedMessageBuilder.mergeFrom(buildPartial());
        return generatedMessageBuilder;
    }

    public final void mergeFrom(GeneratedMessageBase generatedMessageBase) {
        if (this.built) {
            copyOnWrite();
            this.built = false;
        }
        GeneratedMessageBase generatedMessageBase2 = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(generatedMessageBase2.getClass()).mergeFrom(generatedMessageBase2, generatedMessageBase);
    }

    public final void mergeFromBytes(byte[] bArr, int i, ExtensionRegistryLite sharedInstances) {
        try {
            if (this.built) {
                copyOnWrite();
                this.built = false;
            }
            try {
                // Only the first i bytes are parsed and merged into the current instance.
                SchemaRegistry.INSTANCE.schemaFor(this.instance.getClass()).parseFrom(this.instance, bArr, 0, i, new ParseContext());
            } catch (zzkm e) {
                throw e;
            } catch (IndexOutOfBoundsException unused) {
                // Reading past the end of the array surfaces as the zzkm from zzkm.f(), the same
                // type as other parse errors.
                throw zzkm.f();
            } catch (IOException e2) {
                throw new RuntimeException("Reading from byte array should not throw IOException.", e2);
            }
        } catch (Throwable th) {
            // Every failure, checked or not, is rethrown unchanged through rethrow, so the method
            // needs no throws clause.
            throw rethrow(th);
        }
    }

    public final GeneratedMessageBase build() {
        GeneratedMessageBase buildPartial = buildPartial();
        // The byte from dynamicMethod(1) decides: 1 returns at once, 0 throws zzmk, and any other
        // value runs the schema's full initialization check. In that last case dynamicMethod(2) is
        // called before the result is used, and zzmk is thrown if the check fails.
        byte byteValue = ((Byte) buildPartial.dynamicMethod(1)).byteValue();
        if (byteValue != 1) {
            if (byteValue != 0) {
                boolean initialized = SchemaRegistry.INSTANCE.schemaFor(buildPartial.getClass()).isInitialized(buildPartial);
                buildPartial.dynamicMethod(2);
                if (initialized) {
                    return buildPartial;
                }
            }
            throw new zzmk();
        }
        return buildPartial;
    }

    /**
     * Freezes the instance only once; later calls return the same object until a merge replaces
     * it.
     */
    public final GeneratedMessageBase buildPartial() {
        if (this.built) {
            return this.instance;
        }
        GeneratedMessageBase generatedMessageBase = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(generatedMessageBase.getClass()).makeImmutable(generatedMessageBase);
        this.built = true;
        return this.instance;
    }

    /**
     * Copies the frozen instance's contents into a fresh instance and switches to it, leaving the
     * handed-out message untouched.
     */
    public final void copyOnWrite() {
        GeneratedMessageBase generatedMessageBase = (GeneratedMessageBase) this.instance.dynamicMethod(4);
        GeneratedMessageBase generatedMessageBase2 = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(generatedMessageBase.getClass()).mergeFrom(generatedMessageBase, generatedMessageBase2);
        this.instance = generatedMessageBase;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
