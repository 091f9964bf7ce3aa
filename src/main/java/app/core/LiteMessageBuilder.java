/*
 * Builds lite protobuf messages copy-on-write. instance is the message under construction, and
 * ownsInstance becomes true once getMessageForRead has made that instance immutable and handed it
 * out. Write paths (mergeFrom, and clone on the new builder) first call ensureOwnInstance, which
 * swaps a handed-out instance for a fresh copy, so merges here do not alter messages already
 * returned. build reads the message the same way and returns it only when the schema accepts it.
 * All merging and freezing go through the schema that SchemaRegistry.INSTANCE gives for the
 * message's class.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLiteAccess;

public abstract class LiteMessageBuilder extends AbstractMessageBuilder {
	public final GeneratedMessageLite defaultInstance;
	public GeneratedMessageLite instance;
	public boolean ownsInstance;

	public LiteMessageBuilder(GeneratedMessageLite defaultInstance) {
		this.defaultInstance = defaultInstance;
		// Starts from a fresh instance produced from the default instance by dynamicMethod
		// selector 4; it has not been handed out yet.
		this.instance = (GeneratedMessageLite) GeneratedMessageLiteAccess.dynamicMethod(defaultInstance, 4);
		this.ownsInstance = false;
	}

	public static void mergeMessages(GeneratedMessageLite message, GeneratedMessageLite other) {
		SchemaRegistry registry = SchemaRegistry.INSTANCE;
		registry.getClass();
		registry.schemaFor(message.getClass()).mergeFrom(message, other);
	}

	@Override
	public final Object clone() {
		// The new builder comes from dynamicMethod selector 5. This builder's message is frozen
		// and merged into the clone's own copy, so the two builders share no instance that either
		// will write to.
		LiteMessageBuilder builder = (LiteMessageBuilder) GeneratedMessageLiteAccess.dynamicMethod(this.defaultInstance, 5);
		GeneratedMessageLite message = getMessageForRead();
		builder.ensureOwnInstance();
		mergeMessages(builder.instance, message);
		return builder;
	}

	public final GeneratedMessageLite build() {
		GeneratedMessageLite message = getMessageForRead();
		GeneratedMessageLite built = message;
		// The selector-1 byte decides the result: 1 returns at once, 0 throws without a check, and
		// any other value runs the schema check. That check's outcome is stored back through
		// setMemoizedIsInitialized.
		byte tag = ((Byte) GeneratedMessageLiteAccess.dynamicMethod(built, 1)).byteValue();
		if (tag == 1) {
			return message;
		}
		if (tag != 0) {
			SchemaRegistry registry = SchemaRegistry.INSTANCE;
			registry.getClass();
			boolean initialized = registry.schemaFor(built.getClass()).isInitialized(built);
			GeneratedMessageLiteAccess.setMemoizedIsInitialized(built, initialized ? message : null);
			if (initialized) {
				return message;
			}
		}
		throw AbstractMessageBuilder.newUninitializedException();
	}

	public final GeneratedMessageLite getMessageForRead() {
		if (this.ownsInstance) {
			return this.instance;
		}
		GeneratedMessageLite message = this.instance;
		message.getClass();
		SchemaRegistry registry = SchemaRegistry.INSTANCE;
		registry.getClass();
		// Freezing happens once; later calls return the same instance until ensureOwnInstance
		// swaps in a copy.
		registry.schemaFor(message.getClass()).makeImmutable(message);
		this.ownsInstance = true;
		return this.instance;
	}

	public final void ensureOwnInstance() {
		if (this.ownsInstance) {
			// The copy is made before the swap. Merging the frozen instance into a fresh one keeps
			// its content and leaves the handed-out message untouched.
			GeneratedMessageLite message = (GeneratedMessageLite) GeneratedMessageLiteAccess.dynamicMethod(this.instance, 4);
			mergeMessages(message, this.instance);
			this.instance = message;
			this.ownsInstance = false;
		}
	}

	public final void mergeFrom(GeneratedMessageLite message) {
		ensureOwnInstance();
		mergeMessages(this.instance, message);
	}
}
