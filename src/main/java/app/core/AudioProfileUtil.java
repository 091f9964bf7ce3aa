/*
 * Asks the platform AudioManager what an audio route can play, using the AudioAttributes held in
 * the CellSpec's cached info. getDirectProfiles folds the direct playback profiles into one set of
 * channel masks per encoding. getPreferredDevice wraps the first device those attributes route to.
 */
package app.core;

import com.google.common.collect.ImmutableList;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioProfile;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AudioProfileUtil {
    @DoNotInline
    public static AudioProfileSet getDirectProfiles(AudioManager manager, CellSpec spec) {
        List profiles = manager.getDirectProfilesForAttributes((AudioAttributes)spec.getCachedInfo().target);
        AudioProfileSet result = AudioProfileSet.EMPTY;
        Map channelMasksByFormat = new HashMap();
        // 16-bit PCM (2) is always available with the stereo channel mask (12)
        channelMasksByFormat.put(2, new HashSet(Checks.listOf(12)));

        for(int i = 0; i < profiles.size(); ++i) {
            AudioProfile profile = (AudioProfile)profiles.get(i);
            // Profiles with encapsulation type 1 are dropped. So is any format that neither
            // AndroidAudio.isSupportedFormat nor AudioProfileSet.SUPPORTED_FORMATS accepts.
            if (profile.getEncapsulationType() != 1 && (AndroidAudio.isSupportedFormat(profile.getFormat()) || AudioProfileSet.SUPPORTED_FORMATS.containsKey(profile.getFormat()))) {
                int format = profile.getFormat();
                // Masks for a repeated format are merged by set union, so two profiles listing the
                // same mask leave one entry. The seeded format 2 also gains any extra masks the
                // platform reports for it.
                if (channelMasksByFormat.containsKey(format)) {
                    Set masks = (Set)channelMasksByFormat.get(format);
                    masks.getClass();
                    masks.addAll(Checks.listOf(profile.getChannelMasks()));
                } else {
                    channelMasksByFormat.put(format, new HashSet(Checks.listOf(profile.getChannelMasks())));
                }
            }
        }

        ImmutableList.Builder builder = ImmutableList.builder();
        // HashMap iteration order is unspecified, so the order of FormatChannels in the result
        // does not follow the profile order.
        Iterator entries = channelMasksByFormat.entrySet().iterator();

        while(entries.hasNext()) {
            Map.Entry entry = (Map.Entry)entries.next();
            FormatChannels defaults = FormatChannels.DEFAULT;
            int format = (Integer)entry.getKey();
            Set masks = (Set)entry.getValue();
            builder.add(new FormatChannels(format, masks));
        }

        // The result always contains the seeded format 2 entry, even when the platform reports no
        // usable profiles.
        result = new AudioProfileSet(builder.build());
        return result;
    }

    @DoNotInline
    @Nullable
    public static AudioDeviceHandle getPreferredDevice(AudioManager manager, CellSpec spec) {
        List devices;
        try {
            manager.getClass();
            devices = manager.getAudioDevicesForAttributes((AudioAttributes)spec.getCachedInfo().target);
        } catch (RuntimeException e) {
            // A RuntimeException from the query is treated the same as an empty device list, and
            // the caller gets null.
            return null;
        }

        return devices.isEmpty() ? null : new AudioDeviceHandle((AudioDeviceInfo)devices.get(0));
    }
}
