/*
 * Mutable builder over a ProtoMessage held in the inherited instance field. Every setter and clear
 * method first applies the copy guard described below, then writes through a static ProtoMessage
 * helper. The two getters read instance directly and never touch the guard, since reading needs no
 * private copy. Setters that take nested builders call build on them and store the result.
 */
package app.core;

import java.util.ArrayList;
import java.util.Set;

/**
 * Every mutator uses the same guard. While built is set, copyOnWrite runs and the flag
 * clears, so only the first change after that takes the copy. Later writes go to the same instance
 * until the flag is set again. Any new setter or clear method needs this guard ahead of its write.
 */
public final class ProtoBuilderWrapper extends GeneratedMessageBuilder {

	public ProtoBuilderWrapper(GeneratedMessageBase defaultInstance) { 
		// The default instance goes to GeneratedMessageBuilder, which declares the instance field
		// and the built flag that every guard here reads.
		super(defaultInstance); 
	} 

	public void setStartTime(long startTime) { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.setStartTime((ProtoMessage) instance, startTime); 
	} 

	public void setHistory(ArrayList items) { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.setHistory((ProtoMessage) instance, items); 
	} 

	public void setTags(Set flags) { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.setTags((ProtoMessage) instance, flags); 
	} 

	public void setSource(String sourceType) { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.setSource((ProtoMessage) instance, sourceType); 
	} 

	public void setCount(int count) { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.setCount((ProtoMessage) instance, count); 
	} 

	public void setEndTime(long endTime) { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.setEndTime((ProtoMessage) instance, endTime); 
	} 

	public void setEntries(ArrayList items) { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.setEntries((ProtoMessage) instance, items); 
	} 

	public void setOwner(String owner) { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.setOwner((ProtoMessage) instance, owner); 
	} 

	/**
	 * Reads skip the guard: a get right after build neither triggers copyOnWrite nor clears the
	 * flag.
	 */
	public String getSummary() { 
		return ((ProtoMessage) instance).getSummary(); 
	} 

	public void setDescription(String description) { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.setDescription((ProtoMessage) instance, description); 
	} 

	public void setId(String id) { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.setId((ProtoMessage) instance, id); 
	} 

	public void setNestedMessageAt(int index, ProtoNestedBuilder builder) { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		// build is called on the nested builder here and its result is cast to ProtoNested. If
		// build returns another type, the cast throws ClassCastException before the message
		// changes, though the guard may already have copied it.
		ProtoMessage.setNestedMessageAt((ProtoMessage) instance, index, (ProtoNested) builder.build()); 
	} 

	public String getLabel() { 
		return ((ProtoMessage) instance).getLabel(); 
	} 

	public void setTitle(String title) { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.setTitle((ProtoMessage) instance, title); 
	} 

	public void setPriority(int priority) { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.setPriority((ProtoMessage) instance, priority); 
	} 

	public void setNestedMessage(PlayerStateBuilder builder) { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		// Follows the same pattern as setNestedMessageAt, with the result cast to
		// PlayerStateProto.
		ProtoMessage.setNestedMessage((ProtoMessage) instance, (PlayerStateProto) builder.build()); 
	} 

	public void setEnabled(boolean enabled) { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.setEnabled((ProtoMessage) instance, enabled); 
	} 

	public void setItemAt(int index, PlayerStateProto state) { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		// Unlike setNestedMessageAt, this takes a finished PlayerStateProto, so no build call
		// happens here.
		ProtoMessage.setItemAt((ProtoMessage) instance, index, state); 
	} 

	public void setLevel(int level) { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.setLevel((ProtoMessage) instance, level); 
	} 

	public void clearStartTime() { 
		// Clear methods use the same guard as setters, because clearing also changes the message.
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.clearStartTime((ProtoMessage) instance); 
	} 

	public void clearEndTime() { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.clearEndTime((ProtoMessage) instance); 
	} 

	public void clearCount() { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.clearCount((ProtoMessage) instance); 
	} 

	public void clearPriority() { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.clearPriority((ProtoMessage) instance); 
	} 

	public void clearLevel() { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.clearLevel((ProtoMessage) instance); 
	} 

	public void clearEnabled() { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.clearEnabled((ProtoMessage) instance); 
	} 

	public void clearSource() { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.clearSource((ProtoMessage) instance); 
	} 

	public void clearOwner() { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.clearOwner((ProtoMessage) instance); 
	} 

	public void clearDescription() { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.clearDescription((ProtoMessage) instance); 
	} 

	public void clearTitle() { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage.clearTitle((ProtoMessage) instance); 
	} 

	public void clearId() { 
		if (built) { 
			copyOnWrite(); 
			built = false; 
		} 
		ProtoMessage message = (ProtoMessage) instance; 
		int fieldNumber = ProtoMessage.FIELD_NUMBER; 
		throw null; 
	} 
}
