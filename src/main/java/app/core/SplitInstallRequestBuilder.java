package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;

/**
 * The type follows the constructor: 0 for the no-arg one, 1 for the int one, 2 for the copy. Only
 * type 2 has a custom toString.
 */
public final class SplitInstallRequestBuilder {
    public final int type;
    public final ArrayList moduleNames;
    public final ArrayList languages;

    public SplitInstallRequestBuilder() {
        this.type = 0;
        moduleNames = new ArrayList();
        languages = new ArrayList();
    }

    /**
     * Copies both lists, so later additions do not affect the source builder.
     */
    public SplitInstallRequestBuilder(SplitInstallRequestBuilder dependencyTask) {
        this.type = 2;
        moduleNames = new ArrayList(dependencyTask.moduleNames);
        languages = new ArrayList(dependencyTask.languages);
    }



    /**
     * Matches on the playable URI string kept in moduleNames; a null URI is never contained.
     */
    public final boolean containsMedia(MediaWrapper media) {
        String data = media.getPlayableUriString();
        return data != null
                && moduleNames.contains(data);
    }

    /**
     * Unlike addModule, this skips no duplicates, so the same URI can appear twice.
     */
    public final void addMedia(MediaWrapper media) {
        String data = media.getPlayableUriString();
        if (data != null) {
            moduleNames.add(data);
        }
    }

    /**
     * Adds a feature module to the request. If the feature module was already a part of the request,
     * this method does nothing.
     *
     * @param moduleName the name of the feature module to be added
     * @return {@code true} if {@code moduleName} was not previously part of this object.
     */
    public final boolean addModule(String moduleName) {
        if (!this.moduleNames.contains(moduleName)) {
            moduleNames.add(moduleName);
            return true;
        }
        return false;
    }

    /**
     * The int argument is ignored; this constructor only sets type 1.
     */
    public SplitInstallRequestBuilder(int i) {
        this.type = 1;
        moduleNames = new ArrayList();
        languages = new ArrayList();
    }

    @Override
    public final String toString() {
        switch (type) {
            case 2:
                return String.format("SplitInstallRequest{modulesNames=%s,languages=%s}",
                        new Object[]{moduleNames, languages});
            default:
                return super.toString();
        }
    }


}
