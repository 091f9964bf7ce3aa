/*
 * An immutable value made of three required strings, href, origin and text, with value-based
 * equality, hashing and a readable string form.
 */
package app.core;

public final class HrefBean {
    public final String href;
    public final String origin;
    public final String text;

    /**
     * Arguments map in order to href, origin and text. Any null stops construction and names that
     * parameter.
     */
    public HrefBean(String str, String str2, String str3) {
        if (str == null) {
            RuntimeChecks.throwParameterIsNull("href");
            throw null;
        }
        if (str2 == null) {
            RuntimeChecks.throwParameterIsNull("origin");
            throw null;
        }
        if (str3 == null) {
            RuntimeChecks.throwParameterIsNull("text");
            throw null;
        }
        this.href = str;
        this.origin = str2;
        this.text = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HrefBean)) {
            return false;
        }
        HrefBean hrefBean = (HrefBean) obj;
        // All three fields must match, and the checks stop at the first difference.
        if (!RuntimeChecks.areEqual(this.href, hrefBean.href)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.origin, hrefBean.origin)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.text, hrefBean.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All three fields feed the hash, so equal beans always hash alike.
        return this.text.hashCode() + HashUtils.combine(this.origin, this.href.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HrefBean(href=");
        sb.append(this.href);
        sb.append(", origin=");
        sb.append(this.origin);
        sb.append(", text=");
        // HashUtils.appendAndClose receives the text and the closing parenthesis to finish the
        // "HrefBean(href=..., origin=..., text=" prefix.
        return HashUtils.appendAndClose(sb, this.text, ')');
    }
}
