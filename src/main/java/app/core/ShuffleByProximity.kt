package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import java.util.Random

/**
 * Shuffles the tracks so that tracks of one artist stand apart: each step picks a random artist
 * other than the previous one, weighted by how many of its tracks are left.
 */
fun MutableList<MediaWrapper>.shuffleTracksByProximity(random: Random): MutableList<MediaWrapper> {
    val groups = LinkedHashMap<String, MutableList<MediaWrapper>>()
    for (media in this) {
        groups.getOrPut(media.artistName ?: "") { ArrayList() }.add(media)
    }
    for (group in groups.values) {
        group.shuffle(random)
    }
    val result = ArrayList<MediaWrapper>(size)
    var lastArtist: String? = null
    while (groups.isNotEmpty()) {
        val candidates = groups.keys.filter { it != lastArtist }.ifEmpty { groups.keys.toList() }
        var pick = random.nextInt(candidates.sumOf { groups.getValue(it).size })
        var chosen = candidates.first()
        for (artist in candidates) {
            val count = groups.getValue(artist).size
            if (pick < count) {
                chosen = artist
                break
            }
            pick -= count
        }
        val group = groups.getValue(chosen)
        result.add(group.removeAt(group.size - 1))
        if (group.isEmpty()) {
            groups.remove(chosen)
        }
        lastArtist = chosen
    }
    return result
}
