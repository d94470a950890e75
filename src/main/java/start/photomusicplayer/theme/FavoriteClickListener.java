/*
 * Toggles the current song's favorite mark, which is kept in the MediaStore COMPOSER column as
 * "fav" or "ok". The choice reads owner.currentSong's composer. The change is written to
 * MediaStore by media id, copied onto the SongInfo at PhotoPlayerService.currentPosition in the
 * service playlist, and shown on the favorite button. When a song is unmarked while playingListId
 * is 5, it also leaves the playlist and playback moves on.
 */
package start.photomusicplayer.theme;

import android.provider.MediaStore;
import android.view.View;

import java.io.IOException;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.activity.PhotoPlayerService;
import start.photomusicplayer.activity.SongInfo;

class FavoriteClickListener implements View.OnClickListener {
    private final PlayFragment owner;

    FavoriteClickListener(PlayFragment playFragment) {
        owner = playFragment;
    }

    /**
     * songValues is shared through PlayFragment, so it is emptied first and then holds only the
     * one COMPOSER value put below.
     */
    public void onClick(View v) {
        //清除歌曲内容
        owner.songValues.clear();

        //判断收藏
        if (owner.currentSong != null &&
                owner.currentSong.getComposer() != null &&
                owner.currentSong.getComposer().equals("fav")) {
            //已经收藏,将其删除
            //取消收藏
            owner.songValues.put(MediaStore.Audio.Media.COMPOSER, "ok");
            // The song's composer field holds the in-memory marker, where "fav" means favorite.
            // Unfavoriting writes "ok" into COMPOSER for this media id only.
            owner.resolver.update(owner.audioUri,
                    owner.songValues,
                    MediaStore.Audio.Media._ID + "=" + owner.currentSong.getMediaId(),
                    null);
            //设置收藏按钮
            if (owner.playerService.getPlaylist() != null &&
                    owner.playerService.getPlaylist().size() > 0 &&
                    PhotoPlayerService.currentPosition >= 0 &&
                    PhotoPlayerService.currentPosition < owner.playerService.getPlaylist().size()) {
                // The in-memory update runs only when currentPosition is a valid index into a
                // non-empty playlist; otherwise only the MediaStore row changes.
                owner.playlist = owner.playerService.getPlaylist();
                ((SongInfo) owner.playlist.get(PhotoPlayerService.currentPosition)).setComposer("ok");
                owner.favoriteButton.setBackgroundResource(R.drawable.favorite_false);

                //收藏播放列表,取消收藏后需要重新生成播放列表
                if (owner.playerService.playingListId == 5) {
                    // Example: at position 2 of 4 songs, index 2 is removed from the list
                    // getPlaylist() returned, setSongs receives getPlaylist() again and the
                    // position drops to 1.
                    owner.playlist = owner.playerService.getPlaylist();
                    //移除当前歌曲
                    owner.playlist.remove(PhotoPlayerService.currentPosition);
                    //重新设置播放列表
                    owner.listPanel.setSongs(owner.playerService.getPlaylist());
                    // The following song now stands here; next() counts from the one before.
                    PhotoPlayerService.currentPosition--;

                    //如果不为空，播放下一首，否则重新载入歌曲列表
                    if (owner.playerService.getPlaylist().size() > 0) {
                        // A failed next() only prints the stack trace, and the position has
                        // already been decremented by then.
                        try {
                            owner.playerService.next();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        //重新载入歌曲列表
                        owner.playlist = owner.playlistManager.querySongs(3, "", "");
                        // When nothing is left after the removal, the list from querySongs(3, ...)
                        // becomes the service playlist and playback starts at index 0.
                        owner.playerService.setPlaylist(owner.playlist, 3, "", "");
                        //设置当前列表
                        owner.listPanel.setSongs(owner.playerService.getPlaylist());
                        //设置播放歌曲的位置
                        PhotoPlayerService.currentPosition = 0;
                        //播放第一首
                        try {
                            owner.playerService.startPlay(PhotoPlayerService.currentPosition);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            // Marking needs only a current song. The button and in-memory composer update also
            // need a service with a non-empty playlist and a position below its size.
            if (owner.currentSong != null) {
                //设置为收藏
                owner.songValues.put(MediaStore.Audio.Media.COMPOSER, "fav");
                owner.resolver.update(owner.audioUri,
                        owner.songValues,
                        MediaStore.Audio.Media._ID + "=" + owner.currentSong.getMediaId(),
                        null);
                //设置收藏按钮
                if (owner.playerService != null &&
                        owner.playerService.getPlaylist() != null &&
                        owner.playerService.getPlaylist().size() > 0 &&
                        PhotoPlayerService.currentPosition < owner.playerService.getPlaylist().size()) {
                    owner.playlist = owner.playerService.getPlaylist();
                    ((SongInfo) owner.playlist.get(PhotoPlayerService.currentPosition)).setComposer("fav");
                    owner.favoriteButton.setBackgroundResource(R.drawable.faverite_true);
                }
            }
        }
    }
}
