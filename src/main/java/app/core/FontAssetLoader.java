/*
 * One class serves three unrelated roles through the same six untyped slots, and the constructor
 * and methods used fix the role. Built with no arguments, the setters and buildDeviceState act as
 * a DeviceState builder. Built with a Drawable.Callback, getTypeface loads and caches font
 * typefaces from assets. Built with six InstanceProviders, get assembles a ConsentFormLoader.
 * Calling one role's methods on an instance set up for another casts slots to the wrong type and
 * throws ClassCastException.
 */
package app.core;

import android.app.Application;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class FontAssetLoader implements ValueProvider2 {
    public Object lookupKey;
    public Object typefaceCache;
    public Object familyCache;
    public Object fontExtension;
    public Object delegate;
    public Object assets;

    public FontAssetLoader(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        lookupKey = first;
        typefaceCache = second;
        familyCache = third;
        assets = fourth;
        delegate = fifth;
        fontExtension = sixth;
    }

    public final DeviceState buildDeviceState() {
        // Collects the name of every unset required slot; only the battery level may stay null.
        // Example: with orientation and diskUsed unset, the message is 'Missing required
        // properties: orientation diskUsed'.
        String missing;
        if ((Integer) typefaceCache == null) {
            missing = " batteryVelocity";
        } else {
            missing = "";
        }
        if ((Boolean) familyCache == null) {
            missing = missing.concat(" proximityOn");
        }
        if ((Integer) assets == null) {
            missing = StringHelper.concat(missing, " orientation");
        }
        if ((Long) delegate == null) {
            missing = StringHelper.concat(missing, " ramUsed");
        }
        if ((Long) fontExtension == null) {
            missing = StringHelper.concat(missing, " diskUsed");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new DeviceState((Double) lookupKey, (Integer) typefaceCache, (Boolean) familyCache, (Integer) assets, (Long) delegate, (Long) fontExtension);
    }

    public final Typeface getTypeface(FontDescriptor font) {
        // The single LookupKey instance is overwritten with family and style on each call before
        // the cache lookup.
        LookupKey key = (LookupKey) lookupKey;
        String family = font.family;
        key.first = family;
        String style = font.style;
        key.second = style;
        Typeface typeface = (Typeface) ((Map) typefaceCache).get(key);
        if (typeface != null) {
            return typeface;
        }
        // On a cache miss, the family typeface comes from the family cache, then from the
        // descriptor's own typeface, and last from an asset file. Only the asset-loaded typeface
        // is stored in the family cache.
        Typeface familyTypeface = (Typeface) ((Map) familyCache).get(family);
        if (familyTypeface == null) {
            ObjectUtil.ignore(delegate);
            ObjectUtil.ignore(delegate);
            familyTypeface = font.typeface;
            if (familyTypeface == null) {
                // Example: family Roboto with the default extension gives the path
                // fonts/Roboto.ttf.
                String path = "fonts/" + family + (String) fontExtension;
                familyTypeface = Typeface.createFromAsset((AssetManager) assets, path);
                ((Map) familyCache).put(family, familyTypeface);
            }
        }
        // Example: style 'Bold Italic' gives flags 3, 'Italic' gives 2, and 'Regular' gives 0.
        boolean italic = style.contains("Italic");
        boolean bold = style.contains("Bold");
        // Typeface style flags: 3 bold italic, 2 italic, 1 bold, 0 normal
        int styleFlags;
        if (italic && bold) {
            styleFlags = 3;
        } else if (italic) {
            styleFlags = 2;
        } else if (bold) {
            styleFlags = 1;
        } else {
            styleFlags = 0;
        }
        // A new typeface is derived only when the family typeface's style differs from the wanted
        // flags.
        if (familyTypeface.getStyle() != styleFlags) {
            familyTypeface = Typeface.create(familyTypeface, styleFlags);
        }
        ((Map) typefaceCache).put((LookupKey) lookupKey, familyTypeface);
        return familyTypeface;
    }

    public final void setBatteryLevel(Double batteryLevel) {
        lookupKey = batteryLevel;
    }

    public final void setBatteryVelocity(int batteryVelocity) {
        // The int is boxed into the slot so that buildDeviceState can cast it back to Integer.
        typefaceCache = batteryVelocity;
    }

    public final void setFontExtension(String extension) {
        fontExtension = extension;
    }

    public final void clearDelegate() {
        delegate = null;
    }

    @Override
    public final Object get() {
        // Resolves the first five slots as InstanceProviders and passes the sixth slot through
        // unresolved as the loader's provider.
        Application application = (Application) ((InstanceProvider) lookupKey).get();
        ConsentController scheduler = (ConsentController) ((InstanceProvider) typefaceCache).get();
        ApplicationFactory storage = (ApplicationFactory) ((InstanceProvider) familyCache).get();
        StoredInfoProvider client = (StoredInfoProvider) ((InstanceProvider) assets).get();
        StringPair settings = (StringPair) ((InstanceProvider) delegate).get();
        InstanceProvider provider = (InstanceProvider) fontExtension;
        return new ConsentFormLoader(application, storage, client, settings, provider);
    }

    public final void setDiskUsed(long diskUsed) {
        fontExtension = diskUsed;
    }

    public final void setOrientation(int orientation) {
        assets = orientation;
    }

    public final void setProximityOn(boolean proximityOn) {
        familyCache = proximityOn;
    }

    public final void setRamUsed(long ramUsed) {
        delegate = ramUsed;
    }

    public FontAssetLoader(Drawable.Callback callback) {
        // Defaults are a reusable lookup key, empty typeface and family caches, and .ttf as the
        // font file extension.
        lookupKey = new LookupKey(10, 0);
        typefaceCache = new HashMap<>();
        familyCache = new HashMap<>();
        fontExtension = ".ttf";
        delegate = null;
        // Asset loading needs a View's context; any other callback leaves the asset manager null.
        if (!(callback instanceof View)) {
            LogUtil.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }
        assets = ((View) callback).getContext().getAssets();
    }

    /**
     * Leaves every slot null, which is the state the DeviceState builder role expects before its
     * setters run.
     */
    public FontAssetLoader() {}
}
