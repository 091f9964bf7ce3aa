/*
 * Value object pairing a pass flag with a type string, compared by both fields.
 */
package app.core;

public final class ValidationResult {
    public final boolean pass;
    public final String type;
    public ValidationResult(boolean pass, String type) {
        this.pass = pass;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ValidationResult)) {
            return false;
        } else {
            ValidationResult result = (ValidationResult)other;
            if (pass != result.pass) {
                return false;
            } else {
                // Equal only when the pass flags match and the types match by NullChecks.areEqual.
                return NullChecks.areEqual(type, result.type);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result;
        // 1231 and 1237 are Boolean's hash codes for true and false; pass=true with a null type
        // gives 1231·31 = 38161.
        result = (pass ? 1231 : 1237) * 31;
        String typeValue = type;
        result += typeValue != null ? typeValue.hashCode() : 0;
        return result;
    }

    @Override
    public final String toString() {
        // Builds text of the form Result(pass=true, type=…).
        return HashUtils.appendAndClose(new StringBuilder("Result(pass=").append(pass).append(", type="), type, ')');
    }
}
