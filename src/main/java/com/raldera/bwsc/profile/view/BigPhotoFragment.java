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

import unnamed.BigPhotoBinding;
import unnamed.HashUtils;
import unnamed.Logger;
import unnamed.LoggerFactory;
import unnamed.OssUploader;
import unnamed.DecryptedMediaSource;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * One pager page that shows either an image or a video. Requires arguments with non-null "url" and
 * "type".
 */
public class BigPhotoFragment extends BaseFragment<EmptyPresenter> {
    public static final Logger logger5 = LoggerFactory.getLogger(BigPhotoFragment.class);

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }
    public BigPhotoBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = BigPhotoBinding.inflate( inflater,container,false);
        Bundle args = getArguments();

        String url = args.getString("url");
        String type = args.getString("type");
        logger5.info("loading {} {}",type,url);


        // Only "atlasImage" and "atlasVideo" are handled. Any other type leaves the layout as
        // inflated.
        if (type.equals("atlasImage")) {
            binding.imageView.setVisibility(View.VISIBLE);

            binding.videoContainer.setVisibility(View.GONE);

            OssUploader.load(requireActivity(), url,R.mipmap.normal_user, R.mipmap.normal_user, binding.imageView);

        } else if(type.equals("atlasVideo")) {

            binding.imageView.setVisibility(View.GONE);
            binding.videoContainer.setVisibility(View.VISIBLE);

            // Player factory and controller are set before any url or source is given to the
            // player.
            binding.videoView.setPlayerFactory(IjkPlayerNewFactory.create());
            StandardVideoController controller = new StandardVideoController(requireActivity());
            controller.addDefaultControlComponent(null, false);
            binding.videoView.setVideoController(controller);

            // Idle, playing and paused hide the cover. Prepared and error leave it as it is.
            binding.videoView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    switch (playState) {
                        case BaseVideoView.STATE_IDLE:
                            logger5.error("STATE_IDLE " + hashCode());
                            binding.cover.setVisibility(View.GONE);
                            break;
                        case BaseVideoView.STATE_PLAYING:
                            logger5.error("STATE_PLAYING " + hashCode());
                             binding.cover.setVisibility(View.GONE);
                            break;
                        case BaseVideoView.STATE_PAUSED:
                            logger5.error("STATE_PAUSED " + hashCode());
                            binding.cover.setVisibility(View.GONE);
                            break;
                        case BaseVideoView.STATE_PREPARED:
                            logger5.error("STATE_PREPARED " + hashCode());
                            break;
                        case BaseVideoView.STATE_ERROR:
                            logger5.error("STATE_ERROR " + hashCode());
                            break;
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {

                }
            });

            // The cover shows the same url as a still image until a play state hides it.
            OssUploader.load(requireActivity(), url,R.mipmap.normal_user, R.mipmap.normal_user,binding.cover);

           // Encrypted files are first decrypted into a folder keyed by the md5 of the url. The
           // player gets its source later, in onUrlDecrypted.
           if(url.contains(".encrypted")){
               OssUploader.decrypt(url, FileData.getRootFolder(HashUtils.md5(url)), decrypted -> onUrlDecrypted(url, (DecryptedMediaSource) decrypted));
           } else {

               binding.videoView.setUrl(url);

           }

            binding.playButton.setOnClickListener(this::startPlayback);

        }
        return binding.getRoot();


    }


    private void onUrlDecrypted(String url, DecryptedMediaSource decryptedMediaSource) {
        logger5.info("url media {} decrypted: {}", url, decryptedMediaSource);
        // binding is null after onDestroyView. A late callback or a null result leaves the player
        // untouched.
        if (decryptedMediaSource != null && binding!=null) {
           binding.videoView.setNetworkMediaSource(decryptedMediaSource);

        }
    }

    /**
     * The play button is hidden once playback starts, and nothing in this fragment shows it again.
     */
    private void startPlayback(View unused) {
        binding.videoView.start();
        binding.playButton.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is released every time the page stops.
        binding.videoView.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
