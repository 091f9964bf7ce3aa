package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.model.PlaylistInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the hidden media of one strategy and posts the list rows to the view model; an empty
 * result posts an empty list, so the screen still shows its empty view.
 */
class HiddenMediasLoadTask(
    private val loadDataStrategy: Function0<*>,
    private val viewModel: HiddenMediasViewModel,
    private val isVideo: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val medias = (loadDataStrategy.invoke() as? List<MediaWrapper>).orEmpty()
        val items: List<Any?> = when {
            medias.isEmpty() -> emptyList()
            isVideo -> MediaFactory.createVideoItems(medias, "hidden_medias", PlaylistExposureTask(), 2, 16)
            else -> MediaFactory.createAudioItems(
                medias,
                "hidden_medias",
                0,
                PlaylistFetchAction(PlaylistInfo(null, "", medias.toMutableList()), null)
            )
        }
        viewModel.liveData.postValue(items)
    }
}
