/*
 * Plain holder for one song's media store fields, with a helper that formats its byte size in
 * megabytes.
 */
package start.photomusicplayer.activity;

import java.text.DecimalFormat;

public class SongInfo {
	long mediaId;
	String title;
	String artist;
	long duration;
	String album;
	String path;
	String composer;
	//歌曲大小
	long size;
	/**
	 * Two fixed decimals and no forced integer digit, so sizes below 1 MB print without a leading
	 * zero.
	 */
	DecimalFormat sizeFormat = new DecimalFormat(".00");

	public SongInfo(long mediaId, String title, String artist, long duration,
			String album, String path, String composer, long size) {
		this.mediaId = mediaId;
		this.title = title;
		this.artist = artist;
		this.duration = duration;
		this.album = album;
		this.path = path;
		this.composer = composer;
		this.size = size;
	}

	public String formatSize() {
		// Bytes are divided by 1024 twice in float; 5,242,880 bytes gives 5.00MB.
		return sizeFormat.format(size / 1024f / 1024f) + "MB";
	}

	public void setComposer(String composer) {
		this.composer = composer;
	}

	public String getComposer() {
		return composer;
	}

	public long getMediaId() {
		return mediaId;
	}

	public String getTitle() {
		return title;
	}

	public String getArtist() {
		return artist;
	}

	public long getDuration() {
		return duration;
	}

	public String getAlbum() {
		return album;
	}

	public String getPath() {
		return path;
	}

}
