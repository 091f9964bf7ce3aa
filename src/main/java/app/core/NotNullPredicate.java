/*
 * An ItemMatcher whose test depends on kind. Kind 0 accepts Map entries whose key is non-null.
 * Every other kind accepts any non-null String.
 */
package app.core;

import java.util.Map;

public final class NotNullPredicate implements ItemMatcher {

    public final int kind;

    public NotNullPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object input) {
        boolean result = false;
        switch (this.kind) {
            case 0:
                // Kind 0 requires a Map.Entry. A null input fails at getKey, and any other type
                // fails the cast.
                Map.Entry entry = (Map.Entry) input;
                
                if (entry.getKey() != null) {
                    result = true;
                }

                return result;
            
            default:
                // Casting null succeeds, so a null input reaches the check and returns false.
                String text = (String) input;
                
                if (text != null) {
                    result = true;
                }

                return result;
        }
    }
}
