/*
 * Loader factory whose kind, fixed at construction, selects which model loader build returns; each
 * loader is created with the stored context.
 */
package app.core;

import android.content.Context;

public final class PlayerFactory implements ModelLoaderFactory {
    public final Context context;
    public final int kind;

    public PlayerFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final ModelLoader2 build(DataSpec2 spec) {
        Context context = this.context;
        // Kinds 1 and 2 build the same content loader class, with flag 0 or 1; any kind outside 0
        // to 2 gets the privacy video cover loader.
        switch (this.kind) {
            case 0:
                return new DataModelLoader(1, context);
            case 1:
                return new ContentModelLoader(context, 0);
            case 2:
                return new ContentModelLoader(context, 1);
            default:
                return new PrivacyVideoCoverLoader(new FetchOwner(context));
        }
    }

    @Override
    public final void teardown() {

    }
}
