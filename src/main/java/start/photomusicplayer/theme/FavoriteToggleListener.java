/*
 * Runs when a ThemeTwoPlayFragment's favorite button is tapped. It writes the new flag for
 * currentTrack through the fragment's resolver, then updates the matching SongInfo in the service
 * playlist and the button icon. If a favorite is cleared while playingListId equals 5, the entry
 * is removed, playlistPanel is refreshed and playback moves on. If the list is then empty, a new
 * one is loaded from songStore and played from position 0.
 */
package start.photomusicplayer.theme;

import android.view.View;

import java.io.IOException;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.activity.PhotoPlayerService;
import start.photomusicplayer.activity.SongInfo;

/**
 * Toggles the favorite flag kept in the MediaStore "composer" column: "fav" is set, "ok" is
 * cleared. The SongInfo composer is kept in sync in the playlist entry.
 */
class FavoriteToggleListener implements View.OnClickListener {
	final ThemeTwoPlayFragment fragment;

	FavoriteToggleListener(ThemeTwoPlayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// values is reused for every click, so it is cleared to keep earlier columns out of this
		// update.
		this.fragment.values.clear();
		if (this.fragment.currentTrack!= null
				&& this.fragment.currentTrack.getComposer() != null
				&& this.fragment.currentTrack.getComposer().equals("fav")) {
			this.fragment.values.put("composer", "ok");
			this.fragment.resolver.update(this.fragment.mediaUri,  this.fragment.values, "_id="
					+ this.fragment.currentTrack.getMediaId(),
					null);
			if (this.fragment.playerService.getPlaylist() != null
					&& this.fragment.playerService.getPlaylist().size() > 0) {
				if (PhotoPlayerService.currentPosition >= 0
						&& PhotoPlayerService.currentPosition < this.fragment.playerService.getPlaylist()
								.size()) {
					this.fragment.playlist = this.fragment.playerService
							.getPlaylist();
					((SongInfo) this.fragment.playlist.get(PhotoPlayerService.currentPosition)).setComposer("ok");
					this.fragment.favoriteButton
							.setBackgroundResource(R.drawable.favorite_false);
					
					if(this.fragment.playerService.playingListId == 5){
						this.fragment.playlist =this.fragment.playerService.getPlaylist();
						// Removing index 0 of a list B, C leaves only C and sets currentPosition
						// to -1 below; the panel gets the shortened list before playback moves.
						this.fragment.playlist.remove(PhotoPlayerService.currentPosition);
						this.fragment.playlistPanel.setSongs(this.fragment.playerService.getPlaylist());
						// The following song now stands here; next() counts from the one before.
						PhotoPlayerService.currentPosition--;
						if(this.fragment.playerService.getPlaylist().size() >0){
							try {
								this.fragment.playerService.next();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}else{
							// The new list is handed to the service before currentPosition is
							// reset, so startPlay(0) indexes into it rather than into the emptied
							// one.
							this.fragment.playlist = this.fragment.songStore
									.querySongs(3, "", "");
							this.fragment.playerService.setPlaylist(
									this.fragment.playlist, 3, "", "");
							this.fragment.playlistPanel.setSongs(this.fragment.playerService.getPlaylist());
							
							PhotoPlayerService.currentPosition = 0;
							try {
								this.fragment.playerService.startPlay(PhotoPlayerService.currentPosition);
							} catch (IOException e) {
								e.printStackTrace();
							}
							
						}
					}
					

				}
		
			}
		} else if (this.fragment.currentTrack!= null) {
			// Any composer value other than "fav", including null, is treated as not a favorite
			// and is set here.
			this.fragment.values.put("composer", "fav");
			this.fragment.resolver.update(this.fragment.mediaUri,
					this.fragment.values, "_id="
							+ this.fragment.currentTrack.getMediaId(),
					null);
			if (this.fragment.playerService != null && this.fragment.playerService.getPlaylist() != null
					&& this.fragment.playerService.getPlaylist().size() > 0
					&& PhotoPlayerService.currentPosition < this.fragment.playerService.getPlaylist()
							.size()) {
				this.fragment.playlist = this.fragment.playerService
						.getPlaylist();
				((SongInfo) this.fragment.playlist.get(PhotoPlayerService.currentPosition)).setComposer("fav");
				this.fragment.favoriteButton
						.setBackgroundResource(R.drawable.faverite_true);
				
				
			}
		}
	}
}
