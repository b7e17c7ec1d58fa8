/*
 * Plays one video from a URL passed as a navigation argument, in a looping ExoPlayer shown through
 * a StyledPlayerView. onCreateView inflates the layout and binds the player view. onViewCreated
 * builds the view model, loading dialog and player, loads the URL, and wires a playback listener
 * plus custom play and mute buttons. The player lives in the videoPlayer field across the
 * lifecycle: it is stopped in onStop, prepared again in onStart and released in onDestroyView, and
 * a new one is built the next time the view is created. The listener ties the loading dialog and
 * the player view's visibility to the player's state.
 */
package org.alnevia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import api.ApiService;
import api.ServiceFactory;

import com.google.android.exoplayer2.audio.AudioAttributes;

import base.BaseFragment;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.views.PlayerBinding;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import com.google.android.exoplayer2.metadata.Metadata;

import androidx.navigation.NavArgsLazy;

import org.alnevia.R;
import org.alnevia.samples.LoadingDialog;
import org.alnevia.samples.MessageUtils;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.text.CueGroup;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import com.google.android.exoplayer2.upstream.DefaultDataSource;

import com.google.android.exoplayer2.video.VideoSize;

import androidx.viewbinding.ViewBindings;

import app.viewmodel.coroutines.VideoViewModel;
import app.viewmodel.coroutines.ViewModelFactory;

public final class FrgShowVideo extends BaseFragment {
    /**
     * Resolves FrgShowVideoArgs from the fragment's argument bundle on the first getValue call and
     * reuses that result afterwards.
     */
    private final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(FrgShowVideoArgs.class), new NavArgsBundleSupplier(this));
    private PlayerBinding binding;
    private VideoViewModel viewModel;
    private LoadingDialog loading;
    /**
     * Holds a released player after onDestroyView until onViewCreated sets a new one; read it
     * through getVideoPlayer, which throws while it is unset.
     */
    public ExoPlayer videoPlayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and not attached; the fragment manager adds the returned root
        // to its container.
        View inflate = inflater.inflate(R.layout.frg_show_video, null, false);

        int id = R.id.playerView;
        // A layout without the playerView id fails here, with an error that names the resource.
        StyledPlayerView styledPlayerView = (StyledPlayerView) ViewBindings.findChildViewById(inflate, R.id.playerView);
        if (styledPlayerView == null) {
            String resourceName = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            binding = new PlayerBinding(constraintLayout, styledPlayerView);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            return constraintLayout;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ServiceFactory factory = new ServiceFactory(requireContext());

        ApiService api = factory.createService();

        ViewModelFactory viewModelFactory = new ViewModelFactory(api, requireContext());

        // Scoped to this fragment, so a recreated view in the same fragment gets the same
        // VideoViewModel instance, and the factory is used only when none exists yet.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(VideoViewModel.class);
        this.loading = new LoadingDialog(requireActivity());

        ExoPlayer.Builder builder = new ExoPlayer.Builder(requireContext());

        // Must come before any getVideoPlayer call below, which throws while the field is unset.
        setVideoPlayer(builder.build());

        // The default data source picks a reader by the URI scheme, so the same path serves
        // network and local addresses.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(requireContext());

        // With a null URL no media source is set and prepare is not called here.
        if (getArgs().getUrl() != null) {
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);

            String url = getArgs().getUrl();
            MediaItem mediaItem = MediaItem.fromUri(url);

            // A progressive source reads a single media file stream, not an adaptive manifest.
            ProgressiveMediaSource mediaSource = mediaSourceFactory.createMediaSource(mediaItem);

            getVideoPlayer().setMediaSource(mediaSource);
            getVideoPlayer().prepare();
            getVideoPlayer().setPlayWhenReady(true);
        }

        getVideoPlayer().setPlayWhenReady(true);

        // REPEAT_MODE_ALL restarts from the first item when the last one ends; with one item the
        // video loops.
        getVideoPlayer().setRepeatMode(Player.REPEAT_MODE_ALL);

        binding.playerView.setPlayer(getVideoPlayer());
        // Shows the controller at once instead of waiting for a touch.
        binding.playerView.showController();

        // Stays hidden until the listener reports STATE_READY.
        binding.playerView.setVisibility(View.GONE);

        // The ready state below dismisses this dialog, and so does a player error.
        loading.show();

        // Most callbacks are empty; only the playback state and error callbacks act.
        getVideoPlayer().addListener(new Player.Listener() {

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    // May run more than once, for example each time buffering finishes after a
                    // rebuffer.
                    case Player.STATE_READY: {
                        binding.playerView.setVisibility(View.VISIBLE);
                        loading.dismiss();
                        break;
                    }
                    case Player.STATE_ENDED: {
                        ExoPlayer player = getVideoPlayer();
                        // Seeks to position 0 of the current item, so an ended video shows its
                        // start again.
                        player.seekTo(player.getCurrentMediaItemIndex(), 0L);
                        break;
                    }
                }
            }

            public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
            }

            public void onAudioSessionIdChanged(int audioSessionId) {
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands availableCommands) {
            }

            @Override
            public void onCues(CueGroup cueGroup) {
            }

            @Override
            public void onCues(List cues) {
            }

            @Override
            public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
            }

            @Override
            public void onEvents(Player player, Player.Events events) {
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
            }

            @Override
            public void onMetadata(Metadata metadata) {
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Dismisses the dialog because STATE_READY may not arrive after an error, then
                // shows the error text through MessageUtils.
                loading.dismiss();
                MessageUtils.showError(requireActivity(), getString(R.string.rabin_video_error));
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException error) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            }

            public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            }

            @Override
            public void onRenderedFirstFrame() {
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
            }

            public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
            }

            public void onSeekProcessed() {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
            }

            @Override
            public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
            }

            @Override
            public void onVolumeChanged(float v) {
            }
        });

        // These ids come from the player view's controller layout; if it lacks exo_play or
        // exo_volume, findViewById returns null and the setOnClickListener calls below throw, and
        // exo_play must be an ImageButton or the assignment throws ClassCastException.
        ImageButton playButton = binding.playerView.findViewById(R.id.exo_play);

        ImageView volumeButton = binding.playerView.findViewById(R.id.exo_volume);

        // Setting this listener replaces whatever click listener the controller put on the button:
        // a tap pauses a playing video and shows the play icon, and otherwise shows the pause icon
        // and starts playback.
        playButton.setOnClickListener(clicked -> {
            if (getVideoPlayer().isPlaying()) {
                getVideoPlayer().pause();
                playButton.setImageResource(R.drawable.exo_controls_play);
                return;
            }
            playButton.setImageResource(R.drawable.exo_controls_pause);
            getVideoPlayer().play();
        });

        volumeButton.setOnClickListener(clicked -> {
            ExoPlayer player = getVideoPlayer();
            // Toggles between exactly 0 and 1: a volume of 0.5 counts as unmuted, so a tap mutes
            // it to 0 and the next tap restores 1.0, not 0.5.
            if (player.getVolume() == 0.0F) {
                getVideoPlayer().setVolume(1.0F);
                volumeButton.setImageResource(R.drawable.ic_volume_up_grey_24dp);
                return;
            }
            volumeButton.setImageResource(R.drawable.ic_volume_off_grey_24dp);
            getVideoPlayer().setVolume(0.0F);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The player stopped in onStop loads its video again when the screen comes back.
        if (videoPlayer != null && getArgs().getUrl() != null) {
            videoPlayer.prepare();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // getVideoPlayer() throws instead of returning null, so this check never skips. The player
        // is stopped on every stop and prepared again on start; it is released with the view.
        if (getVideoPlayer() != null) {
            getVideoPlayer().stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After release the player must not be used; the next onViewCreated builds a new one.
        getVideoPlayer().release();
    }

    private FrgShowVideoArgs getArgs() {
        // The cast matches the class given to NavArgsLazy above.
        return (FrgShowVideoArgs) args.getValue();
    }

    public final ExoPlayer getVideoPlayer() {
        ExoPlayer exoPlayer = this.videoPlayer;
        if (exoPlayer != null) {
            return exoPlayer;
        }
        // Throws UninitializedPropertyAccessException naming the field; the following throw is
        // never reached and only lets the method end without a return.
        Intrinsics.throwUninitializedPropertyAccessException("videoPlayer");
        throw null;
    }

    public final void setVideoPlayer(ExoPlayer exoPlayer) {
        // Rejects null with an exception naming the parameter "<set-?>".
        Intrinsics.checkNotNullParameter(exoPlayer, "<set-?>");
        videoPlayer = exoPlayer;
    }
}
