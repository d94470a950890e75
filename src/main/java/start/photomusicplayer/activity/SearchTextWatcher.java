/*
 * Runs a song search each time the search box text changes. An empty box shows a toast. Otherwise
 * the keyboard may be hidden and the activity's songFinder is queried. Then either a not-found
 * toast appears, or the adapter is loaded with the results and set on the result list.
 */
package start.photomusicplayer.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import star.musicplayer.photomusicplayer.R;

class SearchTextWatcher implements TextWatcher {

	final PhotoPlayerSearchActivity activity;
	private final EditText searchBox;

	SearchTextWatcher(PhotoPlayerSearchActivity activity, EditText searchBox) {
		this.activity = activity;
		this.searchBox = searchBox;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence sequence, int start, int before, int count) {
		// Reads the box itself rather than the callback's sequence; after a change both hold the
		// same text.
		final String keyword = searchBox.getText().toString();
		if (TextUtils.isEmpty(keyword)) {
			Toast.makeText(activity, activity.getText(R.string.eq_empty),
					Toast.LENGTH_SHORT).show();
		} else {
			InputMethodManager imm = (InputMethodManager) searchBox.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Only a keyboard shown implicitly is hidden; the one the user opened stays for typing.
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(
						searchBox.getApplicationWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
			}
			// Queries with list id 6, the typed keyword and an empty sort key; those same three
			// values are then handed to the adapter below.
			activity.searchResults = activity.songFinder.querySongs(
					6, keyword, "");
			// An empty result leaves the adapter and the list showing whatever songs they held
			// before.
			if (activity.searchResults.size() == 0) {
				Toast.makeText(activity,
						activity.getText(R.string.search_foundnot),
						Toast.LENGTH_SHORT).show();
			} else {
				activity.adapter
						.setSongs(activity.searchResults);
				activity.adapter.setPlayingListId(6);
				activity.adapter.setKeyword(keyword);
				activity.adapter.setSortKey("");
				activity.adapter.c();
				activity.resultList.setAdapter(activity.adapter);
			}
		}
	}
}
