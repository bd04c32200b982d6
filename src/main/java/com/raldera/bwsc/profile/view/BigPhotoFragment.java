/*
 * Shows a single gallery item, either an image or a video with a thumbnail and a play button,
 * chosen by the "type" argument. For video it sets up the player with IjkPlayerNewFactory and a
 * StandardVideoController and loads the thumbnail from the same URL. The player gets either the
 * URL itself or, for ".encrypted" URLs, a decrypted NetworkMediaSource passed to onUrlDecrypted
 * through a callback. onPause pauses the player, onStop releases it, and onDestroyView clears
 * binding, which onUrlDecrypted checks before it touches the view.
 */
package com.raldera.bwsc.profile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.base.EmptyPresenter;
import com.raldera.bwsc.dkplayer.IjkPlayerNewFactory;
import com.raldera.bwsc.oss.FileData;

import com.raldera.bwsc.databinding.FragmentBigPhotoBinding;
import com.raldera.bwsc.oss.OssFile;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.media.NetworkMediaSource;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.BaseVideoView;

public class BigPhotoFragment extends BaseFragment<EmptyPresenter> {
    public static final Logger log = LoggerFactory.getLogger(BigPhotoFragment.class);

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }
    public FragmentBigPhotoBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentBigPhotoBinding.inflate( inflater,container,false);
        // Arguments must be set and must carry a non-null "type", since both are dereferenced
        // without a check.
        Bundle args = getArguments();

        String url = args.getString("url");
        String type = args.getString("type");
        log.info("loading {} {}",type,url);


        // For any type other than the two below, neither view's visibility is changed and no
        // player is set up.
        if (type.equals("atlasImage")) {
            binding.ivBigPhoto.setVisibility(View.VISIBLE);

            binding.rlVpVideo.setVisibility(View.GONE);

            UploadFileUtil.glideImage(requireActivity(), url,R.mipmap.normal_user, R.mipmap.normal_user, binding.ivBigPhoto);

        } else if(type.equals("atlasVideo")) {

            binding.ivBigPhoto.setVisibility(View.GONE);
            binding.rlVpVideo.setVisibility(View.VISIBLE);

            binding.playerVp.setPlayerFactory(IjkPlayerNewFactory.create());
            StandardVideoController controller = new StandardVideoController(requireActivity());
            controller.addDefaultControlComponent(null, false);
            binding.playerVp.setVideoController(controller);

            binding.playerVp.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    // The thumbnail is hidden once the player is idle, playing or paused; prepared
                    // and error are only logged, so the thumbnail stays visible for them.
                    switch (playState) {
                        case BaseVideoView.STATE_IDLE:
                            log.error("STATE_IDLE " + hashCode());
                            binding.ivThumb.setVisibility(View.GONE);
                            break;
                        case BaseVideoView.STATE_PLAYING:
                            log.error("STATE_PLAYING " + hashCode());
                             binding.ivThumb.setVisibility(View.GONE);
                            break;
                        case BaseVideoView.STATE_PAUSED:
                            log.error("STATE_PAUSED " + hashCode());
                            binding.ivThumb.setVisibility(View.GONE);
                            break;
                        case BaseVideoView.STATE_PREPARED:
                            log.error("STATE_PREPARED " + hashCode());
                            break;
                        case BaseVideoView.STATE_ERROR:
                            log.error("STATE_ERROR " + hashCode());
                            break;
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {

                }
            });

            // The image URL doubles as the video thumbnail, with normal_user as both placeholder
            // and error image.
            UploadFileUtil.glideImage(requireActivity(), url,R.mipmap.normal_user, R.mipmap.normal_user,binding.ivThumb);

           // Encrypted files are decrypted with their owner folder as the key, as OssFileFactory
           // does. The player gets its source later, in onUrlDecrypted.
           if(url.contains(".encrypted")){
               UploadFileUtil.startInternal(url, FileData.getUserId(OssFile.getObjectByUri(url)), decrypted -> onUrlDecrypted(url, decrypted));
           } else {

               binding.playerVp.setUrl(url);

           }

            // Playback starts only on this tap; setting the URL or source does not start it.
            binding.ivPlayerBtn.setOnClickListener(this::startPlayback);

        }
        return binding.getRoot();


    }


    private void onUrlDecrypted(String url, NetworkMediaSource decryptedMediaSource) {
        log.info("url media {} decrypted: {}", url, decryptedMediaSource);
        // The decrypt callback can arrive after onDestroyView has nulled binding, so it is ignored
        // then, and a null source is ignored too.
        if (decryptedMediaSource != null && binding!=null) {
           binding.playerVp.setNetworkMediaSource(decryptedMediaSource);

        }
    }

    private void startPlayback(View unused) {
        binding.playerVp.start();
        // The play button is hidden on start and nothing in this class shows it again.
        binding.ivPlayerBtn.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is released on every stop, including in image mode, where it was never given
        // a source.
        binding.playerVp.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a late onUrlDecrypted call skips the view.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.playerVp.pause();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
