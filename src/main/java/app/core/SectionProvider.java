package app.core;

/**
 * Tells a sectioned list where its section headers are: whether it has sections at all, and the
 * name, type and header flag of the section at a position.
 */
public interface SectionProvider {
    boolean isSectionEnabled();

    String getSectionName(int position);

    int getSectionType(int position);

    boolean isSectionHeader(int position);
}
