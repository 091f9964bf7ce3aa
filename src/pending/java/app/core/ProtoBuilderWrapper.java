package app.core;

import java.util.ArrayList;
import java.util.Set;

/**
 * Every mutator uses the same guard. While isInitialized is set, copyOnWrite runs and the flag
 * clears, so only the first change after that takes the copy. Later writes go to the same instance
 * until the flag is set again. Any new setter or clear method needs this guard ahead of its write.
 */
public final class ProtoBuilderWrapper extends GeneratedMessageBuilder {

	public ProtoBuilderWrapper(GeneratedMessageBase defaultInstance) { 
		super(defaultInstance); 
	} 

	public void setStartTime(long startTime) { 
		// Without this guard, the write would reach the instance without the copyOnWrite step that
		// every other mutator takes first.
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.setStartTime((ProtoMessage) instance, startTime); 
	} 

	public void setHistory(ArrayList items) { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.setHistory((ProtoMessage) instance, items); 
	} 

	public void setTags(Set flags) { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.setTags((ProtoMessage) instance, flags); 
	} 

	public void setSource(String sourceType) { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.setSource((ProtoMessage) instance, sourceType); 
	} 

	public void setCount(int count) { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.setCount((ProtoMessage) instance, count); 
	} 

	public void setEndTime(long endTime) { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.setEndTime((ProtoMessage) instance, endTime); 
	} 

	public void setEntries(ArrayList items) { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.setEntries((ProtoMessage) instance, items); 
	} 

	public void setOwner(String owner) { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.setOwner((ProtoMessage) instance, owner); 
	} 

	/**
	 * Getters read the instance directly without copying, so they reflect every edit made through
	 * this builder.
	 */
	public String getSummary() { 
		return ((ProtoMessage) instance).getSummary(); 
	} 

	public void setDescription(String description) { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.setDescription((ProtoMessage) instance, description); 
	} 

	public void setId(String id) { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.setId((ProtoMessage) instance, id); 
	} 

	/**
	 * build() is called at this point, so whatever it returns now is what gets stored at the
	 * index.
	 */
	public void setNestedMessageAt(int index, ProtoNestedBuilder builder) { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.setNestedMessageAt((ProtoMessage) instance, index, (ProtoNested) builder.build()); 
	} 

	public String getLabel() { 
		return ((ProtoMessage) instance).getLabel(); 
	} 

	public void setTitle(String title) { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.setTitle((ProtoMessage) instance, title); 
	} 

	public void setPriority(int priority) { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.setPriority((ProtoMessage) instance, priority); 
	} 

	/**
	 * As with indexed nested messages, the nested builder is built at call time.
	 */
	public void setNestedMessage(PlayerStateBuilder builder) { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.setNestedMessage((ProtoMessage) instance, (PlayerStateProto) builder.build()); 
	} 

	public void setEnabled(boolean enabled) { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.setEnabled((ProtoMessage) instance, enabled); 
	} 

	public void setItemAt(int index, PlayerStateProto state) { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.setItemAt((ProtoMessage) instance, index, state); 
	} 

	public void setLevel(int level) { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.setLevel((ProtoMessage) instance, level); 
	} 

	/**
	 * The clear methods take the same copy guard before removing the field's value.
	 */
	public void clearStartTime() { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.clearStartTime((ProtoMessage) instance); 
	} 

	public void clearEndTime() { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.clearEndTime((ProtoMessage) instance); 
	} 

	public void clearCount() { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.clearCount((ProtoMessage) instance); 
	} 

	public void clearPriority() { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.clearPriority((ProtoMessage) instance); 
	} 

	public void clearLevel() { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.clearLevel((ProtoMessage) instance); 
	} 

	public void clearEnabled() { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.clearEnabled((ProtoMessage) instance); 
	} 

	public void clearSource() { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.clearSource((ProtoMessage) instance); 
	} 

	public void clearOwner() { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.clearOwner((ProtoMessage) instance); 
	} 

	public void clearDescription() { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.clearDescription((ProtoMessage) instance); 
	} 

	public void clearTitle() { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage.clearTitle((ProtoMessage) instance); 
	} 

	public void clearId() { 
		if (isInitialized) { 
			copyOnWrite(); 
			isInitialized = false; 
		} 
		ProtoMessage message = (ProtoMessage) instance; 
		int fieldNumber = ProtoMessage.FIELD_NUMBER; 
		throw null; 
	} 
}
