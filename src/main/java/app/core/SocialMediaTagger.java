/*
 * Assigns a social media type to media wrappers by trying the classifiers in list order and taking
 * the first that matches. Only wrappers that matched are collected, and when z is true that list
 * is written back to the repository, updating the social_media_type column alone.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public final class SocialMediaTagger implements TagSource {
    // Classifiers are tried in this order; the first match wins.
    public final List classifiers = AppHelper2.listOfElements(new MediaClassifier[]{
            KwaiMediaFilter.INSTANCE, InstagramMediaFilter.INSTANCE,
            FacebookMediaFilter.INSTANCE, SnapchatMediaFilter.INSTANCE,
            ShortVideoFilter.INSTANCE, TiktokMediaFilter.INSTANCE,
            SeventhSocialMediaClassifier.INSTANCE});

    /**
     * Wrappers that no classifier matches keep their current sourceType and are not written.
     * Because z only controls the write, passing false tags the wrappers in memory only.
     */
    @Override
    public final void tagSocialMedia(List mediaWrappers, boolean z) {
        ArrayList arrayList = new ArrayList();
        Iterator it = mediaWrappers.iterator();
        while (it.hasNext()) {
            MediaWrapper wrapper = (MediaWrapper) it.next();
            // Wrappers already found to be no social media are left as they are; the last
            // classifier matches every other one.
            if (!Intrinsics.areEqual(wrapper.sourceType, "not_social_media")) {
                Iterator it2 = this.classifiers.iterator();
                while (it2.hasNext()) {
                    MediaClassifier classifier = (MediaClassifier) it2.next();
                    if (classifier.matches(wrapper)) {
                        wrapper.getPlayableUriString();
                        classifier.getType();
                        wrapper.sourceType = classifier.getType();
                        arrayList.add(wrapper);
                        break;
                    }
                }
            }
        }
        // An empty result skips the repository call entirely.
        if (z && !arrayList.isEmpty()) {
            MediaRepository.lock.getSharedComponent().updateMedias(arrayList, new String[]{"social_media_type"});
        }
    }
}
