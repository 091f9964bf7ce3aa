/*
 * Describes a database index by its name, a unique flag, its columns and a sort order for each
 * column. equals and hashCode treat any two names starting with "index_" as interchangeable. Two
 * generated-style names therefore match when the other fields agree, while any other name must
 * match exactly.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IndexDefinition {
    public IndexDefinition(String name, boolean unique, ArrayList columns, ArrayList orders) {
        this.name = name;
		this.unique = unique;
		this.columns = columns;
		// An empty order list becomes "ASC" once per column. For columns [a, b] that gives [ASC,
		// ASC].
		this.orders = orders.size() == 0 ? Collections.nCopies(columns.size(), "ASC") : orders;
	}

	public final List columns;
	public final String name;
	public final List orders;
	public final boolean unique;

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
        if (!(obj instanceof IndexDefinition)) {
            return false;
        }
		IndexDefinition indexVar = (IndexDefinition) obj;
		if (this.unique != indexVar.unique) {
			return false;
		}
		if (!this.columns.equals(indexVar.columns)) {
			return false;
		}
		if (!this.orders.equals(indexVar.orders)) {
			return false;
		}
		String str = this.name;
		boolean startsWith = str.startsWith("index_");
		String str2 = indexVar.name;
		// "index_a" equals "index_b", but "index_a" never equals "byName", in either direction.
		if (startsWith) {
			return str2.startsWith("index_");
		}
		return str.equals(str2);
	}

	public final int hashCode() {
		String str = this.name;
		// Uses a fixed constant in place of the name hash for "index_" names, so that objects
		// which are equal under that rule hash alike.
		return this.orders.hashCode() + ((this.columns.hashCode() + ((((str.startsWith("index_") ? -1184239155 : str.hashCode()) * 31) + (this.unique ? 1 : 0)) * 31)) * 31);
	}

	public final String toString() {
		StringBuilder builder = new StringBuilder("Index{name='");
		builder.append(this.name);
		builder.append("', unique=");
		builder.append(this.unique);
		builder.append(", columns=");
		builder.append(this.columns);
		builder.append(", orders=");
		// StringBuilders.appendAndClose receives the builder, the orders and '}' to finish the
		// string.
		return StringBuilders.appendAndClose(builder, this.orders, '}');
	}
}
