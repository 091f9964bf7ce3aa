package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tordevio.larkplayer.config.ListenMVConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.Job;

/**
 * Model of the hidden media screen: the media that the chosen filter hides, the job loading them,
 * and the music video config that the hide switch writes.
 */
public final class HiddenMediasViewModel extends ViewModel {
    public final MutableLiveData liveData = new MutableLiveData();
    public Job loadJob;
    public final Lazy<ListenMVConfig> listenMvConfig = LazyKt.lazy(() -> ListenMvConfigLoader.getConfig());
}
