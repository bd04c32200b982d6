/*
 * Follows a post from the discover feed into its detail and on to the full-screen viewer, against
 * the stub backend as a seeded account. It does this first for a photo post, then a video post.
 * page() taps a view and waits for the viewer activity and its first fragment. The test then waits
 * for a decoded bitmap in the photo. For the video, it reads bytes through the player's media
 * source and starts playback.
 */
package com.raldera.bwsc.discover;

import static com.raldera.bwsc.discover.DiscoverFeedTest.rowView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.discover.view.DiscoverFragment;
import com.raldera.bwsc.discover.view.normal.AtlasBigPhotoNormalActivity;
import com.raldera.bwsc.discover.view.normal.DynamicDetailNormalActivity;
import com.raldera.bwsc.home.Session;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.media.NetworkMediaSource;
import com.raldera.bwsc.profile.view.BigPhotoFragment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.util.ReflectionHelpers;
import xyz.doikki.videoplayer.player.BaseVideoView;

/** The full-screen viewer opened from a post's detail shows an encrypted photo and plays an encrypted video (stubs/server's user 101). */
@RunWith(RobolectricTestRunner.class)
public class BigPhotoTest {

    static BigPhotoFragment page(View tapped) {
        tapped.performClick();
        AtlasBigPhotoNormalActivity viewer = Backend.opened(AtlasBigPhotoNormalActivity.class);
        // The viewer adds its fragment after opening, so the wait keeps get(0) below from failing
        // on an empty list.
        Backend.await(() -> !viewer.getSupportFragmentManager().getFragments().isEmpty());
        return (BigPhotoFragment) viewer.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void encryptedPhotoAndVideo() throws Exception {
        // With invalid data disallowed, Robolectric's BitmapFactory returns null for bytes that
        // are not an image, so only a correct decryption yields a BitmapDrawable.
        ShadowBitmapFactory.setAllowInvalidImageData(false);   // bytes decrypted with a wrong key decode to nothing
        Session.login("13900000001");
        DiscoverFragment f = DiscoverFeedTest.feed();

        rowView(f, "今天的西湖好美").performClick();
        DynamicDetailNormalActivity photos = Backend.opened(DynamicDetailNormalActivity.class);
        RecyclerView grid = photos.findViewById(R.id.dynamic_dt_rv);
        // Waits until both photo cells of this post are laid out before tapping the first.
        Backend.await(() -> grid.getChildCount() == 2);
        ImageView photo = page(grid.getChildAt(0)).binding.ivBigPhoto;
        // The placeholder drawable is excluded, so the wait ends only once downloaded bytes were
        // decoded.
        Backend.await(() -> photo.getDrawable() instanceof BitmapDrawable && shadowOf(photo.getDrawable()).getCreatedFromResId() != R.mipmap.normal_user);

        rowView(f, "周末有人一起爬山吗").performClick();
        DynamicDetailNormalActivity video = Backend.opened(DynamicDetailNormalActivity.class);
        Backend.await(() -> video.findViewById(R.id.iv_dynamic_dt_stop).getVisibility() == View.VISIBLE);
        BigPhotoFragment player = page(video.findViewById(R.id.iv_dynamic_dt_content));
        // The field is private and is filled once the player has a source, hence the reflection
        // and the wait.
        Backend.await(() -> ReflectionHelpers.getField(player.binding.playerVp, "networkMediaSource") != null);
        NetworkMediaSource source = ReflectionHelpers.getField(player.binding.playerVp, "networkMediaSource");
        byte[] box = new byte[4];
        // Reads bytes 4 to 7: in an MP4 the first box's size fills bytes 0 to 3 and its type bytes
        // 4 to 7.
        source.readAt(4, box, 0, 4);
        assertEquals("ftyp", new String(box, StandardCharsets.US_ASCII));   // the start of an MP4 file, decrypted
        player.binding.ivPlayerBtn.performClick();
        // Completed is accepted too, since a short clip may finish before the wait checks the
        // state.
        Backend.await(() -> Arrays.asList(BaseVideoView.STATE_PLAYING, BaseVideoView.STATE_PLAYBACK_COMPLETED).contains(player.binding.playerVp.getCurrentPlayState()));
    }
}
