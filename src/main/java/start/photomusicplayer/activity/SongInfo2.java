/*
 * Row model whose three constructors fill the same fields differently. A numeric id becomes both
 * the title text and the duration; a name with an int fills title, album and year; a name with an
 * artist fills title, folder, artist, album and year, plus an extra key.
 */
package start.photomusicplayer.activity;

public class SongInfo2
{
	String title="";
	String artist="";
	String albumId;
	String album;
	String folder;
	String extra;
	int index;
	long duration;
	int year;

	public String getAlbumId()
	{
		return albumId;
	}

	public SongInfo2(int index, long id, String albumId)
	{
		this.index = index;
		// For example, id 42 gives the title "42" and the duration 42.
		title = id + "";
		artist = "";
		this.albumId = albumId;
		this.duration = id;
	}

	public SongInfo2(int index, String name, int id)
	{
		this.index = index;
		title = name;
		artist = "";
		album = name;
		year = id;
	}

	public SongInfo2(int index, String name, String artist, int id, String key)
	{
		this.index = index;
		title = name;
		this.artist = artist;
		this.folder = name;
		album = artist;
		this.year = id;
		extra = key;
	}

	public void setExtra(String value)
	{
		extra = value;
	}

	public String getFolder()
	{
		return folder;
	}

	public String getAlbum()
	{
		return album;
	}

	public int getIndex()
	{
		return index;
	}

	public String getTitle()
	{
		return title;
	}

	public String getArtist()
	{
		return artist;
	}

	public String getExtra()
	{
		return extra;
	}
}
