/*
 * Handles taps on a PlayerThemeFragment's favorite button by flipping the current song's flag in
 * the media store, then mirroring the change in the service playlist entry and the button icon. If
 * the flag is cleared while playingListId is 5, the song is also dropped from the playlist and
 * playback moves on. When nothing is left, the list is reloaded through querySongs(3, "", "") and
 * played from the start. All state lives on the fragment and the service; the listener only reads
 * and writes it.
 */
package start.photomusicplayer.theme;

import android.view.View;

import java.io.IOException;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.activity.PhotoPlayerService;
import start.photomusicplayer.activity.SongInfo;

/**
 * The favorite flag is stored in the MediaStore "composer" column, where "fav" marks a favorite
 * and "ok" clears it. The SongInfo composer holds the same value in memory.
 */
class FavoriteListener implements View.OnClickListener {
	final PlayerThemeFragment fragment;

	FavoriteListener(PlayerThemeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {

		// values is a field reused across clicks, so it is emptied first and the update writes
		// only the composer column.
		this.fragment.values.clear();
		if (this.fragment.currentSong != null
				&& this.fragment.currentSong.getComposer() != null
				&& this.fragment.currentSong.getComposer().equals("fav")) {
			this.fragment.values.put("composer", "ok");
			// The where clause picks the row whose _id equals the song's media id.
			this.fragment.contentResolver.update(fragment.mediaUri,
					this.fragment.values, "_id="
							+ this.fragment.currentSong.getMediaId(), null);
			if (this.fragment.playerService.getPlaylist() != null
					&& this.fragment.playerService.getPlaylist().size() > 0) {
				// The playlist entry and icon change only when currentPosition indexes into the
				// list; otherwise only the database row changes.
				if (PhotoPlayerService.currentPosition >= 0
						&& PhotoPlayerService.currentPosition < this.fragment.playerService.getPlaylist().size()) {
					this.fragment.items = this.fragment.playerService.getPlaylist();
					((SongInfo) this.fragment.items.get(PhotoPlayerService.currentPosition)).setComposer("ok");
					this.fragment.favoriteButton
							.setBackgroundResource(R.drawable.favorite_false);

					if (this.fragment.playerService.playingListId == 5) {
						this.fragment.items = this.fragment.playerService.getPlaylist();
						// Example: with A, B, C, D at position 2, removing C leaves A, B, D, and
						// the decrement below sets the position to 1.
						this.fragment.items.remove(PhotoPlayerService.currentPosition);
						this.fragment.parent.setSongs(this.fragment.playerService
								.getPlaylist());
						// The following song now stands here; next() counts from the one before.
						PhotoPlayerService.currentPosition--;
						if (this.fragment.playerService.getPlaylist().size() > 0) {
							try {
								this.fragment.playerService.next();
							} catch (IOException ex) {
								ex.printStackTrace();
							}
						} else {
							this.fragment.items = this.fragment.songStore
									.querySongs(3, "", "");
							this.fragment.playerService.setPlaylist(
									this.fragment.items, 3, "", "");
							this.fragment.parent.setSongs(this.fragment.playerService
									.getPlaylist());

							PhotoPlayerService.currentPosition = 0;
							try {
								this.fragment.playerService
										.startPlay(PhotoPlayerService.currentPosition);
							} catch (IOException ex) {
								ex.printStackTrace();
							}

						}
					}

				}

			}
		} else if (this.fragment.currentSong != null) {
			// A song whose composer is null or anything other than "fav" counts as not a favorite,
			// so it gets marked here.
			this.fragment.values.put("composer", "fav");
			this.fragment.contentResolver.update(fragment.mediaUri,
					this.fragment.values, "_id="
							+ this.fragment.currentSong.getMediaId(), null);
			if (this.fragment.playerService != null && this.fragment.playerService.getPlaylist() != null
					&& this.fragment.playerService.getPlaylist().size() > 0
					&& PhotoPlayerService.currentPosition < this.fragment.playerService.getPlaylist().size()) {
				this.fragment.items = this.fragment.playerService.getPlaylist();
				((SongInfo) this.fragment.items.get(PhotoPlayerService.currentPosition)).setComposer("fav");
				this.fragment.favoriteButton
						.setBackgroundResource(R.drawable.faverite_true);

			}
		}

	}
}
