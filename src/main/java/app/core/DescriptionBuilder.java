package app.core;

/**
 * Builds a description such as {@code Name{first, second}}: the values are kept in a chain of
 * kind 21 TaggedHolders, each holding its value in secondary and the next entry in tertiary; head
 * is the last entry.
 */
public final class DescriptionBuilder {
    public final String className;
    public final TaggedHolder first = new TaggedHolder(21, 0);
    public Object head = first;

    public DescriptionBuilder(String className, int unused) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(32).append(this.className).append('{');
        String separator = "";
        for (TaggedHolder entry = (TaggedHolder) this.first.tertiary; entry != null; entry = (TaggedHolder) entry.tertiary) {
            builder.append(separator);
            separator = ", ";
            if (entry.primary != null) {
                builder.append(entry.primary).append('=');
            }
            builder.append(entry.secondary);
        }
        return builder.append('}').toString();
    }
}
