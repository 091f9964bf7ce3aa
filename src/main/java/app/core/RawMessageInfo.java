/*
 * Holds a message schema, its template string and its object array, and decodes a leading integer
 * from the template whose bit 0 getSyntax reads.
 */
package app.core;

public final class RawMessageInfo implements MarkerInterface3 {

    public final GeneratedMessageBase schema;
    public final String template;
    public final Object[] objects;
    public final int isProto3;

    public RawMessageInfo(GeneratedMessageBase generatedMessageBase, String str, Object[] objArr) {
        this.schema = generatedMessageBase;
        this.template = str;
        this.objects = objArr;
        // Leading chars at or above 0xD800 carry 13 bits each; the first char below it ends the value.
        char charAt = str.charAt(0);
        // The template must hold at least one char, and a run of high chars must end with a lower
        // char before the string does, or charAt throws.
        if (charAt < 55296) {
            this.isProto3 = charAt;
            return;
        }
        // Keeps the low 13 bits of each high char, each placed 13 bits further left. Example:
        // chars 0xD805 then 3 give 5 | (3 << 13) = 24581.
        int i = charAt & 8191;
        int i2 = 1;
        int i3 = 13;
        while (true) {
            int i4 = i2 + 1;
            char charAt2 = str.charAt(i2);
            if (charAt2 < 55296) {
                this.isProto3 = i | (charAt2 << i3);
                return;
            } else {
                i |= (charAt2 & 8191) << i3;
                i3 += 13;
                i2 = i4;
            }
        }
    }

    public final GeneratedMessageBase getSchema() {
        return this.schema;
    }

    public final int getSyntax() {
        // Returns 1 when bit 0 of the decoded value is set, as for 24581, and 2 otherwise.
        return (this.isProto3 & 1) == 1 ? 1 : 2;
    }

    public final String getTemplate() {
        return this.template;
    }

    public final Object[] getObjects() {
        return this.objects;
    }
}
